/*
 * Binds PlanteTypeDialog. bind stores the close_activity image and the plante_type RecyclerView in
 * the dialog's fields, and sends debounced taps on the close image to onViewClicked. unbind nulls
 * both fields, leaving the close image's click listener in place.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class PlanteTypeDialog$$ViewBinder<T extends PlanteTypeDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
		target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.plante_type, "field 'planteType'");
		target.planteType = finder.castView(view, R.id.plante_type, "field 'planteType'");
	}

	@Override
	public void unbind(T target) {
		target.closeActivity = null;
		target.planteType = null;
	}
}
