/*
 * Binds GuidSecondDialog. bind stores the guid_bt button and the frist_img image in the dialog's
 * fields, and sends debounced clicks on the button to the dialog's no-argument onClick. unbind
 * sets both fields to null, but the button's click listener remains in place.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class GuidSecondDialog$$ViewBinder<T extends GuidSecondDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.guid_bt, "field 'guidBt' and method 'onClick'");
		target.guidBt = finder.castView(view, R.id.guid_bt, "field 'guidBt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.frist_img, "field 'fristImg'");
		target.fristImg = finder.castView(view, R.id.frist_img, "field 'fristImg'");
	}

	@Override
	public void unbind(T target) {
		target.guidBt = null;
		target.fristImg = null;
	}
}
