/*
 * Hosts an embedded web page and turns custom-scheme links from that page into native actions.
 * initView configures the WebView and installs a client whose shouldOverrideUrlLoading dispatches
 * on URL prefixes. Depending on the prefix, it opens other screens, starts customer chat, dials a
 * number, shares images or links, or returns a result. It then loads a page whose address is built
 * from the stored token and the intent's "type" extra. Load errors replace the web view with an
 * empty-state layout, and onPageStarted hides that layout again. The start time and product id of
 * the first product-detail page are kept, and onDestroy adds one visit and the seconds spent to
 * that product's stored counter.
 */
package com.obrorex.bamboo.bamboo;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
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
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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

public class BambwebActivity extends BaseActivity {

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
     * Stays null when the database session cannot be obtained in initView; every later use checks
     * for that.
     */
    private GoodsCountEntityDao goodsEntityDao;
    /**
     * Set once, at the first product-detail page start; zero means no detail page was seen, and
     * onDestroy then records nothing.
     */
    private long startime;
    private long endtime;
    /**
     * Product id from the id query parameter of that first detail page; it is the key of the
     * stored counter row.
     */
    private String goodsid;
    /**
     * Replaced in initView by the intent's "type" extra, which becomes the status parameter of the
     * loaded page.
     */
    private String type = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks views up in the
        // inflated layout, and initView needs those bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otc_web);
        ButterKnife.bind(this);
        initView();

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
     * 高德定位sdk
     */
    private  AMapLocationClient mLocationClient = null;
    /**
     * Decoded once in initView and reused as the thumbnail for every link and image share.
     */
    private  Bitmap logoBitmap;
    private String urlweb;
    /**
     * Filled only when a customer-service link is followed, from the stored UserName value.
     */
    private String TOKEN;
    private String nickname;
    private String promotionurl;

    private void initView() {
        try {
            // A failure here is only printed, which leaves goodsEntityDao null, so visit tracking
            // is later skipped.
            goodsEntityDao = GreenDaoHelper.getInstances().getDaoSession().getGoodsCountEntityDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // The location client is tied to the web view here and stopped in onDestroy.
        mLocationClient.startAssistantLocation(mWebView);
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        type = getIntent().getStringExtra("type");
        WebSettings webSettings = mWebView.getSettings();
        // DOM storage and JavaScript are needed by the page's scripts; text zoom 100 keeps the
        // page at its own font size whatever the system font scale.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        mWebView.setWebChromeClient(new WebChromeClient());
// 设置此WebViewClient类
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.v("=====查看链接url:" + url);
                if (url == null) {
                    return false;
                }
                try {

                    // These schemes go to whatever activity handles them through ACTION_VIEW; the
                    // two pay-center schemes below also close this screen.
                    if (url.startsWith("logintype://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("bambpaycenter://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        finish();
                        return true;
                    } else if (url.startsWith("paycenter://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        finish();
                        return true;
                    } else if (url.startsWith("mall://")) {
                        // The mall, my and otc links reopen MainActivity with an "index" extra of
                        // 1, 4 and 3 respectively, then close this screen.
                        Intent intent = new Intent(BambwebActivity.this, MainActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        finish();
                        return true;
                    } else if (url.startsWith("my://")) {
                        Intent intent = new Intent(BambwebActivity.this, MainActivity.class);
                        intent.putExtra("index", 4);
                        startActivity(intent);
                        finish();
                        return true;
                    } else if (url.startsWith("otc://")) {
                        Intent intent = new Intent(BambwebActivity.this, MainActivity.class);
                        intent.putExtra("index", 3);
                        startActivity(intent);
                        finish();
                        return true;
                    } else if (url.contains("scan://")) { //跳转扫一扫
                        // The QR capture screen opens only from the callback run by the camera
                        // permission request.
                        PermissionsUtils.requestCamera(BambwebActivity.this, new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(BambwebActivity.this, CaptureQrActivity.class));
                            }
                        });
                        return true;
                    } else if (url.startsWith("customerservice://")) {
                        // This assigns a static field, so the change holds for the whole process,
                        // not just this chat.
                        UdeskCoreConst.HTTP = "http://";
                        // The chat user token is the stored UserName value and the nickname is the
                        // stored useradress value; the stored header_image becomes the customer
                        // image.
                        TOKEN = SPUtils.getString(BambwebActivity.this,"UserName");
                        nickname = SPUtils.getString(BambwebActivity.this,"useradress");
                        Map<String, String> info = new HashMap<>();
                        info.put("sdk_token", TOKEN);   // 用户 token
                        info.put("nick_name", nickname);    // 用户名称
                        UdeskSDKManager.getInstance().setUserInfo(getApplicationContext(), TOKEN, info);
                        UdeskSDKManager.getInstance().setCustomerUrl(SPUtils.getString(BambwebActivity.this,"header_image"));
                        UdeskSDKManager.getInstance().entryChat(BambwebActivity.this);
                        return true;
                    } else if(url.startsWith("callphonenumber://")){
                        String phonenum = url.substring(url.indexOf("=") + 1);
                        if (phonenum!=null){
                            // The confirm dialog appears only from the permission callback; the
                            // call starts only on the right button, and CALL_PHONE is checked once
                            // more before dialing.
                            PermissionsUtils.requestCall(BambwebActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    NormalDialog dialog = new NormalDialog(BambwebActivity.this);
                                    dialog.setTitle("拨号提示");
                                    dialog.setMsg("您确定要拨打"+phonenum);
                                    dialog.setLeftText(getString(R.string.cancel));
                                    dialog.setRightText(getString(R.string.call));
                                    dialog.show();
                                    dialog.setButtonClick(new OnDialogButtonClick() {
                                        @Override
                                        public void onLeftButtonClick() {

                                        }

                                        @Override
                                        public void onRightButtonClick() {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + phonenum));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            if (ActivityCompat.checkSelfPermission(BambwebActivity.this, Manifest.permission.CALL_PHONE) ==
                                                    PackageManager.PERMISSION_GRANTED) {
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            });

                        }
                      return true;
                    }else if (url.startsWith("autograph://")) {
                        // The text after the first '=' goes back to the caller as the "path" extra
                        // with RESULT_OK, and the screen closes.
                        String autopath = url.substring(url.indexOf("=") + 1);
                        if (autopath != null) {
                            setResult(RESULT_OK,new Intent().putExtra("path",autopath));
                            finish();
                        }
                        return true;
                    }else if (url.startsWith("sharefriends://")) {
                          String autopath = url.split("=\\*=\\*")[1];
                          if (autopath != null) {
                              GetandSaveCurrentImage(autopath,true);
                          }
                        return true;
                    }else if (url.startsWith("share://")) {
                        String autopath = (url.split("=\\*=\\*")[1]);
                        if (autopath != null) {
                            GetandSaveCurrentImage(autopath,false);
                        }
                        return true;
                    }else if (url.startsWith("tblink://")||url.startsWith("jdlink://")) {
                        // Both link kinds carry the target URL after the first '=', and gotoShop
                        // opens it outside the app.
                        String jumpUrl = url.substring(url.indexOf("=") + 1);
                        if (jumpUrl != null) {
                            gotoShop(BambwebActivity.this, jumpUrl);
                        }
                        return true;
                    } else if (url.startsWith("discountshare://")) {
                        String shareCode = url.substring(url.indexOf("=") + 1);
                        if (shareCode != null) {
                            // The promotion link combines the share code with the stored phone
                            // number as invite code and is shared with the logo as thumbnail.
                            promotionurl = "https://app.example/host/h5/share?shareCode=" + shareCode + "&inviteCode=" + SPUtils.getString(BambwebActivity.this, "phone_number");
                            WxShareUtils.shareWeb(BambwebActivity.this, "YOUR_WECHAT_APP_ID", promotionurl, "优品", "以竹代木，健康人类，开启健康环保用纸新时代",logoBitmap);
                        }
                        return true;
                    } else if (url.startsWith("allianceservice://")) {
                        // Shop name, id and image come from query parameters; a missing shopimg
                        // makes substring throw, which the catch turns into a false return.
                        Uri uri = Uri.parse(url);
                        String shopname = uri.getQueryParameter("shopname");
                        String shopid = uri.getQueryParameter("shopid");
                        String shopimg = uri.getQueryParameter("shopimg");

                        Intent intent = new Intent(BambwebActivity.this, ChatActivity.class);
                        intent.putExtra("username", shopid);//商户id
                        // substring(1) drops the first character, the leading slash of the image
                        // path, before joining it to the image host.
                        intent.putExtra("HeardPhoto", "https://image.app.example/image/" + shopimg.substring(1));//商头像,减去/
                        intent.putExtra("NickName", URLDecoder.decode(shopname));//商户名
                        startActivity(intent);
                        return true;
                    } else if (url.contains("goback")) {//web页跳转返回
                        finish();
                        return true;
                    }

                } catch (Exception e) {
                    return false;
                }
                // Unmatched URLs load in this same WebView, which keeps navigation inside the
                // screen.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时中止加载
                handler.cancel();
            }


            @Override
            public void onReceivedError(WebView webview, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(webview, errorCode, description, failingUrl);
                // Only below Android 6.0; from 6.0 on, the request-based overload below handles
                // errors.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0以下
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures switch to the empty-state layout; a failed image or
                // script leaves the page shown.
                if (webResourceRequest.isForMainFrame()) {
                    nullLayout.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.i("=====开始链接url:" + url);
                // Each page start undoes the empty-state view, so a successful retry shows the
                // page again.
                nullLayout.setVisibility(View.INVISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.INVISIBLE);
                // This also closes the screen for loads that never pass through
                // shouldOverrideUrlLoading, such as the initial loadUrl.
                if (url.contains("goback")) {
                    finish();
                }
                // Only the first detail page opened in this screen is timed; later ones keep the
                // original start time and product id.
                if (url.toLowerCase().contains("mallproducedetail")||url.toLowerCase().contains("shopprodetail")){
                    if (startime==0){
                        Uri uri = Uri.parse(url);
                        goodsid =  uri.getQueryParameter("id");
                        L.v("============="+goodsid);
                        startime =  System.currentTimeMillis();
                    }
                }

            }

        });

        // This is set before loadUrl below, so it already applies to the first page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode( //使网页http&https混合使用
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        try {
            // Any exception while building or loading the address shows the empty-state layout and
            // removes the web view (GONE), unlike the error callbacks, which use INVISIBLE.
            urlweb = "https://app.example/host/h5/mallMyOrderView?token=" + SPUtils.getString(BambwebActivity.this, "token")+"&status="+type;
            mWebView.loadUrl(urlweb);
        } catch (Exception e) {
            nullLayout.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps one page back in web history while there is history; otherwise false
                // lets the activity handle back and close. Only the down event acts, so one press
                // steps back once; MotionEvent.ACTION_DOWN and KeyEvent.ACTION_DOWN are both 0.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back here always closes the screen; stepping back through web history is handled earlier
        // by the key listener while the web view has focus.
        finish();
        super.onBackPressed();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * leaves pi null and gives false.
     */
    private boolean isPkgInstalled(Context ctx, String packageName) {
        PackageInfo pi = null;
        try {
            pi = ctx.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi != null;
    }

    /**
     * 跳转购物界面
     *
     * @param url
     */
    private void gotoShop(Context context, String url) {
        // Only URLs containing the checked domain try the matching app first, with NEW_TASK and
        // errors only printed. Every other case hands the URL to any ACTION_VIEW handler, and a
        // failure there propagates to the catch in shouldOverrideUrlLoading.
        if (-1 != url.indexOf("taobao.com")) {
            //taobao_packageName=com.taobao.taobao
            if (isPkgInstalled(context, "com.taobao.taobao")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    L.v("=====" + url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }

    }

    /**
     * 解码图片并保存在本地再分享到微信
     */
    private void GetandSaveCurrentImage(String imaghurl, final boolean isrecycler) {
        // Work starts only from the storage permission callback. PhotoHelper decodes the Base64
        // data and writes it on a new thread, and the share runs back on the main thread with the
        // returned file path.
        PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
            @Override
            public void run() {
                Observable.just(imaghurl)
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String path) {

                                return PhotoHelper.GetByteToImage(Base64.decode(imaghurl, Base64.DEFAULT));

                            }
                        })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String path) {
                                // A null path skips sharing; failures in decoding or saving reach
                                // the error action and are only logged.
                                if (path != null) {
                                    WxShareUtils.shareBytePicture(BambwebActivity.this, "YOUR_WECHAT_APP_ID", path, logoBitmap, isrecycler);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                L.v(throwable.toString());
                            }
                        });

            }
        });


    }

    @OnClick({R.id.tvLeft,R.id.restart_load,R.id.go_back})
    public void onClick(View view) {
        // Reached through the binder's listeners for the three ids.
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.restart_load:
                // The page reloads only with a network connection; otherwise the empty-state
                // layout stays.
                if (NetWorkUtil.isNetConnected(this)) {
                    mWebView.reload();
                }
                break;
            case R.id.go_back: //模拟返回键
                // Instrumentation.sendKeyDownUpSync may not be called on the main thread, so the
                // simulated back press runs on a short-lived thread and then goes through the
                // normal back handling.
                new Thread() {
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            L.v(e.toString());
                        }
                    }
                }.start();
                break;

        }
    }



    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Detaching the clients first keeps callbacks such as onPageStarted from reaching this
            // activity while the WebView is destroyed.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopAssistantLocation();
        }
        // Runs only when a detail page was timed. Seconds are the elapsed milliseconds divided by
        // 1000 and truncated, e.g. 12,345 ms adds 12. An existing row gets one more Count and the
        // added seconds; otherwise a new row is written.
        if (startime>0){
            endtime =  System.currentTimeMillis();
            List<GoodsCountEntity> getlist = getCheckSList(goodsid);
            if (getlist != null && getlist.size() > 0) {
                GoodsCountEntity goodsentity = getlist.get(0);
                goodsentity.Count++;
                goodsentity.Time+=(int)(endtime-startime)/1000;
                if (goodsEntityDao != null) {
                    goodsEntityDao.update(goodsentity);
                }
            } else {

                // A new entity starts at Count 1, and insertOrReplace stores it under goodsid.
                GoodsCountEntity goodsentity = new GoodsCountEntity();
                goodsentity.Id = goodsid;
                goodsentity.Count = 1;
                goodsentity.Time+=(int)(endtime-startime)/1000;
                if (goodsEntityDao!= null) {
                    goodsEntityDao.insertOrReplace(goodsentity);
                }
            }

        }

        super.onDestroy();
    }
    /**
     * Returns the rows whose Id equals goodid, or null when there is no DAO; onDestroy treats null
     * and an empty list alike as not found.
     */
    public List<GoodsCountEntity> getCheckSList(String goodid){
        List<GoodsCountEntity> list = null;

        if (goodsEntityDao != null) {
            QueryBuilder<GoodsCountEntity> qb =  goodsEntityDao.queryBuilder();
            qb.where(GoodsCountEntityDao.Properties.Id.eq(goodid));
            list = qb.list();
        }
        return list;
    }
}
