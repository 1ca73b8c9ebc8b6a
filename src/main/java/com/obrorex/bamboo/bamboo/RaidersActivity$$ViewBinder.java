/*
 * Looks up each widget of the sign-in screen by resource id, casts it to the type of the matching
 * field on a RaidersActivity, and stores it there. It attaches click listeners to the seventh-day
 * icon, the sign button and the real-name row, and each listener forwards to the activity's single
 * onClick, which then tells them apart by view id. bind must run before the activity touches any
 * bound field. unbind clears the same thirteen fields so the activity no longer holds the views.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * The type bound T accepts RaidersActivity or a subclass, so the same binder fills the
 * package-visible fields of either.
 */
public class RaidersActivity$$ViewBinder<T extends RaidersActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is missing from the inflated
        // layout. The quoted description names the field in that error, so a layout that drops one
        // of these ids fails on bind rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.one_day, "field 'oneDay'");
        target.oneDay = finder.castView(view, R.id.one_day, "field 'oneDay'");
        view = finder.findRequiredView(source, R.id.two_day, "field 'twoDay'");
        target.twoDay = finder.castView(view, R.id.two_day, "field 'twoDay'");
        view = finder.findRequiredView(source, R.id.three_day, "field 'threeDay'");
        target.threeDay = finder.castView(view, R.id.three_day, "field 'threeDay'");
        view = finder.findRequiredView(source, R.id.four_day, "field 'fourDay'");
        target.fourDay = finder.castView(view, R.id.four_day, "field 'fourDay'");
        view = finder.findRequiredView(source, R.id.five_day, "field 'fiveDay'");
        target.fiveDay = finder.castView(view, R.id.five_day, "field 'fiveDay'");
        view = finder.findRequiredView(source, R.id.six_day, "field 'sixDay'");
        target.sixDay = finder.castView(view, R.id.six_day, "field 'sixDay'");
        // The description names both the field and the onClick method because this view feeds
        // both. An error then points at the two uses that depend on it.
        view = finder.findRequiredView(source, R.id.seven_day, "field 'sevenDay' and method 'onClick'");
        target.sevenDay = finder.castView(view, R.id.seven_day, "field 'sevenDay'");
        // The listener is set on the raw view found just above, which is the same object stored in
        // sevenDay. DebouncingOnClickListener ignores a second click that arrives before the first
        // has been handled, so a double tap does not open two reward dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.day_sign, "field 'daySign'");
        target.daySign = finder.castView(view, R.id.day_sign, "field 'daySign'");
        view = finder.findRequiredView(source, R.id.sign_action, "field 'signAction' and method 'onClick'");
        target.signAction = finder.castView(view, R.id.sign_action, "field 'signAction'");
        // Debouncing here keeps a fast double tap on the sign button from sending two sign-in
        // requests through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gains_bamb, "field 'gainsBamb'");
        target.gainsBamb = finder.castView(view, R.id.gains_bamb, "field 'gainsBamb'");
        view = finder.findRequiredView(source, R.id.name_state, "field 'nameState'");
        target.nameState = finder.castView(view, R.id.name_state, "field 'nameState'");
        view = finder.findRequiredView(source, R.id.go_realname, "field 'goRealname' and method 'onClick'");
        target.goRealname = finder.castView(view, R.id.go_realname, "field 'goRealname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.show_gift, "field 'showGift'");
        target.showGift = finder.castView(view, R.id.show_gift, "field 'showGift'");
    }

    /**
     * Only the field references are cleared. The click listeners stay on the views, and each one
     * still refers to the target.
     */
    @Override
    public void unbind(T target) {
        target.oneDay = null;
        target.twoDay = null;
        target.threeDay = null;
        target.fourDay = null;
        target.fiveDay = null;
        target.sixDay = null;
        target.sevenDay = null;
        target.daySign = null;
        target.signAction = null;
        target.gainsBamb = null;
        target.nameState = null;
        target.goRealname = null;
        target.showGift = null;
    }
}
