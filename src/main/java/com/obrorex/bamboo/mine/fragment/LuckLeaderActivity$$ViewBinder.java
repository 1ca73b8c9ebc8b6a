/*
 * Copies twelve views from an inflated layout into the matching fields of a LuckLeaderActivity,
 * and clears those fields again. bind looks up each view by its resource id in the given source
 * and casts it to the field's declared type. unbind sets every one of the same fields back to
 * null, so the activity's fields hold views only between a bind and the next unbind.
 */
package com.obrorex.bamboo.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

/**
 * The target's fields are assigned directly, so each bound field in LuckLeaderActivity must be
 * visible to this class and have the type cast to here.
 */
public class LuckLeaderActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.fragment.LuckLeaderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field takes two steps: first the id must exist in
    // source, then the found view must have the field's type.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout lacking any of these ids stops binding at that field. castView likewise
    // fails when the view's class does not match.
    view = (View) finder.findRequiredView(source, R.id.image_planter, "field 'imagePlanter'");
    target.imagePlanter = (ImageView) finder.castView(view, R.id.image_planter, "field 'imagePlanter'");
    view = (View) finder.findRequiredView(source, R.id.self_quatity, "field 'selfQuatity'");
    target.selfQuatity = (TextView) finder.castView(view, R.id.self_quatity, "field 'selfQuatity'");
    view = (View) finder.findRequiredView(source, R.id.self_recomment_state, "field 'selfRecommentState'");
    target.selfRecommentState = (ImageView) finder.castView(view, R.id.self_recomment_state, "field 'selfRecommentState'");
    view = (View) finder.findRequiredView(source, R.id.self_recomment_quatity, "field 'selfRecommentQuatity'");
    target.selfRecommentQuatity = (TextView) finder.castView(view, R.id.self_recomment_quatity, "field 'selfRecommentQuatity'");
    view = (View) finder.findRequiredView(source, R.id.self_recomment_totle, "field 'selfRecommentTotle'");
    target.selfRecommentTotle = (TextView) finder.castView(view, R.id.self_recomment_totle, "field 'selfRecommentTotle'");
    view = (View) finder.findRequiredView(source, R.id.self_progress, "field 'selfProgress'");
    target.selfProgress = (ProgressBar) finder.castView(view, R.id.self_progress, "field 'selfProgress'");
    view = (View) finder.findRequiredView(source, R.id.team_quatity, "field 'teamQuatity'");
    target.teamQuatity = (TextView) finder.castView(view, R.id.team_quatity, "field 'teamQuatity'");
    view = (View) finder.findRequiredView(source, R.id.team_state, "field 'teamState'");
    target.teamState = (ImageView) finder.castView(view, R.id.team_state, "field 'teamState'");
    view = (View) finder.findRequiredView(source, R.id.team_recommend_quatity, "field 'teamRecommendQuatity'");
    target.teamRecommendQuatity = (TextView) finder.castView(view, R.id.team_recommend_quatity, "field 'teamRecommendQuatity'");
    view = (View) finder.findRequiredView(source, R.id.team_quatity_totle, "field 'teamQuatityTotle'");
    target.teamQuatityTotle = (TextView) finder.castView(view, R.id.team_quatity_totle, "field 'teamQuatityTotle'");
    view = (View) finder.findRequiredView(source, R.id.recommend_progress, "field 'recommendProgress'");
    target.recommendProgress = (ProgressBar) finder.castView(view, R.id.recommend_progress, "field 'recommendProgress'");
    // The refresh container is bound last. The activity then sets its delegate and header, so it
    // must be non-null before initview runs.
    view = (View) finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = (BGARefreshLayout) finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops every view reference held by the target. Code that runs after unbind, such as
    // a delayed message, sees null here and must check for it.
    target.imagePlanter = null;
    target.selfQuatity = null;
    target.selfRecommentState = null;
    target.selfRecommentQuatity = null;
    target.selfRecommentTotle = null;
    target.selfProgress = null;
    target.teamQuatity = null;
    target.teamState = null;
    target.teamRecommendQuatity = null;
    target.teamQuatityTotle = null;
    target.recommendProgress = null;
    target.collectRefresh = null;
  }
}
