/*
 * Binds every view of the red bag detail screen into the matching field of the activity by
 * resource id, and sends clicks on the back button and the record button to the activity's
 * onClick. bind must run after the activity has set its content view, because it looks each view
 * up in source. findRequiredView fails on any absent id rather than leaving a field null. unbind
 * clears the same eleven fields that bind filled.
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

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RedBagDetailActivity$$ViewBinder<T extends RedBagDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for each lookup in turn. The description strings only
    // feed the error message ButterKnife raises when a view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap cannot finish the
    // screen twice. It forwards the clicked view, which lets onClick branch on its id.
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
    view = finder.findRequiredView(source, R.id.red_spc, "field 'redSpc'");
    target.redSpc = finder.castView(view, R.id.red_spc, "field 'redSpc'");
    view = finder.findRequiredView(source, R.id.accept_quatity, "field 'acceptQuatity'");
    target.acceptQuatity = finder.castView(view, R.id.accept_quatity, "field 'acceptQuatity'");
    view = finder.findRequiredView(source, R.id.accept_ly, "field 'acceptLy'");
    target.acceptLy = finder.castView(view, R.id.accept_ly, "field 'acceptLy'");
    view = finder.findRequiredView(source, R.id.red_bag_reycler, "field 'redBagReycler'");
    target.redBagReycler = finder.castView(view, R.id.red_bag_reycler, "field 'redBagReycler'");
    // Wired the same way as the back button, and to the same onClick. The activity tells the two
    // clicks apart only by view id.
    view = finder.findRequiredView(source, R.id.red_bag_record, "field 'redBagRecord' and method 'onClick'");
    target.redBagRecord = finder.castView(view, R.id.red_bag_record, "field 'redBagRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_accept_end, "field 'redacceptend'");
    target.redacceptend = finder.castView(view, R.id.red_accept_end, "field 'redacceptend'");
    view = finder.findRequiredView(source, R.id.red_bag_type, "field 'redBagType'");
    target.redBagType = finder.castView(view, R.id.red_bag_type, "field 'redBagType'");
  }

  /**
   * Nulls each field that bind assigned, so the activity keeps no view references after unbinding.
   * The click listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.backFinish = null;
    target.titleView = null;
    target.userImage = null;
    target.redBagUsername = null;
    target.redSpc = null;
    target.acceptQuatity = null;
    target.acceptLy = null;
    target.redBagReycler = null;
    target.redBagRecord = null;
    target.redacceptend = null;
    target.redBagType = null;
  }
}
