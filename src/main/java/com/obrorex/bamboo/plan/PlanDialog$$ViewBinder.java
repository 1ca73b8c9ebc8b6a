/*
 * Binds the activation dialog's tag text, check image, protocol link, agree row and both buttons
 * to the dialog's fields. Clicks on the last four all go to the dialog's single onClick, which
 * tells them apart by view id.
 */
package com.obrorex.bamboo.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class PlanDialog$$ViewBinder<T extends PlanDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tagTv and imageIsaccept get no click listener; the image changes only through onClick's
    // handling of the agree row and the left button.
    view = finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
    target.tagTv = finder.castView(view, R.id.tag_tv, "field 'tagTv'");
    view = finder.findRequiredView(source, R.id.image_isaccept, "field 'imageIsaccept'");
    target.imageIsaccept = finder.castView(view, R.id.image_isaccept, "field 'imageIsaccept'");
    // The description names both the field and the method, so a failure for a missing id says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.protocal_content, "field 'protocalContent' and method 'onClick'");
    target.protocalContent = finder.castView(view, R.id.protocal_content, "field 'protocalContent'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable posted after the first click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol_agree, "field 'protocolAgree' and method 'onClick'");
    target.protocolAgree = finder.castView(view, R.id.protocol_agree, "field 'protocolAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still reference the
   * target.
   */
  @Override public void unbind(T target) {
    target.tagTv = null;
    target.imageIsaccept = null;
    target.protocalContent = null;
    target.protocolAgree = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
