/*
 * Binds the popup's two text fields from their ids in the given source and nulls them on unbind;
 * both ids are required, so a layout lacking either one makes bind fail.
 */
package com.obrorex.bamboo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class WhiteTipToast$$ViewBinder<T extends WhiteTipToast> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_bottom, "field 'tipBottom'");
    target.tipBottom = finder.castView(view, R.id.tip_bottom, "field 'tipBottom'");
    view = finder.findRequiredView(source, R.id.tip_top, "field 'tipTop'");
    target.tipTop = finder.castView(view, R.id.tip_top, "field 'tipTop'");
  }

  @Override
  public void unbind(T target) {
    target.tipBottom = null;
    target.tipTop = null;
  }
}
