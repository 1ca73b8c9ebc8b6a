/*
 * Connects a Gesturedialog to its layout. bind finds the captcha view, seek bar, container and
 * close button by id, stores them in the target, and routes clicks on close and refresh to
 * onViewClicked. unbind nulls those four fields.
 */
package com.obrorex.bamboo.login.popu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class Gesturedialog$$ViewBinder<T extends com.obrorex.bamboo.login.popu.Gesturedialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeCaptchaView, "field 'mSwipeCaptchaView'");
    target.mSwipeCaptchaView = finder.castView(view, R.id.swipeCaptchaView, "field 'mSwipeCaptchaView'");
    view = finder.findRequiredView(source, R.id.dragBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.dragBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.layoutDialog = finder.castView(view, R.id.layout_dialog, "field 'layoutDialog'");
    view = finder.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'onViewClicked'");
    target.closeDialog = finder.castView(view, R.id.close_dialog, "field 'closeDialog'");
    // Rapid repeated clicks are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh view has no field on the dialog. It is looked up only to attach the click
    // listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.refresh_auth, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSwipeCaptchaView = null;
    target.mSeekBar = null;
    target.layoutDialog = null;
    target.closeDialog = null;
  }
}
