/*
 * Wires the LiveGoodDialog view fields to their layout IDs and attaches the close click handler.
 * bind looks up each required view in source, casts it and stores it on the target. unbind sets
 * the same four fields back to null.
 */
package com.obrorex.bamboo.Livebroadcast.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class LiveGoodDialog$$ViewBinder<T extends LiveGoodDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_are, "field 'recyAre'");
    target.recyAre = finder.castView(view, R.id.recy_are, "field 'recyAre'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    // The description names both the field and onViewClicked, so a missing view produces an error
    // message that mentions both.
    view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
    // A DebouncingOnClickListener drops rapid repeat taps, so one tap closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
  }

  /**
   * Only the fields are cleared here. The click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.recyAre = null;
    target.goodsNum = null;
    target.closeActivity = null;
    target.nullLayout = null;
  }
}
