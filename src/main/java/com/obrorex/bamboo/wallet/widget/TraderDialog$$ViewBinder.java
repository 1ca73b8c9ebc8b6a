/*
 * Wires clicks on the trader_notes_know view to TraderDialog.onClick in bind. It uses
 * ButterKnife's debouncing listener, which ignores a quick second tap. unbind has nothing to clear
 * because no fields are bound.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class TraderDialog$$ViewBinder<T extends TraderDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trader_notes_know, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
