/*
 * Binds GuidFourthDialog. bind stores the guid_bt button and the frist_imag image in the dialog's
 * fields, and sends debounced clicks on the button to the dialog's no-argument onClick. unbind
 * nulls both fields, but the click listener stays on the view.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class GuidFourthDialog$$ViewBinder<T extends GuidFourthDialog> implements ButterKnife.ViewBinder<T> {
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
		view = finder.findRequiredView(source, R.id.frist_imag, "field 'fristImag'");
		target.fristImag = finder.castView(view, R.id.frist_imag, "field 'fristImag'");
	}

	@Override
	public void unbind(T target) {
		target.guidBt = null;
		target.fristImag = null;
	}
}
