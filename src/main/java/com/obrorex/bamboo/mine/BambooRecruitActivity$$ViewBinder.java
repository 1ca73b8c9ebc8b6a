/*
 * Wires BambooRecruitActivity's views for ButterKnife. bind looks up each view by id in source
 * through the finder, casts it to the field's type and stores it on the target. It also gives the
 * four clickable views a debouncing click listener, so every tap lands in the target's single
 * onViewClicked, which tells them apart by id. unbind clears the same seven fields. The target's
 * fields are package-private, which lets this class in the same package assign them directly.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class BambooRecruitActivity$$ViewBinder<T extends BambooRecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the layout lacks the
    // id, so a renamed id breaks binding when the screen opens rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // promotionLink is bound only as a field and gets no click listener; so are promotionQr and
    // invitationCode below.
    view = finder.findRequiredView(source, R.id.promotion_link, "field 'promotionLink'");
    target.promotionLink = finder.castView(view, R.id.promotion_link, "field 'promotionLink'");
    view = finder.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = finder.castView(view, R.id.copy, "field 'copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_qr, "field 'promotionQr'");
    target.promotionQr = finder.castView(view, R.id.promotion_qr, "field 'promotionQr'");
    view = finder.findRequiredView(source, R.id.invitation_code, "field 'invitationCode'");
    target.invitationCode = finder.castView(view, R.id.invitation_code, "field 'invitationCode'");
    view = finder.findRequiredView(source, R.id.invitation_copy, "field 'invitationCopy' and method 'onViewClicked'");
    target.invitationCopy = finder.castView(view, R.id.invitation_copy, "field 'invitationCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvLeft = null;
    target.tvRight = null;
    target.promotionLink = null;
    target.copy = null;
    target.promotionQr = null;
    target.invitationCode = null;
    target.invitationCopy = null;
  }
}
