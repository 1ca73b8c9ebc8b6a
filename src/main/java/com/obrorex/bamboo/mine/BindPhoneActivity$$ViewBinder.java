/*
 * Wires BindPhoneActivity's four views for ButterKnife: each is found by id in source, cast to its
 * field type and stored on the target. sendMsg and completeAction get debouncing click listeners
 * that both call the target's onViewClicked, which tells them apart by id. unbind nulls the same
 * four fields.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // etAccount is cast to the custom EditTextMoreIcon type, so a layout with another view type
    // under this id fails at the cast.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.msg_code, "field 'msgCode'");
    target.msgCode = finder.castView(view, R.id.msg_code, "field 'msgCode'");
    view = finder.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onViewClicked'");
    target.sendMsg = finder.castView(view, R.id.send_msg, "field 'sendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complete_action, "field 'completeAction' and method 'onViewClicked'");
    target.completeAction = finder.castView(view, R.id.complete_action, "field 'completeAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etAccount = null;
    target.msgCode = null;
    target.sendMsg = null;
    target.completeAction = null;
  }
}
