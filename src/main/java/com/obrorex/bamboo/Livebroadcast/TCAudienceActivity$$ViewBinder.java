/*
 * Looks up each bound view of a TCAudienceActivity by id and casts it into the matching activity
 * field. The back, gift and goods buttons also get a click listener that forwards to the
 * activity's onClick. bind must run before the activity reads any of these fields, and unbind
 * nulls the same six fields.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Binds the player view, room texts and buttons of TCAudienceActivity; button clicks go to onClick.
 */
public class TCAudienceActivity$$ViewBinder<T extends com.obrorex.bamboo.Livebroadcast.TCAudienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description when the layout lacks the id, so a renamed id shows up at bind time rather than
    // as a later null field.
    View view;
    view = finder.findRequiredView(source, R.id.anchor_video_view, "field 'anchorVideoView'");
    target.anchorVideoView = finder.castView(view, R.id.anchor_video_view, "field 'anchorVideoView'");
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // The back, gift and goods listeners all call the same onClick, which tells the buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.room_title, "field 'roomTitle'");
    target.roomTitle = finder.castView(view, R.id.room_title, "field 'roomTitle'");
    view = finder.findRequiredView(source, R.id.anchor_name, "field 'anchorName'");
    target.anchorName = finder.castView(view, R.id.anchor_name, "field 'anchorName'");
    view = finder.findRequiredView(source, R.id.send_gift, "field 'sendGift' and method 'onClick'");
    target.sendGift = finder.castView(view, R.id.send_gift, "field 'sendGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live_goods, "field 'liveGoods' and method 'onClick'");
    target.liveGoods = finder.castView(view, R.id.live_goods, "field 'liveGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity holds no views after unbind.
    target.anchorVideoView = null;
    target.backFinish = null;
    target.roomTitle = null;
    target.anchorName = null;
    target.sendGift = null;
    target.liveGoods = null;
  }
}
