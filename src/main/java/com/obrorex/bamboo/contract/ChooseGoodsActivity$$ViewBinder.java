/*
 * ButterKnife binder that looks up each view of ChooseGoodsActivity by id and casts it into the
 * matching field. For tvClose it also sets a debounced click listener that calls the activity's
 * onClick. bind needs the layout to be set already, because findRequiredView throws when an id is
 * missing. unbind nulls the five fields but leaves the click listener attached to the view.
 */
package com.obrorex.bamboo.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ChooseGoodsActivity$$ViewBinder<T extends ChooseGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cart_recycler, "field 'cartRecycler'");
        target.cartRecycler = finder.castView(view, R.id.cart_recycler, "field 'cartRecycler'");
        view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
        target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
        view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
        // The description names both the field and the method, so an error for a missing view
        // shows what depends on it. Debouncing drops a quick repeat tap, so a double tap on
        // tvClose calls onClick once.
        view = finder.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
        target.tvClose = finder.castView(view, R.id.tvClose, "field 'tvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llCheck, "field 'llCheck'");
        target.llCheck = finder.castView(view, R.id.llCheck, "field 'llCheck'");
    }

    @Override
    public void unbind(T target) {
        target.cartRecycler = null;
        target.nullLayout = null;
        target.tvTotalPrice = null;
        target.tvClose = null;
        target.llCheck = null;
    }
}
