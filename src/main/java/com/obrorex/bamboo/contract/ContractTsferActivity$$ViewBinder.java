/*
 * Connects each widget field of ContractTsferActivity to its view by resource id, and sends clicks
 * on turn_around, all_action and tranfer_order to the activity's single onClick method. bind fills
 * all eight fields, and unbind clears the same eight, so the field list in both methods has to
 * stay in step with the activity's @Bind fields.
 */
package com.obrorex.bamboo.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ContractTsferActivity$$ViewBinder<T extends com.obrorex.bamboo.contract.ContractTsferActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here with the
   * given description, before the activity uses the field. castView then converts the view to the
   * field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tranfer_from, "field 'tranferFrom'");
    target.tranferFrom = finder.castView(view, R.id.tranfer_from, "field 'tranferFrom'");
    view = finder.findRequiredView(source, R.id.tranfer_to, "field 'tranferTo'");
    target.tranferTo = finder.castView(view, R.id.tranfer_to, "field 'tranferTo'");
    view = finder.findRequiredView(source, R.id.turn_around, "field 'turnAround' and method 'onClick'");
    target.turnAround = finder.castView(view, R.id.turn_around, "field 'turnAround'");
    // A debouncing listener drops taps that arrive too close together. All three clickable views
    // share target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tranfer_num, "field 'tranferNum'");
    target.tranferNum = finder.castView(view, R.id.tranfer_num, "field 'tranferNum'");
    view = finder.findRequiredView(source, R.id.all_action, "field 'allAction' and method 'onClick'");
    target.allAction = finder.castView(view, R.id.all_action, "field 'allAction'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tranfer_order, "field 'tranferOrder' and method 'onClick'");
    target.tranferOrder = finder.castView(view, R.id.tranfer_order, "field 'tranferOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contract_spc, "field 'contractSpc'");
    target.contractSpc = finder.castView(view, R.id.contract_spc, "field 'contractSpc'");
    view = finder.findRequiredView(source, R.id.account_balance, "field 'accountBalance'");
    target.accountBalance = finder.castView(view, R.id.account_balance, "field 'accountBalance'");
  }

  /**
   * Nulls every bound field so the activity keeps no references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tranferFrom = null;
    target.tranferTo = null;
    target.turnAround = null;
    target.tranferNum = null;
    target.allAction = null;
    target.tranferOrder = null;
    target.contractSpc = null;
    target.accountBalance = null;
  }
}
