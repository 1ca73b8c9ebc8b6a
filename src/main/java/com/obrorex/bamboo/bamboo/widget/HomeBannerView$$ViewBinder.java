/*
 * Binds HomeBannerView's one image. bind finds the view with id banner_image, casts it and stores
 * it in bannerImage, and throws if the view is missing. unbind clears the field back to null.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class HomeBannerView$$ViewBinder<T extends HomeBannerView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.banner_image, "field 'bannerImage'");
		target.bannerImage = finder.castView(view, R.id.banner_image, "field 'bannerImage'");
	}

	@Override
	public void unbind(T target) {
		target.bannerImage = null;
	}
}
