/*
 * Binds WaterSuccessPopu's confirm button and its title and message text views by id. The confirm
 * button's debounced tap calls the dialog's no-argument onClick, unlike the onClick(View) of the
 * other dialogs. unbind nulls the three fields.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class WaterSuccessPopu$$ViewBinder<T extends WaterSuccessPopu> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
        target.determine = finder.castView(view, R.id.determine, "field 'determine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        // The title and message views get no listener; they are filled later through setTvTitle
        // and setTvMsg.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    }

    @Override public void unbind(T target) {
        target.determine = null;
        target.tvTitle = null;
        target.tvMsg = null;
    }
}
