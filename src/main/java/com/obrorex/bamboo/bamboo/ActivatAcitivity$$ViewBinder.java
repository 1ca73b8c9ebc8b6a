/*
 * Connects the activity's twelve view fields to views in its inflated layout, and routes clicks on
 * the back button and on the three task rows to the activity's single onClick handler. bind must
 * run after the layout exists, because every lookup is a required one. unbind later nulls the same
 * twelve fields.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ActivatAcitivity$$ViewBinder<T extends ActivatAcitivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup. The description strings only name the field
   * or method in the error raised when a required view is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is bound to its field and given a debounced listener that forwards to
    // target.onClick, which then switches on the view id.
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not trigger the navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar and the text and logo views get no listener. The activity only restyles
    // them in initview.
    view = finder.findRequiredView(source, R.id.activat_progress, "field 'activatProgress'");
    target.activatProgress = finder.castView(view, R.id.activat_progress, "field 'activatProgress'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.bind_phone_logo, "field 'bindPhoneLogo'");
    target.bindPhoneLogo = finder.castView(view, R.id.bind_phone_logo, "field 'bindPhoneLogo'");
    // Each task row gets the same forwarding listener. Whether a click reaches onClick depends on
    // the enabled state the activity sets on that row.
    view = finder.findRequiredView(source, R.id.bind_phone_ly, "field 'bindPhoneLy' and method 'onClick'");
    target.bindPhoneLy = finder.castView(view, R.id.bind_phone_ly, "field 'bindPhoneLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bamb_plant, "field 'bambPlant'");
    target.bambPlant = finder.castView(view, R.id.bamb_plant, "field 'bambPlant'");
    view = finder.findRequiredView(source, R.id.bamb_plant_logo, "field 'bambPlantLogo'");
    target.bambPlantLogo = finder.castView(view, R.id.bamb_plant_logo, "field 'bambPlantLogo'");
    view = finder.findRequiredView(source, R.id.bamb_plant_ly, "field 'bambPlantLy' and method 'onClick'");
    target.bambPlantLy = finder.castView(view, R.id.bamb_plant_ly, "field 'bambPlantLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_luck, "field 'shopLuck'");
    target.shopLuck = finder.castView(view, R.id.shop_luck, "field 'shopLuck'");
    view = finder.findRequiredView(source, R.id.shop_luck_logo, "field 'shopLuckLogo'");
    target.shopLuckLogo = finder.castView(view, R.id.shop_luck_logo, "field 'shopLuckLogo'");
    view = finder.findRequiredView(source, R.id.shop_luck_ly, "field 'shopLuckLy' and method 'onClick'");
    target.shopLuckLy = finder.castView(view, R.id.shop_luck_ly, "field 'shopLuckLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields assigned in bind, which releases the activity's references to
   * its views.
   */
  @Override public void unbind(T target) {
    target.backFinish = null;
    target.activatProgress = null;
    target.bindPhone = null;
    target.phoneNum = null;
    target.bindPhoneLogo = null;
    target.bindPhoneLy = null;
    target.bambPlant = null;
    target.bambPlantLogo = null;
    target.bambPlantLy = null;
    target.shopLuck = null;
    target.shopLuckLogo = null;
    target.shopLuckLy = null;
  }
}
