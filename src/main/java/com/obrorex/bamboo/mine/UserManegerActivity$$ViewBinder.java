/*
 * Connects the user-management screen's layout views to the activity. bind looks up each required
 * view by id, casts it into the matching field of the target, and gives the four clickable rows a
 * listener that forwards to the activity's single onViewClicked, which tells them apart by view
 * id. unbind nulls the same six fields, so it should only follow a bind.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class UserManegerActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.UserManegerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent from the inflated
    // layout, so these ids must stay in step with the activity's layout and its @Bind fields.
    view = finder.findRequiredView(source, R.id.llSetting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.llSetting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.llSettingtwo, "field 'llSettingtwo'");
    target.llSettingtwo = finder.castView(view, R.id.llSettingtwo, "field 'llSettingtwo'");
    view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = finder.castView(view, R.id.layout_user, "field 'layoutUser'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap on a row opens its screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.security_center, "field 'securityCenter' and method 'onViewClicked'");
    target.securityCenter = finder.castView(view, R.id.security_center, "field 'securityCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_method, "field 'paymentMethod' and method 'onViewClicked'");
    target.paymentMethod = finder.castView(view, R.id.payment_method, "field 'paymentMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shipping_address, "field 'shippingAddress' and method 'onViewClicked'");
    target.shippingAddress = finder.castView(view, R.id.shipping_address, "field 'shippingAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind stay on the
    // views.
    target.llSetting = null;
    target.llSettingtwo = null;
    target.layoutUser = null;
    target.securityCenter = null;
    target.paymentMethod = null;
    target.shippingAddress = null;
  }
}
