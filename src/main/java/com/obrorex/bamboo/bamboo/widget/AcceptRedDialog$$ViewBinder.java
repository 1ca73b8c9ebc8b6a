/*
 * Connects AcceptRedDialog to its inflated layout. bind looks up four views by id and stores them
 * in the dialog's fields. Clicks on the open_red_bag image and on the no_show view both go to the
 * dialog's single onClick, which tells them apart by id. unbind clears the four fields again.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class AcceptRedDialog$$ViewBinder<T extends AcceptRedDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is missing, and its message includes the description
		// string. castView then casts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
		target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
		view = finder.findRequiredView(source, R.id.red_bag_username, "field 'redBagUsername'");
		target.redBagUsername = finder.castView(view, R.id.red_bag_username, "field 'redBagUsername'");
		view = finder.findRequiredView(source, R.id.red_spc, "field 'redSpc'");
		target.redSpc = finder.castView(view, R.id.red_spc, "field 'redSpc'");
		view = finder.findRequiredView(source, R.id.open_red_bag, "field 'openRedBag' and method 'onClick'");
		target.openRedBag = finder.castView(view, R.id.open_red_bag, "field 'openRedBag'");
		// The listener is a debouncing one, so a burst of rapid taps does not reach onClick
		// repeatedly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// no_show is never stored in a field; only its click is wired up.
		view = finder.findRequiredView(source, R.id.no_show, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.userImage = null;
		target.redBagUsername = null;
		target.redSpc = null;
		target.openRedBag = null;
	}
}
