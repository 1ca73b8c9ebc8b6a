/*
 * Attaches the agent-application screen's views. bind finds each required id in the source, casts
 * the view and stores it on the target. It also gives the agreement row, the submit button, the
 * agent phone text and the tvLeft view debounced click listeners, all of which call the target's
 * onViewClicked. unbind clears the five stored fields.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("unchecked")
public class AgentApplyActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.AgentApplyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required; a missing one makes bind fail with the given description naming
    // the field or method.
    view = finder.findRequiredView(source, R.id.ture_name_edit, "field 'tureNameEdit'");
    target.tureNameEdit = finder.castView(view, R.id.ture_name_edit, "field 'tureNameEdit'");
    view = finder.findRequiredView(source, R.id.id_touch_type, "field 'idTouchType'");
    target.idTouchType = finder.castView(view, R.id.id_touch_type, "field 'idTouchType'");
    view = finder.findRequiredView(source, R.id.layout_click, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = finder.castView(view, R.id.layout_click, "field 'layoutClick'");
    // Rapid repeated taps are collapsed, so the protocol page is not opened twice by a double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_agent_phone, "field 'applyagentphone' and method 'onViewClicked'");
    target.applyagentphone = finder.castView(view, R.id.apply_agent_phone, "field 'applyagentphone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvLeft is wired for clicks only and stored in no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tvLeft, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tureNameEdit = null;
    target.idTouchType = null;
    target.layoutClick = null;
    target.submit = null;
    target.applyagentphone = null;
  }
}
