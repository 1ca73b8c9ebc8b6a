/*
 * Shows a recruiting poster whose QR code and share actions carry a promotion link built from the
 * stored phone number. onCreate binds the views, builds promotionurl, starts QR encoding on a new
 * thread and shows the invitation code. The finished bitmap is placed in promotionQr on the main
 * thread. onViewClicked dispatches by view id: tapping the QR saves a screenshot after a storage
 * permission request, the share rows pass promotionurl and logoBitmap to WxShareUtils, and the
 * copy rows put the link or the phone number on the clipboard.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.util.WxShareUtils;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RecruitPosterActivity extends BaseActivity {


    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.promotion_qr)
    ImageView promotionQr;
    @Bind(R.id.layout_parent)
    RelativeLayout layoutParent;
    @Bind(R.id.share_friend)
    LinearLayout shareFriend;
    @Bind(R.id.share_recycle)
    LinearLayout shareRecycle;
    @Bind(R.id.share_copy)
    LinearLayout shareCopy;
    @Bind(R.id.copy_Link)
    LinearLayout copyLink;
    @Bind(R.id.code_share)
    TextView codeShare;
    // The user's phone number is appended as the OAuth "state" (invitation code)
    private String WXbaseurl="https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_OAUTH_APP_ID&redirect_uri=https%3a%2f%2fauth.poster-share.example%2fwx&response_type=code&scope=snsapi_userinfo&state=";
    /**
     * Assigned once in onCreate and read later by the share and copy clicks.
     */
    private String promotionurl;
    /**
     * Icon handed to the share helper; it is a different resource from the logo drawn into the QR
     * code.
     */
    private Bitmap logoBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_poster);
        ButterKnife.bind(this);
        // The suffix goes after the number so the number becomes the state value. For example,
        // number 123 yields the base, then 123&connect_redirect=1#wechat_redirect.
        promotionurl = WXbaseurl+ SPUtils.getString(this, "phone_number")+"&connect_redirect=1#wechat_redirect" ;
        // The result arrives asynchronously, so promotionQr stays empty until encoding finishes.
        createEnglishQRCodeWithLogo(promotionurl);
        codeShare.setText("邀请码 "+SPUtils.getString(this, "phone_number"));
        // This is decoded after the QR work starts; it is only read from click handlers, which run
        // after onCreate returns.
        logoBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_load_logo);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }
    private void createEnglishQRCodeWithLogo(String contnt) {
        // subscribeOn moves decoding and encoding off the main thread, and observeOn delivers the
        // bitmap back on the main thread, where the ImageView may be touched.
        Observable.just(contnt)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        // The QR side is 320 dp, converted to pixels for this device, e.g. 960 px
                        // at density 3; it is drawn black on white with the logo overlaid.
                        return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(RecruitPosterActivity.this, 320), Color.BLACK, Color.WHITE, logoBitmap);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // A null bitmap means encoding produced nothing, so a toast is shown
                        // instead of an image.
                        if (bitmap != null) {
                            promotionQr.setImageBitmap(bitmap);
                        } else {
                            T.showShort(RecruitPosterActivity.this, getString(R.string.generate_qr_fail));
                        }
                    }
                });
    }

    @OnClick({R.id.promotion_qr, R.id.close_activity,R.id.vip_share,R.id.share_friend, R.id.share_recycle, R.id.share_copy, R.id.copy_Link, R.id.share_popu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promotion_qr:
                // This saves a snapshot of the whole window, including the status bar, not just
                // the QR image.
                GetandSaveCurrentImage();
                break;
            case R.id.close_activity:
                finish();
                break;
            case R.id.vip_share:
                startActivity(new Intent(this,PosterActivity.class));
                break;
            case R.id.share_friend:
                WxShareUtils.shareWeb(this,"YOUR_WECHAT_APP_ID",promotionurl,"竹贝","以竹代木，健康人类，开启健康环保用纸新时代",logoBitmap);
                break;
            case R.id.share_recycle:
                WxShareUtils.shareWebRecyc(this,"YOUR_WECHAT_APP_ID",promotionurl,"竹贝","以竹代木，健康人类，开启健康环保用纸新时代",logoBitmap);
                break;
            case R.id.share_copy:
                CopySuccess(promotionurl);
                break;
            case R.id.copy_Link:
                // copy_Link copies only the phone number shown as the invitation code, while
                // share_copy copies the full link.
                CopySuccess(SPUtils.getString(this,"phone_number"));
                break;
        }
    }
    private void GetandSaveCurrentImage() {

        // The screen is captured before the permission request, so the image shows the poster as
        // it was when tapped.
        final Bitmap bitmap = ScreenUtils.snapShotWithStatusBar(RecruitPosterActivity.this);
        // Saving happens inside the callback given to the permission helper, and the toast reports
        // whether the gallery save returned true.
        PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
            @Override
            public void run() {
                if (PhotoHelper.saveImageToGallery(RecruitPosterActivity.this, bitmap)) {
                    T.showShort(RecruitPosterActivity.this, "保存成功");
                } else {
                    T.showShort(RecruitPosterActivity.this, "保存失败");
                }
            }
        });

    }
    public void CopySuccess(String content){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the plain text is used when pasting.
        ClipData mClipData = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(mClipData);
        // The confirmation toast is shown right after setPrimaryClip, with no check of the result.
        T.showShort(this,getString(R.string.copy_success_tip1));
    }
}
