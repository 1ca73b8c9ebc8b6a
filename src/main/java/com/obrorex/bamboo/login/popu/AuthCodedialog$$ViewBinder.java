/*
 * Connects an AuthCodedialog to its inflated layout. bind looks up five views by id and casts each
 * into the matching field of the target. It sends clicks on the refresh, verify and close views to
 * the target's onViewClicked, which switches on the view id. unbind clears the same five fields,
 * so the dialog must not use them after unbinding.
 */
package com.obrorex.bamboo.login.popu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class AuthCodedialog$$ViewBinder<T extends com.obrorex.bamboo.login.popu.AuthCodedialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.auth_image, "field 'authImage'");
    target.authImage = finder.castView(view, R.id.auth_image, "field 'authImage'");
    view = finder.findRequiredView(source, R.id.refresh_auth, "field 'refreshAuth' and method 'onViewClicked'");
    target.refreshAuth = finder.castView(view, R.id.refresh_auth, "field 'refreshAuth'");
    // DebouncingOnClickListener filters rapid repeat clicks. All three clickable views share the
    // same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_autocode, "field 'etAutocode'");
    target.etAutocode = finder.castView(view, R.id.et_autocode, "field 'etAutocode'");
    view = finder.findRequiredView(source, R.id.btn_verfication, "field 'btnVerfication' and method 'onViewClicked'");
    target.btnVerfication = finder.castView(view, R.id.btn_verfication, "field 'btnVerfication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'onViewClicked'");
    target.closeDialog = finder.castView(view, R.id.close_dialog, "field 'closeDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.authImage = null;
    target.refreshAuth = null;
    target.etAutocode = null;
    target.btnVerfication = null;
    target.closeDialog = null;
  }
}
