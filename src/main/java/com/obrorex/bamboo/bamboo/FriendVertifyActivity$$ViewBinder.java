/*
 * Attaches the verify screen's message field and send button to the activity. Taps on the send
 * button go to the activity's no-argument onClick. unbind clears both fields.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class FriendVertifyActivity$$ViewBinder<T extends FriendVertifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vertify_msg, "field 'vertifyMsg'");
    target.vertifyMsg = finder.castView(view, R.id.vertify_msg, "field 'vertifyMsg'");
    view = finder.findRequiredView(source, R.id.send_vertify, "field 'sendVertify' and method 'onClick'");
    target.sendVertify = finder.castView(view, R.id.send_vertify, "field 'sendVertify'");
    // Debounced so that a fast double tap triggers only one send. The clicked view is dropped
    // because target.onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vertifyMsg = null;
    target.sendVertify = null;
  }
}
