/*
 * Binds the transfer-in screen's views to the matching fields of a TranferinActivity and routes
 * taps on three views (the save button, the back button and the shop-QR link) to its onClick
 * method. bind looks up each view by its resource id. It casts the view to the field's type and,
 * where needed, attaches a DebouncingOnClickListener that forwards the tap. unbind sets the same
 * nine fields back to null, so bind must run before the activity touches them.
 */
package com.obrorex.bamboo.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class TranferinActivity$$ViewBinder<T extends TranferinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field reuses this one local, so each step rebinds it to the next view that is
        // looked up.
        View view;
        view = finder.findRequiredView(source, R.id.qr_image, "field 'qrImage'");
        target.qrImage = finder.castView(view, R.id.qr_image, "field 'qrImage'");
        view = finder.findRequiredView(source, R.id.qr_type, "field 'qrType'");
        target.qrType = finder.castView(view, R.id.qr_type, "field 'qrType'");
        view = finder.findRequiredView(source, R.id.address_value, "field 'addressValue'");
        target.addressValue = finder.castView(view, R.id.address_value, "field 'addressValue'");
        // findRequiredView fails with this description when the id is missing from the layout. The
        // text names both the field and the click handler because this one view feeds both.
        view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage' and method 'onClick'");
        target.saveImage = finder.castView(view, R.id.save_image, "field 'saveImage'");
        // The debouncing listener drops a tap that comes close on the heels of another, so a fast
        // double tap on save calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // back_finish and jump_shop_qr get click handlers but no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.back_finish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.jump_shop_qr, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields that bind assigned are cleared. The click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.qrImage = null;
        target.qrType = null;
        target.addressValue = null;
        target.saveImage = null;
        target.copyLyout = null;
        target.totleQuatity = null;
        target.totleLy = null;
        target.userRecycler = null;
        target.socketLy = null;
    }
}
