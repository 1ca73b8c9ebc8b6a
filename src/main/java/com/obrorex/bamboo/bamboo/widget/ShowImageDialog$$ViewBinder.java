/*
 * Wires a ShowImageDialog to its inflated layout: bind finds the required show_image view, stores
 * it in the dialog's showImage field and routes its clicks to onClick, and unbind clears that
 * field again.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ShowImageDialog$$ViewBinder<T extends ShowImageDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.show_image, "field 'showImage' and method 'onClick'");
        target.showImage = finder.castView(view, R.id.show_image, "field 'showImage'");
        // The debouncing listener ignores further clicks until the main thread has run once after
        // a handled click, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.showImage = null;
    }
}
