/*
 * Connects the activity's layout to its fields and click handling. bind looks up each view id in
 * source, checks that the view has the field's type, and stores it on the target. For most of
 * those views it also attaches a click listener that forwards to the target's single onClick,
 * which tells the views apart by id. unbind undoes only the field part, setting each stored
 * reference to null. bind needs a source whose layout already holds these ids; a missing or
 * mistyped view throws at that point, and fields bound before it stay set.
 */
package com.obrorex.bamboo.wallet;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;

/**
 * The bound type may be IncomeDetailsActivity or a subclass. The binder writes the target's
 * package-level fields directly, so by Java access rules it has to live in the same package as the
 * activity.
 */
public class IncomeDetailsActivity$$ViewBinder<T extends IncomeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom once per binding. finder decides how views are looked up in source, and
   * each quoted string is only the text used in the exception message when a view cannot be found
   * or cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and overwritten by each findRequiredView call, so each
    // listener has to be attached before the next lookup replaces the view.
    View view;
    // findRequiredView throws instead of returning null, so a layout without this id fails here
    // during binding rather than later through a null field.
    view = finder.findRequiredView(source, R.id.collect_recycler, "field 'collectRecycler'");
    // castView checks the widget class, so a different view type under collect_recycler fails here
    // with a message naming collectRecycler.
    target.collectRecycler = (RecyclerView) finder.castView(view, R.id.collect_recycler, "field 'collectRecycler'");
    // The refresh container is only stored here; the activity sets its delegate and header holder
    // later.
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = (BGARefreshLayout) finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
    // Views bound without a listener (list, refresh layout, empty-state layout, totals label and
    // drawer) are only stored, for the activity to change their visibility, text or open state.
    view = finder.findRequiredView(source, R.id.null_layout, "field 'nullLayout'");
    target.nullLayout = (LinearLayout) finder.castView(view, R.id.null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.totle_detial, "field 'totleDetial'");
    target.totleDetial = (TextView) finder.castView(view, R.id.totle_detial, "field 'totleDetial'");
    // From here on, most views get both a field and a listener, as the description string says.
    // The same view object receives both, so the listener sits on exactly the view held in the
    // field.
    view = finder.findRequiredView(source, R.id.check_data, "field 'checkData' and method 'onClick'");
    target.checkData = (TextView) finder.castView(view, R.id.check_data, "field 'checkData'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, so the target's onClick must switch on its
        // id. An id bound here without a matching case in that switch produces no effect.
        target.onClick(p0);
      }
    });
    // The filter label uses the same forwarding path; the target's handler decides that it toggles
    // the side drawer.
    view = finder.findRequiredView(source, R.id.tv_fiflter, "field 'tvFiflter' and method 'onClick'");
    target.tvFiflter = (TextView) finder.castView(view, R.id.tv_fiflter, "field 'tvFiflter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // incomeType and expenditureType form the direction pair; the target keeps one highlighted at
    // a time and resets both through its own helper.
    view = finder.findRequiredView(source, R.id.income_type, "field 'incomeType' and method 'onClick'");
    target.incomeType = (TextView) finder.castView(view, R.id.income_type, "field 'incomeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping expenditureType, like any chip, only changes stored filter state in the target; data
    // is fetched later.
    view = finder.findRequiredView(source, R.id.expenditure_type, "field 'expenditureType' and method 'onClick'");
    target.expenditureType = (TextView) finder.castView(view, R.id.expenditure_type, "field 'expenditureType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From all onward, every view except reset, submit and the drawer is a transaction-type chip.
    // The target keeps only one highlighted by resetting the whole set first, so a new chip bound
    // here also needs a place in that reset.
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = (TextView) finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The blocks are independent of each other, so their order does not change behaviour; each
    // touches only its own view and field.
    view = finder.findRequiredView(source, R.id.other_type, "field 'otherType' and method 'onClick'");
    target.otherType = (TextView) finder.castView(view, R.id.other_type, "field 'otherType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_in, "field 'buyIn' and method 'onClick'");
    target.buyIn = (TextView) finder.castView(view, R.id.buy_in, "field 'buyIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sell_out, "field 'sellOut' and method 'onClick'");
    target.sellOut = (TextView) finder.castView(view, R.id.sell_out, "field 'sellOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift, "field 'gift' and method 'onClick'");
    target.gift = (TextView) finder.castView(view, R.id.gift, "field 'gift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // charge is bound here even though the activity declares it further down; binding follows this
    // list, not field order.
    view = finder.findRequiredView(source, R.id.charge, "field 'charge' and method 'onClick'");
    target.charge = (TextView) finder.castView(view, R.id.charge, "field 'charge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bamb_planting, "field 'bambPlanting' and method 'onClick'");
    target.bambPlanting = (TextView) finder.castView(view, R.id.bamb_planting, "field 'bambPlanting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.digging_out, "field 'diggingOut' and method 'onClick'");
    target.diggingOut = (TextView) finder.castView(view, R.id.digging_out, "field 'diggingOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.digging_out_fee, "field 'diggingOutFee' and method 'onClick'");
    target.diggingOutFee = (TextView) finder.castView(view, R.id.digging_out_fee, "field 'diggingOutFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.planting_earnings, "field 'plantingEarnings' and method 'onClick'");
    target.plantingEarnings = (TextView) finder.castView(view, R.id.planting_earnings, "field 'plantingEarnings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bamb_farmer_rent, "field 'bambFarmerRent' and method 'onClick'");
    target.bambFarmerRent = (TextView) finder.castView(view, R.id.bamb_farmer_rent, "field 'bambFarmerRent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_consume, "field 'mallConsume' and method 'onClick'");
    target.mallConsume = (TextView) finder.castView(view, R.id.mall_consume, "field 'mallConsume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_cancel, "field 'mallCancel' and method 'onClick'");
    target.mallCancel = (TextView) finder.castView(view, R.id.mall_cancel, "field 'mallCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_reward, "field 'mallReward' and method 'onClick'");
    target.mallReward = (TextView) finder.castView(view, R.id.mall_reward, "field 'mallReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bamb_register, "field 'bambRegister' and method 'onClick'");
    target.bambRegister = (TextView) finder.castView(view, R.id.bamb_register, "field 'bambRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bamb_inviter, "field 'bambInviter' and method 'onClick'");
    target.bambInviter = (TextView) finder.castView(view, R.id.bamb_inviter, "field 'bambInviter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // daily, waterlose, waterwin and the paper views below are more type chips; their only
    // behaviour is the forwarded click.
    view = finder.findRequiredView(source, R.id.daily, "field 'daily' and method 'onClick'");
    target.daily = (TextView) finder.castView(view, R.id.daily, "field 'daily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waterlose, "field 'waterlose' and method 'onClick'");
    target.waterlose = (TextView) finder.castView(view, R.id.waterlose, "field 'waterlose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waterwin, "field 'waterwin' and method 'onClick'");
    target.waterwin = (TextView) finder.castView(view, R.id.waterwin, "field 'waterwin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paperbuy, "field 'paperbuy' and method 'onClick'");
    target.paperbuy = (TextView) finder.castView(view, R.id.paperbuy, "field 'paperbuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paper_reward, "field 'paperReward' and method 'onClick'");
    target.paperReward = (TextView) finder.castView(view, R.id.paper_reward, "field 'paperReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fuLordAward and fuLordBreed are bound by id only. The strings the target later sends for
    // them are chosen in its onClick, not here.
    view = finder.findRequiredView(source, R.id.fu_lord_award, "field 'fuLordAward' and method 'onClick'");
    target.fuLordAward = (TextView) finder.castView(view, R.id.fu_lord_award, "field 'fuLordAward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fu_lord_breed, "field 'fuLordBreed' and method 'onClick'");
    target.fuLordBreed = (TextView) finder.castView(view, R.id.fu_lord_breed, "field 'fuLordBreed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.packagelord_plant, "field 'packagelordPlant' and method 'onClick'");
    target.packagelordPlant = (TextView) finder.castView(view, R.id.packagelord_plant, "field 'packagelordPlant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.packagelord_raise, "field 'packagelordRaise' and method 'onClick'");
    target.packagelordRaise = (TextView) finder.castView(view, R.id.packagelord_raise, "field 'packagelordRaise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reset and submit are the drawer's action buttons. Of the two, only submit leads the target
    // to request data again.
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = (TextView) finder.castView(view, R.id.reset, "field 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = (TextView) finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer gets no listener; the target opens and closes it from the filter label and submit
    // handlers.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = (DrawerLayout) finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    // The lucky, big-buy, gift-buy and shop views below follow the same field-plus-listener
    // pattern as the earlier type chips.
    view = finder.findRequiredView(source, R.id.lucky_back, "field 'luckyBack' and method 'onClick'");
    target.luckyBack = (TextView) finder.castView(view, R.id.lucky_back, "field 'luckyBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lucky_recv, "field 'luckyRecv' and method 'onClick'");
    target.luckyRecv = (TextView) finder.castView(view, R.id.lucky_recv, "field 'luckyRecv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lucky_send, "field 'luckySend' and method 'onClick'");
    target.luckySend = (TextView) finder.castView(view, R.id.lucky_send, "field 'luckySend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_big, "field 'buyBig' and method 'onClick'");
    target.buyBig = (TextView) finder.castView(view, R.id.buy_big, "field 'buyBig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otcbig_fee, "field 'otcbigFee' and method 'onClick'");
    target.otcbigFee = (TextView) finder.castView(view, R.id.otcbig_fee, "field 'otcbigFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_buy, "field 'giftBuy' and method 'onClick'");
    target.giftBuy = (TextView) finder.castView(view, R.id.gift_buy, "field 'giftBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_reward, "field 'shopReward' and method 'onClick'");
    target.shopReward = (TextView) finder.castView(view, R.id.shop_reward, "field 'shopReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop, "field 'shop' and method 'onClick'");
    target.shop = (TextView) finder.castView(view, R.id.shop, "field 'shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_fee, "field 'shopFee' and method 'onClick'");
    target.shopFee = (TextView) finder.castView(view, R.id.shop_fee, "field 'shopFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_finish is bound for its click only and gets no field, which is why unbind has no line
    // for it. The target finishes the activity when it is tapped.
    view = finder.findRequiredView(source, R.id.back_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same fields bind assigned, in the same order, so the activity no longer holds view
   * references. The click listeners set in bind are not removed and stay on the views.
   */
  @Override
  public void unbind(T target) {
    // Once this has run, the activity's fields are null. Code that can still run afterwards must
    // check them; SetFresh and the handler check the views they use.
    target.collectRecycler = null;
    target.collectRefresh = null;
    target.nullLayout = null;
    target.totleDetial = null;
    target.checkData = null;
    target.tvFiflter = null;
    target.incomeType = null;
    target.expenditureType = null;
    target.all = null;
    target.otherType = null;
    target.buyIn = null;
    target.sellOut = null;
    target.gift = null;
    target.charge = null;
    target.bambPlanting = null;
    target.diggingOut = null;
    target.diggingOutFee = null;
    target.plantingEarnings = null;
    target.bambFarmerRent = null;
    target.mallConsume = null;
    target.mallCancel = null;
    target.mallReward = null;
    target.bambRegister = null;
    target.bambInviter = null;
    target.daily = null;
    target.waterlose = null;
    target.waterwin = null;
    target.paperbuy = null;
    target.paperReward = null;
    target.fuLordAward = null;
    target.fuLordBreed = null;
    target.packagelordPlant = null;
    target.packagelordRaise = null;
    target.reset = null;
    target.submit = null;
    // Each line is an independent assignment, so the order of clearing has no effect.
    target.drawerlayout = null;
    target.luckyBack = null;
    target.luckyRecv = null;
    target.luckySend = null;
    target.buyBig = null;
    target.otcbigFee = null;
    target.giftBuy = null;
    target.shopReward = null;
    target.shop = null;
    // shopFee is the last field to clear; back_finish never had one.
    target.shopFee = null;
  }
}
