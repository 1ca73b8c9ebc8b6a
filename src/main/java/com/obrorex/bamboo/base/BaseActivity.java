package com.obrorex.bamboo.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obrorex.bamboo.widget.NormalTitleBar;
import com.lorsalix.apllo.Apollo;
import com.lorsalix.apllo.entity.SubscriptionBinder;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

/**
 * Base of every screen: takes the presenter from getPresenter() before the subclass's own onCreate
 * code runs, puts getTitleBar() above the content in setContentView, and binds the screen's
 * event-bus receivers for its lifetime.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    private NormalTitleBar normalTitleBar;
    private Handler handler;
    private SubscriptionBinder subscriptionBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter may return null, as it does for screens without a presenter.
        presenter = getPresenter();
        // The binding lasts until onDestroy.
        subscriptionBinder = Apollo.get().bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding stops bus events from reaching this activity after it is destroyed.
        if (subscriptionBinder != null) {
            subscriptionBinder.unbind();
        }
    }

    /**
     * Called once, from onCreate.
     */
    protected abstract P getPresenter();

    /**
     * The bar shown above the content, or null for none.
     */
    public abstract View getTitleBar();

    @Override
    public void setContentView(int layoutResID) {
        View titleBar = getTitleBar();
        // With no title bar the layout is used as it is, without the wrapping LinearLayout.
        if (titleBar == null) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated against root without attaching, so the layout's root attributes resolve as for
        // a LinearLayout child. Its params are replaced just below.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1: the content takes all the height left under the title bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * The screen's one standard title bar (back on the left, title, optional right text).
     */
    public NormalTitleBar getNormalTitleBar() {
        // Made once per activity, and later calls return the same bar.
        if (normalTitleBar == null) {
            normalTitleBar = new NormalTitleBar(this);
        }
        return normalTitleBar;
    }

    public Handler getHandler() {
        if (handler == null) {
            // Work posted here always runs on the main thread, whichever thread posts it.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
