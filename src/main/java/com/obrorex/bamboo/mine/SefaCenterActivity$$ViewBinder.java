/*
 * Binds the three LinearLayout containers of a SefaCenterActivity by view ID in bind, failing
 * through findRequiredView when one is absent, and clears the same three fields in unbind.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class SefaCenterActivity$$ViewBinder<T extends SefaCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llSetting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.llSetting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.llSettingtwo, "field 'llSettingtwo'");
    target.llSettingtwo = finder.castView(view, R.id.llSettingtwo, "field 'llSettingtwo'");
    // The field is spelled llsettingthree with a lowercase s while the ID is R.id.llSettingthree;
    // the message strings follow the field's spelling.
    view = finder.findRequiredView(source, R.id.llSettingthree, "field 'llsettingthree'");
    target.llsettingthree = finder.castView(view, R.id.llSettingthree, "field 'llsettingthree'");
  }

  @Override
  public void unbind(T target) {
    target.llSetting = null;
    target.llSettingtwo = null;
    target.llsettingthree = null;
  }
}
