/*
 * Binds noAssetsPopu's needNum, traderJump and cancelAction views from source. Both buttons
 * forward their clicks to the target's onClick, which tells them apart by view id, and unbind
 * clears the three fields.
 */
package com.obrorex.bamboo.plante.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class noAssetsPopu$$ViewBinder<T extends noAssetsPopu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.need_num, "field 'needNum'");
    target.needNum = finder.castView(view, R.id.need_num, "field 'needNum'");
    // Fails with the quoted description if the id is missing or the view is not the field's type.
    // The listener is attached straight after, before the next lookup reuses view, and its
    // debouncing wrapper ignores a click that lands before the previous one is handled.
    view = finder.findRequiredView(source, R.id.trader_jump, "field 'traderJump' and method 'onClick'");
    target.traderJump = finder.castView(view, R.id.trader_jump, "field 'traderJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onClick'");
    target.cancelAction = finder.castView(view, R.id.cancel_action, "field 'cancelAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.needNum = null;
    target.traderJump = null;
    target.cancelAction = null;
  }
}
