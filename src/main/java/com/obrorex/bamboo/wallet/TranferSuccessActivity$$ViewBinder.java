/*
 * Copies the success screen's amount, avatar, address, button and tip views into the activity and
 * sends clicks on the completion button to the activity's onClick.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TranferSuccessActivity$$ViewBinder<T extends TranferSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_num, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.total_num, "field 'totalNum'");
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    view = finder.findRequiredView(source, R.id.adress_detail, "field 'adressDetail'");
    target.adressDetail = finder.castView(view, R.id.adress_detail, "field 'adressDetail'");
    // The description names both the field and the method, so an error for a missing id mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.complete_action, "field 'completeAction' and method 'onClick'");
    target.completeAction = finder.castView(view, R.id.complete_action, "field 'completeAction'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.success_tip, "field 'successTip'");
    target.successTip = finder.castView(view, R.id.success_tip, "field 'successTip'");
  }

  /**
   * Only the five field references are cleared, and the click listener set in bind stays on the
   * button view.
   */
  @Override public void unbind(T target) {
    target.totalNum = null;
    target.ivHeadPortrait = null;
    target.adressDetail = null;
    target.completeAction = null;
    target.successTip = null;
  }
}
