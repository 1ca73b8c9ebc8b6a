/*
 * Binds the sell-detail screen's views. bind finds each of the eight required views by id in the
 * source, casts it to the field's type and assigns it to the target, without adding any click
 * listeners. unbind sets the same fields back to null.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SellDetailActivity$$ViewBinder<T extends SellDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view, or one of the wrong type, raises an error that names the quoted field
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.cart_recycler, "field 'cartRecycler'");
    target.cartRecycler = finder.castView(view, R.id.cart_recycler, "field 'cartRecycler'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    // goodsPic is cast to the image view that shows the product picture, while the other header
    // fields are text views.
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'");
    target.goodsPic = finder.castView(view, R.id.goods_pic, "field 'goodsPic'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.sell_user, "field 'sellUser'");
    target.sellUser = finder.castView(view, R.id.sell_user, "field 'sellUser'");
    view = finder.findRequiredView(source, R.id.sell_num, "field 'sellNum'");
    target.sellNum = finder.castView(view, R.id.sell_num, "field 'sellNum'");
  }

  @Override public void unbind(T target) {
    // Nulling each field lets the target stop referring to the views after unbind.
    target.cartRecycler = null;
    target.nullLayout = null;
    target.collectRefresh = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.goodPrice = null;
    target.sellUser = null;
    target.sellNum = null;
  }
}
