/*
 * Connects MineFragment's view fields and its one click handler to an inflated layout. bind looks
 * up each required view by resource id in source, casts it to the field's type and stores it on
 * target. For clickable ids it also installs a debouncing listener that forwards to
 * target.onViewClicked, and unbind nulls the same fields again. MineFragment reaches these through
 * ButterKnife.bind after inflating its layout and ButterKnife.unbind in onDestroyView. Every
 * lookup is required, so a missing id fails in findRequiredView instead of leaving a field null.
 */
package com.obrorex.bamboo.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

/**
 * Type bound T lets the same binder serve MineFragment and any subclass, since only the fields and
 * onViewClicked declared by MineFragment are touched.
 */
public class MineFragment$$ViewBinder<T extends com.obrorex.bamboo.main.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every id, so each listener is attached right after its own
   * lookup and before view is reassigned. The quoted descriptions name the field or method being
   * bound and only show up in the error raised when a view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its result type from the assignment target, here the SimpleDraweeView
    // declared for ivHeadPortrait.
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    // user_manager is both stored and clickable, so its lookup description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.user_manager, "field 'userManager' and method 'onViewClicked'");
    target.userManager = finder.castView(view, R.id.user_manager, "field 'userManager'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession and
    // passes the rest to doClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Every clickable id is routed to the same onViewClicked, which branches on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nick_name_des, "field 'nickNameDes'");
    target.nickNameDes = finder.castView(view, R.id.nick_name_des, "field 'nickNameDes'");
    view = finder.findRequiredView(source, R.id.order_center, "field 'orderCenter' and method 'onViewClicked'");
    target.orderCenter = finder.castView(view, R.id.order_center, "field 'orderCenter'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = finder.castView(view, R.id.customer_service, "field 'customerService'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_set, "field 'systemSet' and method 'onViewClicked'");
    target.systemSet = finder.castView(view, R.id.system_set, "field 'systemSet'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_agent, "field 'applyAgent' and method 'onViewClicked'");
    target.applyAgent = finder.castView(view, R.id.apply_agent, "field 'applyAgent'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout, badges, counters, banner and list are stored but get no listener here;
    // MineFragment configures them itself in initView and SetBanner.
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.is_lane_master, "field 'isLaneMaster'");
    target.isLaneMaster = finder.castView(view, R.id.is_lane_master, "field 'isLaneMaster'");
    view = finder.findRequiredView(source, R.id.is_agent, "field 'isAgent'");
    target.isAgent = finder.castView(view, R.id.is_agent, "field 'isAgent'");
    view = finder.findRequiredView(source, R.id.image_isorder, "field 'imageIsorder'");
    target.imageIsorder = finder.castView(view, R.id.image_isorder, "field 'imageIsorder'");
    view = finder.findRequiredView(source, R.id.image_ispay, "field 'imageIspay'");
    target.imageIspay = finder.castView(view, R.id.image_ispay, "field 'imageIspay'");
    // The order buttons are both fields and click targets, while their badge images next to them
    // are fields only.
    view = finder.findRequiredView(source, R.id.order_pay, "field 'orderPay' and method 'onViewClicked'");
    target.orderPay = finder.castView(view, R.id.order_pay, "field 'orderPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_isdelivered, "field 'imageIsdelivered'");
    target.imageIsdelivered = finder.castView(view, R.id.image_isdelivered, "field 'imageIsdelivered'");
    view = finder.findRequiredView(source, R.id.order_delivered, "field 'orderDelivered' and method 'onViewClicked'");
    target.orderDelivered = finder.castView(view, R.id.order_delivered, "field 'orderDelivered'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_isaccept, "field 'imageIsaccept'");
    target.imageIsaccept = finder.castView(view, R.id.image_isaccept, "field 'imageIsaccept'");
    view = finder.findRequiredView(source, R.id.order_accept, "field 'orderAccept' and method 'onViewClicked'");
    target.orderAccept = finder.castView(view, R.id.order_accept, "field 'orderAccept'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_abnner, "field 'mineAbnner'");
    target.mineAbnner = finder.castView(view, R.id.mine_abnner, "field 'mineAbnner'");
    view = finder.findRequiredView(source, R.id.notice_recy, "field 'noticeRecy'");
    target.noticeRecy = finder.castView(view, R.id.notice_recy, "field 'noticeRecy'");
    // sacn_jump is kept as a field because onViewClicked anchors the more-actions dialog to it.
    view = finder.findRequiredView(source, R.id.sacn_jump, "field 'sacnJump' and method 'onViewClicked'");
    target.sacnJump = finder.castView(view, R.id.sacn_jump, "field 'sacnJump'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bamboo_live, "field 'bambooLive' and method 'onViewClicked'");
    target.bambooLive = finder.castView(view, R.id.bamboo_live, "field 'bambooLive'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_collect_num, "field 'shopCollectNum'");
    target.shopCollectNum = finder.castView(view, R.id.shop_collect_num, "field 'shopCollectNum'");
    view = finder.findRequiredView(source, R.id.store_collect_num, "field 'storeCollectNum'");
    target.storeCollectNum = finder.castView(view, R.id.store_collect_num, "field 'storeCollectNum'");
    view = finder.findRequiredView(source, R.id.red_card_num, "field 'redCardNum'");
    target.redCardNum = finder.castView(view, R.id.red_card_num, "field 'redCardNum'");
    view = finder.findRequiredView(source, R.id.discount_activity_num, "field 'discountActivityNum'");
    target.discountActivityNum = finder.castView(view, R.id.discount_activity_num, "field 'discountActivityNum'");
    // From alliance_shop on, the ids have no field, so only a listener is attached and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.alliance_shop, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.look_whole, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_collect, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_collect, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_card, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discount_activity, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // security_center is the last click target; it has no field.
    view = finder.findRequiredView(source, R.id.security_center, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields assigned in bind; the click listeners stay attached to their views.
   * After this, any code that reaches these fields through target, such as a delayed callback,
   * sees null.
   */
  @Override public void unbind(T target) {
    target.ivHeadPortrait = null;
    target.tvNickName = null;
    target.tvUserPhone = null;
    target.userManager = null;
    target.nickNameDes = null;
    target.orderCenter = null;
    target.customerService = null;
    target.systemSet = null;
    target.applyAgent = null;
    target.collectRefresh = null;
    target.isLaneMaster = null;
    target.isAgent = null;
    target.imageIsorder = null;
    target.imageIspay = null;
    target.orderPay = null;
    target.imageIsdelivered = null;
    target.orderDelivered = null;
    target.imageIsaccept = null;
    target.orderAccept = null;
    target.mineAbnner = null;
    target.noticeRecy = null;
    target.sacnJump = null;
    target.bambooLive = null;
    target.shopCollectNum = null;
    target.storeCollectNum = null;
    target.redCardNum = null;
    target.discountActivityNum = null;
  }
}
