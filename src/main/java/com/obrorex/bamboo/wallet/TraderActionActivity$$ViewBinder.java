/*
 * Binds the trade screen's views into the activity's fields and routes three of its clicks to the
 * activity's single click handler. bind looks up every view by resource id, casts it to the
 * field's declared type and stores it on the target. It attaches debouncing click listeners to the
 * fee description, the confirm button and the fill-all view, and each of them calls onViewClicked.
 * unbind clears the same eighteen fields, so bind must run before the activity touches any of
 * them.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * T only needs to be a TraderActionActivity, and the fields this class writes are package-private
 * fields of that activity, so this class has to stay in the same package.
 */
public class TraderActionActivity$$ViewBinder<T extends TraderActionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails at bind time
   * with the quoted description, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.deal_rate, "field 'dealRate'");
    target.dealRate = finder.castView(view, R.id.deal_rate, "field 'dealRate'");
    // The description names both the field and the method because this one view gets both a field
    // assignment and a click listener.
    view = finder.findRequiredView(source, R.id.fee_description, "field 'feeDescription' and method 'onViewClicked'");
    target.feeDescription = finder.castView(view, R.id.fee_description, "field 'feeDescription'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // once and the activity then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.surplus_num, "field 'surplusNum'");
    target.surplusNum = finder.castView(view, R.id.surplus_num, "field 'surplusNum'");
    view = finder.findRequiredView(source, R.id.trade_num, "field 'tradeNum'");
    target.tradeNum = finder.castView(view, R.id.trade_num, "field 'tradeNum'");
    view = finder.findRequiredView(source, R.id.total_Amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.total_Amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.action_sure, "field 'actionSure' and method 'onViewClicked'");
    target.actionSure = finder.castView(view, R.id.action_sure, "field 'actionSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.limit_num, "field 'limitNum'");
    target.limitNum = finder.castView(view, R.id.limit_num, "field 'limitNum'");
    view = finder.findRequiredView(source, R.id.limit_coin_type, "field 'limitCoinType'");
    target.limitCoinType = finder.castView(view, R.id.limit_coin_type, "field 'limitCoinType'");
    view = finder.findRequiredView(source, R.id.trader_price, "field 'traderPrice'");
    target.traderPrice = finder.castView(view, R.id.trader_price, "field 'traderPrice'");
    view = finder.findRequiredView(source, R.id.price_des, "field 'pricedes'");
    target.pricedes = finder.castView(view, R.id.price_des, "field 'pricedes'");
    view = finder.findRequiredView(source, R.id.deal_nun, "field 'dealnun'");
    target.dealnun = finder.castView(view, R.id.deal_nun, "field 'dealnun'");
    view = finder.findRequiredView(source, R.id.trade_use_time, "field 'tradeusetime'");
    target.tradeusetime = finder.castView(view, R.id.trade_use_time, "field 'tradeusetime'");
    view = finder.findRequiredView(source, R.id.trade_use_time_spc, "field 'tradeusetimespc'");
    target.tradeusetimespc = finder.castView(view, R.id.trade_use_time_spc, "field 'tradeusetimespc'");
    view = finder.findRequiredView(source, R.id.info_spc, "field 'infospc'");
    target.infospc = finder.castView(view, R.id.info_spc, "field 'infospc'");
    view = finder.findRequiredView(source, R.id.transfer, "field 'transfer'");
    target.transfer = finder.castView(view, R.id.transfer, "field 'transfer'");
    view = finder.findRequiredView(source, R.id.Alipay, "field 'Alipay'");
    target.Alipay = finder.castView(view, R.id.Alipay, "field 'Alipay'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    // The fill-all view gets only a click listener and no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.all_action, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only nulls the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.nickName = null;
    target.dealRate = null;
    target.feeDescription = null;
    target.surplusNum = null;
    target.tradeNum = null;
    target.totalAmount = null;
    target.actionSure = null;
    target.limitNum = null;
    target.limitCoinType = null;
    target.traderPrice = null;
    target.pricedes = null;
    target.dealnun = null;
    target.tradeusetime = null;
    target.tradeusetimespc = null;
    target.infospc = null;
    target.transfer = null;
    target.Alipay = null;
    target.wechat = null;
  }
}
