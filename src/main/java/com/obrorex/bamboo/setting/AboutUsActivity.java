/*
 * About screen. It shows a QR image of downurl that is generated off the main thread, plus three
 * rows that each open FinanceActivity with a different page path. Touch handling gives the rows a
 * pressed highlight without taking over their clicks.
 */
package com.obrorex.bamboo.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {


    @Bind(R.id.ivQR)
    ImageView ivQR;
    @Bind(R.id.user_agree)
    LinearLayout userAgree;
    @Bind(R.id.user_help)
    LinearLayout userHelp;
    @Bind(R.id.about_bamb)
    LinearLayout aboutBamb;


    /**
     * The text encoded into the QR image.
     */
    private String downurl="https://download.example/wx";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must come after setContentView because the views are looked up in the inflated layout,
        // and initview runs after it because it uses the bound fields.
        ButterKnife.bind(this);


        initview();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().
                setTitle(getResources().getString(R.string.about_us));
    }

    private void initview(){
        createEnglishQRCodeWithLogo(downurl);
        OnTochView(userAgree);
        OnTochView(userHelp);
        OnTochView(aboutBamb);
    }


    /**
     * Returns false so the touch is not consumed and the row's click listener still fires.
     * ACTION_CANCEL restores white as well, so the highlight does not stay on when a gesture is
     * cancelled.
     */
    public void OnTochView(final View view){
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        view.setBackgroundResource(R.color.color_eaeae);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setBackgroundResource(R.color.color_white);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setBackgroundResource(R.color.color_white);
                        break;
                }

                return false;
            }
        });
    }



    private void createEnglishQRCodeWithLogo(String content) {
        // Loading the logo and encoding the QR image run on a new thread through subscribeOn.
        // observeOn then delivers the bitmap on the main thread so that ivQR can be updated.
        Observable.just(content).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                // The side length is 200dp converted to pixels, with black modules on a white
                // background and the logo bitmap passed in as well.
                return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(AboutUsActivity.this, 200), Color.BLACK, Color.WHITE, logoBitmap);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // A null bitmap is treated as a failed encoding.
                        if (bitmap != null) {
                            ivQR.setImageBitmap(bitmap);
                        } else {
                            T.showShort(AboutUsActivity.this, getString(R.string.generate_qr_fail));
                        }
                    }
                });
    }

    @OnClick({R.id.user_agree, R.id.user_help, R.id.about_bamb})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each row passes a relative page path in "weburl" and an integer "urltype": 1 for the
            // user agreement, 4 for help and 3 for about.
            case R.id.user_agree:
                startActivity(new Intent(AboutUsActivity.this, FinanceActivity.class).putExtra("weburl", "html/protocol.html?protocalType=user").putExtra("urltype", 1));
                break;
            case R.id.user_help:
                startActivity(new Intent(AboutUsActivity.this, FinanceActivity.class).putExtra("weburl", "html/StrategyList.html").putExtra("urltype", 4));
                break;
            case R.id.about_bamb:
                startActivity(new Intent(AboutUsActivity.this, FinanceActivity.class).putExtra("weburl", "html/about.html").putExtra("urltype", 3));
                break;
        }
    }



}
