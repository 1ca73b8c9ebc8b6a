/*
 * Connects the publish-order screen's layout to its activity. bind looks up each view by id in the
 * source and casts it into the matching field of the target. For the buy, sell and publish views
 * it also attaches a debounced listener that forwards the click to the target's onViewClicked.
 * unbind sets the same nineteen fields back to null, so the target stops referring to the views.
 * bind has to run after the layout is inflated and before any bound field is read.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * The type parameter lets one binder serve PublishTraderActivity or any subclass of it, since
 * every field written here is declared on PublishTraderActivity.
 */
public class PublishTraderActivity$$ViewBinder<T extends PublishTraderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before the variable is overwritten by the next one.
    View view;
    // findRequiredView fails with an error that quotes this description if the id is absent from
    // the source. A layout missing any of these views therefore stops binding at the first gap
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.buy_into, "field 'buyInto' and method 'onViewClicked'");
    // castView casts to the declared type of the receiving field, so a mismatched view type fails
    // here rather than at first use.
    target.buyInto = finder.castView(view, R.id.buy_into, "field 'buyInto'");
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has run its re-enable step, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sell_out, "field 'sellOut' and method 'onViewClicked'");
    target.sellOut = finder.castView(view, R.id.sell_out, "field 'sellOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only fields are bound; these views get no click listener.
    view = finder.findRequiredView(source, R.id.publish_price, "field 'publishPrice'");
    target.publishPrice = finder.castView(view, R.id.publish_price, "field 'publishPrice'");
    view = finder.findRequiredView(source, R.id.publish_num, "field 'publishNum'");
    target.publishNum = finder.castView(view, R.id.publish_num, "field 'publishNum'");
    view = finder.findRequiredView(source, R.id.coin_type, "field 'coinType'");
    target.coinType = finder.castView(view, R.id.coin_type, "field 'coinType'");
    view = finder.findRequiredView(source, R.id.min_limint, "field 'minLimint'");
    target.minLimint = finder.castView(view, R.id.min_limint, "field 'minLimint'");
    view = finder.findRequiredView(source, R.id.max_limit, "field 'maxLimit'");
    target.maxLimit = finder.castView(view, R.id.max_limit, "field 'maxLimit'");
    view = finder.findRequiredView(source, R.id.limit_coin_type, "field 'limitCoinType'");
    target.limitCoinType = finder.castView(view, R.id.limit_coin_type, "field 'limitCoinType'");
    view = finder.findRequiredView(source, R.id.Premium_rate, "field 'PremiumRate'");
    target.PremiumRate = finder.castView(view, R.id.Premium_rate, "field 'PremiumRate'");
    view = finder.findRequiredView(source, R.id.total_Amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.total_Amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.tranfer_order, "field 'tranferOrder' and method 'onViewClicked'");
    target.tranferOrder = finder.castView(view, R.id.tranfer_order, "field 'tranferOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.min_limit_coin_type, "field 'min_limitcoin'");
    target.min_limitcoin = finder.castView(view, R.id.min_limit_coin_type, "field 'min_limitcoin'");
    view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
    target.currentPrice = finder.castView(view, R.id.current_price, "field 'currentPrice'");
    view = finder.findRequiredView(source, R.id.daily_average_price, "field 'dailyAveragePrice'");
    target.dailyAveragePrice = finder.castView(view, R.id.daily_average_price, "field 'dailyAveragePrice'");
    view = finder.findRequiredView(source, R.id.highest_price, "field 'highestPrice'");
    target.highestPrice = finder.castView(view, R.id.highest_price, "field 'highestPrice'");
    view = finder.findRequiredView(source, R.id.lowest_price, "field 'lowestPrice'");
    target.lowestPrice = finder.castView(view, R.id.lowest_price, "field 'lowestPrice'");
    view = finder.findRequiredView(source, R.id.progress_start, "field 'progressStart'");
    target.progressStart = finder.castView(view, R.id.progress_start, "field 'progressStart'");
    view = finder.findRequiredView(source, R.id.progress_end, "field 'progressEnd'");
    target.progressEnd = finder.castView(view, R.id.progress_end, "field 'progressEnd'");
    view = finder.findRequiredView(source, R.id.Premium_vol, "field 'PremiumVol'");
    target.PremiumVol = finder.castView(view, R.id.Premium_vol, "field 'PremiumVol'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them; code that touches the target after
    // unbind sees null views.
    target.buyInto = null;
    target.sellOut = null;
    target.publishPrice = null;
    target.publishNum = null;
    target.coinType = null;
    target.minLimint = null;
    target.maxLimit = null;
    target.limitCoinType = null;
    target.PremiumRate = null;
    target.totalAmount = null;
    target.tranferOrder = null;
    target.min_limitcoin = null;
    target.currentPrice = null;
    target.dailyAveragePrice = null;
    target.highestPrice = null;
    target.lowestPrice = null;
    target.progressStart = null;
    target.progressEnd = null;
    target.PremiumVol = null;
  }
}
