/*
 * Binds GiftSettleActivity's seven view fields to their ids. It routes clicks on the confirm
 * button, the back button and the settle-record entry to the activity's single onClick, which
 * tells them apart by view id. Every lookup is required, so a missing id fails at once, naming the
 * field or method in the message.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GiftSettleActivity$$ViewBinder<T extends com.obrorex.bamboo.Livebroadcast.GiftSettleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.live_room_num, "field 'liveRoomNum'");
    target.liveRoomNum = finder.castView(view, R.id.live_room_num, "field 'liveRoomNum'");
    view = finder.findRequiredView(source, R.id.history_gift_list, "field 'historyGiftList'");
    target.historyGiftList = finder.castView(view, R.id.history_gift_list, "field 'historyGiftList'");
    view = finder.findRequiredView(source, R.id.sellet_gift_list, "field 'selletGiftList'");
    target.selletGiftList = finder.castView(view, R.id.sellet_gift_list, "field 'selletGiftList'");
    view = finder.findRequiredView(source, R.id.confirm_settle, "field 'confirmSettle' and method 'onClick'");
    target.confirmSettle = finder.castView(view, R.id.confirm_settle, "field 'confirmSettle'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread. A
    // fast double tap on confirm therefore opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_spc, "field 'tipSpc'");
    target.tipSpc = finder.castView(view, R.id.tip_spc, "field 'tipSpc'");
    // The back and record views need only a listener, so no field is assigned and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settle_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivHeadPortrait = null;
    target.nickName = null;
    target.liveRoomNum = null;
    target.historyGiftList = null;
    target.selletGiftList = null;
    target.confirmSettle = null;
    target.tipSpc = null;
  }
}
