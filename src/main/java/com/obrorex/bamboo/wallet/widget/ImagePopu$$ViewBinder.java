/*
 * Binds ImagePopu's QR image, amount and payment-type views, plus its save and share buttons, from
 * the image popup layout. Both buttons call the same onViewClicked with the tapped view, which
 * tells them apart by id. unbind clears all five references.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImagePopu$$ViewBinder<T extends ImagePopu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
        // castView returns the view as the field's declared type, here SimpleDraweeView, so
        // iv_qrcode must be that view class in the layout or bind throws.
        target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
        view = finder.findRequiredView(source, R.id.pay_amount, "field 'payAmount'");
        target.payAmount = finder.castView(view, R.id.pay_amount, "field 'payAmount'");
        view = finder.findRequiredView(source, R.id.pay_type, "field 'paytype'");
        target.paytype = finder.castView(view, R.id.pay_type, "field 'paytype'");
        view = finder.findRequiredView(source, R.id.save_image_qr, "field 'saveImageQr' and method 'onViewClicked'");
        target.saveImageQr = finder.castView(view, R.id.save_image_qr, "field 'saveImageQr'");
        // Debounced listener: a quick double tap is delivered once, so the save request fires once
        // per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onViewClicked'");
        target.shareWechat = finder.castView(view, R.id.share_wechat, "field 'shareWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivQrcode = null;
        target.payAmount = null;
        target.paytype = null;
        target.saveImageQr = null;
        target.shareWechat = null;
    }
}
