/*
 * Looks up the title and the left and right text views and stores them on the selection dialog,
 * with no click handling attached; unbind sets all three back to null.
 */
package com.obrorex.bamboo.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class DoubleSelectionDialog$$ViewBinder<T extends DoubleSelectionDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any one of these ids fails here with a message
    // naming the field.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
