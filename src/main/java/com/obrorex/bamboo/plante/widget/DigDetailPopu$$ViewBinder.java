/*
 * Connects DigDetailPopu's nine view fields and its two button clicks to an inflated layout. bind
 * finds each id in source, casts it to the field's type and assigns it on target. tvLeft and
 * tvRight also get a listener that calls target.onViewClicked with the clicked view, and the
 * target tells the two buttons apart by id. unbind nulls the same nine fields.
 */
package com.obrorex.bamboo.plante.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class DigDetailPopu$$ViewBinder<T extends DigDetailPopu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView fail with the
    // quoted description in the message, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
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
    view = finder.findRequiredView(source, R.id.dig_gains, "field 'diggains'");
    target.diggains = finder.castView(view, R.id.dig_gains, "field 'diggains'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    // Set on the view just found, before the next lookup reuses the variable. The debouncing
    // wrapper ignores a second click that lands before the first is handled.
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
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.planteTime = null;
    target.planteNum = null;
    target.daiyGrow = null;
    target.totleIncome = null;
    target.breakage = null;
    target.diggains = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
