/*
 * Fills the seven view fields of an OptionTextView by looking up each id in the given source and
 * casting the found view to the field's type, and clears those same fields on unbind.
 * findRequiredView fails when an id is missing, so the layout the target inflates must contain
 * every id listed here. The cast also fails if an id belongs to a view of a different type.
 */
package com.obrorex.bamboo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptionTextView$$ViewBinder<T extends OptionTextView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.sdvAvatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdvAvatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tv_nochange, "field 'tvNochange'");
    target.tvNochange = finder.castView(view, R.id.tv_nochange, "field 'tvNochange'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
  }

  /**
   * Nulls each field that bind set, so the target no longer holds any view references;
   * OptionTextView methods that use these fields cannot work again until bind runs once more.
   */
  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.sdvAvatar = null;
    target.tvValue = null;
    target.ivMore = null;
    target.tvNochange = null;
    target.llParent = null;
  }
}
