/*
 * Connects an EsignSuccessActivity to its two text fields and sends taps on the determine button
 * to the target's onClick.
 */
package com.obrorex.bamboo.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class EsignSuccessActivity$$ViewBinder<T extends EsignSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found with findRequiredView, so a layout without party_our or party_our_id
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.party_our, "field 'partyOur'");
    target.partyOur = finder.castView(view, R.id.party_our, "field 'partyOur'");
    view = finder.findRequiredView(source, R.id.party_our_id, "field 'partyOurId'");
    target.partyOurId = finder.castView(view, R.id.party_our_id, "field 'partyOurId'");
    // determine is wired for clicks only and has no field, so unbind clears just the two text
    // views.
    view = finder.findRequiredView(source, R.id.determine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.partyOur = null;
    target.partyOurId = null;
  }
}
