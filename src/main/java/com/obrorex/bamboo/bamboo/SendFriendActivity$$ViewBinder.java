/*
 * Copies views from a layout into the fields of a SendFriendActivity and routes clicks back to it.
 * bind looks up each id in source through the finder, casts the view to the field's declared type
 * and stores it on the target. Six of the views also get a listener that forwards the click to
 * target.onClick, which tells them apart by view id. unbind clears the same fourteen fields so the
 * activity stops holding the views, and it should follow a matching bind.
 */
package com.obrorex.bamboo.bamboo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Typed on T so one binder serves SendFriendActivity and any subclass, with every write going
 * straight to the target's package-visible fields.
 */
public class SendFriendActivity$$ViewBinder<T extends SendFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls finds a view that must exist, using
    // the quoted field description if it is absent, and then casts it to the target field's type.
    View view;
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.check_num, "field 'checkNum'");
    target.checkNum = finder.castView(view, R.id.check_num, "field 'checkNum'");
    view = finder.findRequiredView(source, R.id.friend_list, "field 'friendList'");
    target.friendList = finder.castView(view, R.id.friend_list, "field 'friendList'");
    view = finder.findRequiredView(source, R.id.data_ly, "field 'dataLy'");
    target.dataLy = finder.castView(view, R.id.data_ly, "field 'dataLy'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus_tip, "field 'tvStatusTip'");
    target.tvStatusTip = finder.castView(view, R.id.tvStatus_tip, "field 'tvStatusTip'");
    view = finder.findRequiredView(source, R.id.cbCheckAll, "field 'cbCheckAll' and method 'onClick'");
    target.cbCheckAll = finder.castView(view, R.id.cbCheckAll, "field 'cbCheckAll'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so one tap
    // reaches onClick once. The same forwarding listener is repeated for each clickable id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_red_bag, "field 'sendRedBag' and method 'onClick'");
    target.sendRedBag = finder.castView(view, R.id.send_red_bag, "field 'sendRedBag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_ly, "field 'sendLy'");
    target.sendLy = finder.castView(view, R.id.send_ly, "field 'sendLy'");
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_bag_record, "field 'redBagRecord' and method 'onClick'");
    target.redBagRecord = finder.castView(view, R.id.red_bag_record, "field 'redBagRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_friends, "field 'addFriends' and method 'onClick'");
    target.addFriends = finder.castView(view, R.id.add_friends, "field 'addFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.is_addfriend, "field 'isAddfriend'");
    target.isAddfriend = finder.castView(view, R.id.is_addfriend, "field 'isAddfriend'");
    // This view is only clicked, never stored, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.add_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nullLayout = null;
    target.checkNum = null;
    target.friendList = null;
    target.dataLy = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvStatusTip = null;
    target.cbCheckAll = null;
    target.sendRedBag = null;
    target.sendLy = null;
    target.backFinish = null;
    target.redBagRecord = null;
    target.addFriends = null;
    target.isAddfriend = null;
  }
}
