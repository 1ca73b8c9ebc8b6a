/*
 * Connects GoodsmoreDialog's annotated fields to views in its layout and wires up the close
 * button. bind looks up each view by id, casts it to the field's type and assigns it. Any missing
 * id makes findRequiredView fail with the quoted description. unbind clears the same three fields.
 */
package com.obrorex.bamboo.shop.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class GoodsmoreDialog$$ViewBinder<T extends GoodsmoreDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is not present in
    // source.
    view = finder.findRequiredView(source, R.id.recy_are, "field 'recyAre'");
    target.recyAre = finder.castView(view, R.id.recy_are, "field 'recyAre'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onViewClicked'");
    target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs at most once for
    // a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the references to the views once the target is unbound.
    target.recyAre = null;
    target.goodsNum = null;
    target.closeActivity = null;
  }
}
