/*
 * Looks up six views of the contract success layout by resource id, casts each to its field type
 * and stores it in the matching field of the activity, then clears those fields again on unbind.
 * bind has to run after the layout is set. Every lookup is required, so a missing id stops binding
 * with an error.
 */
package com.obrorex.bamboo.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class PublishFreeSuccessActivity$$ViewBinder<T extends com.obrorex.bamboo.contract.PublishFreeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type.
    view = (View) finder.findRequiredView(source, R.id.party_our, "field 'partyOur'");
    target.partyOur = (TextView) finder.castView(view, R.id.party_our, "field 'partyOur'");
    view = (View) finder.findRequiredView(source, R.id.party_our_touch, "field 'partyOurTouch'");
    target.partyOurTouch = (TextView) finder.castView(view, R.id.party_our_touch, "field 'partyOurTouch'");
    view = (View) finder.findRequiredView(source, R.id.party_our_id, "field 'partyOurId'");
    target.partyOurId = (TextView) finder.castView(view, R.id.party_our_id, "field 'partyOurId'");
    view = (View) finder.findRequiredView(source, R.id.party_c_name, "field 'partyCName'");
    target.partyCName = (TextView) finder.castView(view, R.id.party_c_name, "field 'partyCName'");
    view = (View) finder.findRequiredView(source, R.id.party_c_information, "field 'partyCInformation'");
    target.partyCInformation = (TextView) finder.castView(view, R.id.party_c_information, "field 'partyCInformation'");
    view = (View) finder.findRequiredView(source, R.id.progress_ly, "field 'progressLy'");
    target.progressLy = (LinearLayout) finder.castView(view, R.id.progress_ly, "field 'progressLy'");
  }

  /**
   * After this the activity's view fields are null, so nothing may read them once unbinding has
   * run.
   */
  @Override public void unbind(T target) {
    target.partyOur = null;
    target.partyOurTouch = null;
    target.partyOurId = null;
    target.partyCName = null;
    target.partyCInformation = null;
    target.progressLy = null;
  }
}
