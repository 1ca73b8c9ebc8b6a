/*
 * Connects each view field of a LargeTraderActivity to the view with the matching id, and later
 * releases those references. bind runs the same two steps for every field: findRequiredView
 * searches source for the id and fails if it is absent, then castView checks the view against the
 * field's declared type before the assignment. The choose_type and action_sure views also get a
 * debouncing click listener that forwards to the activity's onViewClicked. unbind nulls every
 * field that bind set, so it belongs after bind, once the activity's views are no longer used.
 */
package com.obrorex.bamboo.large;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Bounded by LargeTraderActivity so the binder can also fill the same fields on any subclass. It
 * writes the fields directly, which is why the activity declares them without private.
 */
public class LargeTraderActivity$$ViewBinder<T extends LargeTraderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. ButterKnife.bind(this) in the activity passes the
   * activity itself, so every lookup runs against the layout set by setContentView. The quoted
   * text in each call only labels the field or method in the error raised when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each lookup in turn; the listener code below relies on it still pointing at
    // the view found just before.
    View view;
    // Every pair follows this shape. The lookup throws for a missing id, so a layout that drops
    // any of these views fails here at bind time rather than leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.trader_price_spc, "field 'traderPriceSpc'");
    target.traderPriceSpc = finder.castView(view, R.id.trader_price_spc, "field 'traderPriceSpc'");
    view = finder.findRequiredView(source, R.id.trader_price, "field 'traderPrice'");
    target.traderPrice = finder.castView(view, R.id.trader_price, "field 'traderPrice'");
    view = finder.findRequiredView(source, R.id.trade_num_spc, "field 'tradeNumSpc'");
    target.tradeNumSpc = finder.castView(view, R.id.trade_num_spc, "field 'tradeNumSpc'");
    view = finder.findRequiredView(source, R.id.trade_num, "field 'tradeNum'");
    target.tradeNum = finder.castView(view, R.id.trade_num, "field 'tradeNum'");
    view = finder.findRequiredView(source, R.id.trader_totle_spc, "field 'traderTotleSpc'");
    target.traderTotleSpc = finder.castView(view, R.id.trader_totle_spc, "field 'traderTotleSpc'");
    view = finder.findRequiredView(source, R.id.total_Amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.total_Amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.plante_type_name, "field 'planteTypeName'");
    target.planteTypeName = finder.castView(view, R.id.plante_type_name, "field 'planteTypeName'");
    view = finder.findRequiredView(source, R.id.icon_growing_image, "field 'iconGrowingImage'");
    target.iconGrowingImage = finder.castView(view, R.id.icon_growing_image, "field 'iconGrowingImage'");
    view = finder.findRequiredView(source, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
    target.cizhuTypeImage = finder.castView(view, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
    view = finder.findRequiredView(source, R.id.cizhu_spc, "field 'cizhuSpc'");
    target.cizhuSpc = finder.castView(view, R.id.cizhu_spc, "field 'cizhuSpc'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
    // The label names both the field and onViewClicked because this view is also a click target.
    view = finder.findRequiredView(source, R.id.choose_type, "field 'chooseType' and method 'onViewClicked'");
    target.chooseType = finder.castView(view, R.id.choose_type, "field 'chooseType'");
    // DebouncingOnClickListener lets one click through and drops further clicks until it re-arms
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; onViewClicked then tells the
        // two buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_num, "field 'idNum'");
    target.idNum = finder.castView(view, R.id.id_num, "field 'idNum'");
    view = finder.findRequiredView(source, R.id.plating_time, "field 'platingTime'");
    target.platingTime = finder.castView(view, R.id.plating_time, "field 'platingTime'");
    view = finder.findRequiredView(source, R.id.quatity, "field 'quatity'");
    target.quatity = finder.castView(view, R.id.quatity, "field 'quatity'");
    view = finder.findRequiredView(source, R.id.plante_state, "field 'planteState'");
    target.planteState = finder.castView(view, R.id.plante_state, "field 'planteState'");
    view = finder.findRequiredView(source, R.id.choose_after_ly, "field 'chooseAfterLy'");
    target.chooseAfterLy = finder.castView(view, R.id.choose_after_ly, "field 'chooseAfterLy'");
    view = finder.findRequiredView(source, R.id.sell_num, "field 'sellNum'");
    target.sellNum = finder.castView(view, R.id.sell_num, "field 'sellNum'");
    view = finder.findRequiredView(source, R.id.remain_num, "field 'remainNum'");
    target.remainNum = finder.castView(view, R.id.remain_num, "field 'remainNum'");
    view = finder.findRequiredView(source, R.id.sell_ly, "field 'sellLy'");
    target.sellLy = finder.castView(view, R.id.sell_ly, "field 'sellLy'");
    view = finder.findRequiredView(source, R.id.limit_num, "field 'limitNum'");
    target.limitNum = finder.castView(view, R.id.limit_num, "field 'limitNum'");
    view = finder.findRequiredView(source, R.id.plante_num, "field 'planteNum'");
    target.planteNum = finder.castView(view, R.id.plante_num, "field 'planteNum'");
    view = finder.findRequiredView(source, R.id.trade_after_spc, "field 'tradeAfterSpc'");
    target.tradeAfterSpc = finder.castView(view, R.id.trade_after_spc, "field 'tradeAfterSpc'");
    view = finder.findRequiredView(source, R.id.buy_before_num, "field 'buyBeforeNum'");
    target.buyBeforeNum = finder.castView(view, R.id.buy_before_num, "field 'buyBeforeNum'");
    view = finder.findRequiredView(source, R.id.buy_before_spc, "field 'buyBeforeSpc'");
    target.buyBeforeSpc = finder.castView(view, R.id.buy_before_spc, "field 'buyBeforeSpc'");
    view = finder.findRequiredView(source, R.id.buy_ly, "field 'buyLy'");
    target.buyLy = finder.castView(view, R.id.buy_ly, "field 'buyLy'");
    view = finder.findRequiredView(source, R.id.deal_nun, "field 'dealnun'");
    target.dealnun = finder.castView(view, R.id.deal_nun, "field 'dealnun'");
    view = finder.findRequiredView(source, R.id.transfer, "field 'transfer'");
    target.transfer = finder.castView(view, R.id.transfer, "field 'transfer'");
    view = finder.findRequiredView(source, R.id.Alipay, "field 'Alipay'");
    target.Alipay = finder.castView(view, R.id.Alipay, "field 'Alipay'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.trader_money, "field 'traderMoney'");
    target.traderMoney = finder.castView(view, R.id.trader_money, "field 'traderMoney'");
    view = finder.findRequiredView(source, R.id.pay_ly, "field 'payLy'");
    target.payLy = finder.castView(view, R.id.pay_ly, "field 'payLy'");
    // The confirm button gets the same forwarding. Debouncing matters most here, since each
    // accepted click disables the button and opens a confirmation dialog.
    view = finder.findRequiredView(source, R.id.action_sure, "field 'actionSure' and method 'onViewClicked'");
    target.actionSure = finder.castView(view, R.id.action_sure, "field 'actionSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_spc, "field 'infoSpc'");
    target.infoSpc = finder.castView(view, R.id.info_spc, "field 'infoSpc'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.deal_rate, "field 'dealRate'");
    target.dealRate = finder.castView(view, R.id.deal_rate, "field 'dealRate'");
    view = finder.findRequiredView(source, R.id.trade_use_time_spc, "field 'tradeusetimespc'");
    target.tradeusetimespc = finder.castView(view, R.id.trade_use_time_spc, "field 'tradeusetimespc'");
    view = finder.findRequiredView(source, R.id.trade_use_time, "field 'tradeusetime'");
    target.tradeusetime = finder.castView(view, R.id.trade_use_time, "field 'tradeusetime'");
    view = finder.findRequiredView(source, R.id.choose_before_tv, "field 'chooseBeforeTv'");
    target.chooseBeforeTv = finder.castView(view, R.id.choose_before_tv, "field 'chooseBeforeTv'");
    view = finder.findRequiredView(source, R.id.buy_order_spc, "field 'buyOrderSpc'");
    target.buyOrderSpc = finder.castView(view, R.id.buy_order_spc, "field 'buyOrderSpc'");
    // paySpc is bound like the rest; initView writes its caption, so binding has to finish before
    // initView runs.
    view = finder.findRequiredView(source, R.id.pay_spc, "field 'paySpc'");
    target.paySpc = finder.castView(view, R.id.pay_spc, "field 'paySpc'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. It does not remove the click
   * listeners, which stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.traderPriceSpc = null;
    target.traderPrice = null;
    target.tradeNumSpc = null;
    target.tradeNum = null;
    target.traderTotleSpc = null;
    target.totalAmount = null;
    target.planteTypeName = null;
    target.iconGrowingImage = null;
    target.cizhuTypeImage = null;
    target.cizhuSpc = null;
    target.orderType = null;
    target.chooseType = null;
    target.idNum = null;
    target.platingTime = null;
    target.quatity = null;
    target.planteState = null;
    target.chooseAfterLy = null;
    target.sellNum = null;
    target.remainNum = null;
    target.sellLy = null;
    target.limitNum = null;
    target.planteNum = null;
    target.tradeAfterSpc = null;
    target.buyBeforeNum = null;
    target.buyBeforeSpc = null;
    target.buyLy = null;
    target.dealnun = null;
    target.transfer = null;
    target.Alipay = null;
    target.wechat = null;
    target.traderMoney = null;
    target.payLy = null;
    target.actionSure = null;
    target.infoSpc = null;
    target.nickName = null;
    target.dealRate = null;
    target.tradeusetimespc = null;
    target.tradeusetime = null;
    target.chooseBeforeTv = null;
    target.buyOrderSpc = null;
    // After this runs, any later use of these fields, such as a timer tick or a request callback
    // touching a view, meets null.
    target.paySpc = null;
  }
}
