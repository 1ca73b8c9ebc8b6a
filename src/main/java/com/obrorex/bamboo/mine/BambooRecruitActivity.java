/*
 * Shows the user's recruitment material: a promotion link, an invitation code and a QR code of
 * that link, all built from the phone number stored under "phone_number" in SPUtils. onCreate
 * builds the link, fills the views and starts the QR encoding off the main thread. The click
 * handler closes the screen, opens the recruit records, or copies the link or the code through
 * CopySuccess.
 */
package com.obrorex.bamboo.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BambooRecruitActivity extends BaseActivity{
    @Bind(R.id.invitation_code)
    TextView invitationCode;
    @Bind(R.id.copy)
    TextView copy;
    /**
     * Prefix of the promotion link; onCreate appends the stored phone number to it.
     */
    private String baseurl="https://app.example/html/register.html#Android&";
    private String WXbaseurl="https://app.example/html/wx.html#";
    /**
     * Full promotion link, set once in onCreate and reused by the copy button, so it keeps the
     * phone number as it was when the screen opened.
     */
    private String promotionurl;
    @Bind(R.id.invitation_copy)
    TextView invitationCopy;
    @Bind(R.id.promotion_link)
    TextView promotionLink;
    @Bind(R.id.promotion_qr)
    ImageView promotionQr;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bamboo_recruit);
        // Binding must come before the views are used below, because the @Bind fields stay null
        // until then.
        ButterKnife.bind(this);
        promotionurl=baseurl+ SPUtils.getString(this,"phone_number");
        promotionLink.setText(promotionurl);
        invitationCode.setText(SPUtils.getString(this,"phone_number"));
        // The link text shows at once, while the QR image appears only when the background
        // encoding finishes.
        createEnglishQRCodeWithLogo(promotionurl);

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @OnClick({R.id.tvLeft, R.id.tvRight,R.id.copy,R.id.invitation_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                startActivity(new Intent(this, RecruitRecordActivity.class)
                        .putExtra("querytype"," "));
                break;
            case R.id.copy:
                CopySuccess(promotionurl);
                break;
            case R.id.invitation_copy:
                // Copies the displayed text, which onCreate set to the stored phone number.
                CopySuccess(invitationCode.getText().toString());
                break;
        }
    }

    private void createEnglishQRCodeWithLogo(String contnt) {
        // Decoding the logo and encoding a 200 dp QR code, black on white with the logo drawn in,
        // runs on a new thread. The result comes back on the main thread because only that thread
        // may touch promotionQr.
        Observable.just(contnt).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mining);
                return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(BambooRecruitActivity.this, 200), Color.BLACK, Color.WHITE, logoBitmap);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // A null bitmap means the encoding failed, so the user gets a short
                        // failure toast instead of an image.
                        if (bitmap != null) {
                            promotionQr.setImageBitmap(bitmap);
                        } else {
                            T.showShort(BambooRecruitActivity.this, getString(R.string.generate_qr_fail));
                        }
                    }

                });


    }

    public void CopySuccess(String content)
    {
        // The clip is plain text with a null label and replaces whatever clip was there; both copy
        // buttons share this path and the same confirmation toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null,content));
        T.showShort(this,getString(R.string.copy_success_tip1));
    }

}
