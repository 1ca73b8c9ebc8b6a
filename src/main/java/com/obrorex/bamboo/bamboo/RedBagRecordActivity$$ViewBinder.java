/*
 * Looks up each view the red bag record screen needs by its id in the source, casts it to the type
 * of the matching field on the activity and stores it there. The back and type-choice views also
 * get a click listener that forwards to the activity's single onClick, which switches on the view
 * id. bind must run before any of those fields are read, and unbind sets all fifteen fields back
 * to null.
 */
package com.obrorex.bamboo.bamboo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RedBagRecordActivity$$ViewBinder<T extends com.obrorex.bamboo.bamboo.RedBagRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so each listener is attached to the view found
    // just before it.
    View view;
    // A required lookup fails with an error naming this field and method if the layout lacks the
    // id, instead of leaving a null field for later code to trip on.
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    // castView converts the found view to the field's declared type; a view of another type under
    // this id fails here.
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.choose_type, "field 'chooseType' and method 'onClick'");
    target.chooseType = finder.castView(view, R.id.choose_type, "field 'chooseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.red_bag_username, "field 'redBagUsername'");
    target.redBagUsername = finder.castView(view, R.id.red_bag_username, "field 'redBagUsername'");
    view = finder.findRequiredView(source, R.id.red_bag_quatity, "field 'redBagQuatity'");
    target.redBagQuatity = finder.castView(view, R.id.red_bag_quatity, "field 'redBagQuatity'");
    view = finder.findRequiredView(source, R.id.send_ly, "field 'sendLy'");
    target.sendLy = finder.castView(view, R.id.send_ly, "field 'sendLy'");
    view = finder.findRequiredView(source, R.id.accept_num, "field 'acceptNum'");
    target.acceptNum = finder.castView(view, R.id.accept_num, "field 'acceptNum'");
    view = finder.findRequiredView(source, R.id.best_num, "field 'bestNum'");
    target.bestNum = finder.castView(view, R.id.best_num, "field 'bestNum'");
    view = finder.findRequiredView(source, R.id.accept_ly, "field 'acceptLy'");
    target.acceptLy = finder.castView(view, R.id.accept_ly, "field 'acceptLy'");
    view = finder.findRequiredView(source, R.id.red_bag_reycler, "field 'redBagReycler'");
    target.redBagReycler = finder.castView(view, R.id.red_bag_reycler, "field 'redBagReycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.send_num, "field 'sendNum'");
    target.sendNum = finder.castView(view, R.id.send_num, "field 'sendNum'");
    view = finder.findRequiredView(source, R.id.red_bag_tip, "field 'redBagTip'");
    target.redBagTip = finder.castView(view, R.id.red_bag_tip, "field 'redBagTip'");
  }

  @Override
  public void unbind(T target) {
    target.backFinish = null;
    target.title = null;
    target.chooseType = null;
    target.titleView = null;
    target.userImage = null;
    target.redBagUsername = null;
    target.redBagQuatity = null;
    target.sendLy = null;
    target.acceptNum = null;
    target.bestNum = null;
    target.acceptLy = null;
    target.redBagReycler = null;
    target.collectRefresh = null;
    target.sendNum = null;
    target.redBagTip = null;
  }
}
