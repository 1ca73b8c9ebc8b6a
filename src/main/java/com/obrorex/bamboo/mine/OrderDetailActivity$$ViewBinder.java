/*
 * Connects an OrderDetailActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching field and stores it on the activity. It also gives the five
 * action views click listeners that all forward to the activity's onViewClicked. unbind undoes the
 * field part by setting every field bind filled back to null. bind has to run after the layout is
 * set, because every lookup is required and one missing id stops the whole binding.
 */
package com.obrorex.bamboo.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over the activity type, so a subclass of OrderDetailActivity binds through this same
 * code. It writes the activity's fields directly, which is why those fields are package-visible
 * rather than private.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views come from, and source is the object whose view tree is searched.
   * findRequiredView throws when the id is absent, and castView throws when the view is not of the
   * field's type. The quoted descriptions name the field in those errors, so a layout change that
   * drops or retypes a view points straight at the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The click listeners below capture target, not this
    // variable, which is why target is declared final.
    View view;
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.order_address_name, "field 'orderAddressName'");
    target.orderAddressName = finder.castView(view, R.id.order_address_name, "field 'orderAddressName'");
    view = finder.findRequiredView(source, R.id.order_address_tel, "field 'orderAddressTel'");
    target.orderAddressTel = finder.castView(view, R.id.order_address_tel, "field 'orderAddressTel'");
    view = finder.findRequiredView(source, R.id.order_address_place, "field 'orderAddressPlace'");
    target.orderAddressPlace = finder.castView(view, R.id.order_address_place, "field 'orderAddressPlace'");
    view = finder.findRequiredView(source, R.id.order_goods_pic, "field 'orderGoodsPic'");
    target.orderGoodsPic = finder.castView(view, R.id.order_goods_pic, "field 'orderGoodsPic'");
    view = finder.findRequiredView(source, R.id.order_goods_name, "field 'orderGoodsName'");
    target.orderGoodsName = finder.castView(view, R.id.order_goods_name, "field 'orderGoodsName'");
    view = finder.findRequiredView(source, R.id.order_goods_attri, "field 'orderGoodsAttri'");
    target.orderGoodsAttri = finder.castView(view, R.id.order_goods_attri, "field 'orderGoodsAttri'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodprice'");
    target.goodprice = finder.castView(view, R.id.good_price, "field 'goodprice'");
    view = finder.findRequiredView(source, R.id.goods_quatity, "field 'goodsQuatity'");
    target.goodsQuatity = finder.castView(view, R.id.goods_quatity, "field 'goodsQuatity'");
    view = finder.findRequiredView(source, R.id.totle_quatity, "field 'totleQuatity'");
    target.totleQuatity = finder.castView(view, R.id.totle_quatity, "field 'totleQuatity'");
    view = finder.findRequiredView(source, R.id.totle_price, "field 'totlePrice'");
    target.totlePrice = finder.castView(view, R.id.totle_price, "field 'totlePrice'");
    view = finder.findRequiredView(source, R.id.track_number, "field 'trackNumber'");
    target.trackNumber = finder.castView(view, R.id.track_number, "field 'trackNumber'");
    view = finder.findRequiredView(source, R.id.track_company, "field 'trackCompany'");
    target.trackCompany = finder.castView(view, R.id.track_company, "field 'trackCompany'");
    // A view that is both a field and a click target is looked up once. Its description names both
    // uses, so a missing view reports the field and the handler together.
    view = finder.findRequiredView(source, R.id.confirm_receipt, "field 'confirmReceipt' and method 'onViewClicked'");
    target.confirmReceipt = finder.castView(view, R.id.confirm_receipt, "field 'confirmReceipt'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled. Rapid taps therefore do not open the confirm dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every action view goes to the one onViewClicked, passing the clicked view, and the
          // activity tells the actions apart by view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Submit_Order, "field 'SubmitOrder'");
    target.SubmitOrder = finder.castView(view, R.id.Submit_Order, "field 'SubmitOrder'");
    view = finder.findRequiredView(source, R.id.integrity, "field 'integrity'");
    target.integrity = finder.castView(view, R.id.integrity, "field 'integrity'");
    // The copy button is wired the same way as the other action views, even though the activity
    // may hide it when there is no tracking number.
    view = finder.findRequiredView(source, R.id.copy_track_number, "field 'copyTrackNumber' and method 'onViewClicked'");
    target.copyTrackNumber = finder.castView(view, R.id.copy_track_number, "field 'copyTrackNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.single_goods_layout, "field 'singleGoodsLayout'");
    target.singleGoodsLayout = finder.castView(view, R.id.single_goods_layout, "field 'singleGoodsLayout'");
    view = finder.findRequiredView(source, R.id.more_recycler, "field 'moreRecycler'");
    target.moreRecycler = finder.castView(view, R.id.more_recycler, "field 'moreRecycler'");
    // The whole goods strip is clickable, not just its pictures, so a tap anywhere on it reaches
    // the same handler.
    view = finder.findRequiredView(source, R.id.more_goods_layout, "field 'moreGoodsLayout' and method 'onViewClicked'");
    target.moreGoodsLayout = finder.castView(view, R.id.more_goods_layout, "field 'moreGoodsLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The pay button is debounced like the others, so a double tap does not start the payment
    // screen twice.
    view = finder.findRequiredView(source, R.id.now_pay, "field 'nowPay' and method 'onViewClicked'");
    target.nowPay = finder.castView(view, R.id.now_pay, "field 'nowPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The cancel button is only wired here; whether it is visible is decided by the activity from
    // the order status.
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_money_quatity, "field 'payMoneyQuatity'");
    target.payMoneyQuatity = finder.castView(view, R.id.pay_money_quatity, "field 'payMoneyQuatity'");
    view = finder.findRequiredView(source, R.id.pay_money_bam, "field 'payMoneyBam'");
    target.payMoneyBam = finder.castView(view, R.id.pay_money_bam, "field 'payMoneyBam'");
    view = finder.findRequiredView(source, R.id.track_number_ly, "field 'trackNumberLy'");
    target.trackNumberLy = finder.castView(view, R.id.track_number_ly, "field 'trackNumberLy'");
    view = finder.findRequiredView(source, R.id.track_company_ly, "field 'trackCompanyLy'");
    target.trackCompanyLy = finder.castView(view, R.id.track_company_ly, "field 'trackCompanyLy'");
  }

  /**
   * Sets all 28 view fields bind filled back to null, so the activity keeps no view references
   * after unbinding. The click listeners are not removed and stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.orderNum = null;
    target.orderState = null;
    target.orderAddressName = null;
    target.orderAddressTel = null;
    target.orderAddressPlace = null;
    target.orderGoodsPic = null;
    target.orderGoodsName = null;
    target.orderGoodsAttri = null;
    target.goodprice = null;
    target.goodsQuatity = null;
    target.totleQuatity = null;
    target.totlePrice = null;
    target.trackNumber = null;
    target.trackCompany = null;
    target.confirmReceipt = null;
    target.SubmitOrder = null;
    target.integrity = null;
    target.copyTrackNumber = null;
    target.orderTime = null;
    target.singleGoodsLayout = null;
    target.moreRecycler = null;
    target.moreGoodsLayout = null;
    target.nowPay = null;
    target.cancelOrder = null;
    target.payMoneyQuatity = null;
    target.payMoneyBam = null;
    target.trackNumberLy = null;
    target.trackCompanyLy = null;
  }
}
