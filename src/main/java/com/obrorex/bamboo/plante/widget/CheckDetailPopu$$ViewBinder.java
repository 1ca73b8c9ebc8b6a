/*
 * Connects CheckDetailPopu's view fields and its click handling to an inflated layout. bind looks
 * up each id in source through the finder, casts the view to the field's type and stores it on
 * target. The two button views also get a click listener that forwards to target.onViewClicked.
 * unbind clears the same eight fields, so the fields hold views only between a bind and the next
 * unbind.
 */
package com.obrorex.bamboo.plante.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class CheckDetailPopu$$ViewBinder<T extends CheckDetailPopu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent from
    // source, and castView fails the same way when the view is not the field's type, so a layout
    // missing any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.plante_time, "field 'planteTime'");
    target.planteTime = finder.castView(view, R.id.plante_time, "field 'planteTime'");
    view = finder.findRequiredView(source, R.id.plante_num, "field 'planteNum'");
    target.planteNum = finder.castView(view, R.id.plante_num, "field 'planteNum'");
    view = finder.findRequiredView(source, R.id.daiy_grow, "field 'daiyGrow'");
    target.daiyGrow = finder.castView(view, R.id.daiy_grow, "field 'daiyGrow'");
    view = finder.findRequiredView(source, R.id.totle_income, "field 'totleIncome'");
    target.totleIncome = finder.castView(view, R.id.totle_income, "field 'totleIncome'");
    view = finder.findRequiredView(source, R.id.breakage, "field 'breakage'");
    target.breakage = finder.castView(view, R.id.breakage, "field 'breakage'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    // The listener must be attached right after this lookup, because the next find overwrites the
    // shared view variable. The debouncing wrapper drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dig_time, "field 'digTime'");
    target.digTime = finder.castView(view, R.id.dig_time, "field 'digTime'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.planteTime = null;
    target.planteNum = null;
    target.daiyGrow = null;
    target.totleIncome = null;
    target.breakage = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.digTime = null;
  }
}
