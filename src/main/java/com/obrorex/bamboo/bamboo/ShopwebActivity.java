/*
 * Hosts a shop web page in a WebView and turns the custom URL schemes the page navigates to into
 * native actions. These include switching MainActivity tabs, returning a result, scanning,
 * calling, customer-service chat, WeChat sharing and opening outside shop links. Load callbacks
 * switch between the WebView and an empty/retry layout, and the back key walks WebView history
 * before leaving. When a product detail page opens, onPageStarted records the goods id and start
 * time. onDestroy then turns the elapsed seconds into a view count and total time stored through
 * GoodsCountEntityDao. The inner chrome client handles full-screen video by swapping a custom view
 * into root and forcing landscape.
 */
package com.obrorex.bamboo.bamboo;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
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
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.gen.GoodsCountEntityDao;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.shop.m.GoodsCountEntity;
import com.obrorex.bamboo.single.GreenDaoHelper;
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

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import udesk.core.UdeskCoreConst;

public class ShopwebActivity extends BaseActivity {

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
     * Start page taken from the "shopurl" extra; the retry button reloads this same URL.
     */
    private String urlweb;
    /**
     * Value of the "id" query parameter of the first product detail page opened; used as the
     * statistics key in onDestroy.
     */
    private String goodsid;
    /**
     * Zero means no product detail page has started yet; onPageStarted sets it once, and onDestroy
     * only records statistics when it is positive.
     */
    private long startime;
    private long endtime;
    /**
     * Built from the share code and the stored phone number each time a discount share link is
     * handled.
     */
    private String promotionurl;
    /**
     * Decoded once in initView and reused as the thumbnail for every WeChat share from this
     * screen.
     */
    private Bitmap logoBitmap;
    private String TOKEN;
    private String nickname;
    private AMapLocationClient mLocationClient = null;

    /**
     * Stays null if the DAO lookup in initView throws; getCheckSList and onDestroy check for null
     * before using it.
     */
    private GoodsCountEntityDao goodsEntityDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otc_web);

        // Binding must happen before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Failures here are only printed, so the page still opens; view statistics are then
        // neither read nor written.
        try {
            goodsEntityDao = GreenDaoHelper.getInstances().getDaoSession().getGoodsCountEntityDao();
        } catch (Exception e) {
            e.printStackTrace();

        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // Ties the location helper to this WebView; onDestroy stops it again.
        mLocationClient.startAssistantLocation(mWebView);

        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        urlweb = getIntent().getStringExtra("shopurl");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebView.setWebChromeClient(new InsideWebChromeClient());
        webSettings.setTextZoom(100);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The cache mode is chosen once at creation. When offline, cached pages are used if
        // present and the network is tried otherwise.
        if (NetWorkUtil.isNetConnected(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.i("=====查看链接url:" + url);

                if (url == null) {
                    return false;
                }
                try {
                    // The URL is handed to the system as ACTION_VIEW and this screen stays open;
                    // the next check does the same but also finishes.
                    if (url.startsWith("logintype://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                    if (url.startsWith("bambpaycenter://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        finish();
                        return true;
                    }
                    // The mall, my and otc schemes reopen MainActivity on tab index 1, 4 and 3
                    // respectively, then close this screen.
                    if (url.startsWith("mall://")) {
                        Intent intent = new Intent(ShopwebActivity.this, MainActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                    if (url.startsWith("my://")) {
                        Intent intent = new Intent(ShopwebActivity.this, MainActivity.class);
                        intent.putExtra("index", 4);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                    if (url.startsWith("otc://")) {
                        Intent intent = new Intent(ShopwebActivity.this, MainActivity.class);
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                    if (url.contains("scan://")) {
                        // The scanner is started from the Runnable passed to the camera permission
                        // helper.
                        PermissionsUtils.requestCamera(ShopwebActivity.this, new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(ShopwebActivity.this, CaptureQrActivity.class));

                            }
                        });
                        return true;
                    }
                    if (url.startsWith("customerservice://")) {
                        // Sets the chat SDK's HTTP scheme constant before the calls below. It then
                        // registers the stored "UserName" as the SDK token and "useradress" as the
                        // nickname, with the stored header image as the avatar.
                        UdeskCoreConst.HTTP = "http://";
                        TOKEN = SPUtils.getString(ShopwebActivity.this, "UserName");
                        nickname = SPUtils.getString(ShopwebActivity.this, "useradress");

                        Map<String, String> info = new HashMap<String, String>();
                        info.put("sdk_token", TOKEN);
                        info.put("nick_name", nickname);
                        UdeskSDKManager.getInstance().setUserInfo(getApplicationContext(), TOKEN, info);
                        UdeskSDKManager.getInstance().setCustomerUrl(SPUtils.getString(ShopwebActivity.this, "header_image"));
                        UdeskSDKManager.getInstance().entryChat(ShopwebActivity.this);
                        return true;
                    }
                    if (url.startsWith("callphonenumber://")) {
                        final String phonenum = url.substring(url.indexOf("=") + 1);
                        if (phonenum != null) {
                            PermissionsUtils.requestCall(ShopwebActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    // A confirmation dialog is shown once the call permission
                                    // helper runs this Runnable; the left (cancel) button does
                                    // nothing here.
                                    NormalDialog normalDialog = new NormalDialog(ShopwebActivity.this);
                                    normalDialog.setTitle("拨号提示");
                                    normalDialog.setMsg("您确定要拨打" + phonenum);
                                    normalDialog.setLeftText(getString(com.obrorex.bamboo.R.string.cancel));
                                    normalDialog.setRightText(getString(com.obrorex.bamboo.R.string.call));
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
                                            // ACTION_CALL needs CALL_PHONE at the moment of the
                                            // call, so the permission is checked again and the
                                            // call is dropped silently if it is missing.
                                            if (ActivityCompat.checkSelfPermission(ShopwebActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                            return true;
                        }
                        return true;
                    }
                    if (url.startsWith("autograph://")) {
                        // The text after the first '=' is handed back to the caller as the "path"
                        // extra with RESULT_OK, and this screen closes.
                        String autopath = url.substring(url.indexOf("=") + 1);
                        if (autopath != null) {
                            setResult(RESULT_OK, new Intent().putExtra("path", autopath));
                            finish();
                        }
                        return true;
                    }
                    if (url.startsWith("sharefriends://")) {
                        String autopath = url.split("=\\*=\\*")[1];
                        if (autopath != null) {
                            GetandSaveCurrentImage(autopath, true);
                        }
                        return true;
                    }
                    if (url.startsWith("share://")) {
                        String autopath = url.split("=\\*=\\*")[1];
                        if (autopath != null) {
                            GetandSaveCurrentImage(autopath, false);
                        }
                        return true;
                    }
                    if (url.startsWith("discountshare://")) {
                        String shareCode = url.substring(url.indexOf("=") + 1);
                        if (shareCode != null) {
                            // The share link combines the code after the first '=' with the phone
                            // number saved in preferences as the invite code.
                            promotionurl = "https://shop.example/host/h5/share?shareCode=" + shareCode + "&inviteCode=" + SPUtils.getString(ShopwebActivity.this, "phone_number");
                            WxShareUtils.shareWeb(ShopwebActivity.this, "YOUR_WECHAT_APP_ID", promotionurl, "竹贝优惠券", "以竹代木，健康人类，开启健康环保用纸新时代", logoBitmap);
                        }
                        return true;
                    }
                    if (url.startsWith("tblink://") || url.startsWith("jdlink://")) {
                        String jumpUrl = url.substring(url.indexOf("=") + 1);
                        if (jumpUrl != null) {
                            gotoShop(ShopwebActivity.this, jumpUrl);
                        }
                        return true;
                    }
                    if (url.startsWith("allianceservice://")) {

                        // Shop name, id and image come from query parameters. The name is
                        // URL-decoded, and the image path loses its first character before being
                        // appended to the image base URL. ChatActivity is then opened with the
                        // shop id as "username".
                        Uri uri = Uri.parse(url);
                        String shopname = uri.getQueryParameter("shopname");
                        String shopid = uri.getQueryParameter("shopid");
                        String shopimg = uri.getQueryParameter("shopimg");
                        L.v("=============" + URLDecoder.decode(shopname) + "=============" + shopid + "=============" + "https://image.shop.example/image/" + shopimg.substring(1));
                        Intent intent = new Intent(ShopwebActivity.this, ChatActivity.class);
                        intent.putExtra("username", shopid);
                        intent.putExtra("HeardPhoto", "https://image.shop.example/image/" + shopimg.substring(1));
                        intent.putExtra("NickName", URLDecoder.decode(shopname));
                        startActivity(intent);
                        return true;
                    }

                    if (url.contains("goback")) {
                        finish();
                        return true;
                    }

                } catch (Exception e) {
                    // Any failure while handling a scheme falls back to letting the WebView load
                    // the URL normally.
                    return false;
                }

                //其余链接在当前WebView中加载
                mWebView.loadUrl(url);

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are cancelled rather than loaded.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webview, errorCode, description, failingUrl);

                // This older overload acts only below Android M; newer versions use the
                // request-based overload below, which can limit the switch to the main frame.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);

                // Only a main-frame failure replaces the page with the empty layout; failed images
                // or scripts leave the page visible.
                if (webResourceRequest.isForMainFrame()) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.i("=====开始链接url:" + url);
                // Every new load restores the content view, so a successful retry hides the empty
                // layout again.
                nullLayout.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.INVISIBLE);

                // A navigation whose URL contains "goback" closes the screen here as well,
                // covering loads that do not pass through shouldOverrideUrlLoading.
                if (url.contains("goback")) {
                    finish();
                }

                // The match ignores case. Only the first detail page is recorded, because startime
                // is set once; for example, ".../MallProduceDetail?id=42" sets goodsid to "42".
                if (url.toLowerCase().contains("mallproducedetail") || url.toLowerCase().contains("shopprodetail")) {
                    if (startime == 0) {
                        Uri uri = Uri.parse(url);
                        goodsid = uri.getQueryParameter("id");
                        startime = System.currentTimeMillis();
                    }
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
                L.v("====" + statusCode + "====" + request.getUrl());
                // Only 404 and 500 responses for the main frame switch to the empty layout; other
                // HTTP errors leave the page shown.
                if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, this allows some insecure resources on secure pages instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        try {
            L.v("走1" + urlweb);
            // Without a network the WebView is set to GONE, not INVISIBLE, and only the empty
            // layout and close button are shown; a load exception is handled the same way.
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

        //按键按下时若网页可后退则在网页内后退
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int key, KeyEvent event) {
                L.v("走1");
                // Only the key-down of Back is handled. When there is no history, false is
                // returned so the activity handles Back and closes.
                if (event.getAction() == KeyEvent.ACTION_DOWN && key == KeyEvent.KEYCODE_BACK) {
                    L.v("走2");
                    if (mWebView.canGoBack()) {
                        L.v("走3");
                        mWebView.goBack(); //goBack()表示返回WebView的上一页面
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * After storage permission, the Base64 text is decoded and passed to PhotoHelper on a new
     * thread, which returns a file path. Sharing then runs on the main thread with the isrecycler
     * flag passed through. Errors are only logged.
     */
    private void GetandSaveCurrentImage(final String imaghurl, final boolean isrecycler) {
        PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
            @Override
            public void run() {
                Observable.just(imaghurl)
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String text) {
                                return PhotoHelper.GetByteToImage(Base64.decode(imaghurl, Base64.DEFAULT));

                            }
                        })
                        .subscribeOn(Schedulers.newThread())   //请求数据时在子线程，不要阻塞UI线程
                        .observeOn(AndroidSchedulers.mainThread())//订阅在主线程
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String path) {
                                // A null path from PhotoHelper means nothing is shared.
                                if (path != null) {
                                    WxShareUtils.shareBytePicture(ShopwebActivity.this, "YOUR_WECHAT_APP_ID", path, logoBitmap, isrecycler);
                                }
                            }

                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                L.v("====" + throwable);
                            }
                        });

            }


        });

    }

    /**
     * 判断对应的包名是否已经安装
     *
     * @return true -->如果应用安装，false --> 未安装
     */
    private boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // Flags of 0 request no extra package details; only whether the lookup succeeds
            // matters.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 跳转去淘宝或者京东APP
     */
    private void gotoShop(Context context, String url) {
        //taobao
        if (url.indexOf("taobao.com") != -1) {
            // Only links containing "taobao.com" check for the matching installed app. If it is
            // installed, the link is sent as ACTION_VIEW in a new task so that app can claim it,
            // and start failures are only printed.
            if (isPkgInstalled(context, "com.taobao.taobao")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    L.v("=====" + url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //网页
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        } else {
            // All other links, and the first kind when its app is missing, go to the system as
            // plain ACTION_VIEW so any matching handler can open them.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);

        }

    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @OnClick({R.id.restart_load, R.id.tvLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry does nothing while offline. Once connected, it reloads the start URL, and
            // onPageStarted then restores the content view.
            case R.id.restart_load:
                if (NetWorkUtil.isNetConnected(this)) {
                    mWebView.loadUrl(urlweb);
                }
                break;
            // tvLeft is only made visible alongside the empty layout, giving a way out when no
            // page is shown.
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both clients are cleared before destroy so WebView callbacks no longer reach this
        // activity. The field is then nulled.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }

        if (null != mLocationClient) {
            mLocationClient.stopAssistantLocation();
        }
        // Elapsed time is truncated to whole seconds. For example, a start at 10,000 ms and an end
        // at 73,500 ms gives 63,500 / 1000 = 63. An existing row gets Count + 1 and Time + 63;
        // otherwise a new row is created with Count 1.
        if (startime > 0) {
            endtime = System.currentTimeMillis();
            List<GoodsCountEntity> getlist = getCheckSList(goodsid);
            if (getlist != null && getlist.size() > 0) {
                // Only the first matching row is updated; insertOrReplace writes it back under the
                // same Id.
                GoodsCountEntity goodsentity = getlist.get(0);
                goodsentity.Count += 1;
                goodsentity.Time += ((int) (endtime - startime)) / 1000;
                if (goodsEntityDao != null)
                    goodsEntityDao.insertOrReplace(goodsentity);
            } else {
                GoodsCountEntity goodsentity = new GoodsCountEntity();
                goodsentity.Id = goodsid;
                goodsentity.Count = 1;
                // Time is added to the new entity's initial value instead of being assigned.
                goodsentity.Time += ((int) (endtime - startime)) / 1000;
                if (goodsEntityDao != null)
                    goodsEntityDao.insertOrReplace(goodsentity);
            }

        }

        super.onDestroy();
    }


    /**
     * Returns null when the DAO is unavailable, and otherwise every row whose Id equals goodid,
     * which may be empty. onDestroy treats null and empty the same way.
     */
    public List<GoodsCountEntity> getCheckSList(String goodid) {
        List<GoodsCountEntity> list = null;
        if (goodsEntityDao != null) {
            QueryBuilder<GoodsCountEntity> qb = goodsEntityDao.queryBuilder();
            qb.where(GoodsCountEntityDao.Properties.Id.eq(goodid));
            list = qb.list();
        }
        return list;
    }

    /**
     * WebView处理视频全屏播放的内部类
     */
    private class InsideWebChromeClient extends WebChromeClient {

        /**
         * Non-null only while a full-screen view is shown; it decides whether a new show request
         * is accepted.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * 播放视频时全屏会回调该函数，这里要将视频布局放至该函数的view参数中
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second full-screen request while one is already shown is declined at once through
            // its callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                mCustomView = view;
                root.addView(mCustomView);
                mCustomViewCallback = callback;
                mWebView.setVisibility(View.GONE);
                // The WebView is hidden while the custom view covers root, and the screen is
                // forced to landscape.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        }

        /**
         * 视频播放退出全屏会被调用的
         */
        @Override
        public void onHideCustomView() {
            // The WebView is made visible even when no custom view is active, so a stray hide call
            // still restores the page.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null)
                return;
            mCustomView.setVisibility(View.GONE);
            // 退出全屏
            root.removeView(mCustomView);
            // The callback is told only after the view is removed from root. Orientation then
            // returns to fixed portrait, not to the earlier setting.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts are confirmed without showing anything, so the page's script continues at
            // once.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Confirms are always cancelled without a dialog, so the page sees every confirm() as
            // declined.
            result.cancel();
            return true;
        }

        /**
         * The origin and callback go to the permission helper, which is left to answer the page's
         * location request.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            //请求地理位置时先问用户
            PermissionsUtils.requestWebLocation(ShopwebActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

}
