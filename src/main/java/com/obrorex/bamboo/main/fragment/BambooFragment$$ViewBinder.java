/*
 * Connects the views of a BambooFragment layout to its fields and sends their taps to its single
 * onViewClicked handler. bind looks up each id in the given source through the Finder, casts the
 * view to the field's type and stores it; for the tappable ids it also installs a debouncing
 * listener that forwards the tapped view. unbind sets every field filled here back to null, so the
 * fragment keeps no view references once its view is gone. bind has to run before any bound field
 * is read, and unbind after the last use.
 */
package com.obrorex.bamboo.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class BambooFragment$$ViewBinder<T extends BambooFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind, here the inflated fragment layout. Every lookup
   * is a required one, so a layout lacking any of these ids stops binding at that lookup with an
   * error naming the quoted field, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each findRequiredView it holds that raw view,
    // which is why a listener set right after a cast lands on the same view the field received.
    View view;
    view = finder.findRequiredView(source, R.id.id_ll_add_assets_anim, "field 'idLlAddAssetsAnim'");
    // castView checks the view against the field's declared type, for example FrameLayout for
    // idLlAddAssetsAnim; the quoted text is used only in the error when the type does not match.
    target.idLlAddAssetsAnim = finder.castView(view, R.id.id_ll_add_assets_anim, "field 'idLlAddAssetsAnim'");
    view = finder.findRequiredView(source, R.id.id_waterball, "field 'idWaterball'");
    target.idWaterball = finder.castView(view, R.id.id_waterball, "field 'idWaterball'");
    view = finder.findRequiredView(source, R.id.bamb_quatity, "field 'bambQuatity'");
    target.bambQuatity = finder.castView(view, R.id.bamb_quatity, "field 'bambQuatity'");
    // The description names both a field and the method because this view is stored in
    // idInviteFriends and also gets a tap listener; the listener goes on the uncast view, which is
    // the same object.
    view = finder.findRequiredView(source, R.id.id_invite_friends, "field 'idInviteFriends' and method 'onViewClicked'");
    target.idInviteFriends = finder.castView(view, R.id.id_invite_friends, "field 'idInviteFriends'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens a screen once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the one onViewClicked, which switches on the view id; an id
        // with no case there is ignored.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    view = finder.findRequiredView(source, R.id.plante_quatity, "field 'planteQuatity'");
    target.planteQuatity = finder.castView(view, R.id.plante_quatity, "field 'planteQuatity'");
    view = finder.findRequiredView(source, R.id.lvzhu, "field 'lvzhu'");
    target.lvzhu = finder.castView(view, R.id.lvzhu, "field 'lvzhu'");
    view = finder.findRequiredView(source, R.id.frist_ly, "field 'fristLy'");
    target.fristLy = finder.castView(view, R.id.frist_ly, "field 'fristLy'");
    view = finder.findRequiredView(source, R.id.friend_num, "field 'friendNum'");
    target.friendNum = finder.castView(view, R.id.friend_num, "field 'friendNum'");
    view = finder.findRequiredView(source, R.id.finger_cycle, "field 'fingerCycle'");
    target.fingerCycle = finder.castView(view, R.id.finger_cycle, "field 'fingerCycle'");
    view = finder.findRequiredView(source, R.id.receive_guid, "field 'receiveGuid'");
    target.receiveGuid = finder.castView(view, R.id.receive_guid, "field 'receiveGuid'");
    view = finder.findRequiredView(source, R.id.account_quatity, "field 'accountQuatity'");
    target.accountQuatity = finder.castView(view, R.id.account_quatity, "field 'accountQuatity'");
    view = finder.findRequiredView(source, R.id.user_info, "field 'userInfo'");
    target.userInfo = finder.castView(view, R.id.user_info, "field 'userInfo'");
    view = finder.findRequiredView(source, R.id.image_hoster, "field 'imageHoster' and method 'onViewClicked'");
    target.imageHoster = finder.castView(view, R.id.image_hoster, "field 'imageHoster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_planter, "field 'imagePlanter' and method 'onViewClicked'");
    target.imagePlanter = finder.castView(view, R.id.image_planter, "field 'imagePlanter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_luckyer, "field 'imageLuckyer' and method 'onViewClicked'");
    target.imageLuckyer = finder.castView(view, R.id.image_luckyer, "field 'imageLuckyer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_center, "field 'messageCenter' and method 'onViewClicked'");
    target.messageCenter = finder.castView(view, R.id.message_center, "field 'messageCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.raiders_jump, "field 'raidersJump' and method 'onViewClicked'");
    target.raidersJump = finder.castView(view, R.id.raiders_jump, "field 'raidersJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageFinger only gets a field and no listener, so tapping it does nothing.
    view = finder.findRequiredView(source, R.id.image_finger, "field 'imageFinger'");
    target.imageFinger = finder.castView(view, R.id.image_finger, "field 'imageFinger'");
    view = finder.findRequiredView(source, R.id.image_dragon, "field 'imageDragon' and method 'onViewClicked'");
    target.imageDragon = finder.castView(view, R.id.image_dragon, "field 'imageDragon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_plant, "field 'imagePlant' and method 'onViewClicked'");
    target.imagePlant = finder.castView(view, R.id.image_plant, "field 'imagePlant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.planting_list, "field 'plantingList' and method 'onViewClicked'");
    target.plantingList = finder.castView(view, R.id.planting_list, "field 'plantingList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_watering, "field 'goWatering' and method 'onViewClicked'");
    target.goWatering = finder.castView(view, R.id.go_watering, "field 'goWatering'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_planting, "field 'goPlanting' and method 'onViewClicked'");
    target.goPlanting = finder.castView(view, R.id.go_planting, "field 'goPlanting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout is only stored here; its refresh listener and colours are set later in the
    // fragment's initView.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.vip_notice, "field 'vipNotice'");
    target.vipNotice = finder.castView(view, R.id.vip_notice, "field 'vipNotice'");
    view = finder.findRequiredView(source, R.id.vip_notice_ly, "field 'vipNoticeLy'");
    target.vipNoticeLy = finder.castView(view, R.id.vip_notice_ly, "field 'vipNoticeLy'");
    view = finder.findRequiredView(source, R.id.bottom_image, "field 'bottomImage'");
    target.bottomImage = finder.castView(view, R.id.bottom_image, "field 'bottomImage'");
    view = finder.findRequiredView(source, R.id.send_redenvelope, "field 'sendRedenvelope' and method 'onViewClicked'");
    target.sendRedenvelope = finder.castView(view, R.id.send_redenvelope, "field 'sendRedenvelope'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // acceptRedNum is the badge text, while acceptRed below is the tappable container that opens
    // the envelope dialog.
    view = finder.findRequiredView(source, R.id.accept_red_num, "field 'acceptRedNum'");
    target.acceptRedNum = finder.castView(view, R.id.accept_red_num, "field 'acceptRedNum'");
    view = finder.findRequiredView(source, R.id.accept_red, "field 'acceptRed' and method 'onViewClicked'");
    target.acceptRed = finder.castView(view, R.id.accept_red, "field 'acceptRed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_opening, "field 'redOpening'");
    target.redOpening = finder.castView(view, R.id.red_opening, "field 'redOpening'");
    // svgImage is both stored and tappable, so the activation animation doubles as a button.
    view = finder.findRequiredView(source, R.id.svg_image, "field 'svgImage' and method 'onViewClicked'");
    target.svgImage = finder.castView(view, R.id.svg_image, "field 'svgImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // msgNum is the unread count badge written by SetMsgDate and hidden when message_center is
    // tapped.
    view = finder.findRequiredView(source, R.id.msg_num, "field 'msgNum'");
    target.msgNum = finder.castView(view, R.id.msg_num, "field 'msgNum'");
    // integrity_layout has a listener but no field, so the fragment cannot reach this view and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.integrity_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like integrity_layout, about_introduct is bound for taps only; it has no field and no unbind
    // entry.
    view = finder.findRequiredView(source, R.id.about_introduct, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the 34 fields filled in bind, in the same order; the fragment's later callbacks check
   * several of these for null because a network result can arrive after this has run. Listeners
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.idLlAddAssetsAnim = null;
    target.idWaterball = null;
    target.bambQuatity = null;
    target.idInviteFriends = null;
    target.ivHeadPortrait = null;
    target.planteQuatity = null;
    target.lvzhu = null;
    target.fristLy = null;
    target.friendNum = null;
    target.fingerCycle = null;
    target.receiveGuid = null;
    target.accountQuatity = null;
    target.userInfo = null;
    target.imageHoster = null;
    target.imagePlanter = null;
    target.imageLuckyer = null;
    target.messageCenter = null;
    target.raidersJump = null;
    target.imageFinger = null;
    target.imageDragon = null;
    target.imagePlant = null;
    target.plantingList = null;
    target.goWatering = null;
    target.goPlanting = null;
    target.refreshLayout = null;
    target.vipNotice = null;
    target.vipNoticeLy = null;
    target.bottomImage = null;
    target.sendRedenvelope = null;
    target.acceptRedNum = null;
    target.acceptRed = null;
    target.redOpening = null;
    target.svgImage = null;
    target.msgNum = null;
  }
}
