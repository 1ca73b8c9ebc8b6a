/*
 * Connects the views of the order detail screen to the fields of LargeOrderDetailActivity and
 * sends its clicks back to that activity. bind looks up each id in source through the ButterKnife
 * finder, casts the view to the field's declared type and stores it on target. Clickable views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked, where a switch on
 * the view id picks the action. unbind sets the same fields back to null. bind has to run after
 * the layout is in place, because every lookup is required.
 */
package com.obrorex.bamboo.large;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LargeOrderDetailActivity$$ViewBinder<T extends LargeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object that views are searched in. For an activity bound with
     * ButterKnife.bind(this), source is the activity itself. finder decides how that search is
     * done.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each block overwrites it before use, so each
        // listener is attached to the view that was just found.
        View view;
        // findRequiredView stops the whole bind with an error that includes the quoted description
        // if order_num is not in the layout. So every id in this method must exist in
        // activity_largeotc_detail.
        view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
        // castView converts the found View to the type of the field, here TextView. A layout view
        // of some other type makes this step fail with the same described error.
        target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
        view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
        target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
        view = finder.findRequiredView(source, R.id.otc_state_dec, "field 'otcStateDec'");
        target.otcStateDec = finder.castView(view, R.id.otc_state_dec, "field 'otcStateDec'");
        view = finder.findRequiredView(source, R.id.otc_price, "field 'otcPrice'");
        target.otcPrice = finder.castView(view, R.id.otc_price, "field 'otcPrice'");
        // The spellings otc_quatity and otcQuatity must match the layout and the activity exactly.
        // Renaming one side without the other breaks the bind.
        view = finder.findRequiredView(source, R.id.otc_quatity, "field 'otcQuatity'");
        target.otcQuatity = finder.castView(view, R.id.otc_quatity, "field 'otcQuatity'");
        view = finder.findRequiredView(source, R.id.otc_totle_price, "field 'otcTotlePrice'");
        target.otcTotlePrice = finder.castView(view, R.id.otc_totle_price, "field 'otcTotlePrice'");
        // account holds the payment account that payState fills in and that the copy_acconut click
        // copies to the clipboard.
        view = finder.findRequiredView(source, R.id.account, "field 'account'");
        target.account = finder.castView(view, R.id.account, "field 'account'");
        // The description names both the field and the click method, because this view is stored
        // on the activity and is also wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.copy_acconut, "field 'copyAcconut' and method 'onViewClicked'");
        target.copyAcconut = finder.castView(view, R.id.copy_acconut, "field 'copyAcconut'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click
        // has been handled on the main thread. A quick double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every listener in this method calls the same onViewClicked. The activity tells
                // the sources apart by view.getId(), so a new clickable id also needs a case in
                // that switch.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        // copy_name, copy_bank_type, copy_bank_name and copy_transfer_postscript follow the same
        // pattern. The activity copies the current text of the matching TextView to the clipboard.
        view = finder.findRequiredView(source, R.id.copy_name, "field 'copyName' and method 'onViewClicked'");
        target.copyName = finder.castView(view, R.id.copy_name, "field 'copyName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // nameLayout, bankTypeLayout and bankNameLayout are only containers. hideLayout in the
        // activity hides all three, and payState shows the ones that fit the chosen payment type.
        view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
        target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
        view = finder.findRequiredView(source, R.id.bank_type, "field 'bankType'");
        target.bankType = finder.castView(view, R.id.bank_type, "field 'bankType'");
        view = finder.findRequiredView(source, R.id.copy_bank_type, "field 'copyBankType' and method 'onViewClicked'");
        target.copyBankType = finder.castView(view, R.id.copy_bank_type, "field 'copyBankType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_type_layout, "field 'bankTypeLayout'");
        target.bankTypeLayout = finder.castView(view, R.id.bank_type_layout, "field 'bankTypeLayout'");
        view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
        target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
        view = finder.findRequiredView(source, R.id.copy_bank_name, "field 'copyBankName' and method 'onViewClicked'");
        target.copyBankName = finder.castView(view, R.id.copy_bank_name, "field 'copyBankName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_name_layout, "field 'bankNameLayout'");
        target.bankNameLayout = finder.castView(view, R.id.bank_name_layout, "field 'bankNameLayout'");
        // TransferPostscript is filled with the order id, which copy_transfer_postscript then
        // copies.
        view = finder.findRequiredView(source, R.id.Transfer_postscript, "field 'TransferPostscript'");
        target.TransferPostscript = finder.castView(view, R.id.Transfer_postscript, "field 'TransferPostscript'");
        view = finder.findRequiredView(source, R.id.copy_transfer_postscript, "field 'copyTransferPostscript' and method 'onViewClicked'");
        target.copyTransferPostscript = finder.castView(view, R.id.copy_transfer_postscript, "field 'copyTransferPostscript'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // pay_qrcode opens the QR image popup after the storage permission request, the same as
        // check_more.
        view = finder.findRequiredView(source, R.id.pay_qrcode, "field 'payQrcode' and method 'onViewClicked'");
        target.payQrcode = finder.castView(view, R.id.pay_qrcode, "field 'payQrcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // confirm_pay and cancel_order each open a confirmation dialog. After the user confirms,
        // the activity disables the button until Onfail turns it back on.
        view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onViewClicked'");
        target.confirmPay = finder.castView(view, R.id.confirm_pay, "field 'confirmPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
        target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // SubmitOrder, qrLayout and choosePayLayout are LinearLayout containers without listeners.
        // qrLayout is shown only for the wechat and alipay tabs.
        view = finder.findRequiredView(source, R.id.Submit_Order, "field 'SubmitOrder'");
        target.SubmitOrder = finder.castView(view, R.id.Submit_Order, "field 'SubmitOrder'");
        view = finder.findRequiredView(source, R.id.qr_layout, "field 'qrLayout'");
        target.qrLayout = finder.castView(view, R.id.qr_layout, "field 'qrLayout'");
        view = finder.findRequiredView(source, R.id.choose_pay_layout, "field 'choosePayLayout'");
        target.choosePayLayout = finder.castView(view, R.id.choose_pay_layout, "field 'choosePayLayout'");
        // nickName, traderNum, dealRate and traderPhone show the counterparty's data, taken from
        // oppositeUser of the loaded order.
        view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
        target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
        view = finder.findRequiredView(source, R.id.trader_num, "field 'traderNum'");
        target.traderNum = finder.castView(view, R.id.trader_num, "field 'traderNum'");
        view = finder.findRequiredView(source, R.id.deal_rate, "field 'dealRate'");
        target.dealRate = finder.castView(view, R.id.deal_rate, "field 'dealRate'");
        view = finder.findRequiredView(source, R.id.trader_phone, "field 'traderPhone'");
        target.traderPhone = finder.castView(view, R.id.trader_phone, "field 'traderPhone'");
        // applcation_arbitrament opens the arbitration screen. showOperateButton makes it visible
        // only for the receiving side while the status is payment.
        view = finder.findRequiredView(source, R.id.applcation_arbitrament, "field 'applcationArbitrament' and method 'onViewClicked'");
        target.applcationArbitrament = finder.castView(view, R.id.applcation_arbitrament, "field 'applcationArbitrament'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // confirm_accept_pay asks for confirmation, then reports the receipt through the
        // activity's action presenter.
        view = finder.findRequiredView(source, R.id.confirm_accept_pay, "field 'confirmAcceptPay' and method 'onViewClicked'");
        target.confirmAcceptPay = finder.castView(view, R.id.confirm_accept_pay, "field 'confirmAcceptPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // check_progress opens the progress screen. It becomes visible only for orders in the
        // appeal state.
        view = finder.findRequiredView(source, R.id.check_progress, "field 'checkProgress' and method 'onViewClicked'");
        target.checkProgress = finder.castView(view, R.id.check_progress, "field 'checkProgress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // buyLayout holds the payment-method tabs and the account details. It is hidden when the
        // order lists no payment methods.
        view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
        target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
        // orderType is an ImageView that shows either the buy icon or the sell icon.
        view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
        target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
        view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
        target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
        // orderSecond, orderThrid and orderFourth are the labels of the progress steps.
        // showOperateButton recolors them and gives them new icons for each status.
        view = finder.findRequiredView(source, R.id.order_second, "field 'orderSecond'");
        target.orderSecond = finder.castView(view, R.id.order_second, "field 'orderSecond'");
        // secondLine is declared as a plain View, so it is assigned without castView. The activity
        // only changes its background color.
        view = finder.findRequiredView(source, R.id.second_line, "field 'secondLine'");
        target.secondLine = view;
        view = finder.findRequiredView(source, R.id.order_thrid, "field 'orderThrid'");
        target.orderThrid = finder.castView(view, R.id.order_thrid, "field 'orderThrid'");
        view = finder.findRequiredView(source, R.id.third_line, "field 'thirdLine'");
        target.thirdLine = view;
        view = finder.findRequiredView(source, R.id.order_fourth, "field 'orderFourth'");
        target.orderFourth = finder.castView(view, R.id.order_fourth, "field 'orderFourth'");
        view = finder.findRequiredView(source, R.id.progress_ly, "field 'progressLy'");
        target.progressLy = finder.castView(view, R.id.progress_ly, "field 'progressLy'");
        // tel_phone is an ImageView. Its click asks for the call permission, then shows a dialog
        // with the counterparty's number.
        view = finder.findRequiredView(source, R.id.tel_phone, "field 'telPhone' and method 'onViewClicked'");
        target.telPhone = finder.castView(view, R.id.tel_phone, "field 'telPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // WeChat, Alipay and BankTransfer are the payment tabs. Each click calls payState with a
        // fixed type string, which highlights that tab and fills the account views.
        view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onViewClicked'");
        target.WeChat = finder.castView(view, R.id.WeChat, "field 'WeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Alipay, "field 'Alipay' and method 'onViewClicked'");
        target.Alipay = finder.castView(view, R.id.Alipay, "field 'Alipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.BankTransfer, "field 'BankTransfer' and method 'onViewClicked'");
        target.BankTransfer = finder.castView(view, R.id.BankTransfer, "field 'BankTransfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // check_more opens the same QR popup as pay_qrcode, after the storage permission request.
        view = finder.findRequiredView(source, R.id.check_more, "field 'checkMore' and method 'onViewClicked'");
        target.checkMore = finder.castView(view, R.id.check_more, "field 'checkMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // accountspc is the label in front of the account number. payState rewrites it for each
        // payment type.
        view = finder.findRequiredView(source, R.id.account_spc, "field 'accountspc'");
        target.accountspc = finder.castView(view, R.id.account_spc, "field 'accountspc'");
        view = finder.findRequiredView(source, R.id.state_dec_ly, "field 'stateDecLy'");
        target.stateDecLy = finder.castView(view, R.id.state_dec_ly, "field 'stateDecLy'");
        view = finder.findRequiredView(source, R.id.plante_type_name, "field 'planteTypeName'");
        target.planteTypeName = finder.castView(view, R.id.plante_type_name, "field 'planteTypeName'");
        // iconGrowingImage and planteTypeName are shown for most packages. For one package name,
        // cizhuTypeImage and cizhuSpc replace them, as setOtCDetail decides.
        view = finder.findRequiredView(source, R.id.icon_growing_image, "field 'iconGrowingImage'");
        target.iconGrowingImage = finder.castView(view, R.id.icon_growing_image, "field 'iconGrowingImage'");
        // cizhuTypeImage is a Fresco SimpleDraweeView. The activity gives it an image URI rather
        // than a resource id.
        view = finder.findRequiredView(source, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
        target.cizhuTypeImage = finder.castView(view, R.id.cizhu_type_image, "field 'cizhuTypeImage'");
        view = finder.findRequiredView(source, R.id.cizhu_spc, "field 'cizhuSpc'");
        target.cizhuSpc = finder.castView(view, R.id.cizhu_spc, "field 'cizhuSpc'");
        view = finder.findRequiredView(source, R.id.order_type_spc, "field 'orderTypeSpc'");
        target.orderTypeSpc = finder.castView(view, R.id.order_type_spc, "field 'orderTypeSpc'");
        view = finder.findRequiredView(source, R.id.price_spc, "field 'priceSpc'");
        target.priceSpc = finder.castView(view, R.id.price_spc, "field 'priceSpc'");
        view = finder.findRequiredView(source, R.id.totle_price_spc, "field 'totlePriceSpc'");
        target.totlePriceSpc = finder.castView(view, R.id.totle_price_spc, "field 'totlePriceSpc'");
        // orderFee shows the order fee, formatted to two decimals by the activity.
        view = finder.findRequiredView(source, R.id.order_fee, "field 'orderFee'");
        target.orderFee = finder.castView(view, R.id.order_fee, "field 'orderFee'");
        // iv_qrcode and share_qrcode have no field in the activity. Only a listener is attached,
        // so the description names only the method.
        view = finder.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_qrcode, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind sets to null each field that bind assigned, in the same order. The two ids that only
     * have a listener have nothing to clear.
     */
    @Override public void unbind(T target) {
        // Listeners attached in bind stay on their views; only the activity's references are
        // dropped. Code that can run after unbind has to check fields for null, as the countdown's
        // onTick does with otcStateDec.
        target.orderNum = null;
        target.orderState = null;
        target.otcStateDec = null;
        target.otcPrice = null;
        target.otcQuatity = null;
        target.otcTotlePrice = null;
        target.account = null;
        target.copyAcconut = null;
        target.name = null;
        target.copyName = null;
        target.nameLayout = null;
        target.bankType = null;
        target.copyBankType = null;
        target.bankTypeLayout = null;
        target.bankName = null;
        target.copyBankName = null;
        target.bankNameLayout = null;
        target.TransferPostscript = null;
        target.copyTransferPostscript = null;
        target.payQrcode = null;
        target.confirmPay = null;
        target.cancelOrder = null;
        target.SubmitOrder = null;
        target.qrLayout = null;
        target.choosePayLayout = null;
        target.nickName = null;
        target.traderNum = null;
        target.dealRate = null;
        target.traderPhone = null;
        target.applcationArbitrament = null;
        target.confirmAcceptPay = null;
        target.checkProgress = null;
        target.buyLayout = null;
        target.orderType = null;
        target.orderTime = null;
        target.orderSecond = null;
        target.secondLine = null;
        target.orderThrid = null;
        target.thirdLine = null;
        target.orderFourth = null;
        target.progressLy = null;
        target.telPhone = null;
        target.WeChat = null;
        target.Alipay = null;
        target.BankTransfer = null;
        target.checkMore = null;
        target.accountspc = null;
        target.stateDecLy = null;
        target.planteTypeName = null;
        target.iconGrowingImage = null;
        target.cizhuTypeImage = null;
        target.cizhuSpc = null;
        target.orderTypeSpc = null;
        target.priceSpc = null;
        target.totlePriceSpc = null;
        target.orderFee = null;
    }
}
