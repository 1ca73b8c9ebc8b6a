/*
 * Wires ContractFragment's view fields and click handling to a view hierarchy, and clears those
 * fields again later. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. For ids tied to the click method it also installs
 * a listener that forwards the tapped view to target.onClick, so one switch on the view id in the
 * fragment decides what each tap does. unbind nulls the fields bind set, so the fragment keeps no
 * view references after it unbinds.
 */
package com.obrorex.bamboo.main.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.MyScrollView;

/**
 * T is bounded by ContractFragment, so bind and unbind can write the fragment's package-visible
 * fields directly. The binder keeps no state of its own between calls.
 */
public class ContractFragment$$ViewBinder<T extends ContractFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout makes binding fail at
   * once instead of leaving a null field behind. The quoted text names the field or method for
   * that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come straight
    // after its own lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.otc_more, "field 'otcMore' and method 'onClick'");
    target.otcMore = finder.castView(view, R.id.otc_more, "field 'otcMore'");
    // DebouncingOnClickListener ignores further taps until the main thread runs the re-enable it
    // posts, so a quick double tap starts one screen instead of two. Every clickable view here
    // routes to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_official, "field 'contractOfficial' and method 'onClick'");
    target.contractOfficial = finder.castView(view, R.id.contract_official, "field 'contractOfficial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_freedom, "field 'contractFreedom' and method 'onClick'");
    target.contractFreedom = finder.castView(view, R.id.contract_freedom, "field 'contractFreedom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_accept, "field 'contractAccept' and method 'onClick'");
    target.contractAccept = finder.castView(view, R.id.contract_accept, "field 'contractAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_send, "field 'contractSend' and method 'onClick'");
    target.contractSend = finder.castView(view, R.id.contract_send, "field 'contractSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without the click method, such as this one, get a field but no listener; the
    // fragment only changes their text, visibility or content.
    view = finder.findRequiredView(source, R.id.freedom_ly, "field 'freedomLy'");
    target.freedomLy = finder.castView(view, R.id.freedom_ly, "field 'freedomLy'");
    view = finder.findRequiredView(source, R.id.contract_quatity, "field 'contractQuatity'");
    target.contractQuatity = finder.castView(view, R.id.contract_quatity, "field 'contractQuatity'");
    view = finder.findRequiredView(source, R.id.official_ly, "field 'officialLy'");
    target.officialLy = finder.castView(view, R.id.official_ly, "field 'officialLy'");
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'myScrollview'");
    target.myScrollview = finder.castView(view, R.id.my_scrollview, "field 'myScrollview'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.otc_guide, "field 'otcGuide' and method 'onClick'");
    target.otcGuide = finder.castView(view, R.id.otc_guide, "field 'otcGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publis_order, "field 'publisOrder' and method 'onClick'");
    target.publisOrder = finder.castView(view, R.id.publis_order, "field 'publisOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_left_draw, "field 'closeLeftDraw' and method 'onClick'");
    target.closeLeftDraw = finder.castView(view, R.id.close_left_draw, "field 'closeLeftDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onClick'");
    target.helpCenter = finder.castView(view, R.id.help_center, "field 'helpCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_guid, "field 'newGuid' and method 'onClick'");
    target.newGuid = finder.castView(view, R.id.new_guid, "field 'newGuid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_problem, "field 'commonProblem' and method 'onClick'");
    target.commonProblem = finder.castView(view, R.id.common_problem, "field 'commonProblem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_center_ly, "field 'helpCenterLy'");
    target.helpCenterLy = finder.castView(view, R.id.help_center_ly, "field 'helpCenterLy'");
    view = finder.findRequiredView(source, R.id.contract_identifying, "field 'contractIdentifying' and method 'onClick'");
    target.contractIdentifying = finder.castView(view, R.id.contract_identifying, "field 'contractIdentifying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.identifying_ly, "field 'identifyingLy'");
    target.identifyingLy = finder.castView(view, R.id.identifying_ly, "field 'identifyingLy'");
    // The drawer is stored so the fragment can open and close its left panel from code, both from
    // clicks and from delayed handler messages.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.sacn_jump, "field 'sacnJump' and method 'onClick'");
    target.sacnJump = finder.castView(view, R.id.sacn_jump, "field 'sacnJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_balance, "field 'contractBalance'");
    target.contractBalance = finder.castView(view, R.id.contract_balance, "field 'contractBalance'");
    view = finder.findRequiredView(source, R.id.go_certification, "field 'goCertification' and method 'onClick'");
    target.goCertification = finder.castView(view, R.id.go_certification, "field 'goCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contract_transfer and what_eqianbao are bound for clicks only. The fragment has no fields
    // for them, so nothing is stored on target and unbind has nothing to clear for these two ids.
    view = finder.findRequiredView(source, R.id.contract_transfer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.what_eqianbao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind stored, in the same order. The click listeners are not removed
   * here and stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.otcMore = null;
    target.contractOfficial = null;
    target.contractFreedom = null;
    target.contractAccept = null;
    target.contractSend = null;
    target.freedomLy = null;
    target.contractQuatity = null;
    target.officialLy = null;
    target.collectRecycler = null;
    target.myScrollview = null;
    target.collectRefresh = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.nullLayout = null;
    target.otcGuide = null;
    target.publisOrder = null;
    target.closeLeftDraw = null;
    target.helpCenter = null;
    target.newGuid = null;
    target.commonProblem = null;
    target.helpCenterLy = null;
    target.contractIdentifying = null;
    target.identifyingLy = null;
    target.drawerlayout = null;
    target.sacnJump = null;
    target.contractBalance = null;
    target.goCertification = null;
  }
}
