/*
 * Binds adressList, and routes clicks on the add button to the activity's onClick through a
 * listener that drops a click coming too soon after the last one.
 */
package com.obrorex.bamboo.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class AdressListActivity$$ViewBinder<T extends AdressListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adress_list, "field 'adressList'");
    target.adressList = finder.castView(view, R.id.adress_list, "field 'adressList'");
    view = finder.findRequiredView(source, R.id.adress_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Unbind clears only the field; the click listener stays on the view.
    target.adressList = null;
  }
}
