/*
 * Binds ProtocolDialog's seven view fields to its layout. It routes clicks on five views to the
 * dialog's onClick: oprate_indetify, protocal_content, protocol_agree, tvRight and tvLeft.
 * stateSpc, alreadeIndetify and imageIsaccept are bound for display only and get no click handler.
 * bind must happen before setIndetifyState or onClick touch the fields, and unbind clears them.
 */
package com.obrorex.bamboo.contract.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class ProtocolDialog$$ViewBinder<T extends ProtocolDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.state_spc, "field 'stateSpc'");
    target.stateSpc = finder.castView(view, R.id.state_spc, "field 'stateSpc'");
    view = finder.findRequiredView(source, R.id.oprate_indetify, "field 'oprateIndetify' and method 'onClick'");
    target.oprateIndetify = finder.castView(view, R.id.oprate_indetify, "field 'oprateIndetify'");
    // Debounced: a second click arriving before the previous one is re-enabled on the main thread
    // is dropped, so one tap cannot toggle or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alreade_indetify, "field 'alreadeIndetify'");
    target.alreadeIndetify = finder.castView(view, R.id.alreade_indetify, "field 'alreadeIndetify'");
    view = finder.findRequiredView(source, R.id.protocal_content, "field 'protocalContent' and method 'onClick'");
    target.protocalContent = finder.castView(view, R.id.protocal_content, "field 'protocalContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_isaccept, "field 'imageIsaccept'");
    target.imageIsaccept = finder.castView(view, R.id.image_isaccept, "field 'imageIsaccept'");
    // Clicks go to the protocol_agree container itself; imageIsaccept has no handler of its own.
    view = finder.findRequiredView(source, R.id.protocol_agree, "field 'protocolAgree' and method 'onClick'");
    target.protocolAgree = finder.castView(view, R.id.protocol_agree, "field 'protocolAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLeft has a handler but no field, so unbind leaves nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvLeft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the fields only; the click listeners stay attached to the views.
    target.stateSpc = null;
    target.oprateIndetify = null;
    target.alreadeIndetify = null;
    target.protocalContent = null;
    target.imageIsaccept = null;
    target.protocolAgree = null;
    target.tvRight = null;
  }
}
