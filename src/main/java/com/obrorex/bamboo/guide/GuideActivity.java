/*
 * Shows a full-screen, non-looping banner of guide images built by GuidePresenter, then hands
 * control to the next screen. onCreate binds the views and gives the presenter this view before
 * asking it for the pages. It then stores false under isFirstInApp, so SplashPresenter skips the
 * guide on later launches. startActivity opens the given class and finishes this screen; the
 * presenter calls it from the last page's button.
 */
package com.obrorex.bamboo.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.widget.ad.AdBannerView;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity<GuidePresenter> implements IGuideView {

    @Bind(R.id.adGuide)
    AdBannerView adGuide;
    private ArrayList<View> mViews = new ArrayList<>();

    private int[] MessageLogo = {
            R.mipmap.img_guide_one,R.mipmap.img_guide_two,R.mipmap.img_guide_three,R.mipmap.img_guide_four,
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        adGuide.setBannerHeight(-1);
        // This must run before getViews, because getViews reads the view's context to build each
        // page.
        presenter.setView(this);
        mViews.addAll(presenter.getViews(MessageLogo));
        adGuide.setBanners(mViews);
        adGuide.setInfiniteScroll(false);
        SPUtils.putBoolean(this, "isFirstInApp", false);

    }

    @Override
    protected GuidePresenter getPresenter() {
        return new GuidePresenter();
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startActivity(Class mClass) {
        startActivity(new Intent(this,mClass));
        // Finishing keeps the guide out of the back stack, so Back does not return to it.
        finish();
    }
}
