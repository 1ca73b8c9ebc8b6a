/*
 * Connects the views of the LoginTypeActivity layout to the activity's fields and sends taps on
 * four of them to its single onClick method. ButterKnife.bind(this) runs bind, which needs the
 * content view to be set first. unbind clears the four field references.
 */
package com.obrorex.bamboo.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoginTypeActivity$$ViewBinder<T extends LoginTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is not in source, so every id looked
    // up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Each listener debounces repeated taps and then passes the tapped view to onClick, which
    // tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_watche, "field 'signWatche' and method 'onClick'");
    target.signWatche = finder.castView(view, R.id.sign_watche, "field 'signWatche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.logo_sign, "field 'logoSign'");
    target.logoSign = finder.castView(view, R.id.logo_sign, "field 'logoSign'");
    // register_agree and close_activity have no field, so only their click is wired.
    view = finder.findRequiredView(source, R.id.register_agree, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four field-backed views are set to null here; their click listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.tvLogin = null;
    target.signWatche = null;
    target.parentLayout = null;
    target.logoSign = null;
  }
}
