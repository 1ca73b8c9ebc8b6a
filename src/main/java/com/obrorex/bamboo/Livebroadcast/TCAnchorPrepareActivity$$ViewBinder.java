/*
 * Wires the annotated fields of TCAnchorPrepareActivity to views from the source. bind looks up
 * six views by id, casts each into its matching target field, and attaches a debouncing click
 * listener to the back, cover and publish views that forwards to target.onClick. unbind clears the
 * same six fields, so the fields are only usable between the two calls.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TCAnchorPrepareActivity$$ViewBinder<T extends TCAnchorPrepareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // DebouncingOnClickListener drops rapid repeat clicks. All three listeners share
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.anchor_btn_cover, "field 'anchorBtnCover' and method 'onClick'");
    target.anchorBtnCover = finder.castView(view, R.id.anchor_btn_cover, "field 'anchorBtnCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.anchor_pic_tips, "field 'anchorPicTips'");
    target.anchorPicTips = finder.castView(view, R.id.anchor_pic_tips, "field 'anchorPicTips'");
    view = finder.findRequiredView(source, R.id.anchor_tv_title, "field 'anchorTvTitle'");
    target.anchorTvTitle = finder.castView(view, R.id.anchor_tv_title, "field 'anchorTvTitle'");
    view = finder.findRequiredView(source, R.id.anchor_btn_publish, "field 'anchorBtnPublish' and method 'onClick'");
    target.anchorBtnPublish = finder.castView(view, R.id.anchor_btn_publish, "field 'anchorBtnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.null_image, "field 'nullImage'");
    target.nullImage = finder.castView(view, R.id.null_image, "field 'nullImage'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backFinish = null;
    target.anchorBtnCover = null;
    target.anchorPicTips = null;
    target.anchorTvTitle = null;
    target.anchorBtnPublish = null;
    target.nullImage = null;
  }
}
