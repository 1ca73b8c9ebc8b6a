/*
 * Connects PublishDetailActivity's view fields to the views of its layout, and wires four of those
 * views to its click handler. bind looks up each id in the given source, casts the result to the
 * field's declared type and stores it on the target. For the pause, stop, recover and
 * refresh-layout views, bind also installs a listener that forwards the clicked view to
 * onViewClicked. unbind clears every field that bind set, so bind must run once the layout's views
 * exist, and unbind once they are no longer to be used.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Typed on T so a subclass of the activity can reuse the same bindings; every field written here
 * must stay reachable from this package, since the binder assigns the fields directly.
 */
public class PublishDetailActivity$$ViewBinder<T extends PublishDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each listener below is attached to the view
    // it held at that moment, so each listener setup must come right after its own lookup and
    // before view is reassigned.
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // the message, so every one of these views must exist in the layout; castView then casts to
    // the field's type and fails likewise on a mismatch.
    view = finder.findRequiredView(source, R.id.Deal_done, "field 'DealDone'");
    target.DealDone = finder.castView(view, R.id.Deal_done, "field 'DealDone'");
    view = finder.findRequiredView(source, R.id.nodeal_done, "field 'nodealDone'");
    target.nodealDone = finder.castView(view, R.id.nodeal_done, "field 'nodealDone'");
    view = finder.findRequiredView(source, R.id.cancle_done, "field 'cancleDone'");
    target.cancleDone = finder.castView(view, R.id.cancle_done, "field 'cancleDone'");
    view = finder.findRequiredView(source, R.id.otc_publish_type, "field 'otcPublishType'");
    target.otcPublishType = finder.castView(view, R.id.otc_publish_type, "field 'otcPublishType'");
    view = finder.findRequiredView(source, R.id.entrust_id, "field 'entrustId'");
    target.entrustId = finder.castView(view, R.id.entrust_id, "field 'entrustId'");
    view = finder.findRequiredView(source, R.id.otc_publish_state, "field 'otcPublishState'");
    target.otcPublishState = finder.castView(view, R.id.otc_publish_state, "field 'otcPublishState'");
    view = finder.findRequiredView(source, R.id.total_Amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.total_Amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.progress_rate, "field 'progressRate'");
    target.progressRate = finder.castView(view, R.id.progress_rate, "field 'progressRate'");
    view = finder.findRequiredView(source, R.id.deal_price, "field 'dealPrice'");
    target.dealPrice = finder.castView(view, R.id.deal_price, "field 'dealPrice'");
    view = finder.findRequiredView(source, R.id.trader_last, "field 'traderLast'");
    target.traderLast = finder.castView(view, R.id.trader_last, "field 'traderLast'");
    view = finder.findRequiredView(source, R.id.trader_quota, "field 'traderQuota'");
    target.traderQuota = finder.castView(view, R.id.trader_quota, "field 'traderQuota'");
    view = finder.findRequiredView(source, R.id.trader_float, "field 'traderFloat'");
    target.traderFloat = finder.castView(view, R.id.trader_float, "field 'traderFloat'");
    view = finder.findRequiredView(source, R.id.trading_limit, "field 'tradingLimit'");
    target.tradingLimit = finder.castView(view, R.id.trading_limit, "field 'tradingLimit'");
    view = finder.findRequiredView(source, R.id.image_transfer, "field 'imageTransfer'");
    target.imageTransfer = finder.castView(view, R.id.image_transfer, "field 'imageTransfer'");
    view = finder.findRequiredView(source, R.id.image_apliy, "field 'imageApliy'");
    target.imageApliy = finder.castView(view, R.id.image_apliy, "field 'imageApliy'");
    view = finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'");
    target.imageWechat = finder.castView(view, R.id.image_wechat, "field 'imageWechat'");
    view = finder.findRequiredView(source, R.id.publish_data, "field 'publishData'");
    target.publishData = finder.castView(view, R.id.publish_data, "field 'publishData'");
    view = finder.findRequiredView(source, R.id.refresh_data, "field 'refreshData'");
    target.refreshData = finder.castView(view, R.id.refresh_data, "field 'refreshData'");
    // The description names both the field and the method because this view also feeds
    // onViewClicked, so the error for a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.pause_trade, "field 'pauseTrade' and method 'onViewClicked'");
    target.pauseTrade = finder.castView(view, R.id.pause_trade, "field 'pauseTrade'");
    // DebouncingOnClickListener drops clicks that arrive before it resets, so a quick double tap
    // reaches onViewClicked once; the clicked view is passed on so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_trade, "field 'stoptrade' and method 'onViewClicked'");
    target.stoptrade = finder.castView(view, R.id.stop_trade, "field 'stoptrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recover_trade, "field 'recoverTrade' and method 'onViewClicked'");
    target.recoverTrade = finder.castView(view, R.id.recover_trade, "field 'recoverTrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh_trade and refrsh_image are only stored and get no listener; taps meant to refresh
    // are handled through the refresh_trade_ly layout bound below.
    view = finder.findRequiredView(source, R.id.refresh_trade, "field 'refreshTrade'");
    target.refreshTrade = finder.castView(view, R.id.refresh_trade, "field 'refreshTrade'");
    view = finder.findRequiredView(source, R.id.refrsh_image, "field 'refrshImage'");
    target.refrshImage = finder.castView(view, R.id.refrsh_image, "field 'refrshImage'");
    view = finder.findRequiredView(source, R.id.refresh_trade_ly, "field 'refreshTradeLy' and method 'onViewClicked'");
    target.refreshTradeLy = finder.castView(view, R.id.refresh_trade_ly, "field 'refreshTradeLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the 24 fields that bind set, so the activity stops referring to its views; the
    // click listeners set in bind stay on the views themselves.
    target.DealDone = null;
    target.nodealDone = null;
    target.cancleDone = null;
    target.otcPublishType = null;
    target.entrustId = null;
    target.otcPublishState = null;
    target.totalAmount = null;
    target.progressRate = null;
    target.dealPrice = null;
    target.traderLast = null;
    target.traderQuota = null;
    target.traderFloat = null;
    target.tradingLimit = null;
    target.imageTransfer = null;
    target.imageApliy = null;
    target.imageWechat = null;
    target.publishData = null;
    target.refreshData = null;
    target.pauseTrade = null;
    target.stoptrade = null;
    target.recoverTrade = null;
    target.refreshTrade = null;
    target.refrshImage = null;
    target.refreshTradeLy = null;
  }
}
