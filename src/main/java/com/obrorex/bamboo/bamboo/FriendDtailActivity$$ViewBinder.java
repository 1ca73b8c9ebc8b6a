/*
 * Attaches the friend-detail screen's views to the activity's fields by resource id and sends
 * clicks on two of them to the activity's onClick. unbind clears the same fields. bind looks up
 * each view with findRequiredView, which fails if the id is not in the source. It then casts the
 * view to the field's declared type.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class FriendDtailActivity$$ViewBinder<T extends FriendDtailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.no_found, "field 'noFound'");
    target.noFound = finder.castView(view, R.id.no_found, "field 'noFound'");
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'headPortrait'");
    target.headPortrait = finder.castView(view, R.id.head_portrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    // The Add_Friend and back_finish views both get a DebouncingOnClickListener. After one tap it
    // ignores further taps until the next frame, so a quick double tap reaches target.onClick
    // once.
    view = finder.findRequiredView(source, R.id.Add_Friend, "field 'AddFriend' and method 'onClick'");
    target.AddFriend = finder.castView(view, R.id.Add_Friend, "field 'AddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, so the activity no longer holds its views. The
   * click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.noFound = null;
    target.headPortrait = null;
    target.etUsername = null;
    target.etNickname = null;
    target.AddFriend = null;
    target.backFinish = null;
  }
}
