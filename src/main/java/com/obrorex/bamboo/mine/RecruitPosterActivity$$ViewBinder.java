/*
 * Connects RecruitPosterActivity's view fields and its one click handler to views found in the
 * source hierarchy. bind looks up each id, casts it into the matching field, and attaches a
 * DebouncingOnClickListener to every clickable id, which forwards to target.onViewClicked. As a
 * result, all clicks on this screen pass through one switch in the activity. unbind nulls the
 * eight view fields, so it belongs after bind, once the views are no longer needed.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * The type bound lets this binder fill any subclass of the activity, since it only writes fields
 * that RecruitPosterActivity itself declares.
 */
public class RecruitPosterActivity$$ViewBinder<T extends RecruitPosterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reassigning it between steps does not change where clicks go.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout; the
    // description string names both the field and the method, so the error says what needed the
    // view.
    view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_qr, "field 'promotionQr' and method 'onViewClicked'");
    target.promotionQr = finder.castView(view, R.id.promotion_qr, "field 'promotionQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutParent, and codeShare further down, are only stored in fields and get no listener.
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layoutParent'");
    target.layoutParent = finder.castView(view, R.id.layout_parent, "field 'layoutParent'");
    view = finder.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'onViewClicked'");
    target.shareFriend = finder.castView(view, R.id.share_friend, "field 'shareFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_recycle, "field 'shareRecycle' and method 'onViewClicked'");
    target.shareRecycle = finder.castView(view, R.id.share_recycle, "field 'shareRecycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_copy, "field 'shareCopy' and method 'onViewClicked'");
    target.shareCopy = finder.castView(view, R.id.share_copy, "field 'shareCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_Link, "field 'copyLink' and method 'onViewClicked'");
    target.copyLink = finder.castView(view, R.id.copy_Link, "field 'copyLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_share, "field 'codeShare'");
    target.codeShare = finder.castView(view, R.id.code_share, "field 'codeShare'");
    // share_popu and vip_share have no field, so only their clicks are wired, to the same shared
    // handler.
    view = finder.findRequiredView(source, R.id.share_popu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's references to the views; share_popu and
    // vip_share need no clearing because bind stored them in no field.
    target.closeActivity = null;
    target.promotionQr = null;
    target.layoutParent = null;
    target.shareFriend = null;
    target.shareRecycle = null;
    target.shareCopy = null;
    target.copyLink = null;
    target.codeShare = null;
  }
}
