/*
 * Finds the cover, title, room number, goods and close views of a TCCameraAnchorActivity by id and
 * stores them in its fields. The goods and close buttons get listeners that call the activity's
 * onClick. unbind nulls the same five fields.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Binds the cover, room texts and buttons of TCCameraAnchorActivity; button clicks go to onClick.
 */
public class TCCameraAnchorActivity$$ViewBinder<T extends com.obrorex.bamboo.Livebroadcast.TCCameraAnchorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted description when the id is missing from the
    // layout, so the activity never receives a null field from here.
    View view;
    view = finder.findRequiredView(source, R.id.anchor_cover, "field 'anchorCover'");
    target.anchorCover = finder.castView(view, R.id.anchor_cover, "field 'anchorCover'");
    view = finder.findRequiredView(source, R.id.room_title, "field 'roomTitle'");
    target.roomTitle = finder.castView(view, R.id.room_title, "field 'roomTitle'");
    view = finder.findRequiredView(source, R.id.live_room_num, "field 'liveRoomNum'");
    target.liveRoomNum = finder.castView(view, R.id.live_room_num, "field 'liveRoomNum'");
    view = finder.findRequiredView(source, R.id.live_goods, "field 'liveGoods' and method 'onClick'");
    target.liveGoods = finder.castView(view, R.id.live_goods, "field 'liveGoods'");
    // The goods and close buttons share onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_live, "field 'closeLive' and method 'onClick'");
    target.closeLive = finder.castView(view, R.id.close_live, "field 'closeLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set.
    target.anchorCover = null;
    target.roomTitle = null;
    target.liveRoomNum = null;
    target.liveGoods = null;
    target.closeLive = null;
  }
}
