/*
 * Connects a ContractinActivity to the views in its layout and detaches them again. For each id,
 * bind asks the finder for the view in the source and then casts it to the type of the matching
 * field. The finder fails on a missing view, and the quoted description names the field or method
 * in that error. The save_image and back_finish views also get a debouncing listener that forwards
 * to the target's single onClick. unbind clears the eleven view fields but leaves those listeners
 * on the views.
 */
package com.obrorex.bamboo.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * The type bound keeps every target a ContractinActivity, so the package-visible view fields and
 * onClick(View) can be set and called directly.
 */
public class ContractinActivity$$ViewBinder<T extends ContractinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs a findRequiredView call with a castView call on the same id, and the result
   * goes into the field of the same name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_image, "field 'qrImage'");
    target.qrImage = finder.castView(view, R.id.qr_image, "field 'qrImage'");
    view = finder.findRequiredView(source, R.id.qr_type, "field 'qrType'");
    target.qrType = finder.castView(view, R.id.qr_type, "field 'qrType'");
    view = finder.findRequiredView(source, R.id.address_value, "field 'addressValue'");
    target.addressValue = finder.castView(view, R.id.address_value, "field 'addressValue'");
    // save_image is both kept as a field and wired for clicks, so its description mentions both
    // uses.
    view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage' and method 'onClick'");
    target.saveImage = finder.castView(view, R.id.save_image, "field 'saveImage'");
    // The listener passes the clicked view on, and onClick tells the two buttons apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_lyout, "field 'copyLyout'");
    target.copyLyout = finder.castView(view, R.id.copy_lyout, "field 'copyLyout'");
    view = finder.findRequiredView(source, R.id.totle_quatity, "field 'totleQuatity'");
    target.totleQuatity = finder.castView(view, R.id.totle_quatity, "field 'totleQuatity'");
    view = finder.findRequiredView(source, R.id.totle_ly, "field 'totleLy'");
    target.totleLy = finder.castView(view, R.id.totle_ly, "field 'totleLy'");
    view = finder.findRequiredView(source, R.id.user_recycler, "field 'userRecycler'");
    target.userRecycler = finder.castView(view, R.id.user_recycler, "field 'userRecycler'");
    view = finder.findRequiredView(source, R.id.socket_ly, "field 'socketLy'");
    target.socketLy = finder.castView(view, R.id.socket_ly, "field 'socketLy'");
    view = finder.findRequiredView(source, R.id.contract_tip, "field 'contractTip'");
    target.contractTip = finder.castView(view, R.id.contract_tip, "field 'contractTip'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // back_finish is wired for clicks only and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind still hold the target.
   */
  @Override public void unbind(T target) {
    target.qrImage = null;
    target.qrType = null;
    target.addressValue = null;
    target.saveImage = null;
    target.copyLyout = null;
    target.totleQuatity = null;
    target.totleLy = null;
    target.userRecycler = null;
    target.socketLy = null;
    target.contractTip = null;
    target.titleTv = null;
  }
}
