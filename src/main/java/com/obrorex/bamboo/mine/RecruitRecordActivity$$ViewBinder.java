/*
 * Wires a RecruitRecordActivity to its inflated layout. bind looks up each required view by
 * resource ID in the given source and casts it into the matching field on the target. For the
 * clickable views it also attaches a debouncing listener that forwards the click to the target's
 * single onClick method. unbind nulls the same sixteen fields that bind set, so the target's view
 * fields are usable only between the two calls.
 */
package com.obrorex.bamboo.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Generic over subclasses, so one binder serves the activity and anything extending it; the type
 * bound gives direct access to its package-private view fields.
 */
public class RecruitRecordActivity$$ViewBinder<T extends RecruitRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each cast it still holds the raw view, and that
    // view is the one that gets the click listener.
    View view;
    // findRequiredView fails when the ID is absent from the source layout, and the quoted text
    // names the field in that error. A renamed or removed layout ID therefore shows up at bind
    // time rather than as a later null.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    // The message names both the field and onClick because this view feeds both; the listener
    // below goes on the same view object.
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClick, and the activity tells them apart by
        // view ID.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.check_data, "field 'checkData' and method 'onClick'");
    target.checkData = finder.castView(view, R.id.check_data, "field 'checkData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fiflter, "field 'tvFiflter' and method 'onClick'");
    target.tvFiflter = finder.castView(view, R.id.tv_fiflter, "field 'tvFiflter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the activity only switches its visibility against the list.
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.buy_luck_yes, "field 'buyLuckYes' and method 'onClick'");
    target.buyLuckYes = finder.castView(view, R.id.buy_luck_yes, "field 'buyLuckYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_luck_no, "field 'buyLuckNo' and method 'onClick'");
    target.buyLuckNo = finder.castView(view, R.id.buy_luck_no, "field 'buyLuckNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_plante, "field 'openPlante' and method 'onClick'");
    target.openPlante = finder.castView(view, R.id.open_plante, "field 'openPlante'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_plante, "field 'closePlante' and method 'onClick'");
    target.closePlante = finder.castView(view, R.id.close_plante, "field 'closePlante'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.certification_yse, "field 'certificationYse' and method 'onClick'");
    target.certificationYse = finder.castView(view, R.id.certification_yse, "field 'certificationYse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.certification_no, "field 'certificationNo' and method 'onClick'");
    target.certificationNo = finder.castView(view, R.id.certification_no, "field 'certificationNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; the activity opens and closes this drawer from its filter and submit handlers.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping each reference leaves the target holding no views after unbind; the click listeners
    // stay on the views and are not removed here.
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.backFinish = null;
    target.titleView = null;
    target.checkData = null;
    target.tvFiflter = null;
    target.nullLayout = null;
    target.buyLuckYes = null;
    target.buyLuckNo = null;
    target.openPlante = null;
    target.closePlante = null;
    target.certificationYse = null;
    target.certificationNo = null;
    target.reset = null;
    target.submit = null;
    target.drawerlayout = null;
  }
}
