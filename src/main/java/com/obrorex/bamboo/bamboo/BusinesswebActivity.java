/*
 * Loads the page named by the "shopurl" intent extra into a WebView and turns links the page
 * triggers into native actions: switching MainActivity tabs, scanning, customer-service chat,
 * phone calls, returning a signature path, sharing images or links, and opening shop links outside
 * the app. initView sets up the WebView, installs a client that routes URLs and swaps between the
 * page and an error layout, then starts the first load. onClick reloads the same urlweb or closes
 * the screen. The bound views, urlweb and logoBitmap are shared across these paths, and onDestroy
 * stops the assistant location that initView started.
 */
package com.obrorex.bamboo.bamboo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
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

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import udesk.core.UdeskCoreConst;

public class BusinesswebActivity extends BaseActivity {
    /**
     * Created in initView and stopped in onDestroy; it stays null until initView runs, which is
     * why onDestroy checks it.
     */
    private AMapLocationClient mLocationClient = null;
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
     * Decoded once in initView and reused as the thumbnail for every share made from this page.
     */
    private Bitmap logoBitmap;
    private String promotionurl;
    /**
     * Start URL taken from the "shopurl" extra and reused by the retry button; it is null if the
     * extra is absent.
     */
    private String urlweb;
    /**
     * Read from preferences each time the customer-service link is clicked, not at startup.
     */
    private String TOKEN;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otc_web);
        // Binding must come before initView, because initView and every callback it installs use
        // the bound views.
        ButterKnife.bind(this);
        initView();
    }
    /**
     * 初始化View
     */
    private void initView() {
        //开启高德地图
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 为WebView开启辅助定位
        mLocationClient.startAssistantLocation(mWebView);
        //Logo
        logoBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_load_logo);
        urlweb=getIntent().getStringExtra("shopurl");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        //==========
        //设置播放视频规则
        mWebView.setWebChromeClient(new InsideWebChromeClient());
        //=========

        webSettings.setTextZoom(100);
        // Pinch zoom is enabled, while the text zoom set just above stays at 100 percent so the
        // system font scale does not resize page text.
        webSettings.setBuiltInZoomControls(true);

        // Together these make the page follow its viewport meta tag and open zoomed out to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 无网络时优先从缓存中获取数据
        if (NetWorkUtil.isNetConnected(this)) {
            // The cache mode is chosen once here; a later change in connectivity does not revisit
            // it.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // When offline, cached copies are served even if stale, and the network is used only
            // when nothing is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //=========覆盖WebViewClient的方法
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                L.i("=====查看链接url:" + url);

                // A null URL is handed back to the WebView for default handling.
                if (url == null) return false;
                try {
                    // A mall-index URL with a token is reloaded here, and any other http(s) URL
                    // without "goback" opens in a new ShopwebActivity. Neither branch returns, so
                    // control falls through to the scheme checks below, where such a URL reaches
                    // the final else and returns true.
                    if (url.contains("host/h5/v2/mallIndex?token")) {
                        //重新加载网页
                        mWebView.loadUrl(url);
                    } else if (!url.contains("goback") && (url.startsWith("http://") || url.startsWith("https://"))) {
                        //开启新网页界面
                        startActivity(new Intent(BusinesswebActivity.this, ShopwebActivity.class).putExtra("shopurl",
                                url));
                    }
                    // 当注册按钮被点击时需要打开的页面
                    if (url.startsWith("logintype://")) {
                        // ACTION_VIEW with the raw URL hands it to whichever activity declares
                        // this scheme, and this page stays open.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                        // 支付中心
                    } else if (url.startsWith("bambpaycenter://")){
                        // Same hand-off as logintype, except this page finishes after starting the
                        // target.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        finish();
                        return true;
                     // 当购物按钮被点击时需要打开的页面
                    } else if (url.startsWith("mall://")) {
                        Intent intent= new Intent(BusinesswebActivity.this, MainActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        finish();
                        return true;
                        // 当我被点击时需要打开的页面
                    } else if (url.startsWith("my://")) {
                        Intent intent= new Intent(BusinesswebActivity.this, MainActivity.class);
                        intent.putExtra("index", 4);
                        startActivity(intent);
                        finish();
                        return true;
                        // OTC页面
                    }else if (url.startsWith("otc://")) {
                        Intent intent= new Intent(BusinesswebActivity.this, MainActivity.class);
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        finish();
                        return true;
                        // 当扫一扫被点击时调用
                    } else if (url.contains("scan://")) {
                        // The scanner starts only from the callback that PermissionsUtils runs, so
                        // the camera permission flow always comes first.
                        PermissionsUtils.requestCamera(BusinesswebActivity.this, new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(BusinesswebActivity.this, CaptureQrActivity.class));
                            }
                        });
                        return true;
                        // 当客服被点击时调用
                    } else if (url.startsWith("customerservice://")) {
                        // This assigns a static SDK field, so every later chat session in the
                        // process also uses this value.
                        UdeskCoreConst.HTTP="http://";
                        // The token comes from the "UserName" preference and the nickname from
                        // "useradress". Both are kept in fields and also passed in the user-info
                        // map for the chat.
                        TOKEN= SPUtils.getString(BusinesswebActivity.this,"UserName");
                        nickname=SPUtils.getString(BusinesswebActivity.this,"useradress");
                        Map<String , String> info = new HashMap<>();
                        info.put("sdk_token", TOKEN);//设置token
                        info.put("nick_name",nickname);//设置用户昵称
                        UdeskSDKManager.getInstance().setUserInfo(BusinesswebActivity.this.getApplicationContext(),
                                TOKEN,info);
                        UdeskSDKManager.getInstance().
                                setCustomerUrl(SPUtils.getString(BusinesswebActivity.this,"header_image"));
                        //启动访客界面
                        UdeskSDKManager.getInstance().entryChat(BusinesswebActivity.this);
                        return true;
                        // 当拨打电话被点击时调用
                    } else if (url.startsWith("callphonenumber://")) {
                        //拨打电话
                        final String phonenum=url.substring(url.indexOf("=")+1);
                        if (phonenum!=null) {
                            // Order of steps: call-permission request, then a confirmation dialog,
                            // then the ACTION_CALL intent, which is started only from the right
                            // button.
                            PermissionsUtils.requestCall(BusinesswebActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    NormalDialog dialog = new NormalDialog(BusinesswebActivity.this);
                                    dialog.setTitle("拨号提示");
                                    dialog.setMsg("您确定要拨打" + phonenum);
                                    dialog.setLeftText(BusinesswebActivity.this.getString(R.string.cancel));
                                    dialog.setRightText(BusinesswebActivity.this.getString(R.string.call));
                                    dialog.show();
                                    dialog.setButtonClick(new OnDialogButtonClick() {
                                        @Override
                                        public void onLeftButtonClick() {
                                        }

                                        @Override
                                        public void onRightButtonClick() {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri date = Uri.parse("tel:" + phonenum);
                                            intent.setData(date);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // Permission is checked again at click time, so the
                                            // call starts only while CALL_PHONE is still granted;
                                            // otherwise the click does nothing.
                                            if (ActivityCompat.checkSelfPermission(BusinesswebActivity.this,
                                                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        return true;
                        // 签名页面
                    } else if (url.startsWith("autograph://")) {
                        //返回签名路径
                        final String autopath=url.substring(url.indexOf("=") + 1);
                        if (autopath!=null) {
                            setResult(RESULT_OK,new Intent().putExtra("path",autopath));
                            finish();
                        }
                        return true;
                        // 分享朋友圈
                    } else if (url.startsWith("sharefriends://")) {
                        //分享朋友圈
                        String autopath=url.split("=\\*=\\*")[1];
                        if (autopath!=null) {
                            GetandSaveCurrentImage(autopath, true);
                        }
                        return true;
                        // 分享好友
                    } else if (url.startsWith("share://")) {
                        //分享好友
                        String autopath=url.split("=\\*=\\*")[1];
                        if (autopath!=null) {
                            GetandSaveCurrentImage(autopath, false);
                        }
                        return true;
                        // 分享优惠卷
                    } else if (url.startsWith("discountshare://")) {
                        //分享优惠卷链接
                        String shareCode=url.substring(url.indexOf("=")+1);
                        if (shareCode!=null) {
                            promotionurl= "https://shop.example/host/h5/share?"+
                                    "shareCode="+shareCode+"&inviteCode="+SPUtils.getString(BusinesswebActivity.this,"phone_number");
                            WxShareUtils.shareWeb(BusinesswebActivity.this, "YOUR_WECHAT_APP_ID", promotionurl, "竹贝",
                                    "以竹代木，健康人类，开启健康环保用纸新时代", logoBitmap);
                        }
                        return true;
                        // 当购物按钮被点击时需要打开的页面
                    } else if (url.startsWith("tblink://") || url.startsWith("jdlink://")) {
                        // The target is the decoded "link" query parameter; a URL without one is
                        // still consumed, and nothing opens.
                        String jumpUrl=Uri.parse(url).getQueryParameter("link");
                        if (jumpUrl!=null) {
                            gotoShop(BusinesswebActivity.this, jumpUrl);
                        }
                        return true;
                    }  else if (url.contains("goback")) {
                        finish();
                        return true;
                    } else {
                        // 其余链接不在本页加载
                        return true;
                    }
                } catch (Exception e) {
                    // Any exception while routing, such as a failed share split above, returns
                    // false, and the WebView then loads the URL itself.
                    return false;
                }
            }

            // 在SSL error的时候取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error aborts the load; this class shows no error layout for
                // it.
                handler.cancel();
            }

            //这个是低于23的时候发生错误时候的回调
            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webview, errorCode, description, failingUrl);
                // Limited to devices below 23, so newer ones are handled only by the request-aware
                // overload below, which can tell main-frame failures from subresource ones.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            //这个是23及以上发生错误时候的回调
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failed main-frame load hides the page; failing images or scripts leave it
                // visible.
                if (webResourceRequest.isForMainFrame()){
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.i("=====开始链接url:" + url);
                // Each page start restores the page view, undoing an earlier error layout, and
                // closes the activity when the URL being loaded contains "goback".
                nullLayout.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.INVISIBLE);
                if (url.contains("goback")) {
                    finish();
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
                L.v("===="+statusCode+"===="+ request.getUrl());
                // Only 404 and 500 on the main frame switch to the error layout; other codes, such
                // as 403, keep the page shown.
                if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On 21 and above, the WebView's compatibility mode allows some HTTP content inside
            // HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        try {
            L.v("走1"+urlweb);
            //加载数据
            if (NetWorkUtil.isNetConnected(BusinesswebActivity.this)) {
                // When offline at startup, no load is attempted and the error layout replaces the
                // page; its retry button loads urlweb again.
                mWebView.loadUrl(urlweb);
            }else{
                nullLayout.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        }catch(Exception e){
            // Any exception from the initial load shows the same error layout.
            nullLayout.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
        //按返回键时网页可后退则后退
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                L.v("走1");
                // Only the key-down of Back is consumed, and only when the page has history;
                // otherwise false lets the activity handle Back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    L.v("走2");
                    if (mWebView.canGoBack()) {
                        L.v("走3");
                        mWebView.goBack();//返回上一页面
                        return true;
                    }
                }
                return false;
            }
        });
    }
    //异步解码图片并保存到本地，然后分享到微信
    private void GetandSaveCurrentImage(String imaghurl,final boolean isrecycler){
        // The whole pipeline runs inside the storage-permission callback, so nothing happens until
        // PermissionsUtils invokes it.
        PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
            @Override
            public void run() {
                // Decoding and writing run on a new thread, and the subscriber resumes on the main
                // thread to share. The map reads the captured imaghurl rather than s, but
                // Observable.just makes them the same value.
                Observable.just(imaghurl).map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        byte [] datas=Base64.decode(imaghurl,Base64.DEFAULT);
                        // PhotoHelper turns the decoded bytes into a saved image and returns its
                        // path; a null path skips the share.
                        return PhotoHelper.GetByteToImage(datas);
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                                       @Override
                                       public void call(String path) {
                                           if (path!=null){
                                               WxShareUtils.shareBytePicture(BusinesswebActivity.this,"YOUR_WECHAT_APP_ID",
                                                       path, logoBitmap,isrecycler);
                                           }
                                       }
                                   }, new Action1<Throwable>() {
                                       @Override
                                       public void call(Throwable throwable) {
                                           // Malformed Base64 or write failures end here and are
                                           // only printed; the user sees nothing.
                                           throwable.printStackTrace();
                                       }
                                   });
            }
        });
    }
    /**
     * 检查某一个包名是否安装
     *
     * @param context
     * @param pkgName
     * @return true 表示安装，false没有安装
     */
    private boolean isPkgInstalled(Context context, String pkgName) {
        // Returns true only when PackageManager finds the package; NameNotFoundException is
        // printed and maps to false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;

    }
    /**
     * 方法说明：打开淘宝商品
     *
     * @param activity context
     */
    private void gotoShop(Activity activity,String url) {
        // Product links on this one item host open in the app with the checked package name if it
        // is installed, otherwise in the default browser; all other URLs go straight to
        // ACTION_VIEW.
        if (url.startsWith("https://item.taobao.com/")) {  //淘宝
            if (isPkgInstalled(this, "com.taobao.taobao")) { //如果安装了淘宝
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url); // 商品地址
                    intent.setData(uri);
                    // A failure to start the app intent is caught and printed. The browser
                    // branches have no catch here, but they run inside the router's try, so a
                    // failure there makes it return false.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                //默认浏览器打开商品连接
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
            }
        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            startActivity(intent);
        }
    }
    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter; this screen does its work inside the WebView callbacks.
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }
    @OnClick({R.id.restart_load, R.id.tvLeft})
    public void onClick(View view) {
        // Retry reloads urlweb only when connected, so offline the error layout stays. tvLeft is
        // shown only with the error layout and closes the page.
        switch (view.getId()) {
            case R.id.restart_load:
                //加载数据
                if (NetWorkUtil.isNetConnected(this)) {
                    mWebView.loadUrl(urlweb);
                }
                break;
            case R.id.tvLeft:
                finish();
                break;
            default:
                break;
        }
    }
    //销毁Webview
    @Override
    protected void onDestroy() {
        // The clients are detached before destroy, so the anonymous callbacks that touch the bound
        // views are no longer attached during teardown.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        if (mLocationClient!=null) {
            // Ends the assistant location that initView attached to this WebView.
            mLocationClient.stopAssistantLocation();
        }
        super.onDestroy();

    }
    /**
     * Shows page video fullscreen by adding the view the WebView supplies to root and forcing
     * landscape. Only one custom view is held at a time, and hiding it restores the page and
     * portrait orientation.
     */
    private class InsideWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while one is active is declined at once through its own
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            root.addView(mCustomView);
            mCustomViewCallback = callback;
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            mWebView.setVisibility(View.VISIBLE);
            // The guard keeps a hide without a prior show from touching root or the null callback.
            if (mCustomView != null) {
                mCustomView.setVisibility(View.GONE);
                root.removeView(mCustomView);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts are confirmed at once with no dialog shown, and confirms below are always
            // answered with cancel, so page code sees false.
            result.confirm();
            return true;
        }


        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // PermissionsUtils receives the origin and callback so it can answer the page's
            // location request.
            PermissionsUtils.requestWebLocation(BusinesswebActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
