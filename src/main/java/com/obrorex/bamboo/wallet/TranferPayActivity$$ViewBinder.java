/*
 * Looks up the activity's back button, QR image, refresh text and QR jump layout by id and stores
 * each view in the matching field of the target. Clicks on all of these views except the QR image
 * go to the target's single onClick, which tells them apart by view id. unbind nulls the same four
 * fields so the activity no longer holds the views.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class TranferPayActivity$$ViewBinder<T extends com.obrorex.bamboo.wallet.TranferPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qr_image, "field 'qrImage'");
    target.qrImage = finder.castView(view, R.id.qr_image, "field 'qrImage'");
    view = finder.findRequiredView(source, R.id.refrsh_image, "field 'refrshImage' and method 'onClick'");
    target.refrshImage = finder.castView(view, R.id.refrsh_image, "field 'refrshImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jump_bamboo_qr, "field 'jumpBambooQr' and method 'onClick'");
    target.jumpBambooQr = finder.castView(view, R.id.jump_bamboo_qr, "field 'jumpBambooQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.backFinish = null;
    target.qrImage = null;
    target.refrshImage = null;
    target.jumpBambooQr = null;
  }
}
