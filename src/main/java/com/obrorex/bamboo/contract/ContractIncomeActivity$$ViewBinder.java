/*
 * Connects the activity's fields and click handler to the views of its inflated layout, and
 * disconnects the fields again. bind finds each view by id in source, casts it to the field's
 * type, and stores it on target. Fifteen clickable views get a debouncing listener that forwards
 * every click to the single target.onClick(View), which tells them apart by view id. Three of
 * those, back_finish, reset and submit, only get a listener and are never stored. unbind clears
 * the seventeen stored fields so the activity stops holding view references. bind must run after
 * the layout is inflated, or the required lookups fail.
 */
package com.obrorex.bamboo.contract;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

/**
 * Generic over T so that a subclass of ContractIncomeActivity can be bound with the same code; it
 * writes the target's package-visible fields directly, which only works because both classes share
 * a package.
 */
public class ContractIncomeActivity$$ViewBinder<T extends ContractIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are looked up in source; for an activity target, the source is the
   * activity itself. A reused local called view holds each lookup result just long enough to cast
   * it and, where needed, attach a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails right away with the quoted description if the id is missing from the
    // layout. That makes a renamed or removed id show up at bind time instead of as a later null
    // field.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    // castView checks the view against the field type and names the field in its error, so a
    // layout that swaps this RecyclerView for another widget is caught here.
    target.collectRecycler = (RecyclerView) finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = (BGARefreshLayout) finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = (LinearLayout) finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.totle_detial, "field 'totleDetial'");
    target.totleDetial = (TextView) finder.castView(view, R.id.totle_detial, "field 'totleDetial'");
    // The description mentions both the field and the method because this one view feeds both: it
    // is cast into checkData and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.check_data, "field 'checkData' and method 'onClick'");
    target.checkData = (TextView) finder.castView(view, R.id.check_data, "field 'checkData'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not, for example, open the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is captured as final, so the listener keeps calling the activity's onClick after
        // bind returns, even once unbind has cleared the fields.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fiflter, "field 'tvFiflter' and method 'onClick'");
    target.tvFiflter = (TextView) finder.castView(view, R.id.tv_fiflter, "field 'tvFiflter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.income_type, "field 'incomeType' and method 'onClick'");
    target.incomeType = (TextView) finder.castView(view, R.id.income_type, "field 'incomeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expenditure_type, "field 'expenditureType' and method 'onClick'");
    target.expenditureType = (TextView) finder.castView(view, R.id.expenditure_type, "field 'expenditureType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = (TextView) finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_type, "field 'otherType' and method 'onClick'");
    target.otherType = (TextView) finder.castView(view, R.id.other_type, "field 'otherType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift, "field 'gift' and method 'onClick'");
    target.gift = (TextView) finder.castView(view, R.id.gift, "field 'gift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charge, "field 'charge' and method 'onClick'");
    target.charge = (TextView) finder.castView(view, R.id.charge, "field 'charge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The drawer holds the filter panel; it is only stored, not clicked, and onClick opens and
    // closes it from tv_fiflter and submit.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = (DrawerLayout) finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.contract_create, "field 'contractCreate' and method 'onClick'");
    target.contractCreate = (TextView) finder.castView(view, R.id.contract_create, "field 'contractCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_reward, "field 'contractReward' and method 'onClick'");
    target.contractReward = (TextView) finder.castView(view, R.id.contract_reward, "field 'contractReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_cancel, "field 'contractCancel' and method 'onClick'");
    target.contractCancel = (TextView) finder.castView(view, R.id.contract_cancel, "field 'contractCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_expried, "field 'contractExpried' and method 'onClick'");
    target.contractExpried = (TextView) finder.castView(view, R.id.contract_expried, "field 'contractExpried'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Listener-only binding: the activity never reads back_finish, reset or submit, so no field is
    // assigned and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, but leaves the click listeners attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.totleDetial = null;
    target.checkData = null;
    target.tvFiflter = null;
    target.incomeType = null;
    target.expenditureType = null;
    target.all = null;
    target.otherType = null;
    target.gift = null;
    target.charge = null;
    target.drawerlayout = null;
    target.contractCreate = null;
    target.contractReward = null;
    target.contractCancel = null;
    target.contractExpried = null;
  }
}
