/*
 * Shows the mall page in an embedded web view and turns links tapped there into app actions.
 * onCreateView binds the views and calls initWeBView. That method configures the web view,
 * installs a client that routes every requested URL, and loads the mall address carrying the
 * stored token. Load errors swap the web view for a retry layout whose tap reloads the same
 * address. A livebroadcast link logs in and then opens the video list; the isonclick flag blocks
 * repeat logins until the login answers or a delayed handler message resets it.
 */
package com.obrorex.bamboo.main.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.TCVideoListActivity;
import com.obrorex.bamboo.Livebroadcast.m.TCHTTPMgr;
import com.obrorex.bamboo.Livebroadcast.m.TCUserMgr;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.BusinesswebActivity;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.wallet.CaptureQrActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONObject;

public class ShopFragment extends Fragment {


    @Bind(R.id.shop_web)
    WebView shopWeb;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.restart_load)
    TextView restartLoad;
    /**
     * Mall address built in initWeBView; onClick reuses it for the retry.
     */
    private String urlweb;
    /**
     * Gate for the livebroadcast login: cleared when a login starts, set again on success, on
     * failure, or by the handler's delayed message.
     */
    private boolean isonclick;
    private MainActivity activity;
    private String shopqiuurl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, null);
        // Binding must come before initWeBView, which reads shopWeb and nullLayout.
        ButterKnife.bind(this, view);
        initWeBView();
        return view;
    }

    private void initWeBView() {
        // Each new view starts with the gate open, allowing one livebroadcast login.
        isonclick = true;
        WebSettings wbviewset = shopWeb.getSettings();
        wbviewset.setDomStorageEnabled(true);
        wbviewset.setJavaScriptEnabled(true);
        wbviewset.setBlockNetworkImage(false);//允许加载网络图片
        //允许执行JS弹窗交互的方法
        wbviewset.setJavaScriptCanOpenWindowsAutomatically(true);
        wbviewset.setLoadsImagesAutomatically(true);
        // 设置字体缩放倍数
        wbviewset.setTextZoom(100);
        //开启 database storage API 功能
        wbviewset.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        wbviewset.setAppCacheEnabled(true);

        shopWeb.setWebChromeClient(new WebChromeClient());

        // Offline, the web view serves cached pages even if stale and uses the network only when
        // nothing is cached.
        if (NetWorkUtil.isNetConnected(getContext())) {
            wbviewset.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            wbviewset.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        shopWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.v("=====查看链接url:" + url);
                if (url != null) {
                    // For example, a link containing host/h5/v2/mallIndex?token=abc loads in
                    // place, while a link to some other product path falls through to the last
                    // branch and opens a new activity.
                    if (url.contains("host/h5/v2/mallIndex?token")) {
                        shopWeb.loadUrl(url);
                    } else if (url.contains("/shopList")) {
                        startActivity(new Intent(getActivity(), BusinesswebActivity.class).putExtra("shopurl", url));
                    } else if (url.contains("html/failed.html") || url.contains("scan://") || url.contains("my://") || url.contains("livebroadcast://") || url.contains("/shopList")) {
                        if (url.contains("scan://")) {
                            // The scanner opens only when the permission request runs its
                            // callback.
                            PermissionsUtils.requestCamera(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(getActivity(), CaptureQrActivity.class));

                                }
                            });
                        } else if (url.contains("my://")) {
                            activity.switchtab(4);
                        } else if (url.contains("livebroadcast://")) {
                            // Login starts only when online and no earlier login is pending;
                            // clearing the gate right after makes further taps do nothing until it
                            // reopens.
                            if (NetWorkUtil.isNetConnected(getActivity()) && isonclick) {
                                login(SPUtils.getString(getActivity(), "user_sub"), "123456");
                                isonclick = false;
                            }
                        }
                    } else {
                        startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", url));
                    }

                }
                return url != null;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // From API 23 the request-based overload below handles errors, so this legacy
                // callback acts only on older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Callbacks can arrive after onDestroyView has unbound the views, hence the
                    // null checks.
                    if (nullLayout != null && shopWeb != null) {
                        nullLayout.setVisibility(View.VISIBLE);
                        shopWeb.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webResourceRequest.isForMainFrame()) {
                    // 只有主页面的请求出错才显示错误页面
                    if (nullLayout != null && shopWeb != null) {
                        nullLayout.setVisibility(View.VISIBLE);
                        shopWeb.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start hides the error layout and shows the web view again, which is
                // how a retry clears the error state; INVISIBLE keeps the error layout's space
                // reserved.
                if (nullLayout != null && shopWeb != null) {
                    nullLayout.setVisibility(View.INVISIBLE);
                    shopWeb.setVisibility(View.VISIBLE);
                }
                if (!url.contains("host/h5/mallIndex?token")) {
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
                // Only 404 and 500 show the error layout; other statuses such as 403 leave the
                // page as served.
                if (404 == statusCode || 500 == statusCode) {
                    if (nullLayout != null && shopWeb != null) {
                        nullLayout.setVisibility(View.VISIBLE);
                        shopWeb.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (shopWeb != null) {
                    shopWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets the HTTPS page load some plain HTTP
            // subresources, such as images, instead of blocking all mixed content.
            wbviewset.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        try {
            // The stored token is appended as the query value, and this path is the same one
            // shouldOverrideUrlLoading keeps in place.
            urlweb = "https://shop.example/host/h5/v2/mallIndex?token=" + SPUtils.getString(getActivity(), "token");
            L.v("走1");
            if (NetWorkUtil.isNetConnected(getActivity())) {
                if (urlweb.contains("host/h5/v2/mallIndex?token")) {
                    shopWeb.loadUrl(urlweb);
                    // UNSPECIFIED specs ask the web view for its unconstrained size; the measured
                    // values are not read here.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    shopWeb.measure(w, h);
                }
            } else {
                //网络链接不存在
                nullLayout.setVisibility(View.VISIBLE);
                shopWeb.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while building or loading the address falls back to the error layout.
            nullLayout.setVisibility(View.VISIBLE);
            shopWeb.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the client callbacks check them before
        // use.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.restart_load)
    public void onClick() {
        // Offline, retry does nothing; online, it reloads the stored address and onPageStarted
        // restores the web view.
        if (NetWorkUtil.isNetConnected(getActivity())) {
            shopWeb.loadUrl(urlweb);
        }
    }

    /**
     * Shows a progress dialog and logs in through the user manager. Success opens the video list
     * and failure shows the returned message; both paths dismiss the dialog and reopen the gate.
     */
    private void login(String sid, String pass) {
        LoadingMaker.showProgressDialog(getContext());
        TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
        tcLoginMgr.login(sid, pass, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                startActivity(new Intent(getActivity(), TCVideoListActivity.class));
                LoadingMaker.dismissProgressDialog();
                isonclick = true;
            }

            @Override
            public void onFailure(int code, final String msg) {
                T.showShort(getActivity(), msg);
                isonclick = true;
                LoadingMaker.dismissProgressDialog();
            }
        });
        // 30 * 1000 = 30000 ms: after thirty seconds the gate reopens even if the login has not
        // answered.
        handler.sendEmptyMessageDelayed(0, 30 * 1000);

    }

    /**
     * Handles only message 0, the login timeout posted above.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isonclick = true;
                    break;
            }
        }
    };

}
