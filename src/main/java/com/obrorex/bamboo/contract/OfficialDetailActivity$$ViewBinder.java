/*
 * Wires an OfficialDetailActivity to the views of its layout through ButterKnife's ViewBinder
 * contract. bind looks up each required view by resource id in the source, casts it to the type of
 * the matching field on the target and stores it there, and unbind sets those same fields back to
 * null. Four of the views, the signature image, the goods-list toggle, the download button and the
 * full-story button, also get a debouncing click listener. Each of these listeners forwards to the
 * target's single onClick method, which tells them apart by view id. Binding has to run after the
 * activity's layout is set, because every lookup is required.
 */
package com.obrorex.bamboo.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * T is bounded to OfficialDetailActivity, and the binder sits in the same package as that class,
 * which is what lets it write the package-private view fields directly.
 */
public class OfficialDetailActivity$$ViewBinder<T extends OfficialDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each lookup overwrites it, so a click listener has
    // to be attached before the next lookup replaces the reference.
    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // not in the source, so a layout missing any of these ids stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.party_our, "field 'partyOur'");
    // castView casts to the field's declared type, inferred from the assignment; a view of the
    // wrong class in the layout fails here with the same description.
    target.partyOur = finder.castView(view, R.id.party_our, "field 'partyOur'");
    view = finder.findRequiredView(source, R.id.party_our_touch, "field 'partyOurTouch'");
    target.partyOurTouch = finder.castView(view, R.id.party_our_touch, "field 'partyOurTouch'");
    view = finder.findRequiredView(source, R.id.party_our_id, "field 'partyOurId'");
    target.partyOurId = finder.castView(view, R.id.party_our_id, "field 'partyOurId'");
    // The description names both the field and the onClick method, because this view is stored and
    // also made clickable.
    view = finder.findRequiredView(source, R.id.party_our_sign, "field 'partyOurSign' and method 'onClick'");
    target.partyOurSign = finder.castView(view, R.id.party_our_sign, "field 'partyOurSign'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap on the signature image calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view forwards to the same target.onClick, and the activity's switch on
        // view id decides the action. Adding a clickable view therefore needs both a listener here
        // and a case there.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.signing_time, "field 'signingTime'");
    target.signingTime = finder.castView(view, R.id.signing_time, "field 'signingTime'");
    view = finder.findRequiredView(source, R.id.starting_time, "field 'startingTime'");
    target.startingTime = finder.castView(view, R.id.starting_time, "field 'startingTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.contract_bamboo, "field 'contractBamboo'");
    target.contractBamboo = finder.castView(view, R.id.contract_bamboo, "field 'contractBamboo'");
    view = finder.findRequiredView(source, R.id.contract_time_limit, "field 'contractTimeLimit'");
    target.contractTimeLimit = finder.castView(view, R.id.contract_time_limit, "field 'contractTimeLimit'");
    view = finder.findRequiredView(source, R.id.goods_nums, "field 'goodsNums'");
    target.goodsNums = finder.castView(view, R.id.goods_nums, "field 'goodsNums'");
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
    // The RecyclerView is cast like any other view; its layout manager and adapter are set later
    // by the activity.
    target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.oprate_list, "field 'oprateList' and method 'onClick'");
    target.oprateList = finder.castView(view, R.id.oprate_list, "field 'oprateList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mortgage_bamboo, "field 'mortgageBamboo'");
    target.mortgageBamboo = finder.castView(view, R.id.mortgage_bamboo, "field 'mortgageBamboo'");
    view = finder.findRequiredView(source, R.id.shipping_person, "field 'shippingPerson'");
    target.shippingPerson = finder.castView(view, R.id.shipping_person, "field 'shippingPerson'");
    view = finder.findRequiredView(source, R.id.touch_mode, "field 'touchMode'");
    target.touchMode = finder.castView(view, R.id.touch_mode, "field 'touchMode'");
    view = finder.findRequiredView(source, R.id.shipping_address, "field 'shippingAddress'");
    target.shippingAddress = finder.castView(view, R.id.shipping_address, "field 'shippingAddress'");
    view = finder.findRequiredView(source, R.id.download_contract, "field 'downloadContract' and method 'onClick'");
    target.downloadContract = finder.castView(view, R.id.download_contract, "field 'downloadContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.see_full_story, "field 'seeFullStory' and method 'onClick'");
    target.seeFullStory = finder.castView(view, R.id.see_full_story, "field 'seeFullStory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_state, "field 'contractState'");
    target.contractState = finder.castView(view, R.id.contract_state, "field 'contractState'");
    view = finder.findRequiredView(source, R.id.otc_state_dec, "field 'otcStateDec'");
    target.otcStateDec = finder.castView(view, R.id.otc_state_dec, "field 'otcStateDec'");
    // The views whose names end in Ly are LinearLayout containers whose visibility the activity
    // toggles by contract status; they are bound the same way as the leaf views.
    view = finder.findRequiredView(source, R.id.state_dec_ly, "field 'stateDecLy'");
    target.stateDecLy = finder.castView(view, R.id.state_dec_ly, "field 'stateDecLy'");
    view = finder.findRequiredView(source, R.id.starting_time_ly, "field 'startingTimeLy'");
    target.startingTimeLy = finder.castView(view, R.id.starting_time_ly, "field 'startingTimeLy'");
    view = finder.findRequiredView(source, R.id.expire_date_ly, "field 'expireDateLy'");
    target.expireDateLy = finder.castView(view, R.id.expire_date_ly, "field 'expireDateLy'");
    view = finder.findRequiredView(source, R.id.cancle_reson, "field 'cancleReson'");
    target.cancleReson = finder.castView(view, R.id.cancle_reson, "field 'cancleReson'");
    view = finder.findRequiredView(source, R.id.cancle_reson_ly, "field 'cancleResonLy'");
    target.cancleResonLy = finder.castView(view, R.id.cancle_reson_ly, "field 'cancleResonLy'");
    view = finder.findRequiredView(source, R.id.party_our_sign_ly, "field 'partyOurSignLy'");
    target.partyOurSignLy = finder.castView(view, R.id.party_our_sign_ly, "field 'partyOurSignLy'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target holds no view references afterwards. The
   * click listeners stay on the views themselves and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.partyOur = null;
    target.partyOurTouch = null;
    target.partyOurId = null;
    target.partyOurSign = null;
    target.signingTime = null;
    target.startingTime = null;
    target.endTime = null;
    target.contractBamboo = null;
    target.contractTimeLimit = null;
    target.goodsNums = null;
    target.goodsList = null;
    target.oprateList = null;
    target.mortgageBamboo = null;
    target.shippingPerson = null;
    target.touchMode = null;
    target.shippingAddress = null;
    target.downloadContract = null;
    target.seeFullStory = null;
    target.contractState = null;
    target.otcStateDec = null;
    target.stateDecLy = null;
    target.startingTimeLy = null;
    target.expireDateLy = null;
    target.cancleReson = null;
    target.cancleResonLy = null;
    target.partyOurSignLy = null;
  }
}
