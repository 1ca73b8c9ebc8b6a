/*
 * Binds SplashActivity's videoview and bgImage fields to the views with ids videoview and
 * bg_image. Each view is looked up as required and cast to the field's type, and unbind sets both
 * fields back to null.
 */
package com.obrorex.bamboo.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.videoview, "field 'videoview'");
        target.videoview = finder.castView(view, R.id.videoview, "field 'videoview'");
        view = finder.findRequiredView(source, R.id.bg_image, "field 'bgImage'");
        target.bgImage = finder.castView(view, R.id.bg_image, "field 'bgImage'");
    }

    @Override
    public void unbind(T target) {
        target.videoview = null;
        target.bgImage = null;
    }
}
