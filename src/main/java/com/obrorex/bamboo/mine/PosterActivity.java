/*
 * Shows a promotion poster made of a QR code for a per-user authorization link, an ad banner
 * filled by a presenter, and a save button that writes a screenshot to the gallery. onCreate
 * builds the link, encodes it off the main thread, and starts the banner request, whose result
 * comes back into SetBanner. A tap on the QR image or the save button hides the save button, takes
 * a snapshot, and restores the button after the save attempt. CopySuccess puts text on the
 * clipboard and confirms with a toast.
 */
package com.obrorex.bamboo.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.m.PosterBannerEntity;
import com.obrorex.bamboo.mine.p.posterBannerPresenter;
import com.obrorex.bamboo.mine.v.PosterAbnnerIpml;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.widget.ad.AdBannerView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PosterActivity extends BaseActivity {
    @Bind(R.id.promotion_qr)
    ImageView promotionQr;
    @Bind(R.id.poster_banner)
    AdBannerView posterBanner;
    @Bind(R.id.save_image)
    ImageView saveImage;
    private posterBannerPresenter posterpresenter;
    private ArrayList<PosterBannerEntity.DataBean.ListBean> abnnerdate;
    /**
     * Fixed prefix of the authorization link; onCreate appends the phone number as the state value
     * and then a fixed suffix.
     */
    private String WXbaseurl="https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3a%2f%2fauth.poster-service.example%2fwx&response_type=code&scope=snsapi_userinfo&state=";
    private Bitmap logoBitmap;
    /**
     * Reused list handed to the banner; SetBanner clears and refills it so that each response
     * replaces the previous pages.
     */
    private ArrayList<View> mViews=new ArrayList<>();
    private String  promotionurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        ButterKnife.bind(this);
         // The stored phone number sits between the state= prefix and the connect_redirect suffix,
         // so the QR code carries the current user's number.
         promotionurl=WXbaseurl+ SPUtils.getString(this,"phone_number")+"&connect_redirect=1#wechat_redirect";
         createEnglishQRCodeWithLogo(promotionurl);
         logoBitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        intView();
    }

    private void intView() {
        posterBanner.dotStatue(2);
         posterpresenter = new posterBannerPresenter();
        // The presenter is given a model and a view wrapper around this activity before GetBanner
        // issues the request.
        posterpresenter.setModelView(new UploadModelImpl<>(), new PosterAbnnerIpml(this));
        posterpresenter.GetBanner();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    /**
     * 生成带 Logo 的二维码图片
     */
    private void createEnglishQRCodeWithLogo(String Contnt) {
        // The bitmap is encoded on a new thread and delivered on the main thread, where
        // setImageBitmap has to run; a null result shows a failure toast instead. The code is 320
        // dp converted to pixels, drawn black on white with the logo in the centre.
        Observable.just(Contnt).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(PosterActivity.this.getResources(), R.mipmap.logo);
                return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(PosterActivity.this, 320), Color.BLACK, Color.WHITE, logoBitmap);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                if (bitmap != null) {
                    promotionQr.setImageBitmap(bitmap);
                } else {
                    T.showShort(PosterActivity.this,getString(R.string.generate_qr_fail));
                }
            }
        });
    }


    @OnClick({R.id.promotion_qr, R.id.save_image, R.id.close_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promotion_qr:
                // The button stays disabled and hidden until the save attempt ends; both result
                // branches in GetandSaveCurrentImage bring it back.
                saveImage.setEnabled(false);
                saveImage.setVisibility(View.GONE);
                GetandSaveCurrentImage();
                break;
            case R.id.save_image:
                saveImage.setEnabled(false);
                saveImage.setVisibility(View.GONE);
                GetandSaveCurrentImage();
                break;
            case R.id.close_activity:
                finish();
                break;
        }
    }

    /**
     * 设置banner条
     */
          public void SetBanner(PosterBannerEntity posterBannerEntity) {
            // A null entity leaves the banner untouched; a null list keeps the previous pages in
            // mViews and passes them to the banner again.
            if (posterBannerEntity != null) {
                abnnerdate = posterBannerEntity.data.list;
                if (abnnerdate != null) {
                    mViews.clear();
                    mViews.addAll(posterpresenter.getViews(abnnerdate));
                }
                posterBanner.setBanners(mViews);
            }
         }

    /**
     * 截取当前屏幕并保存到相册
     */
    private void GetandSaveCurrentImage()
    {
       // The snapshot is taken before the storage permission is requested, so the runnable saves
       // the screen as it was at the tap.
       final Bitmap bitmap = ScreenUtils.snapShotWithStatusBar(this);
       PermissionsUtils.requestReadWriteStorage(PosterActivity.this,new Runnable() {
           @Override
           public void run() {
             // Success and failure both make the save button visible and enabled again; only the
             // toast text differs.
             if( PhotoHelper.saveImageToGallery(PosterActivity.this, bitmap))
             {
                 T.showShort(PosterActivity.this,"保存成功");
                 saveImage.setVisibility(View.VISIBLE);
                 saveImage.setEnabled(true);
             }
             else
             {
                 saveImage.setVisibility(View.VISIBLE);
                 saveImage.setEnabled(true);
                 T.showShort(PosterActivity.this,"保存失败");
             }
           }
       });

    }

    public void CopySuccess(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; the text goes to the system clipboard before the confirmation
        // toast.
        ClipData mClipData = ClipData.newPlainText(null, content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        T.showShort(PosterActivity.this,getString(R.string.copy_success_tip1));
    }
}
