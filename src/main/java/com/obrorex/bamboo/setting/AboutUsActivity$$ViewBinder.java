/*
 * Wires AboutUsActivity to its layout in ButterKnife's generated binder form. bind finds each
 * required view by id, casts it into the activity's field, and connects the three row views to the
 * activity's single onClick through DebouncingOnClickListener, which filters out rapid repeat
 * clicks. unbind sets the fields back to null so the activity keeps no view references after
 * unbinding.
 */
package com.obrorex.bamboo.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.ivQR, "field 'ivQR'");
    target.ivQR = (ImageView) finder.castView(view, R.id.ivQR, "field 'ivQR'");
    view = (View) finder.findRequiredView(source, R.id.user_agree, "field 'userAgree' and method 'onClick'");
    target.userAgree = (LinearLayout) finder.castView(view, R.id.user_agree, "field 'userAgree'");
    // Each row gets its own listener, but all three forward to the same onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_help, "field 'userHelp' and method 'onClick'");
    target.userHelp = (LinearLayout) finder.castView(view, R.id.user_help, "field 'userHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_bamb, "field 'aboutBamb' and method 'onClick'");
    target.aboutBamb = (LinearLayout) finder.castView(view, R.id.about_bamb, "field 'aboutBamb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivQR = null;
    target.userAgree = null;
    target.userHelp = null;
    target.aboutBamb = null;
  }
}
