/*
 * Connects the five TextView fields of a UserAnalysisAdapter.ViewHolder to their views by id and
 * clears them again. bind looks each id up in the source view and casts it to the field's type.
 * unbind sets every field back to null, so the holder stops referencing the views.
 */
package com.obrorex.bamboo.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class UserAnalysisAdapter$ViewHolder$$ViewBinder<T extends UserAnalysisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.analysis_data, "field 'analysisData'");
    target.analysisData = finder.castView(view, R.id.analysis_data, "field 'analysisData'");
    view = finder.findRequiredView(source, R.id.group_plante, "field 'groupPlante'");
    target.groupPlante = finder.castView(view, R.id.group_plante, "field 'groupPlante'");
    view = finder.findRequiredView(source, R.id.trade_quatity, "field 'tradeQuatity'");
    target.tradeQuatity = finder.castView(view, R.id.trade_quatity, "field 'tradeQuatity'");
    view = finder.findRequiredView(source, R.id.group_user, "field 'groupUser'");
    target.groupUser = finder.castView(view, R.id.group_user, "field 'groupUser'");
    view = finder.findRequiredView(source, R.id.day_activity, "field 'dayActivity'");
    target.dayActivity = finder.castView(view, R.id.day_activity, "field 'dayActivity'");
  }

  @Override
  public void unbind(T target) {
    target.analysisData = null;
    target.groupPlante = null;
    target.tradeQuatity = null;
    target.groupUser = null;
    target.dayActivity = null;
  }
}
