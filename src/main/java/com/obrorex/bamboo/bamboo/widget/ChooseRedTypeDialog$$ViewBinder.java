/*
 * Wires the send, accept and cancel buttons of ChooseRedTypeDialog to the dialog's onClick through
 * debouncing listeners, so a quick double tap is passed on once. Bind stores no view in a field.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ChooseRedTypeDialog$$ViewBinder<T extends ChooseRedTypeDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks one of these
        // ids.
        view = finder.findRequiredView(source, R.id.red_type_send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.red_type_accept, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.red_type_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Empty because bind stores no fields; the listeners stay on their views.
     */
    @Override public void unbind(T target) {
    }
}
