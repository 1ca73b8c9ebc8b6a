/*
 * Binds GuidFristDialog. bind stores the guid_frist_bt button and the top_img image in the
 * dialog's fields, and sends debounced clicks on the button to the dialog's no-argument onClick.
 * unbind nulls both fields, but the click listener stays attached to the button view.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class GuidFristDialog$$ViewBinder<T extends GuidFristDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.guid_frist_bt, "field 'guidFristBt' and method 'onClick'");
		target.guidFristBt = finder.castView(view, R.id.guid_frist_bt, "field 'guidFristBt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
		target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
	}

	@Override
	public void unbind(T target) {
		target.guidFristBt = null;
		target.topImg = null;
	}
}
