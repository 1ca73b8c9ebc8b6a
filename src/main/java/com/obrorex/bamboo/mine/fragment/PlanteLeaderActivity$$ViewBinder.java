/*
 * Binds the views of PlanteLeaderActivity's layout to that activity's fields, and later clears
 * them. bind looks up each resource id in the source, casts the view to the field's declared type
 * and stores it on the target. unbind sets the same seventeen fields back to null.
 * PlanteLeaderActivity calls ButterKnife.bind(this) right after setContentView, so these lookups
 * run against the inflated layout.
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
 * ButterKnife view binder for PlanteLeaderActivity.
 *
 * @see butterknife.ButterKnife
 * @see butterknife.ButterKnife.Finder
 */
public class PlanteLeaderActivity$$ViewBinder<T extends PlanteLeaderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field uses the same two-step pattern. findRequiredView fails with an exception that
   * quotes the description string when the id is absent from the source. castView then checks that
   * the view matches the field type, for example ImageView or ProgressBar. A layout that lacks any
   * of these ids therefore stops binding at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the assigned fields keep the view afterwards.
    View view;
    view = finder.findRequiredView(source, R.id.image_planter, "field 'imagePlanter'");
    target.imagePlanter = finder.castView(view, R.id.image_planter, "field 'imagePlanter'");
    view = finder.findRequiredView(source, R.id.self_plante, "field 'selfPlante'");
    target.selfPlante = finder.castView(view, R.id.self_plante, "field 'selfPlante'");
    view = finder.findRequiredView(source, R.id.self_plante_state, "field 'selfPlanteState'");
    target.selfPlanteState = finder.castView(view, R.id.self_plante_state, "field 'selfPlanteState'");
    view = finder.findRequiredView(source, R.id.self_planted_quatity, "field 'selfPlantedQuatity'");
    target.selfPlantedQuatity = finder.castView(view, R.id.self_planted_quatity, "field 'selfPlantedQuatity'");
    view = finder.findRequiredView(source, R.id.self_plante_totle, "field 'selfPlanteTotle'");
    target.selfPlanteTotle = finder.castView(view, R.id.self_plante_totle, "field 'selfPlanteTotle'");
    view = finder.findRequiredView(source, R.id.self_progress, "field 'selfProgress'");
    target.selfProgress = finder.castView(view, R.id.self_progress, "field 'selfProgress'");
    view = finder.findRequiredView(source, R.id.recommend_quatity, "field 'recommendQuatity'");
    target.recommendQuatity = finder.castView(view, R.id.recommend_quatity, "field 'recommendQuatity'");
    view = finder.findRequiredView(source, R.id.recommend_state, "field 'recommendState'");
    target.recommendState = finder.castView(view, R.id.recommend_state, "field 'recommendState'");
    view = finder.findRequiredView(source, R.id.recommend_planted_quatity, "field 'recommendPlantedQuatity'");
    target.recommendPlantedQuatity = finder.castView(view, R.id.recommend_planted_quatity, "field 'recommendPlantedQuatity'");
    view = finder.findRequiredView(source, R.id.recommend_quatity_totle, "field 'recommendQuatityTotle'");
    target.recommendQuatityTotle = finder.castView(view, R.id.recommend_quatity_totle, "field 'recommendQuatityTotle'");
    view = finder.findRequiredView(source, R.id.recommend_progress, "field 'recommendProgress'");
    target.recommendProgress = finder.castView(view, R.id.recommend_progress, "field 'recommendProgress'");
    view = finder.findRequiredView(source, R.id.team_quatity, "field 'teamQuatity'");
    target.teamQuatity = finder.castView(view, R.id.team_quatity, "field 'teamQuatity'");
    view = finder.findRequiredView(source, R.id.team_state, "field 'teamState'");
    target.teamState = finder.castView(view, R.id.team_state, "field 'teamState'");
    view = finder.findRequiredView(source, R.id.team_plante_quatity, "field 'teamPlanteQuatity'");
    target.teamPlanteQuatity = finder.castView(view, R.id.team_plante_quatity, "field 'teamPlanteQuatity'");
    view = finder.findRequiredView(source, R.id.team_quatity_totle, "field 'teamQuatityTotle'");
    target.teamQuatityTotle = finder.castView(view, R.id.team_quatity_totle, "field 'teamQuatityTotle'");
    view = finder.findRequiredView(source, R.id.team_progress, "field 'teamProgress'");
    target.teamProgress = finder.castView(view, R.id.team_progress, "field 'teamProgress'");
    // The refresh layout is bound with the rest, so initView can set its delegate and view holder
    // right after bind returns.
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
  }

  /**
   * Clearing all the fields that bind set leaves the activity holding no references to the views
   * once unbinding is done.
   */
  @Override
  public void unbind(T target) {
    target.imagePlanter = null;
    target.selfPlante = null;
    target.selfPlanteState = null;
    target.selfPlantedQuatity = null;
    target.selfPlanteTotle = null;
    target.selfProgress = null;
    target.recommendQuatity = null;
    target.recommendState = null;
    target.recommendPlantedQuatity = null;
    target.recommendQuatityTotle = null;
    target.recommendProgress = null;
    target.teamQuatity = null;
    target.teamState = null;
    target.teamPlanteQuatity = null;
    target.teamQuatityTotle = null;
    target.teamProgress = null;
    target.collectRefresh = null;
  }
}
