/*
 * Wires a LeaderDetailActivity's annotated fields to views in its content view, along with its
 * go_work click handler. bind finds each required id, casts it to the field's type and stores it.
 * For go_work it also installs a click listener that forwards to the activity's onClick. unbind
 * nulls every field, so the activity no longer holds its views.
 */
package com.obrorex.bamboo.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class LeaderDetailActivity$$ViewBinder<T extends LeaderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.self_totle, "field 'selfTotle'");
    target.selfTotle = finder.castView(view, R.id.self_totle, "field 'selfTotle'");
    view = finder.findRequiredView(source, R.id.self_spc, "field 'selfSpc'");
    target.selfSpc = finder.castView(view, R.id.self_spc, "field 'selfSpc'");
    view = finder.findRequiredView(source, R.id.self_quatity, "field 'selfQuatity'");
    target.selfQuatity = finder.castView(view, R.id.self_quatity, "field 'selfQuatity'");
    view = finder.findRequiredView(source, R.id.self_recomment_totle, "field 'selfRecommentTotle'");
    target.selfRecommentTotle = finder.castView(view, R.id.self_recomment_totle, "field 'selfRecommentTotle'");
    view = finder.findRequiredView(source, R.id.self_progress, "field 'selfProgress'");
    target.selfProgress = finder.castView(view, R.id.self_progress, "field 'selfProgress'");
    view = finder.findRequiredView(source, R.id.detial_spc, "field 'detialSpc'");
    target.detialSpc = finder.castView(view, R.id.detial_spc, "field 'detialSpc'");
    // The description names both the field and the method, so a missing go_work view reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.go_work, "field 'goWork' and method 'onClick'");
    target.goWork = finder.castView(view, R.id.go_work, "field 'goWork'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image_detail, "field 'imageDetail'");
    target.imageDetail = finder.castView(view, R.id.image_detail, "field 'imageDetail'");
  }

  @Override
  public void unbind(T target) {
    target.selfTotle = null;
    target.selfSpc = null;
    target.selfQuatity = null;
    target.selfRecommentTotle = null;
    target.selfProgress = null;
    target.detialSpc = null;
    target.goWork = null;
    target.imageDetail = null;
  }
}
