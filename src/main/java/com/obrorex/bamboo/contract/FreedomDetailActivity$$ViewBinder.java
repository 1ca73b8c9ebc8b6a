/*
 * Connects FreedomDetailActivity's layout to its view fields and to its click handler. bind looks
 * up each view by id from source through the finder, casts it to the field's declared type and
 * stores it on the target. For seven ids it also installs a DebouncingOnClickListener that
 * forwards to target.onClick; two of those ids, party_our_sign and party_c_sign, get only the
 * listener and no field. unbind sets the same forty-three fields back to null. The description
 * string passed with each lookup names the field or method, and the finder uses it in its failure
 * message when a required view is absent.
 */
package com.obrorex.bamboo.contract;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class FreedomDetailActivity$$ViewBinder<T extends FreedomDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes binding fail rather
   * than leaving a field null. The single local variable view is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // thirdLine is declared as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.third_line, "field 'thirdLine'");
    target.thirdLine = view;
    view = finder.findRequiredView(source, R.id.order_fourth, "field 'orderFourth'");
    // castView converts the view to the field's declared type (TextView here). A layout element of
    // an incompatible type fails at this point, and the description names the field.
    target.orderFourth = finder.castView(view, R.id.order_fourth, "field 'orderFourth'");
    view = finder.findRequiredView(source, R.id.progress_ly, "field 'progressLy'");
    // LinearLayout containers such as progressLy are cast the same way; the activity later
    // switches their visibility by contract state.
    target.progressLy = finder.castView(view, R.id.progress_ly, "field 'progressLy'");
    view = finder.findRequiredView(source, R.id.party_our, "field 'partyOur'");
    target.partyOur = finder.castView(view, R.id.party_our, "field 'partyOur'");
    view = finder.findRequiredView(source, R.id.party_our_touch, "field 'partyOurTouch'");
    target.partyOurTouch = finder.castView(view, R.id.party_our_touch, "field 'partyOurTouch'");
    view = finder.findRequiredView(source, R.id.party_our_id, "field 'partyOurId'");
    target.partyOurId = finder.castView(view, R.id.party_our_id, "field 'partyOurId'");
    view = finder.findRequiredView(source, R.id.party_c_name, "field 'partyCName'");
    target.partyCName = finder.castView(view, R.id.party_c_name, "field 'partyCName'");
    view = finder.findRequiredView(source, R.id.party_c_information, "field 'partyCInformation'");
    target.partyCInformation = finder.castView(view, R.id.party_c_information, "field 'partyCInformation'");
    view = finder.findRequiredView(source, R.id.party_c_id, "field 'partyCId'");
    target.partyCId = finder.castView(view, R.id.party_c_id, "field 'partyCId'");
    view = finder.findRequiredView(source, R.id.contact_state, "field 'contactState'");
    target.contactState = finder.castView(view, R.id.contact_state, "field 'contactState'");
    view = finder.findRequiredView(source, R.id.body_ly, "field 'bodyLy'");
    target.bodyLy = finder.castView(view, R.id.body_ly, "field 'bodyLy'");
    view = finder.findRequiredView(source, R.id.signing_time, "field 'signingTime'");
    target.signingTime = finder.castView(view, R.id.signing_time, "field 'signingTime'");
    view = finder.findRequiredView(source, R.id.starting_time, "field 'startingTime'");
    target.startingTime = finder.castView(view, R.id.starting_time, "field 'startingTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.other_ly, "field 'otherLy'");
    target.otherLy = finder.castView(view, R.id.other_ly, "field 'otherLy'");
    view = finder.findRequiredView(source, R.id.contract_bamboo, "field 'contractBamboo'");
    target.contractBamboo = finder.castView(view, R.id.contract_bamboo, "field 'contractBamboo'");
    view = finder.findRequiredView(source, R.id.contract_time_limit, "field 'contractTimeLimit'");
    target.contractTimeLimit = finder.castView(view, R.id.contract_time_limit, "field 'contractTimeLimit'");
    view = finder.findRequiredView(source, R.id.totle_pay_ly, "field 'totlePayLy'");
    target.totlePayLy = finder.castView(view, R.id.totle_pay_ly, "field 'totlePayLy'");
    view = finder.findRequiredView(source, R.id.goods_nums, "field 'goodsNums'");
    target.goodsNums = finder.castView(view, R.id.goods_nums, "field 'goodsNums'");
    view = finder.findRequiredView(source, R.id.goods_num_ly, "field 'goodsNumLy'");
    target.goodsNumLy = finder.castView(view, R.id.goods_num_ly, "field 'goodsNumLy'");
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
    // goodsList is a RecyclerView; the activity gives it a layout manager and adapter only after
    // binding has finished.
    target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
    // The description mentions both the field and onClick because this view is stored and also
    // receives a click listener below.
    view = finder.findRequiredView(source, R.id.oprate_list, "field 'oprateList' and method 'onClick'");
    target.oprateList = finder.castView(view, R.id.oprate_list, "field 'oprateList'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap reaches onClick once. target is final so that the anonymous listener can call it
    // later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every handler in this method passes the clicked view on, so target.onClick has to tell
        // the controls apart by view id.
        target.onClick(p0);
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
    view = finder.findRequiredView(source, R.id.edit_nums, "field 'editNums'");
    target.editNums = finder.castView(view, R.id.edit_nums, "field 'editNums'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.otc_state_dec, "field 'otcStateDec'");
    target.otcStateDec = finder.castView(view, R.id.otc_state_dec, "field 'otcStateDec'");
    view = finder.findRequiredView(source, R.id.additional_ly, "field 'additionalLy'");
    target.additionalLy = finder.castView(view, R.id.additional_ly, "field 'additionalLy'");
    // see_full_story is both stored and clickable; the activity restyles it per state and also
    // handles its clicks.
    view = finder.findRequiredView(source, R.id.see_full_story, "field 'seeFullStory' and method 'onClick'");
    target.seeFullStory = finder.castView(view, R.id.see_full_story, "field 'seeFullStory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_sign, "field 'contractSign' and method 'onClick'");
    target.contractSign = finder.castView(view, R.id.contract_sign, "field 'contractSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // confirm_pay keeps its field as well as the listener, because the activity changes its
    // visibility and enabled state during the payment flow.
    view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onClick'");
    target.confirmPay = finder.castView(view, R.id.confirm_pay, "field 'confirmPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.state_dec_ly, "field 'stateDecLy'");
    target.stateDecLy = finder.castView(view, R.id.state_dec_ly, "field 'stateDecLy'");
    view = finder.findRequiredView(source, R.id.order_thrid, "field 'orderThrid'");
    target.orderThrid = finder.castView(view, R.id.order_thrid, "field 'orderThrid'");
    view = finder.findRequiredView(source, R.id.sign_tip_ly, "field 'signTipLy'");
    target.signTipLy = finder.castView(view, R.id.sign_tip_ly, "field 'signTipLy'");
    // download_contract follows the same pattern: the field is used for visibility, and the
    // listener is used for the download or share dialog.
    view = finder.findRequiredView(source, R.id.download_contract, "field 'downloadContract' and method 'onClick'");
    target.downloadContract = finder.castView(view, R.id.download_contract, "field 'downloadContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.starting_time_ly, "field 'startingTimeLy'");
    target.startingTimeLy = finder.castView(view, R.id.starting_time_ly, "field 'startingTimeLy'");
    view = finder.findRequiredView(source, R.id.expire_date_ly, "field 'expireDateLy'");
    target.expireDateLy = finder.castView(view, R.id.expire_date_ly, "field 'expireDateLy'");
    view = finder.findRequiredView(source, R.id.cancle_reson_ly, "field 'cancleResonLy'");
    target.cancleResonLy = finder.castView(view, R.id.cancle_reson_ly, "field 'cancleResonLy'");
    view = finder.findRequiredView(source, R.id.cancle_reson, "field 'cancleReson'");
    target.cancleReson = finder.castView(view, R.id.cancle_reson, "field 'cancleReson'");
    view = finder.findRequiredView(source, R.id.party_our_sign_ly, "field 'partyOurSignLy'");
    target.partyOurSignLy = finder.castView(view, R.id.party_our_sign_ly, "field 'partyOurSignLy'");
    view = finder.findRequiredView(source, R.id.party_c_sign_ly, "field 'partyCSignLy'");
    target.partyCSignLy = finder.castView(view, R.id.party_c_sign_ly, "field 'partyCSignLy'");
    // party_our_sign and party_c_sign have no field on the target. Each view is looked up only to
    // attach the listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.party_our_sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.party_c_sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references, in the same order bind assigned them. The click listeners
   * set in bind stay attached to their views, and a later bind call can fill the fields again.
   */
  @Override public void unbind(T target) {
    target.thirdLine = null;
    target.orderFourth = null;
    target.progressLy = null;
    target.partyOur = null;
    target.partyOurTouch = null;
    target.partyOurId = null;
    target.partyCName = null;
    target.partyCInformation = null;
    target.partyCId = null;
    target.contactState = null;
    target.bodyLy = null;
    target.signingTime = null;
    target.startingTime = null;
    target.endTime = null;
    target.otherLy = null;
    target.contractBamboo = null;
    target.contractTimeLimit = null;
    target.totlePayLy = null;
    target.goodsNums = null;
    target.goodsNumLy = null;
    target.goodsList = null;
    target.oprateList = null;
    target.mortgageBamboo = null;
    target.shippingPerson = null;
    target.touchMode = null;
    target.shippingAddress = null;
    target.editNums = null;
    target.editContent = null;
    target.otcStateDec = null;
    target.additionalLy = null;
    target.seeFullStory = null;
    target.contractSign = null;
    target.confirmPay = null;
    target.stateDecLy = null;
    target.orderThrid = null;
    target.signTipLy = null;
    target.downloadContract = null;
    target.startingTimeLy = null;
    target.expireDateLy = null;
    target.cancleResonLy = null;
    target.cancleReson = null;
    target.partyOurSignLy = null;
    target.partyCSignLy = null;
  }
}
