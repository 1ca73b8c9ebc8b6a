/*
 * Binds the title, message and single right-button fields of a NormalOneDialog, and sends taps on
 * that button to onViewClicked. unbind clears the three fields.
 */
package com.obrorex.bamboo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class NormalOneDialog$$ViewBinder<T extends NormalOneDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup, and the listener below attaches to the
        // last view found, the right button.
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout.
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
        target.tagTv = (TextView) finder.castView(view, R.id.tag_tv, "field 'tagTv'");
        view = (View) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = (TextView) finder.castView(view, R.id.tvRight, "field 'tvRight'");
        // Debouncing drops a tap that arrives before the previous click has finished being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tagTv = null;
        target.tvRight = null;
    }
}
