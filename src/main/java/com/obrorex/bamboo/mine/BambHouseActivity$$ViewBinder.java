/*
 * Binds the store list screen's four views into BambHouseActivity's fields: bind finds each one by
 * resource id in the source, casts it to the field's type and assigns it, failing with the quoted
 * field description if one is missing, and unbind sets the same fields back to null.
 */
package com.obrorex.bamboo.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class BambHouseActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.BambHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.state_spc, "field 'stateSpc'");
    target.stateSpc = finder.castView(view, R.id.state_spc, "field 'stateSpc'");
    view = finder.findRequiredView(source, R.id.state_tip, "field 'stateTip'");
    target.stateTip = finder.castView(view, R.id.state_tip, "field 'stateTip'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; any later access finds null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.nullLayout = null;
    target.stateSpc = null;
    target.stateTip = null;
  }
}
