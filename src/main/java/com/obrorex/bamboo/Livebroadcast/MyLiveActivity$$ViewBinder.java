/*
 * Binds MyLiveActivity's layout views to its fields and sends their clicks to its onClick method.
 * bind looks up each view id in source through the Finder, casts it to the field's type and stores
 * it on target. Six of the views (sart_live, pay_gift, gift_record, shop_record, back_finish,
 * gift_settlement) also get a debouncing listener that forwards to target.onClick(View), where the
 * activity switches on the view id. unbind clears the same fourteen fields, so it pairs with an
 * earlier bind on the same target.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyLiveActivity$$ViewBinder<T extends com.obrorex.bamboo.Livebroadcast.MyLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. castView gets the id and description only to build its error
    // message if the view is not of the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.live_room_num, "field 'liveRoomNum'");
    target.liveRoomNum = finder.castView(view, R.id.live_room_num, "field 'liveRoomNum'");
    view = finder.findRequiredView(source, R.id.gift_quatity, "field 'giftQuatity'");
    target.giftQuatity = finder.castView(view, R.id.gift_quatity, "field 'giftQuatity'");
    view = finder.findRequiredView(source, R.id.second_ly, "field 'secondLy'");
    target.secondLy = finder.castView(view, R.id.second_ly, "field 'secondLy'");
    view = finder.findRequiredView(source, R.id.sart_live, "field 'sartLive' and method 'onClick'");
    target.sartLive = finder.castView(view, R.id.sart_live, "field 'sartLive'");
    // The listener passes the clicked view itself, so MyLiveActivity.onClick can tell the buttons
    // apart by getId(). DebouncingOnClickListener filters repeated clicks that arrive in quick
    // succession, and this works on top of the activity's own one-second timestamp check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_gift, "field 'payGift' and method 'onClick'");
    target.payGift = finder.castView(view, R.id.pay_gift, "field 'payGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_record, "field 'giftRecord' and method 'onClick'");
    target.giftRecord = finder.castView(view, R.id.gift_record, "field 'giftRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_record, "field 'shopRecord' and method 'onClick'");
    target.shopRecord = finder.castView(view, R.id.shop_record, "field 'shopRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_finish is bound the same way as the other clickable views, so the back button passes
    // through the same shared debouncer before onClick calls finish().
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.gift_own, "field 'giftOwn'");
    target.giftOwn = finder.castView(view, R.id.gift_own, "field 'giftOwn'");
    // gift_settlement is the last listener bound. Its field is hidden until SetDate receives a
    // room number, but the listener is attached here regardless.
    view = finder.findRequiredView(source, R.id.gift_settlement, "field 'giftSettlement' and method 'onClick'");
    target.giftSettlement = finder.castView(view, R.id.gift_settlement, "field 'giftSettlement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners attached in bind stay on the
    // views, and target code that reads these fields after this call gets null.
    target.ivHeadPortrait = null;
    target.nickName = null;
    target.liveRoomNum = null;
    target.giftQuatity = null;
    target.secondLy = null;
    target.sartLive = null;
    target.payGift = null;
    target.giftRecord = null;
    target.shopRecord = null;
    target.backFinish = null;
    target.titleTv = null;
    target.titleView = null;
    target.giftOwn = null;
    target.giftSettlement = null;
  }
}
