/*
 * Connects BuyDialog's fields to the views of the inflated buy layout and routes clicks on its two
 * buttons to BuyDialog.onClick. bind finds each view by id, casts it to the field's type and
 * stores it on the target. unbind clears those references again. bind must therefore run before
 * any BuyDialog setter touches a view.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class BuyDialog$$ViewBinder<T extends BuyDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if source lacks this id; the quoted text only names the field in
        // that error message.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // a fast double tap on tvLeft reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.totle_num, "field 'totleNum'");
        target.totleNum = finder.castView(view, R.id.totle_num, "field 'totleNum'");
        view = finder.findRequiredView(source, R.id.deal_price, "field 'dealPrice'");
        target.dealPrice = finder.castView(view, R.id.deal_price, "field 'dealPrice'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llContent = null;
        target.totleNum = null;
        target.dealPrice = null;
    }
}
