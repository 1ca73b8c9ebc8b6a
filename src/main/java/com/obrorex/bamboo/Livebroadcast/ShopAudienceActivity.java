/*
 * Shows a live video stream above a shop web page on one screen. onCreate reads the "playurl" and
 * "shopurl" extras, gets the shared live room and calls initView, which starts the player and sets
 * up the WebView. Links tapped in the page go through shouldOverrideUrlLoading, where custom
 * schemes open app screens, customer-service chat, a phone call, a returned result or an image
 * share instead of a page load. The activity is also the live-room listener, so room destroy and
 * errors reach stopPlay. startPlay and stopPlay share the mPlaying flag, and onDestroy tears down
 * the WebView, location assistant and player.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;

import com.amap.api.location.AMapLocationClient;
import com.obrorex.bamboo.Livebroadcast.liveroom.IMLVBLiveRoomListener;
import com.obrorex.bamboo.Livebroadcast.liveroom.MLVBLiveRoom;
import com.obrorex.bamboo.Livebroadcast.liveroom.roomutil.commondef.AnchorInfo;
import com.obrorex.bamboo.Livebroadcast.liveroom.roomutil.commondef.AudienceInfo;
import com.obrorex.bamboo.Livebroadcast.utils.TCUtils;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.WxShareUtils;
import com.obrorex.bamboo.wallet.CaptureQrActivity;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import udesk.core.UdeskCoreConst;

/**
 * Of the live-room callbacks below, only onRoomDestroy and onError act; the rest, including
 * onAnchorExit through its empty helper, do nothing.
 */
public class ShopAudienceActivity extends BaseActivity implements IMLVBLiveRoomListener {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.restart_load)
    TextView restartLoad;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.tvLeft)
    ImageView tvLeft;
    /**
     * Shop page address from the "shopurl" extra, loaded in initView and again by the retry
     * button.
     */
    private String urlweb;
    /**
     * Created in initView and stopped in onDestroy; the null check there covers a destroy before
     * initView ran.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Decoded once and passed with every shared image to WxShareUtils.shareBytePicture.
     */
    private Bitmap logoBitmap;
    /**
     * May be null or empty, in which case startPlay attaches no stream.
     */
    private String mplayurl;
    protected TXLivePlayer mTXLivePlayer;
    protected TXLivePlayConfig mTXLivePlayConfig;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Set by startPlay even when there is no URL, so stopPlay still clears the room listener
     * afterwards.
     */
    private boolean mPlaying = false;
    private MLVBLiveRoom mLiveRoom;
    private String TOKEN;
    private String nickname;

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_web);
        ButterKnife.bind(this);
        // Must be read before initView, because startPlay reads it.
        mplayurl = getIntent().getStringExtra("playurl");
        // Fetched before initView because startPlay calls setListener on it.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        initView();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTXLivePlayConfig = new TXLivePlayConfig();
        mTXLivePlayer = new TXLivePlayer(this);
        // Equal min and max leave the auto-adjusted cache time no range to move within.
        mTXLivePlayConfig.setAutoAdjustCacheTime(true);
        mTXLivePlayConfig.setMaxAutoAdjustCacheTime(2.0f);
        mTXLivePlayConfig.setMinAutoAdjustCacheTime(2.0f);
        mTXLivePlayer.setConfig(mTXLivePlayConfig);
        mTXLivePlayer.setRenderMode(0);
        // The view must exist before startPlay, which attaches the player to it.
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        startPlay();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // The location assistant is tied to the WebView here and released in onDestroy.
        mLocationClient.startAssistantLocation(mWebView);
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        urlweb = getIntent().getStringExtra("shopurl");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new InsideWebChromeClient());
        // A fixed 100 keeps the page's text size independent of the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The cache mode is chosen once, at setup: online pages load normally, and offline the
        // WebView prefers cached copies.
        if (NetWorkUtil.isNetConnected(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.i("=====查看链接url:" + url);
                boolean handled = false;
                if (url != null) {
                    try {
                        // logintype and bambpaycenter links go to the system as VIEW intents; only
                        // the pay-center case also closes this screen.
                        if (url.startsWith("logintype://")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("bambpaycenter://")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            startActivity(intent);
                            finish();
                            return true;
                        } else if (url.startsWith("mall://")) {
                            Intent intent = new Intent(ShopAudienceActivity.this, MainActivity.class);
                            intent.putExtra("index", 1);
                            startActivity(intent);
                            finish();
                            return true;
                        } else if (url.startsWith("my://")) {
                            Intent intent = new Intent(ShopAudienceActivity.this, MainActivity.class);
                            intent.putExtra("index", 4);
                            startActivity(intent);
                            finish();
                            return true;
                        } else if (url.startsWith("otc://")) {
                            Intent intent = new Intent(ShopAudienceActivity.this, MainActivity.class);
                            intent.putExtra("index", 3);
                            startActivity(intent);
                            finish();
                            return true;
                        }
                        if (url.contains("scan://")) {
                            // The scanner start is passed as a callback to the camera permission
                            // request rather than launched directly.
                            PermissionsUtils.requestCamera(ShopAudienceActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(ShopAudienceActivity.this, CaptureQrActivity.class));
                                }
                            });
                            return true;
                        } else if (url.startsWith("customerservice://")){
                            // The static HTTP prefix is set before any chat SDK call. The user
                            // token comes from the "UserName" preference, the nick name from
                            // "useradress" and the avatar from "header_image".
                            UdeskCoreConst.HTTP = "http://";
                            TOKEN = SPUtils.getString(ShopAudienceActivity.this, "UserName");
                            nickname = SPUtils.getString(ShopAudienceActivity.this, "useradress");
                            Map<String, String> info = new HashMap<>();
                            info.put("sdk_token", TOKEN);
                            info.put("nick_name", nickname);
                            UdeskSDKManager.getInstance().setUserInfo(getApplicationContext(), TOKEN, info);
                            UdeskSDKManager.getInstance().setCustomerUrl(SPUtils.getString(ShopAudienceActivity.this, "header_image"));
                            UdeskSDKManager.getInstance().entryChat(ShopAudienceActivity.this);
                            return true;
                        } else if (url.startsWith("callphonenumber://")) {
                            final String phonenum = url.substring(url.indexOf("=") + 1);
                            if (phonenum != null) {
                                // The confirm dialog is built only inside the callback handed to
                                // the call-permission request.
                                PermissionsUtils.requestCall(ShopAudienceActivity.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        NormalDialog normalDialog = new NormalDialog(ShopAudienceActivity.this);
                                        normalDialog.setTitle("拨号提示");
                                        normalDialog.setMsg("您确定要拨打" + phonenum);
                                        normalDialog.setLeftText(getString(R.string.cancel));
                                        normalDialog.setRightText(getString(R.string.call));
                                        normalDialog.show();
                                        normalDialog.setButtonClick(new OnDialogButtonClick() {
                                            @Override
                                            public void onLeftButtonClick() {

                                            }

                                            @Override
                                            public void onRightButtonClick() {
                                                Intent intent = new Intent(Intent.ACTION_CALL);
                                                Uri data = Uri.parse("tel:" + phonenum);
                                                intent.setData(data);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                // ACTION_CALL needs CALL_PHONE at the moment of
                                                // dialing, so it is checked again; without it the
                                                // button does nothing.
                                                if (ActivityCompat.checkSelfPermission(ShopAudienceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                });

                            }
                            return true;
                        } else if (url.startsWith("autograph://")) {       //签名
                            // Takes the text after the first "=" and returns it to the caller as
                            // the "path" extra with RESULT_OK, then closes.
                            String autopath = url.substring(url.indexOf("=") + 1);
                            if (autopath != null) {
                                setResult(RESULT_OK, new Intent().putExtra("path", autopath));
                                finish();
                            }
                            return true;
                        } else if (url.startsWith("sharefriends://")) {
                            String[] watermark = url.split("=\\*=\\*");
                            String autopath = watermark[1];
                            if (autopath != null) {
                                // sharefriends passes true and share passes false as the last
                                // argument; otherwise the two branches match.
                                GetandSaveCurrentImage(autopath, true);
                            }
                            return true;
                        } else if (url.startsWith("share://")) {
                            String[] watermark = url.split("=\\*=\\*");
                            String autopath = watermark[1];
                            if (autopath != null) {
                                GetandSaveCurrentImage(autopath, false);
                            }
                            return true;
                        } else if (url.contains("goback")) {
                            finish();
                            return true;
                        }
                    } catch (Exception e) {
                        return handled;
                    }

                    mWebView.loadUrl(url);
                    handled = true;
                }
                return handled;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webview, errorCode, description, failingUrl);
                // From Android M on, the request-based overload below reports errors, so this one
                // acts only on older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a main-frame failure swaps in the error layout; a failed image or script
                // leaves the page shown.
                if (webResourceRequest.isForMainFrame()) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.i("=====开始链接url:" + url);
                // Each page start resets to the page view, so after a retry the error layout
                // disappears as soon as loading begins.
                nullLayout.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.INVISIBLE);
                // Also catches "goback" on loads started with loadUrl, which do not pass through
                // shouldOverrideUrlLoading.
                if (url.contains("goback")) {
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                final int statusCode = errorResponse.getStatusCode();
                L.v("====" + statusCode + "====" + request.getUrl());

                // Only 404 and 500 switch to the error layout; other statuses, such as 403, keep
                // the page.
                if (404 == statusCode || 500 == statusCode) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page load http resources inside https pages where the setting exists, from
            // Lollipop on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        try {
            L.v("走1" + urlweb);
            // Offline, the error layout shows and the WebView is GONE, not INVISIBLE as in the
            // error callbacks. An exception from loading falls into the same layout.
            if (NetWorkUtil.isNetConnected(this)) {
                mWebView.loadUrl(urlweb);
            } else {
                nullLayout.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            nullLayout.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                L.v("走1");
                // While the page has history, back steps back inside the WebView. Otherwise false
                // lets the activity handle back.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    L.v("走2");
                    if (mWebView.canGoBack()) {
                        L.v("走3");
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Plays page video full screen: the page's video view is added to root, the WebView is hidden
     * and the screen turns landscape. onHideCustomView reverses each step.
     */
    private class InsideWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one full-screen view at a time; a second request is told at once that its view
            // is hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            root.addView(mCustomView);
            mCustomViewCallback = callback;
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为横屏
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible before the null check, so it returns even when no
            // full-screen view was recorded.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            root.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设为竖屏
            super.onHideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts are confirmed without being shown, and confirm dialogs are always cancelled,
            // so the page's confirm() gets false.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The page's location prompt goes to PermissionsUtils with the origin and callback
            // before the default handling runs.
            PermissionsUtils.requestWebLocation(ShopAudienceActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }

    /**
     * Sets the room listener even when there is no stream URL. A second call is skipped until
     * stopPlay clears mPlaying.
     */
    private void startPlay() {
        if (mPlaying) return;
        mLiveRoom.setListener(this);

        String mixedPlayUrl = mplayurl;
        if (mixedPlayUrl != null && mixedPlayUrl.length() > 0) {
            int playType = getPlayType(mixedPlayUrl);
            mTXLivePlayer.setPlayerView(mTXCloudVideoView);
            mTXLivePlayer.startPlay(mixedPlayUrl, playType);
        }
        mPlaying = true;
    }

    public int getPlayType(String playUrl) {
        int playType = 0;
        if (playUrl.startsWith("rtmp://")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        }
        return playType;
    }

    /**
     * The player is stopped and detached every time, but the listener is cleared only while
     * mPlaying holds, so the later call from onDestroy only stops the player again.
     */
    private void stopPlay() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true);
            mTXLivePlayer.setPlayerView(null);
        }
        if (mPlaying && mLiveRoom != null) {
            mPlaying = false;
            mLiveRoom.setListener(null);
        }
    }

    @Override
    public void onAnchorEnter(AnchorInfo pusherInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        onDoAnchorExit(pusherInfo);
    }

    private void onDoAnchorExit(AnchorInfo pusherInfo) {
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }



    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {

    }

    @Override
    public void onRoomDestroy(String roomID) {
        // Stops playback but leaves the screen and shop page open.
        stopPlay();
    }

    @Override
    public void onError(int errorCode, String errorMessage, Bundle extraInfo) {
        if (errorCode == -7) {//被踢下线
            TCUtils.showKickOut(this);
        } else {
            stopPlay();
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    protected void onDestroy() {
        // The clients are removed before destroy so that no callbacks reach the closing activity;
        // the field is then nulled.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopAssistantLocation();
        }
        // Playback stops before super.onDestroy, which comes last.
        stopPlay();
        super.onDestroy();
    }

    /**
     * Decodes the Base64 text and writes it out through PhotoHelper on a new thread. Back on the
     * main thread, a non-null path is shared with logoBitmap and the isrecycler flag. Invalid
     * Base64 makes Base64.decode throw, which reaches the error action and is only printed.
     */
    private void GetandSaveCurrentImage(String imaghurl, boolean isrecycler) {
        Observable.just(imaghurl).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                return PhotoHelper.GetByteToImage(Base64.decode(imaghurl, Base64.DEFAULT));
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        if (path != null) {
                            WxShareUtils.shareBytePicture(ShopAudienceActivity.this, "YOUR_WECHAT_APP_ID", path,
                                    logoBitmap, isrecycler);//分享图片
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The back arrow closes the screen. Retry reloads the shop URL only when online, so an offline
     * tap does nothing; onPageStarted then hides the error layout.
     */
    @OnClick({R.id.restart_load, R.id.tvLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.restart_load:
                if (NetWorkUtil.isNetConnected(this)) {
                    mWebView.loadUrl(urlweb);
                }
                break;
        }
    }


}
