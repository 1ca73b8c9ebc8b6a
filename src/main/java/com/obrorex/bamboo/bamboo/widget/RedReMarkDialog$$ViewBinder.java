/*
 * Finds the required recycler_type view in the source and stores it in
 * RedReMarkDialog.recyclerType; unbind clears that field to null, after which the dialog must not
 * use it.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class RedReMarkDialog$$ViewBinder<T extends RedReMarkDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_type, "field 'recyclerType'");
        target.recyclerType = finder.castView(view, R.id.recycler_type, "field 'recyclerType'");
    }

    @Override public void unbind(T target) {
        target.recyclerType = null;
    }
}
