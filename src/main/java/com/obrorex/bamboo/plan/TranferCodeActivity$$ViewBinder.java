/*
 * Binds the user-name field and the confirm button of TranferCodeActivity by id and routes button
 * clicks to the activity's onClick; unbind clears both fields.
 */
package com.obrorex.bamboo.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class TranferCodeActivity$$ViewBinder<T extends com.obrorex.bamboo.plan.TranferCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tatal_num, "field 'tatalNum'");
    target.tatalNum = finder.castView(view, R.id.tatal_num, "field 'tatalNum'");
    view = finder.findRequiredView(source, R.id.confirm_tranfer, "field 'confirmTranfer' and method 'onClick'");
    target.confirmTranfer = finder.castView(view, R.id.confirm_tranfer, "field 'confirmTranfer'");
    // The debouncing listener drops a click that follows another before the main thread resets it,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tatalNum = null;
    target.confirmTranfer = null;
  }
}
