/*
 * Binds the single image view of the poster item to its field and clears it on unbind. A layout
 * without the sdvIcon id fails at bind with a message naming the field.
 */
package com.obrorex.bamboo.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PosterBannerView$$ViewBinder<T extends PosterBannerView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdvIcon, "field 'sdvIcon'");
    target.sdvIcon = finder.castView(view, R.id.sdvIcon, "field 'sdvIcon'");
  }

  @Override public void unbind(T target) {
    target.sdvIcon = null;
  }
}
