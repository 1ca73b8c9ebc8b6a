/*
 * Wires the views of PublishLargeActivity's layout into the activity's fields and sends their
 * clicks to one handler. bind looks up each required view by id in the source, casts it to the
 * field's declared type and assigns it. Four of them (buy_into, sell_out, tranfer_order,
 * choose_type) also get a debounced click listener that calls target.onViewClicked with the
 * clicked view, and that method switches on the view id. unbind nulls every field that bind set.
 * bind has to run after the layout is inflated, because findRequiredView raises an error for any
 * id it cannot find.
 */
package com.obrorex.bamboo.large;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * T is bounded by PublishLargeActivity, so the binder accepts that activity or any subclass and
 * can reach its package-private fields directly.
 */
public class PublishLargeActivity$$ViewBinder<T extends PublishLargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each listener is attached before view is
   * reassigned, so every listener lands on the widget it belongs to. The quoted description
   * strings are used only in the error ButterKnife raises when a view is missing or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buy_into, "field 'buyInto' and method 'onViewClicked'");
    target.buyInto = finder.castView(view, R.id.buy_into, "field 'buyInto'");
    // DebouncingOnClickListener suppresses rapid repeat clicks across all such listeners. A quick
    // double tap on buy or sell therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // From here on, most bindings only assign a field. The exceptions are tranfer_order and
    // choose_type, which also get a listener.
    view = finder.findRequiredView(source, R.id.total_Amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.total_Amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
    target.currentPrice = finder.castView(view, R.id.current_price, "field 'currentPrice'");
    view = finder.findRequiredView(source, R.id.daily_average_price, "field 'dailyAveragePrice'");
    target.dailyAveragePrice = finder.castView(view, R.id.daily_average_price, "field 'dailyAveragePrice'");
    view = finder.findRequiredView(source, R.id.highest_price, "field 'highestPrice'");
    target.highestPrice = finder.castView(view, R.id.highest_price, "field 'highestPrice'");
    view = finder.findRequiredView(source, R.id.lowest_price, "field 'lowestPrice'");
    target.lowestPrice = finder.castView(view, R.id.lowest_price, "field 'lowestPrice'");
    view = finder.findRequiredView(source, R.id.publish_num, "field 'publishNum'");
    target.publishNum = finder.castView(view, R.id.publish_num, "field 'publishNum'");
    view = finder.findRequiredView(source, R.id.publish_price, "field 'publishPrice'");
    target.publishPrice = finder.castView(view, R.id.publish_price, "field 'publishPrice'");
    // castView returns the field's own type, so this id must be a SeekBar in the layout. A widget
    // of another type fails here, at bind time, rather than later when the field is used.
    view = finder.findRequiredView(source, R.id.Premium_rate, "field 'PremiumRate'");
    target.PremiumRate = finder.castView(view, R.id.Premium_rate, "field 'PremiumRate'");
    view = finder.findRequiredView(source, R.id.progress_start, "field 'progressStart'");
    target.progressStart = finder.castView(view, R.id.progress_start, "field 'progressStart'");
    view = finder.findRequiredView(source, R.id.progress_end, "field 'progressEnd'");
    target.progressEnd = finder.castView(view, R.id.progress_end, "field 'progressEnd'");
    // tranfer_order is the submit control. Its clicks go to the same onViewClicked as the
    // direction tabs, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tranfer_order, "field 'tranferOrder' and method 'onViewClicked'");
    target.tranferOrder = finder.castView(view, R.id.tranfer_order, "field 'tranferOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_tip, "field 'chooseTip'");
    target.chooseTip = finder.castView(view, R.id.choose_tip, "field 'chooseTip'");
    view = finder.findRequiredView(source, R.id.choose_type, "field 'chooseType' and method 'onViewClicked'");
    target.chooseType = finder.castView(view, R.id.choose_type, "field 'chooseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plante_type_name, "field 'planteTypeName'");
    target.planteTypeName = finder.castView(view, R.id.plante_type_name, "field 'planteTypeName'");
    view = finder.findRequiredView(source, R.id.icon_growing_image, "field 'iconGrowingImage'");
    target.iconGrowingImage = finder.castView(view, R.id.icon_growing_image, "field 'iconGrowingImage'");
    view = finder.findRequiredView(source, R.id.cizhu_spc, "field 'cizhuSpc'");
    target.cizhuSpc = finder.castView(view, R.id.cizhu_spc, "field 'cizhuSpc'");
    view = finder.findRequiredView(source, R.id.planted_limit, "field 'plantedLimit'");
    target.plantedLimit = finder.castView(view, R.id.planted_limit, "field 'plantedLimit'");
    view = finder.findRequiredView(source, R.id.planted_num, "field 'plantedNum'");
    target.plantedNum = finder.castView(view, R.id.planted_num, "field 'plantedNum'");
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
    target.buyNum = finder.castView(view, R.id.buy_num, "field 'buyNum'");
    view = finder.findRequiredView(source, R.id.buy_ly, "field 'buyLy'");
    target.buyLy = finder.castView(view, R.id.buy_ly, "field 'buyLy'");
    view = finder.findRequiredView(source, R.id.sell_orderid, "field 'sellOrderid'");
    target.sellOrderid = finder.castView(view, R.id.sell_orderid, "field 'sellOrderid'");
    view = finder.findRequiredView(source, R.id.sell_num, "field 'sellNum'");
    target.sellNum = finder.castView(view, R.id.sell_num, "field 'sellNum'");
    view = finder.findRequiredView(source, R.id.sell_ly, "field 'sellLy'");
    target.sellLy = finder.castView(view, R.id.sell_ly, "field 'sellLy'");
    view = finder.findRequiredView(source, R.id.zhulin_type_ly, "field 'zhulinTypeLy'");
    target.zhulinTypeLy = finder.castView(view, R.id.zhulin_type_ly, "field 'zhulinTypeLy'");
    view = finder.findRequiredView(source, R.id.zici_amount, "field 'ziciAmount'");
    target.ziciAmount = finder.castView(view, R.id.zici_amount, "field 'ziciAmount'");
    view = finder.findRequiredView(source, R.id.zici_amount_ly, "field 'ziciAmountLy'");
    target.ziciAmountLy = finder.castView(view, R.id.zici_amount_ly, "field 'ziciAmountLy'");
    // This field is a SimpleDraweeView, so the layout must declare that widget type for this id or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
    target.cizhuTypeImage = finder.castView(view, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
    view = finder.findRequiredView(source, R.id.large_fee, "field 'largeFee'");
    target.largeFee = finder.castView(view, R.id.large_fee, "field 'largeFee'");
    view = finder.findRequiredView(source, R.id.large_fee_ly, "field 'largeFeeLy'");
    target.largeFeeLy = finder.castView(view, R.id.large_fee_ly, "field 'largeFeeLy'");
    view = finder.findRequiredView(source, R.id.total_amount_ly, "field 'totalAmountLy'");
    target.totalAmountLy = finder.castView(view, R.id.total_amount_ly, "field 'totalAmountLy'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.buyInto = null;
    target.sellOut = null;
    target.totalAmount = null;
    target.currentPrice = null;
    target.dailyAveragePrice = null;
    target.highestPrice = null;
    target.lowestPrice = null;
    target.publishNum = null;
    target.publishPrice = null;
    target.PremiumRate = null;
    target.progressStart = null;
    target.progressEnd = null;
    target.tranferOrder = null;
    target.chooseTip = null;
    target.chooseType = null;
    target.planteTypeName = null;
    target.iconGrowingImage = null;
    target.cizhuSpc = null;
    target.plantedLimit = null;
    target.plantedNum = null;
    target.buyNum = null;
    target.buyLy = null;
    target.sellOrderid = null;
    target.sellNum = null;
    target.sellLy = null;
    target.zhulinTypeLy = null;
    target.ziciAmount = null;
    target.ziciAmountLy = null;
    target.cizhuTypeImage = null;
    target.largeFee = null;
    target.largeFeeLy = null;
    target.totalAmountLy = null;
  }
}
