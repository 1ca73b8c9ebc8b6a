/*
 * Wires the activity's layout views into its fields and sends clicks on eight of them to the
 * activity's single onClick handler, then clears those fields on unbind. bind looks up each id in
 * source through the finder, casts the view to the field's type and, for the clickable views,
 * attaches a debouncing listener that forwards to onClick. The finder fails on any required id it
 * cannot find, so the layout must contain all of them. unbind nulls every field that bind
 * assigned, so the activity stops holding its views.
 */
package com.obrorex.bamboo.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Bound to PublishOfficialActivity or a subtype, which lets bind and unbind read and write the
 * activity's package-private view fields directly.
 */
public class PublishOfficialActivity$$ViewBinder<T extends com.obrorex.bamboo.contract.PublishOfficialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's content view is set, since every lookup below is required; the
   * lookups run in this fixed order, and a failure propagates out and leaves the later fields
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each field is assigned from it before it
    // is reassigned.
    View view;
    // The quoted description only feeds the error text produced when the view is missing or
    // castView finds the wrong type.
    view = (View) finder.findRequiredView(source, R.id.party_our, "field 'partyOur'");
    target.partyOur = (TextView) finder.castView(view, R.id.party_our, "field 'partyOur'");
    view = (View) finder.findRequiredView(source, R.id.party_our_touch, "field 'partyOurTouch'");
    target.partyOurTouch = (TextView) finder.castView(view, R.id.party_our_touch, "field 'partyOurTouch'");
    view = (View) finder.findRequiredView(source, R.id.party_our_id, "field 'partyOurId'");
    target.partyOurId = (TextView) finder.castView(view, R.id.party_our_id, "field 'partyOurId'");
    view = (View) finder.findRequiredView(source, R.id.goods_nums, "field 'goodsNums'");
    target.goodsNums = (TextView) finder.castView(view, R.id.goods_nums, "field 'goodsNums'");
    view = (View) finder.findRequiredView(source, R.id.goods_num_ly, "field 'goodsNumLy'");
    target.goodsNumLy = (LinearLayout) finder.castView(view, R.id.goods_num_ly, "field 'goodsNumLy'");
    // The description names both the field and onClick because this view also gets a click
    // listener right after it is cast.
    view = (View) finder.findRequiredView(source, R.id.choose_goods, "field 'chooseGoods' and method 'onClick'");
    target.chooseGoods = (LinearLayout) finder.castView(view, R.id.choose_goods, "field 'chooseGoods'");
    // DebouncingOnClickListener ignores further clicks until the main thread posts its re-enable,
    // so a quick double tap runs onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view forwards to the same target.onClick, which picks the action by
          // the view's id.
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
    target.goodsList = (RecyclerView) finder.castView(view, R.id.goods_list, "field 'goodsList'");
    view = (View) finder.findRequiredView(source, R.id.oprate_list, "field 'oprateList' and method 'onClick'");
    target.oprateList = (TextView) finder.castView(view, R.id.oprate_list, "field 'oprateList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.modify_list, "field 'modifyList' and method 'onClick'");
    target.modifyList = (TextView) finder.castView(view, R.id.modify_list, "field 'modifyList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.choose_adress, "field 'chooseAdress' and method 'onClick'");
    target.chooseAdress = (LinearLayout) finder.castView(view, R.id.choose_adress, "field 'chooseAdress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.shipping_person, "field 'shippingPerson'");
    target.shippingPerson = (TextView) finder.castView(view, R.id.shipping_person, "field 'shippingPerson'");
    view = (View) finder.findRequiredView(source, R.id.touch_mode, "field 'touchMode'");
    target.touchMode = (TextView) finder.castView(view, R.id.touch_mode, "field 'touchMode'");
    view = (View) finder.findRequiredView(source, R.id.modify_adress, "field 'modifyAdress' and method 'onClick'");
    target.modifyAdress = (TextView) finder.castView(view, R.id.modify_adress, "field 'modifyAdress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.shipping_address, "field 'shippingAddress'");
    target.shippingAddress = (TextView) finder.castView(view, R.id.shipping_address, "field 'shippingAddress'");
    view = (View) finder.findRequiredView(source, R.id.adress_detail_ly, "field 'adressDetailLy'");
    target.adressDetailLy = (LinearLayout) finder.castView(view, R.id.adress_detail_ly, "field 'adressDetailLy'");
    // next_do and contract_submit share the same debounce, so the step change and the submit path
    // each run once per tap.
    view = (View) finder.findRequiredView(source, R.id.next_do, "field 'nextDo' and method 'onClick'");
    target.nextDo = (TextView) finder.castView(view, R.id.next_do, "field 'nextDo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.mortgage_bamboo, "field 'mortgageBamboo'");
    target.mortgageBamboo = (TextView) finder.castView(view, R.id.mortgage_bamboo, "field 'mortgageBamboo'");
    view = (View) finder.findRequiredView(source, R.id.time_list, "field 'timeList'");
    target.timeList = (RecyclerView) finder.castView(view, R.id.time_list, "field 'timeList'");
    view = (View) finder.findRequiredView(source, R.id.no_eidt_ly, "field 'noEidtLy'");
    target.noEidtLy = (LinearLayout) finder.castView(view, R.id.no_eidt_ly, "field 'noEidtLy'");
    view = (View) finder.findRequiredView(source, R.id.contract_preview, "field 'contractPreview' and method 'onClick'");
    target.contractPreview = (TextView) finder.castView(view, R.id.contract_preview, "field 'contractPreview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // contract_submit is the last clickable view; its handler checks the minimum total again
    // before asking for the pay password.
    view = (View) finder.findRequiredView(source, R.id.contract_submit, "field 'contractSubmit' and method 'onClick'");
    target.contractSubmit = (TextView) finder.castView(view, R.id.contract_submit, "field 'contractSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The remaining views are display only and get no listener.
    view = (View) finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
    target.buyLayout = (LinearLayout) finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
    view = (View) finder.findRequiredView(source, R.id.order_second, "field 'orderSecond'");
    target.orderSecond = (TextView) finder.castView(view, R.id.order_second, "field 'orderSecond'");
    view = (View) finder.findRequiredView(source, R.id.otc_state_dec, "field 'otcStateDec'");
    target.otcStateDec = (TextView) finder.castView(view, R.id.otc_state_dec, "field 'otcStateDec'");
    view = (View) finder.findRequiredView(source, R.id.totle_bamboo, "field 'totleBamboo'");
    target.totleBamboo = (TextView) finder.castView(view, R.id.totle_bamboo, "field 'totleBamboo'");
  }

  /**
   * Clears each of the 25 fields set in bind so the activity no longer holds its views; the
   * listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.partyOur = null;
    target.partyOurTouch = null;
    target.partyOurId = null;
    target.goodsNums = null;
    target.goodsNumLy = null;
    target.chooseGoods = null;
    target.goodsList = null;
    target.oprateList = null;
    target.modifyList = null;
    target.chooseAdress = null;
    target.shippingPerson = null;
    target.touchMode = null;
    target.modifyAdress = null;
    target.shippingAddress = null;
    target.adressDetailLy = null;
    target.nextDo = null;
    target.mortgageBamboo = null;
    target.timeList = null;
    target.noEidtLy = null;
    target.contractPreview = null;
    target.contractSubmit = null;
    target.buyLayout = null;
    target.orderSecond = null;
    target.otcStateDec = null;
    target.totleBamboo = null;
  }
}
