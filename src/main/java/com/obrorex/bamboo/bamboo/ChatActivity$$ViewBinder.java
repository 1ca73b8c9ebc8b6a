/*
 * Binds the chat screen's views from a source into the fields of a ChatActivity and wires its
 * click handlers, then clears those fields on unbind. bind looks up each id with findRequiredView,
 * casts it to the field's type, and for six clickable ids installs a DebouncingOnClickListener
 * that forwards to the single onViewClicked(View) method, which branches on the view id. The photo
 * and camera ids get only a listener, not a field. unbind nulls the nine fields that bind set, so
 * the activity drops its view references after teardown.
 */
package com.obrorex.bamboo.bamboo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than this
    // variable, so reassigning it later does not change which method a view calls.
    View view;
    // findRequiredView throws if the id is missing from the source, and the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.chat_text, "field 'chatText'");
    target.chatText = finder.<EditText>castView(view, R.id.chat_text, "field 'chatText'");
    view = finder.findRequiredView(source, R.id.chat_more_contorl, "field 'chatMoreContorl' and method 'onViewClicked'");
    target.chatMoreContorl = finder.<ImageView>castView(view, R.id.chat_more_contorl, "field 'chatMoreContorl'");
    // The debouncing listener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_more_layout, "field 'chatMoreLayout'");
    target.chatMoreLayout = finder.<LinearLayout>castView(view, R.id.chat_more_layout, "field 'chatMoreLayout'");
    view = finder.findRequiredView(source, R.id.chat_recycler, "field 'chatRecycler'");
    target.chatRecycler = finder.<RecyclerView>castView(view, R.id.chat_recycler, "field 'chatRecycler'");
    view = finder.findRequiredView(source, R.id.ping_refresh, "field 'pingRefreshlayout'");
    target.pingRefreshlayout = finder.<BGARefreshLayout>castView(view, R.id.ping_refresh, "field 'pingRefreshlayout'");
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onViewClicked'");
    target.backFinish = finder.<ImageView>castView(view, R.id.back_finish, "field 'backFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shop_jump, "field 'shopJump' and method 'onViewClicked'");
    target.shopJump = finder.<ImageView>castView(view, R.id.shop_jump, "field 'shopJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_list, "field 'chatList' and method 'onViewClicked'");
    target.chatList = finder.<ImageView>castView(view, R.id.chat_list, "field 'chatList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // chat_photo and chat_camera are click targets only; no field is assigned, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.chat_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_camera, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners installed in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.chatText = null;
    target.chatMoreContorl = null;
    target.chatMoreLayout = null;
    target.chatRecycler = null;
    target.pingRefreshlayout = null;
    target.backFinish = null;
    target.title = null;
    target.shopJump = null;
    target.chatList = null;
  }
}
