/*
 * Shows a web page in a WebView, with the intent extra urltype deciding the title bar, whether the
 * close icon shows, and whether weburl is loaded as given or appended to a fixed base address.
 * initView sets up the WebView and a client that intercepts navigation and swaps to an empty-state
 * layout on main-frame errors. It also installs a chrome client for full-screen custom views, then
 * loads the page. The retry text reloads the page when a network is reported, and onDestroy
 * detaches both clients and destroys the WebView.
 */
package com.obrorex.bamboo.mine;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;

public class FinanceActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.restart_load)
    TextView restartLoad;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private String urlweb;
    private String Urlweb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // urltype defaults to 0 when the extra is absent. Types 1 and 2, which also get no title
        // bar from getTitleBar, show the close icon; all other types hide it.
        if (getIntent().getIntExtra("urltype", 0) == 1 || getIntent().getIntExtra("urltype", 0) == 2) {
            if (closeActivity != null) {
                closeActivity.setVisibility(View.VISIBLE);
            }

        } else {
            if (closeActivity != null) {
                closeActivity.setVisibility(View.GONE);
            }
        }
        Urlweb = getIntent().getStringExtra("weburl");
        L.v(Urlweb + " ");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js打开新窗口
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setBuiltInZoomControls(true);//滚动页面放大缩小图片
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);//不使用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);//让图片可以显示出来
        webSettings.setTextZoom(100);//setTextSize过时
        mWebView.setWebChromeClient(new InsideWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.v("=====查看链接url:" + url);
                if (url != null) {
                    try {
                        if (url.contains("goback")) {
                            finish();
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                    mWebView.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any certificate error stops that load.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webview, errorCode, description, failingUrl);
                // The older error callback acts only below Android M. From M on, the request-based
                // overload below does the work instead, so one failure is not handled twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (nullLayout != null && mWebView != null && closeActivity != null) {
                        nullLayout.setVisibility(View.VISIBLE);
                        closeActivity.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures switch to the empty state; a failing image or script
                // leaves the page showing.
                if (webResourceRequest.isForMainFrame()) {
                    if (nullLayout != null && mWebView != null && closeActivity != null) {
                        nullLayout.setVisibility(View.VISIBLE);
                        closeActivity.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.i("=====开始链接url:" + url);
                if (nullLayout != null && mWebView != null) {
                    nullLayout.setVisibility(View.INVISIBLE);
                    mWebView.setVisibility(View.VISIBLE);

                }
                if (url.contains("goback")) {
                    finish();
                }
            }
        });

        // Mixed-content mode exists only from Lollipop on. Compatibility mode lets some http
        // content load inside https pages.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        try {
            // Types 2, 5 and 6 treat weburl as a full address. All other types, including the
            // default 0, append it to the fixed base.
            if (getIntent().getIntExtra("urltype", 0) == 2 || getIntent().getIntExtra("urltype", 0) == 5 || getIntent().getIntExtra("urltype", 0) == 6) {
                mWebView.loadUrl(Urlweb);
            } else {
                urlweb = "https://static.webpages.example/" + Urlweb;
                mWebView.loadUrl(urlweb);
            }
        } catch (Exception e) {
            // If loading throws, the empty state is shown instead of a blank page.
            if (nullLayout != null && mWebView != null) {
                nullLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }
        }
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // On key-down, the back key steps through the WebView history first. Once
                // canGoBack is false, the key falls through to the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        // urltype 1, 2, 4 and 5 get no title bar, while 3 and 6 get their own titles. Any other
        // value, including 0, gets the about-us title.
        if (getIntent().getIntExtra("urltype", 0) == 1 || getIntent().getIntExtra("urltype", 0) == 2) {
            return null;
        } else if (getIntent().getIntExtra("urltype", 0) == 3) {
            return getNormalTitleBar().setTitle(getString(R.string.about_bamb));
        } else if (getIntent().getIntExtra("urltype", 0) == 4 || getIntent().getIntExtra("urltype", 0) == 5) {
            return null;
        } else {
            if (getIntent().getIntExtra("urltype", 0) == 6) {
                return getNormalTitleBar().setTitle(getString(R.string.E_sign_bao));
            }
            return getNormalTitleBar().setTitle(getString(R.string.about_us));
        }
    }

    @OnClick({R.id.restart_load, R.id.close_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.restart_load:
                // Retry reloads only when a network is reported; otherwise the tap does nothing
                // and the empty state stays.
                if (NetWorkUtil.isNetConnected(this)) {
                    mWebView.reload();
                }
                break;
            case R.id.close_activity:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the clients before destroy drops the references the WebView holds to this
        // activity through them. Nulling the field is what the callbacks' null checks test for.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Handles full-screen custom views. onShowCustomView adds the supplied view to root, hides the
     * WebView and forces landscape, and onHideCustomView undoes each step and restores portrait.
     * Only one custom view is held at a time: a second request while one is showing is refused at
     * once through its own callback.
     */
    private class InsideWebChromeClient extends WebChromeClient{
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (mCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                this.mCustomView = view;
                root.addView(mCustomView);
                this.mCustomViewCallback = callback;
                //隐藏webview，只显示全屏视图
                mWebView.setVisibility(View.GONE);
                //强制横屏;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        public void onHideCustomView() {
            // The WebView is made visible even when no custom view is held, so a hide call with
            // nothing showing still leaves the page visible.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            root.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//取消强制横屏;
            super.onHideCustomView();
        }
    }
}
