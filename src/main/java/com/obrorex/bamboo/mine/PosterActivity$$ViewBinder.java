/*
 * Connects PosterActivity's annotated fields and click handler to its inflated layout by id. bind
 * finds each required view, casts it into the matching target field, and gives the QR image, the
 * save button and the close button a debouncing listener that passes the tapped view to
 * onViewClicked; unbind clears the three fields.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.ad.AdBannerView;

public class PosterActivity$$ViewBinder<T extends PosterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what a missing-view error reports, so it names both the field and
    // the click method this id feeds.
    view = finder.findRequiredView(source, R.id.promotion_qr, "field 'promotionQr' and method 'onViewClicked'");
    target.promotionQr = finder.castView(view, R.id.promotion_qr, "field 'promotionQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.poster_banner, "field 'posterBanner'");
    target.posterBanner = finder.castView(view, R.id.poster_banner, "field 'posterBanner'");
    view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage' and method 'onViewClicked'");
    target.saveImage = finder.castView(view, R.id.save_image, "field 'saveImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button only gets a listener; no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.close_activity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.promotionQr = null;
    target.posterBanner = null;
    target.saveImage = null;
  }
}
