/*
 * ButterKnife binder for ConfirmIdentityActivity. It finds each required view by id and casts it
 * into the matching field. It gives notCertification and goCertification debounced click
 * listeners, which both call the activity's single onClick; that method tells them apart by view
 * id. findRequiredView throws if the layout lacks an id, so bind needs the layout to be set
 * already. unbind clears the six fields but leaves the listeners on the views.
 */
package com.obrorex.bamboo.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ConfirmIdentityActivity$$ViewBinder<T extends ConfirmIdentityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ture_name, "field 'tureName'");
        target.tureName = finder.castView(view, R.id.ture_name, "field 'tureName'");
        view = finder.findRequiredView(source, R.id.touch_mode, "field 'touchMode'");
        target.touchMode = finder.castView(view, R.id.touch_mode, "field 'touchMode'");
        view = finder.findRequiredView(source, R.id.card_id, "field 'cardId'");
        target.cardId = finder.castView(view, R.id.card_id, "field 'cardId'");
        view = finder.findRequiredView(source, R.id.e_logo, "field 'eLogo'");
        target.eLogo = finder.castView(view, R.id.e_logo, "field 'eLogo'");
        view = finder.findRequiredView(source, R.id.not_certification, "field 'notCertification' and method 'onClick'");
        target.notCertification = finder.castView(view, R.id.not_certification, "field 'notCertification'");
        // Each clickable view gets its own debouncing listener. A quick repeat tap is dropped, so
        // onClick does not start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.go_certification, "field 'goCertification' and method 'onClick'");
        target.goCertification = finder.castView(view, R.id.go_certification, "field 'goCertification'");
        // Same forwarding as above. onClick's switch on the view id decides between skipping and
        // going to certification.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled, so the activity must not use them after unbind.
     */
    @Override
    public void unbind(T target) {
        target.tureName = null;
        target.touchMode = null;
        target.cardId = null;
        target.eLogo = null;
        target.notCertification = null;
        target.goCertification = null;
    }
}
