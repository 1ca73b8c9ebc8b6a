/*
 * Connects PlanFragment's view fields to the views of an inflated layout and sends taps back to
 * the fragment. bind looks up each of eighteen ids in source through finder, casts each found view
 * to its field's type and stores it on target. Seven of those views also get a listener that calls
 * target.onClick with the tapped view. unbind sets all eighteen fields back to null, after which
 * fragment code that reads them gets null.
 */
package com.obrorex.bamboo.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * The fields are package-private on PlanFragment, so this binder can assign them only because it
 * sits in the same package.
 */
public class PlanFragment$$ViewBinder<T extends PlanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if source lacks one of these ids, findRequiredView throws and names
   * the field from the description text. A layout missing an id therefore fails here rather than
   * later through a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every id, so each listener must be attached right after
    // its own lookup, while view still holds that view.
    view = finder.findRequiredView(source, R.id.my_plan_code, "field 'myPlanCode' and method 'onClick'");
    target.myPlanCode = finder.castView(view, R.id.my_plan_code, "field 'myPlanCode'");
    // The debouncing listener lets one click through and drops the ones that arrive before it
    // resets, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener; these seven listeners cover the same ids as
    // the @OnClick list on the fragment's onClick.
    view = finder.findRequiredView(source, R.id.news_msg, "field 'newsMsg'");
    target.newsMsg = finder.castView(view, R.id.news_msg, "field 'newsMsg'");
    view = finder.findRequiredView(source, R.id.msg_state, "field 'msgState'");
    target.msgState = finder.castView(view, R.id.msg_state, "field 'msgState'");
    view = finder.findRequiredView(source, R.id.check_detail, "field 'checkDetail' and method 'onClick'");
    target.checkDetail = finder.castView(view, R.id.check_detail, "field 'checkDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_plan, "field 'goPlan' and method 'onClick'");
    target.goPlan = finder.castView(view, R.id.go_plan, "field 'goPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks the found view against the field's declared type, here SwipeRefreshLayout,
    // and throws with the description if the layout holds another class.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.plan_state, "field 'planState'");
    target.planState = finder.castView(view, R.id.plan_state, "field 'planState'");
    view = finder.findRequiredView(source, R.id.switch_tv, "field 'switchTv'");
    target.switchTv = finder.castView(view, R.id.switch_tv, "field 'switchTv'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.copy_company_name, "field 'copyCompanyName' and method 'onClick'");
    target.copyCompanyName = finder.castView(view, R.id.copy_company_name, "field 'copyCompanyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.copy_bank_name, "field 'copyBankName' and method 'onClick'");
    target.copyBankName = finder.castView(view, R.id.copy_bank_name, "field 'copyBankName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_acconut, "field 'bankAcconut'");
    target.bankAcconut = finder.castView(view, R.id.bank_acconut, "field 'bankAcconut'");
    view = finder.findRequiredView(source, R.id.copy_bank_acconut, "field 'copyBankAcconut' and method 'onClick'");
    target.copyBankAcconut = finder.castView(view, R.id.copy_bank_acconut, "field 'copyBankAcconut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_num, "field 'bankNum'");
    target.bankNum = finder.castView(view, R.id.bank_num, "field 'bankNum'");
    view = finder.findRequiredView(source, R.id.copy_bank_num, "field 'copyBankNum' and method 'onClick'");
    target.copyBankNum = finder.castView(view, R.id.copy_bank_num, "field 'copyBankNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment's onClick reads this container's visibility to decide whether the four copy
    // buttons do anything.
    view = finder.findRequiredView(source, R.id.bank_info, "field 'bankInfo'");
    target.bankInfo = finder.castView(view, R.id.bank_info, "field 'bankInfo'");
    view = finder.findRequiredView(source, R.id.plan_application, "field 'planApplication'");
    target.planApplication = finder.castView(view, R.id.plan_application, "field 'planApplication'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.myPlanCode = null;
    target.newsMsg = null;
    target.msgState = null;
    target.checkDetail = null;
    target.goPlan = null;
    target.refreshLayout = null;
    target.planState = null;
    target.switchTv = null;
    target.companyName = null;
    target.copyCompanyName = null;
    target.bankName = null;
    target.copyBankName = null;
    target.bankAcconut = null;
    target.copyBankAcconut = null;
    target.bankNum = null;
    target.copyBankNum = null;
    target.bankInfo = null;
    target.planApplication = null;
  }
}
