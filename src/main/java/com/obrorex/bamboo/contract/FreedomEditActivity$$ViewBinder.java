/*
 * Copies each view of the contract screen's layout into the matching field of the activity, looked
 * up by resource id, and sends clicks on eight of those views to the activity's single onClick
 * method. Every lookup is required, so if the inflated layout lacks any of these ids, binding
 * fails at once rather than leaving a null field to fail later. Call bind after the content view
 * is set, because the finder searches the source that is passed in. unbind clears each field that
 * bind filled, so the activity must not touch these views after unbinding.
 */
package com.obrorex.bamboo.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * The type parameter accepts any subclass of the activity, so one binder serves a subclass that
 * keeps the same fields.
 */
public class FreedomEditActivity$$ViewBinder<T extends FreedomEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local named view is reused for every lookup. Each lookup passes a description that
   * names the field, and also the click method where one is wired. ButterKnife puts that
   * description in the error it raises when the id is missing from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_second, "field 'orderSecond'");
    // castView converts the found View to the field's declared type, so a layout element of a
    // different widget type fails here during binding.
    target.orderSecond = finder.castView(view, R.id.order_second, "field 'orderSecond'");
    view = finder.findRequiredView(source, R.id.second_line, "field 'secondLine'");
    // secondLine is declared as a plain View, so it is assigned without a cast.
    target.secondLine = view;
    view = finder.findRequiredView(source, R.id.order_thrid, "field 'orderThrid'");
    target.orderThrid = finder.castView(view, R.id.order_thrid, "field 'orderThrid'");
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
    view = finder.findRequiredView(source, R.id.contract_body_ly, "field 'contractBodyLy'");
    target.contractBodyLy = finder.castView(view, R.id.contract_body_ly, "field 'contractBodyLy'");
    view = finder.findRequiredView(source, R.id.edit_goods_tip, "field 'editGoodsTip'");
    target.editGoodsTip = finder.castView(view, R.id.edit_goods_tip, "field 'editGoodsTip'");
    // One lookup both fills the field and receives the click listener. This is why the description
    // names both the field and onClick.
    view = finder.findRequiredView(source, R.id.choose_goods, "field 'chooseGoods' and method 'onClick'");
    target.chooseGoods = finder.castView(view, R.id.choose_goods, "field 'chooseGoods'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled. A fast double tap on a button that opens a picker or submits the contract therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view calls the same target.onClick. That method switches on the id of the
        // view passed in, so each id below must have a case there or the click does nothing.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.oprate_list, "field 'oprateList' and method 'onClick'");
    target.oprateList = finder.castView(view, R.id.oprate_list, "field 'oprateList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_nums, "field 'goodsNums'");
    target.goodsNums = finder.castView(view, R.id.goods_nums, "field 'goodsNums'");
    view = finder.findRequiredView(source, R.id.modify_list, "field 'modifyList' and method 'onClick'");
    target.modifyList = finder.castView(view, R.id.modify_list, "field 'modifyList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_num_ly, "field 'goodsNumLy'");
    target.goodsNumLy = finder.castView(view, R.id.goods_num_ly, "field 'goodsNumLy'");
    view = finder.findRequiredView(source, R.id.edit_address_tip, "field 'editAddressTip'");
    target.editAddressTip = finder.castView(view, R.id.edit_address_tip, "field 'editAddressTip'");
    view = finder.findRequiredView(source, R.id.choose_adress, "field 'chooseAdress' and method 'onClick'");
    target.chooseAdress = finder.castView(view, R.id.choose_adress, "field 'chooseAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shipping_person, "field 'shippingPerson'");
    target.shippingPerson = finder.castView(view, R.id.shipping_person, "field 'shippingPerson'");
    view = finder.findRequiredView(source, R.id.touch_mode, "field 'touchMode'");
    target.touchMode = finder.castView(view, R.id.touch_mode, "field 'touchMode'");
    view = finder.findRequiredView(source, R.id.modify_adress, "field 'modifyAdress' and method 'onClick'");
    target.modifyAdress = finder.castView(view, R.id.modify_adress, "field 'modifyAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shipping_address, "field 'shippingAddress'");
    target.shippingAddress = finder.castView(view, R.id.shipping_address, "field 'shippingAddress'");
    view = finder.findRequiredView(source, R.id.adress_detail_ly, "field 'adressDetailLy'");
    target.adressDetailLy = finder.castView(view, R.id.adress_detail_ly, "field 'adressDetailLy'");
    view = finder.findRequiredView(source, R.id.mortgage_bamboo, "field 'mortgageBamboo'");
    target.mortgageBamboo = finder.castView(view, R.id.mortgage_bamboo, "field 'mortgageBamboo'");
    view = finder.findRequiredView(source, R.id.contract_totle_ly, "field 'contractTotleLy'");
    target.contractTotleLy = finder.castView(view, R.id.contract_totle_ly, "field 'contractTotleLy'");
    view = finder.findRequiredView(source, R.id.time_list, "field 'timeList'");
    target.timeList = finder.castView(view, R.id.time_list, "field 'timeList'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.additional_ly, "field 'additionalLy'");
    target.additionalLy = finder.castView(view, R.id.additional_ly, "field 'additionalLy'");
    // On the activity side, the confirm button opens a dialog, and only its right button sends the
    // confirmation.
    view = finder.findRequiredView(source, R.id.confirm_contract, "field 'confirmContract' and method 'onClick'");
    target.confirmContract = finder.castView(view, R.id.confirm_contract, "field 'confirmContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The provide and submit buttons both run the activity's minimum-total check before calling
    // the edit presenter.
    view = finder.findRequiredView(source, R.id.provide, "field 'provide' and method 'onClick'");
    target.provide = finder.castView(view, R.id.provide, "field 'provide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.party_our, "field 'partyOur'");
    target.partyOur = finder.castView(view, R.id.party_our, "field 'partyOur'");
    // submit_changes is bound after party_our; the order of lookups has no effect, because each
    // assignment stands alone.
    view = finder.findRequiredView(source, R.id.submit_changes, "field 'submitChanges' and method 'onClick'");
    target.submitChanges = finder.castView(view, R.id.submit_changes, "field 'submitChanges'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description spells 'additionaltermstip' in lower case because that is the field's actual
    // name. It must match the field exactly so error messages point at the right member.
    view = finder.findRequiredView(source, R.id.additional_terms_tip, "field 'additionaltermstip'");
    target.additionaltermstip = finder.castView(view, R.id.additional_terms_tip, "field 'additionaltermstip'");
    view = finder.findRequiredView(source, R.id.choose_time_tip, "field 'chooseTimeTip'");
    target.chooseTimeTip = finder.castView(view, R.id.choose_time_tip, "field 'chooseTimeTip'");
    view = finder.findRequiredView(source, R.id.edit_content_tip, "field 'editContentTip'");
    target.editContentTip = finder.castView(view, R.id.edit_content_tip, "field 'editContentTip'");
    view = finder.findRequiredView(source, R.id.totle_bamboo, "field 'totleBamboo'");
    target.totleBamboo = finder.castView(view, R.id.totle_bamboo, "field 'totleBamboo'");
    view = finder.findRequiredView(source, R.id.edit_content_tv, "field 'editContentTv'");
    target.editContentTv = finder.castView(view, R.id.edit_content_tv, "field 'editContentTv'");
    view = finder.findRequiredView(source, R.id.edit_quatity, "field 'editQuatity'");
    target.editQuatity = finder.castView(view, R.id.edit_quatity, "field 'editQuatity'");
    view = finder.findRequiredView(source, R.id.edit_quatity_ly, "field 'editQuatityLy'");
    target.editQuatityLy = finder.castView(view, R.id.edit_quatity_ly, "field 'editQuatityLy'");
  }

  /**
   * Drops the activity's references to the view hierarchy by nulling each field that bind set.
   * This method removes no click listeners from the views themselves.
   */
  @Override public void unbind(T target) {
    target.orderSecond = null;
    target.secondLine = null;
    target.orderThrid = null;
    target.partyOurTouch = null;
    target.partyOurId = null;
    target.partyCName = null;
    target.partyCInformation = null;
    target.partyCId = null;
    target.contractBodyLy = null;
    target.editGoodsTip = null;
    target.chooseGoods = null;
    target.goodsList = null;
    target.oprateList = null;
    target.goodsNums = null;
    target.modifyList = null;
    target.goodsNumLy = null;
    target.editAddressTip = null;
    target.chooseAdress = null;
    target.shippingPerson = null;
    target.touchMode = null;
    target.modifyAdress = null;
    target.shippingAddress = null;
    target.adressDetailLy = null;
    target.mortgageBamboo = null;
    target.contractTotleLy = null;
    target.timeList = null;
    target.editContent = null;
    target.additionalLy = null;
    target.confirmContract = null;
    target.provide = null;
    target.partyOur = null;
    target.submitChanges = null;
    target.additionaltermstip = null;
    target.chooseTimeTip = null;
    target.editContentTip = null;
    target.totleBamboo = null;
    target.editContentTv = null;
    target.editQuatity = null;
    target.editQuatityLy = null;
  }
}
