/*
 * Binds a GuideActivity's adGuide field: bind finds the required view with id adGuide and casts it
 * into the field, and unbind sets the field back to null.
 */
package com.obrorex.bamboo.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.ad.AdBannerView;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adGuide, "field 'adGuide'");
        target.adGuide = finder.castView(view, R.id.adGuide, "field 'adGuide'");
    }

    @Override
    public void unbind(T target) {
        target.adGuide = null;
    }
}
