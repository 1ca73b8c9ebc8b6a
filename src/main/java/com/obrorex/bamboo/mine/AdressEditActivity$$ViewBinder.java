/*
 * Connects the address-edit screen's layout to its fields. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. unbind clears those
 * seven fields again. The area chooser row and the delete row also get click listeners that both
 * forward to the target's onViewClicked, which tells them apart by view id.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.ielse.view.SwitchView;

import com.obrorex.bamboo.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("unchecked")
public class AdressEditActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.AdressEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.shipping_person, "field 'shippingPerson'");
    target.shippingPerson = finder.castView(view, R.id.shipping_person, "field 'shippingPerson'");
    view = finder.findRequiredView(source, R.id.shipping_contact, "field 'shippingContact'");
    target.shippingContact = finder.castView(view, R.id.shipping_contact, "field 'shippingContact'");
    view = finder.findRequiredView(source, R.id.contact_adress, "field 'contactAdress'");
    target.contactAdress = finder.castView(view, R.id.contact_adress, "field 'contactAdress'");
    view = finder.findRequiredView(source, R.id.choose_adress, "field 'chooseAdress' and method 'onViewClicked'");
    target.chooseAdress = finder.castView(view, R.id.choose_adress, "field 'chooseAdress'");
    // The debouncing listener swallows repeated taps that arrive in quick succession, so a fast
    // double tap opens the picker once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adress_detail, "field 'adressDetail'");
    target.adressDetail = finder.castView(view, R.id.adress_detail, "field 'adressDetail'");
    view = finder.findRequiredView(source, R.id.delete_address, "field 'deleteaddress' and method 'onViewClicked'");
    target.deleteaddress = finder.castView(view, R.id.delete_address, "field 'deleteaddress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.isdefault, "field 'isdefault'");
    target.isdefault = finder.castView(view, R.id.isdefault, "field 'isdefault'");
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.shippingPerson = null;
    target.shippingContact = null;
    target.contactAdress = null;
    target.chooseAdress = null;
    target.adressDetail = null;
    target.deleteaddress = null;
    target.isdefault = null;
  }
}
