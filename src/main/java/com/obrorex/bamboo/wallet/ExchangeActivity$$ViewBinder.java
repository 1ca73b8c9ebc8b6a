/*
 * Connects the exchange screen's views to an ExchangeActivity. bind looks up each required view by
 * resource id in the source, casts it to the field's declared type and stores it on the target. It
 * also gives the five clickable containers a debounced click listener, and all five forward to the
 * single target.onViewClicked(View). unbind nulls the fifteen fields that bind set. bind has to
 * run before the activity reads any of these fields, and none of them is usable after unbind.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and the description
   * string names the field, so a layout mismatch shows up at bind time with the field named.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fee_num, "field 'feeNum'");
    target.feeNum = finder.castView(view, R.id.fee_num, "field 'feeNum'");
    view = finder.findRequiredView(source, R.id.fee_type, "field 'feeType'");
    target.feeType = finder.castView(view, R.id.fee_type, "field 'feeType'");
    view = finder.findRequiredView(source, R.id.currency_type, "field 'currencyType'");
    target.currencyType = finder.castView(view, R.id.currency_type, "field 'currencyType'");
    // The description names both the field and onViewClicked because this view is also the source
    // of clicks wired just below.
    view = finder.findRequiredView(source, R.id.choose_currency, "field 'chooseCurrency' and method 'onViewClicked'");
    target.chooseCurrency = finder.castView(view, R.id.choose_currency, "field 'chooseCurrency'");
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks, so a double tap on
    // a container reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Every listener passes the clicked view through, and onViewClicked tells the five
        // containers apart by view.getId().
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.purchase_notes, "field 'purchaseNotes' and method 'onViewClicked'");
    target.purchaseNotes = finder.castView(view, R.id.purchase_notes, "field 'purchaseNotes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.currency_quantity, "field 'currencyQuantity'");
    target.currencyQuantity = finder.castView(view, R.id.currency_quantity, "field 'currencyQuantity'");
    view = finder.findRequiredView(source, R.id.amount_price, "field 'amountPrice'");
    target.amountPrice = finder.castView(view, R.id.amount_price, "field 'amountPrice'");
    view = finder.findRequiredView(source, R.id.provide_order, "field 'provideOrder' and method 'onViewClicked'");
    target.provideOrder = finder.castView(view, R.id.provide_order, "field 'provideOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.currency_price, "field 'currencyPrice'");
    target.currencyPrice = finder.castView(view, R.id.currency_price, "field 'currencyPrice'");
    view = finder.findRequiredView(source, R.id.exchange_in, "field 'exchangeIn'");
    target.exchangeIn = finder.castView(view, R.id.exchange_in, "field 'exchangeIn'");
    view = finder.findRequiredView(source, R.id.exchange_in_line, "field 'exchangeInLine'");
    // The field is declared as a plain View, so the found view is stored directly with no cast.
    target.exchangeInLine = view;
    view = finder.findRequiredView(source, R.id.exchange_in_ly, "field 'exchangeInLy' and method 'onViewClicked'");
    target.exchangeInLy = finder.castView(view, R.id.exchange_in_ly, "field 'exchangeInLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange_out, "field 'exchangeOut'");
    target.exchangeOut = finder.castView(view, R.id.exchange_out, "field 'exchangeOut'");
    view = finder.findRequiredView(source, R.id.exchange_out_line, "field 'exchangeOutLine'");
    target.exchangeOutLine = view;
    view = finder.findRequiredView(source, R.id.exchange_out_rl, "field 'exchangeOutRl' and method 'onViewClicked'");
    target.exchangeOutRl = finder.castView(view, R.id.exchange_out_rl, "field 'exchangeOutRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the activity's references are cleared here; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.feeNum = null;
    target.feeType = null;
    target.currencyType = null;
    target.chooseCurrency = null;
    target.purchaseNotes = null;
    target.currencyQuantity = null;
    target.amountPrice = null;
    target.provideOrder = null;
    target.currencyPrice = null;
    target.exchangeIn = null;
    target.exchangeInLine = null;
    target.exchangeInLy = null;
    target.exchangeOut = null;
    target.exchangeOutLine = null;
    target.exchangeOutRl = null;
  }
}
