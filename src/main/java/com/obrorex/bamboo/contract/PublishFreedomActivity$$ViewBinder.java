/*
 * Binds thirteen views of the freedom contract form into the activity's fields and routes clicks
 * on the lookup and publish buttons to the activity's onClick, then nulls every field on unbind.
 * Each view is required, so the layout must contain all thirteen ids before bind is called. The
 * casts follow the field types: the taker contact is an EditText and the two state icons are
 * ImageViews.
 */
package com.obrorex.bamboo.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class PublishFreedomActivity$$ViewBinder<T extends com.obrorex.bamboo.contract.PublishFreedomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.party_our, "field 'partyOur'");
    target.partyOur = (TextView) finder.castView(view, R.id.party_our, "field 'partyOur'");
    view = (View) finder.findRequiredView(source, R.id.party_our_touch, "field 'partyOurTouch'");
    target.partyOurTouch = (TextView) finder.castView(view, R.id.party_our_touch, "field 'partyOurTouch'");
    view = (View) finder.findRequiredView(source, R.id.party_our_id, "field 'partyOurId'");
    target.partyOurId = (TextView) finder.castView(view, R.id.party_our_id, "field 'partyOurId'");
    view = (View) finder.findRequiredView(source, R.id.party_c_information, "field 'partyCInformation'");
    // Cast to EditText because the activity attaches a text watcher to this field and reads its
    // text as the account.
    target.partyCInformation = (EditText) finder.castView(view, R.id.party_c_information, "field 'partyCInformation'");
    // The view is found once and used both for the field and for the click listener, and the
    // quoted text names both in any binding error.
    view = (View) finder.findRequiredView(source, R.id.choose_type, "field 'chooseType' and method 'onClick'");
    target.chooseType = (TextView) finder.castView(view, R.id.choose_type, "field 'chooseType'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.party_c_name, "field 'partyCName'");
    target.partyCName = (TextView) finder.castView(view, R.id.party_c_name, "field 'partyCName'");
    view = (View) finder.findRequiredView(source, R.id.bamboo_image_state, "field 'bambooImageState'");
    target.bambooImageState = (ImageView) finder.castView(view, R.id.bamboo_image_state, "field 'bambooImageState'");
    view = (View) finder.findRequiredView(source, R.id.bamboo_tv_state, "field 'bambooTvState'");
    target.bambooTvState = (TextView) finder.castView(view, R.id.bamboo_tv_state, "field 'bambooTvState'");
    view = (View) finder.findRequiredView(source, R.id.e_image_state, "field 'eImageState'");
    target.eImageState = (ImageView) finder.castView(view, R.id.e_image_state, "field 'eImageState'");
    view = (View) finder.findRequiredView(source, R.id.e_tv_state, "field 'eTvState'");
    target.eTvState = (TextView) finder.castView(view, R.id.e_tv_state, "field 'eTvState'");
    view = (View) finder.findRequiredView(source, R.id.identify_ly, "field 'identifyLy'");
    target.identifyLy = (LinearLayout) finder.castView(view, R.id.identify_ly, "field 'identifyLy'");
    view = (View) finder.findRequiredView(source, R.id.creat_contract, "field 'creatContract' and method 'onClick'");
    target.creatContract = (TextView) finder.castView(view, R.id.creat_contract, "field 'creatContract'");
    // Shares onClick with the lookup button; the activity tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.esign_tip, "field 'esignTip'");
    target.esignTip = (TextView) finder.castView(view, R.id.esign_tip, "field 'esignTip'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.partyOur = null;
    target.partyOurTouch = null;
    target.partyOurId = null;
    target.partyCInformation = null;
    target.chooseType = null;
    target.partyCName = null;
    target.bambooImageState = null;
    target.bambooTvState = null;
    target.eImageState = null;
    target.eTvState = null;
    target.identifyLy = null;
    target.creatContract = null;
    target.esignTip = null;
  }
}
