/*
 * Binds AdPopuDialog's adImage field and sends taps on the image, on ad_no_show and on ad_close to
 * the dialog's single onClick, which tells them apart by id. Unbind clears only adImage, since
 * bind stores no other view in a field.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class AdPopuDialog$$ViewBinder<T extends AdPopuDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The image is both a field and a click target, so one lookup serves both and its
        // description names both uses.
        view = finder.findRequiredView(source, R.id.ad_image, "field 'adImage' and method 'onClick'");
        target.adImage = finder.castView(view, R.id.ad_image, "field 'adImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ad_no_show, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ad_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.adImage = null;
    }
}
