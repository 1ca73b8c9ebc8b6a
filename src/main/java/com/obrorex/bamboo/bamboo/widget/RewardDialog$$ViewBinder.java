/*
 * Binds RewardDialog's seven view fields by id and routes taps on the three option rows and the
 * confirm button to the dialog's onClick(View). Each of those taps goes through a debouncing
 * listener that drops rapid repeat taps. The three text views are bound only for styling and get
 * no listener. unbind nulls all seven fields, so the dialog must not touch them afterwards.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class RewardDialog$$ViewBinder<T extends RewardDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with its description string when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.bamb_get, "field 'bambGet'");
        target.bambGet = finder.castView(view, R.id.bamb_get, "field 'bambGet'");
        // The listener is set on the layout row rather than on its label, so a tap anywhere on the
        // row selects the option.
        view = finder.findRequiredView(source, R.id.bamb_get_ly, "field 'bambGetLy' and method 'onClick'");
        target.bambGetLy = finder.castView(view, R.id.bamb_get_ly, "field 'bambGetLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.integrity_get, "field 'integrityGet'");
        target.integrityGet = finder.castView(view, R.id.integrity_get, "field 'integrityGet'");
        view = finder.findRequiredView(source, R.id.integrity_get_ly, "field 'integrityGetLy' and method 'onClick'");
        target.integrityGetLy = finder.castView(view, R.id.integrity_get_ly, "field 'integrityGetLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.unlock_bamb, "field 'unlockBamb'");
        target.unlockBamb = finder.castView(view, R.id.unlock_bamb, "field 'unlockBamb'");
        view = finder.findRequiredView(source, R.id.unlock_bamb_ly, "field 'unlockBambLy' and method 'onClick'");
        target.unlockBambLy = finder.castView(view, R.id.unlock_bamb_ly, "field 'unlockBambLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button's taps go to the same onClick, which tells it apart from the rows by
        // view id.
        view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
        target.determine = finder.castView(view, R.id.determine, "field 'determine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.bambGet = null;
        target.bambGetLy = null;
        target.integrityGet = null;
        target.integrityGetLy = null;
        target.unlockBamb = null;
        target.unlockBambLy = null;
        target.determine = null;
    }
}
