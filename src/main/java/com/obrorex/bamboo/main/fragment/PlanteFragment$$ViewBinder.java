/*
 * Binds the plant-summary fragment's fields to views in its layout and routes eight clickable
 * views to the fragment's single onViewClicked handler. bind must run before the fragment touches
 * any bound field, and each lookup is a required one, so a missing id or a view of the wrong type
 * fails immediately instead of leaving a null field. unbind clears every field it set, so after
 * unbind the fragment holds no view references and its null checks on those fields become
 * meaningful.
 */
package com.obrorex.bamboo.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Generic over the fragment type so the same binder also serves subclasses of PlanteFragment; it
 * reaches fields directly, which is why those fields in the fragment are package-private rather
 * than private.
 */
public class PlanteFragment$$ViewBinder<T extends com.obrorex.bamboo.main.fragment.PlanteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source, casts it to the declared field type and stores it on target,
   * then attaches click forwarding where the fragment declared it; the order matches the fields in
   * the layout but nothing depends on it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view so that the click listener can be attached to
    // the raw view right after the cast.
    View view;
    // The description string only feeds the error message that ButterKnife throws when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.avaible_bamb_quatity, "field 'avaibleBambQuatity'");
    target.avaibleBambQuatity = finder.castView(view, R.id.avaible_bamb_quatity, "field 'avaibleBambQuatity'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.plante, "field 'plante' and method 'onViewClicked'");
    target.plante = finder.castView(view, R.id.plante, "field 'plante'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every forwarded click lands in the same handler, which tells sources apart by view id,
        // so adding a clickable view means adding a case there too.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integrity, "field 'integrity'");
    target.integrity = finder.castView(view, R.id.integrity, "field 'integrity'");
    view = finder.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'onViewClicked'");
    target.seeMore = finder.castView(view, R.id.see_more, "field 'seeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daily_growing, "field 'dailyGrowing'");
    target.dailyGrowing = finder.castView(view, R.id.daily_growing, "field 'dailyGrowing'");
    view = finder.findRequiredView(source, R.id.total_plant, "field 'totalPlant'");
    target.totalPlant = finder.castView(view, R.id.total_plant, "field 'totalPlant'");
    view = finder.findRequiredView(source, R.id.total_growing, "field 'totalGrowing'");
    target.totalGrowing = finder.castView(view, R.id.total_growing, "field 'totalGrowing'");
    view = finder.findRequiredView(source, R.id.total_diging, "field 'totalDiging'");
    target.totalDiging = finder.castView(view, R.id.total_diging, "field 'totalDiging'");
    view = finder.findRequiredView(source, R.id.integrity_sppeed, "field 'integritySppeed' and method 'onViewClicked'");
    target.integritySppeed = finder.castView(view, R.id.integrity_sppeed, "field 'integritySppeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_bamb, "field 'priceBamb'");
    target.priceBamb = finder.castView(view, R.id.price_bamb, "field 'priceBamb'");
    view = finder.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = finder.castView(view, R.id.go_pay, "field 'goPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plante_day, "field 'planteDay' and method 'onViewClicked'");
    target.planteDay = finder.castView(view, R.id.plante_day, "field 'planteDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider fields are declared as plain View, so no cast is needed and the found view is
    // assigned as is.
    view = finder.findRequiredView(source, R.id.day_line, "field 'dayLine'");
    target.dayLine = view;
    view = finder.findRequiredView(source, R.id.plante_mouth, "field 'planteMouth' and method 'onViewClicked'");
    target.planteMouth = finder.castView(view, R.id.plante_mouth, "field 'planteMouth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mouth_line, "field 'mouthLine'");
    target.mouthLine = view;
    view = finder.findRequiredView(source, R.id.plante_totle, "field 'planteTotle' and method 'onViewClicked'");
    target.planteTotle = finder.castView(view, R.id.plante_totle, "field 'planteTotle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totle_line, "field 'totleLine'");
    target.totleLine = view;
    // This id has a click binding but no field, so only the listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sacn_jump, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called from the fragment's onDestroyView so that a retained fragment does not keep the
   * destroyed view tree alive through these fields.
   */
  @Override
  public void unbind(T target) {
    // All nineteen bound fields are nulled; listeners stay on the views, which are discarded along
    // with the hierarchy.
    target.tabLayout = null;
    target.viewPager = null;
    target.avaibleBambQuatity = null;
    target.plante = null;
    target.integrity = null;
    target.seeMore = null;
    target.dailyGrowing = null;
    target.totalPlant = null;
    target.totalGrowing = null;
    target.totalDiging = null;
    target.integritySppeed = null;
    target.priceBamb = null;
    target.goPay = null;
    target.planteDay = null;
    target.dayLine = null;
    target.planteMouth = null;
    target.mouthLine = null;
    target.planteTotle = null;
    target.totleLine = null;
  }
}
