/*
 * Connects an OtcActivity to its inflated layout. bind looks up each view by resource id in
 * source, casts it to the type of the matching field on target and stores it there. For the
 * clickable views it also attaches a listener that passes the click to target.onClick, so every
 * click reaches the same method and the activity tells the sources apart by view id. unbind sets
 * each field that bind filled back to null, so bind must run before any of those fields is read.
 */
package com.obrorex.bamboo.wallet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * T is bounded by OtcActivity so the binder can write the activity's package-private view fields
 * and call its onClick directly; subclasses of the activity fit the same bound.
 */
public class OtcActivity$$ViewBinder<T extends OtcActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run top to bottom. If an id is missing, findRequiredView throws. If a view has the
   * wrong class, castView throws. In either case the fields assigned before the failure stay set
   * and the later ones stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each listener is attached to the value it holds right after
    // the matching castView.
    View view;
    // The descriptive string is used only in the error message for a missing id; the lookup itself
    // depends on the id alone.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    // castView casts to the field's declared type, so a layout whose tabLayout id belongs to
    // another widget class fails here instead of at first use.
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The description names both the field and onClick because this view is stored and also gets a
    // click listener; the wording affects only failure messages.
    view = finder.findRequiredView(source, R.id.publis_order, "field 'publisOrder' and method 'onClick'");
    target.publisOrder = finder.castView(view, R.id.publis_order, "field 'publisOrder'");
    // The listener goes on the same View just stored in publisOrder. DebouncingOnClickListener
    // ignores further clicks, on this or any other view using that listener class, until a
    // runnable posted after the first click has run. doClick then hands the clicked view to
    // onClick, where view.getId() picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otc_more, "field 'otcMore' and method 'onClick'");
    target.otcMore = finder.castView(view, R.id.otc_more, "field 'otcMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbNormal and rbLarge are RadioButtons, but their clicks still go through the same debounced
    // path; the activity sets their checked state inside onClick.
    view = finder.findRequiredView(source, R.id.rb_normal, "field 'rbNormal' and method 'onClick'");
    target.rbNormal = finder.castView(view, R.id.rb_normal, "field 'rbNormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_large, "field 'rbLarge' and method 'onClick'");
    target.rbLarge = finder.castView(view, R.id.rb_large, "field 'rbLarge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // goodPrice is stored without a listener; the activity writes a price into it whenever list
    // data arrives.
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.order_center, "field 'orderCenter' and method 'onClick'");
    target.orderCenter = finder.castView(view, R.id.order_center, "field 'orderCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otc_fifler, "field 'otcFifler' and method 'onClick'");
    target.otcFifler = finder.castView(view, R.id.otc_fifler, "field 'otcFifler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otc_guide, "field 'otcGuide' and method 'onClick'");
    target.otcGuide = finder.castView(view, R.id.otc_guide, "field 'otcGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // drawerlayout holds both side drawers, which several click handlers open and close by
    // gravity.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'");
    target.titleLy = finder.castView(view, R.id.title_ly, "field 'titleLy'");
    view = finder.findRequiredView(source, R.id.ly_frist, "field 'lyFrist'");
    target.lyFrist = finder.castView(view, R.id.ly_frist, "field 'lyFrist'");
    view = finder.findRequiredView(source, R.id.close_right_draw, "field 'closeRightDraw' and method 'onClick'");
    target.closeRightDraw = finder.castView(view, R.id.close_right_draw, "field 'closeRightDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_num_up, "field 'rbNumUp' and method 'onClick'");
    target.rbNumUp = finder.castView(view, R.id.rb_num_up, "field 'rbNumUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_rate_up, "field 'rbRateUp' and method 'onClick'");
    target.rbRateUp = finder.castView(view, R.id.rb_rate_up, "field 'rbRateUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tradeNum is the EditText the activity reads for the minimum trade volume; the activity adds
    // its own text watcher after binding.
    view = finder.findRequiredView(source, R.id.trade_num, "field 'tradeNum'");
    target.tradeNum = finder.castView(view, R.id.trade_num, "field 'tradeNum'");
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onClick'");
    target.WeChat = finder.castView(view, R.id.WeChat, "field 'WeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Alipay, "field 'Alipay' and method 'onClick'");
    target.Alipay = finder.castView(view, R.id.Alipay, "field 'Alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BankTransfer, "field 'BankTransfer' and method 'onClick'");
    target.BankTransfer = finder.castView(view, R.id.BankTransfer, "field 'BankTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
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
    view = finder.findRequiredView(source, R.id.my_order_ceter, "field 'myOrderCeter' and method 'onClick'");
    target.myOrderCeter = finder.castView(view, R.id.my_order_ceter, "field 'myOrderCeter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_payment_method, "field 'setPaymentMethod' and method 'onClick'");
    target.setPaymentMethod = finder.castView(view, R.id.set_payment_method, "field 'setPaymentMethod'");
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
    view = finder.findRequiredView(source, R.id.apply_agent, "field 'applyAgent' and method 'onClick'");
    target.applyAgent = finder.castView(view, R.id.apply_agent, "field 'applyAgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trading_information, "field 'tradingInformation' and method 'onClick'");
    target.tradingInformation = finder.castView(view, R.id.trading_information, "field 'tradingInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_entrust, "field 'myEntrust' and method 'onClick'");
    target.myEntrust = finder.castView(view, R.id.my_entrust, "field 'myEntrust'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otc_acount, "field 'otcAcount' and method 'onClick'");
    target.otcAcount = finder.castView(view, R.id.otc_acount, "field 'otcAcount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // otcAcountLy and helpCenterLy are containers with no listener; the otcAcount and helpCenter
    // click handlers show and hide them.
    view = finder.findRequiredView(source, R.id.otc_acount_ly, "field 'otcAcountLy'");
    target.otcAcountLy = finder.castView(view, R.id.otc_acount_ly, "field 'otcAcountLy'");
    view = finder.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onClick'");
    target.helpCenter = finder.castView(view, R.id.help_center, "field 'helpCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup, so a missing help_center_ly fails bind only after every earlier
    // field has been assigned.
    view = finder.findRequiredView(source, R.id.help_center_ly, "field 'helpCenterLy'");
    target.helpCenterLy = finder.castView(view, R.id.help_center_ly, "field 'helpCenterLy'");
  }

  /**
   * Clears each field set by bind so the activity no longer holds its views. The click listeners
   * stay attached to the views. Any activity code that reads these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.publisOrder = null;
    target.otcMore = null;
    target.rbNormal = null;
    target.rbLarge = null;
    target.goodPrice = null;
    target.orderCenter = null;
    target.otcFifler = null;
    target.otcGuide = null;
    target.drawerlayout = null;
    target.titleLy = null;
    target.lyFrist = null;
    target.closeRightDraw = null;
    target.rbNumUp = null;
    target.rbRateUp = null;
    target.tradeNum = null;
    target.all = null;
    target.WeChat = null;
    target.Alipay = null;
    target.BankTransfer = null;
    target.reset = null;
    target.submit = null;
    target.closeLeftDraw = null;
    target.myOrderCeter = null;
    target.setPaymentMethod = null;
    target.newGuid = null;
    target.commonProblem = null;
    target.applyAgent = null;
    target.tradingInformation = null;
    target.myEntrust = null;
    target.otcAcount = null;
    target.otcAcountLy = null;
    target.helpCenter = null;
    target.helpCenterLy = null;
  }
}
