/*
 * Connects ReceiveBambDialog's five view fields to views found by id in the source, and sends taps
 * on the banner image and the close button to the dialog's onClick(View). bind looks up each
 * required view and casts it into its field, and for the two tappable views it adds a debouncing
 * listener. unbind sets all five fields back to null, so the dialog must not touch them after
 * that.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ReceiveBambDialog$$ViewBinder<T extends ReceiveBambDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description in its message when the layout lacks the
        // id, so every id looked up here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.banner_image, "field 'bannerImage' and method 'onClick'");
        target.bannerImage = finder.castView(view, R.id.banner_image, "field 'bannerImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_recl, "field 'topRecl'");
        target.topRecl = finder.castView(view, R.id.top_recl, "field 'topRecl'");
        view = finder.findRequiredView(source, R.id.bottom_recl, "field 'bottomRecl'");
        target.bottomRecl = finder.castView(view, R.id.bottom_recl, "field 'bottomRecl'");
        view = finder.findRequiredView(source, R.id.close_activity, "field 'closeActivity' and method 'onClick'");
        target.closeActivity = finder.castView(view, R.id.close_activity, "field 'closeActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
        target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    }

    @Override public void unbind(T target) {
        target.bannerImage = null;
        target.topRecl = null;
        target.bottomRecl = null;
        target.closeActivity = null;
        target.goodPrice = null;
    }
}
