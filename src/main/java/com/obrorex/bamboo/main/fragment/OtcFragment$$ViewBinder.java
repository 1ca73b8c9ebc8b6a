/*
 * Connects an OtcFragment to its inflated layout. bind looks up each view by resource id in source
 * and casts it into the matching fragment field. For clickable views, bind also installs a
 * DebouncingOnClickListener that forwards the click to the fragment's single onClick(View)
 * dispatcher. unbind only clears the view fields and leaves the listeners on the views. The
 * fragment calls bind through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView, so these fields are only non-null between those two calls.
 */
package com.obrorex.bamboo.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * Typed on T so the binder can assign the fragment's package-private fields directly. It must stay
 * in the fragment's package for that field access to compile.
 */
public class OtcFragment$$ViewBinder<T extends com.obrorex.bamboo.main.fragment.OtcFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the description text in its message when
   * the id is absent from source. A layout that drops any of these ids therefore fails the whole
   * bind instead of leaving one field null, and binding stops at the first missing view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each listener captures target rather than view, so reassigning view
    // later does not affect listeners already installed.
    View view;
    // The description string only feeds the failure message. It names both the field and the
    // handler so that a mismatch between layout and fragment can be traced to the right member.
    view = finder.findRequiredView(source, R.id.publis_order, "field 'publisOrder' and method 'onClick'");
    // castView checks the found view against the field's declared type in the fragment. Changing
    // the widget class in the layout without changing the field fails here at bind time.
    target.publisOrder = finder.castView(view, R.id.publis_order, "field 'publisOrder'");
    // A debounced listener drops a second click that arrives before the main thread re-enables
    // clicks. A quick double tap therefore reaches onClick only once, for example instead of
    // starting the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.otc_more, "field 'otcMore' and method 'onClick'");
    target.otcMore = finder.castView(view, R.id.otc_more, "field 'otcMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rbNormal and rbLarge get plain click listeners. The fragment's onClick marks the tapped one
    // as checked and records the market type itself.
    view = finder.findRequiredView(source, R.id.rb_normal, "field 'rbNormal' and method 'onClick'");
    target.rbNormal = finder.castView(view, R.id.rb_normal, "field 'rbNormal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_large, "field 'rbLarge' and method 'onClick'");
    target.rbLarge = finder.castView(view, R.id.rb_large, "field 'rbLarge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // goodPrice is display only: it gets a field but no listener, and the fragment fills it with
    // the price from each list response.
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.order_center, "field 'orderCenter' and method 'onClick'");
    target.orderCenter = finder.castView(view, R.id.order_center, "field 'orderCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.otc_fifler, "field 'otcFifler' and method 'onClick'");
    target.otcFifler = finder.castView(view, R.id.otc_fifler, "field 'otcFifler'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.otc_guide, "field 'otcGuide' and method 'onClick'");
    target.otcGuide = finder.castView(view, R.id.otc_guide, "field 'otcGuide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Containers such as the drawer layout and the title and first layouts are bound without
    // listeners. The fragment opens, closes or hides them from code.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'");
    target.titleLy = finder.castView(view, R.id.title_ly, "field 'titleLy'");
    view = finder.findRequiredView(source, R.id.ly_frist, "field 'lyFrist'");
    target.lyFrist = finder.castView(view, R.id.ly_frist, "field 'lyFrist'");
    view = finder.findRequiredView(source, R.id.close_right_draw, "field 'closeRightDraw' and method 'onClick'");
    target.closeRightDraw = finder.castView(view, R.id.close_right_draw, "field 'closeRightDraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rbNumUp and rbRateUp are TextViews in the fragment, not radio buttons. Their selected look
    // is set by hand in onClick after both are reset to grey.
    view = finder.findRequiredView(source, R.id.rb_num_up, "field 'rbNumUp' and method 'onClick'");
    target.rbNumUp = finder.castView(view, R.id.rb_num_up, "field 'rbNumUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rate_up, "field 'rbRateUp' and method 'onClick'");
    target.rbRateUp = finder.castView(view, R.id.rb_rate_up, "field 'rbRateUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tradeNum is an EditText whose text the fragment reads as the minimum trade volume. Its input
    // rules come from a TextWatcher added by the fragment, not from this binding.
    view = finder.findRequiredView(source, R.id.trade_num, "field 'tradeNum'");
    target.tradeNum = finder.castView(view, R.id.trade_num, "field 'tradeNum'");
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onClick'");
    target.WeChat = finder.castView(view, R.id.WeChat, "field 'WeChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Alipay, "field 'Alipay' and method 'onClick'");
    target.Alipay = finder.castView(view, R.id.Alipay, "field 'Alipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.BankTransfer, "field 'BankTransfer' and method 'onClick'");
    target.BankTransfer = finder.castView(view, R.id.BankTransfer, "field 'BankTransfer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.close_left_draw, "field 'closeLeftDraw' and method 'onClick'");
    target.closeLeftDraw = finder.castView(view, R.id.close_left_draw, "field 'closeLeftDraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_order_ceter, "field 'myOrderCeter' and method 'onClick'");
    target.myOrderCeter = finder.castView(view, R.id.my_order_ceter, "field 'myOrderCeter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_payment_method, "field 'setPaymentMethod' and method 'onClick'");
    target.setPaymentMethod = finder.castView(view, R.id.set_payment_method, "field 'setPaymentMethod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_guid, "field 'newGuid' and method 'onClick'");
    target.newGuid = finder.castView(view, R.id.new_guid, "field 'newGuid'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.common_problem, "field 'commonProblem' and method 'onClick'");
    target.commonProblem = finder.castView(view, R.id.common_problem, "field 'commonProblem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_agent, "field 'applyAgent' and method 'onClick'");
    target.applyAgent = finder.castView(view, R.id.apply_agent, "field 'applyAgent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.trading_information, "field 'tradingInformation' and method 'onClick'");
    target.tradingInformation = finder.castView(view, R.id.trading_information, "field 'tradingInformation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_entrust, "field 'myEntrust' and method 'onClick'");
    target.myEntrust = finder.castView(view, R.id.my_entrust, "field 'myEntrust'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.otc_acount, "field 'otcAcount' and method 'onClick'");
    target.otcAcount = finder.castView(view, R.id.otc_acount, "field 'otcAcount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // otcAcountLy and helpCenterLy are the collapsible bodies under the account and help headers.
    // Only the headers take clicks; the fragment toggles these bodies' visibility.
    view = finder.findRequiredView(source, R.id.otc_acount_ly, "field 'otcAcountLy'");
    target.otcAcountLy = finder.castView(view, R.id.otc_acount_ly, "field 'otcAcountLy'");
    view = finder.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onClick'");
    target.helpCenter = finder.castView(view, R.id.help_center, "field 'helpCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.help_center_ly, "field 'helpCenterLy'");
    target.helpCenterLy = finder.castView(view, R.id.help_center_ly, "field 'helpCenterLy'");
    view = finder.findRequiredView(source, R.id.buy_into, "field 'buyInto' and method 'onClick'");
    target.buyInto = finder.castView(view, R.id.buy_into, "field 'buyInto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sell_out, "field 'sellOut' and method 'onClick'");
    target.sellOut = finder.castView(view, R.id.sell_out, "field 'sellOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The list, its refresh wrapper, the empty view, the scroll view and the rest panel are bound
    // without listeners. The fragment switches their visibility around each response.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    target.collectRecycler = finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'myScrollview'");
    target.myScrollview = finder.castView(view, R.id.my_scrollview, "field 'myScrollview'");
    view = finder.findRequiredView(source, R.id.rest_time, "field 'restTime'");
    target.restTime = finder.castView(view, R.id.rest_time, "field 'restTime'");
    view = finder.findRequiredView(source, R.id.rest_layout, "field 'restLayout'");
    target.restLayout = finder.castView(view, R.id.rest_layout, "field 'restLayout'");
    view = finder.findRequiredView(source, R.id.bamboo_type_tv, "field 'bambooTypeTv'");
    target.bambooTypeTv = finder.castView(view, R.id.bamboo_type_tv, "field 'bambooTypeTv'");
    view = finder.findRequiredView(source, R.id.bamboo_type_recy, "field 'bambooTypeRecy'");
    target.bambooTypeRecy = finder.castView(view, R.id.bamboo_type_recy, "field 'bambooTypeRecy'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    // These two ids have a click handler but no field. The fragment cannot reach these views
    // later, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.large_entrust, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_large_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind assigned, in the same order, so a new bound field needs a
   * matching line in both methods. Click listeners are not removed and still reference target
   * through the views.
   */
  @Override
  public void unbind(T target) {
    // After this, fragment code that touches these fields would throw NullPointerException. The
    // fragment clears its pending handler messages before calling unbind so that delayed work
    // cannot reach them.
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
    target.buyInto = null;
    target.sellOut = null;
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.myScrollview = null;
    target.restTime = null;
    target.restLayout = null;
    target.bambooTypeTv = null;
    target.bambooTypeRecy = null;
    target.tvStatus = null;
  }
}
