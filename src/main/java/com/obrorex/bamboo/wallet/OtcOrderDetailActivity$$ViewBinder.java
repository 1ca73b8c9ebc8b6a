/*
 * Wires the order-detail layout's views into OtcOrderDetailActivity fields and sends their clicks
 * to a single handler. When ButterKnife binds the activity, bind looks up each view id in the
 * source, casts it to the field's type and stores it. For clickable ids it also attaches a
 * debouncing listener that passes the clicked view to target.onViewClicked, which then branches on
 * the view id. unbind clears every field that bind set, so code that runs later, such as a
 * countdown tick, must check a field for null before using it. Every id here is required, so bind
 * fails at the first id missing from the layout.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

/**
 * The type parameter lets the binder serve OtcOrderDetailActivity or a subclass of it. It writes
 * only to the package-visible fields declared there, so it must stay in the activity's package for
 * those assignments to compile.
 */
public class OtcOrderDetailActivity$$ViewBinder<T extends OtcOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are bound in a fixed order of ids. If one is missing, findRequiredView throws and the
     * fields after it stay unassigned. The quoted text in each call names the field and, where
     * there is one, the click method, and it appears in that failure's message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This holder is reassigned before every use, so each listener goes on the view that was
        // looked up just above it.
        View view;
        // castView converts the found View to the declared field type. If a field's type in the
        // activity stops matching its element in the layout, binding fails at this call.
        view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
        target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
        view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
        target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
        view = finder.findRequiredView(source, R.id.otc_state_dec, "field 'otcStateDec'");
        target.otcStateDec = finder.castView(view, R.id.otc_state_dec, "field 'otcStateDec'");
        view = finder.findRequiredView(source, R.id.otc_price, "field 'otcPrice'");
        target.otcPrice = finder.castView(view, R.id.otc_price, "field 'otcPrice'");
        view = finder.findRequiredView(source, R.id.otc_quatity, "field 'otcQuatity'");
        target.otcQuatity = finder.castView(view, R.id.otc_quatity, "field 'otcQuatity'");
        view = finder.findRequiredView(source, R.id.otc_totle_price, "field 'otcTotlePrice'");
        target.otcTotlePrice = finder.castView(view, R.id.otc_totle_price, "field 'otcTotlePrice'");
        view = finder.findRequiredView(source, R.id.account, "field 'account'");
        target.account = finder.castView(view, R.id.account, "field 'account'");
        // For clickable ids the description names both the field and onViewClicked, so a missing
        // view is reported as breaking both.
        view = finder.findRequiredView(source, R.id.copy_acconut, "field 'copyAcconut' and method 'onViewClicked'");
        target.copyAcconut = finder.castView(view, R.id.copy_acconut, "field 'copyAcconut'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one. This keeps a fast double tap from opening a prompt or starting an action
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onViewClicked, so the activity can
                // tell them apart only by view.getId(). A newly wired id needs its own case there,
                // or its click does nothing.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.copy_name, "field 'copyName' and method 'onViewClicked'");
        target.copyName = finder.castView(view, R.id.copy_name, "field 'copyName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
        target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
        view = finder.findRequiredView(source, R.id.bank_type, "field 'bankType'");
        target.bankType = finder.castView(view, R.id.bank_type, "field 'bankType'");
        view = finder.findRequiredView(source, R.id.copy_bank_type, "field 'copyBankType' and method 'onViewClicked'");
        target.copyBankType = finder.castView(view, R.id.copy_bank_type, "field 'copyBankType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_name_layout, "field 'bankNameLayout'");
        target.bankNameLayout = finder.castView(view, R.id.bank_name_layout, "field 'bankNameLayout'");
        view = finder.findRequiredView(source, R.id.Transfer_postscript, "field 'TransferPostscript'");
        target.TransferPostscript = finder.castView(view, R.id.Transfer_postscript, "field 'TransferPostscript'");
        view = finder.findRequiredView(source, R.id.copy_transfer_postscript, "field 'copyTransferPostscript' and method 'onViewClicked'");
        target.copyTransferPostscript = finder.castView(view, R.id.copy_transfer_postscript, "field 'copyTransferPostscript'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // pay_qrcode is both a field and clickable. Its click shares a case with check_more in the
        // activity, so both open the same QR-code popup.
        view = finder.findRequiredView(source, R.id.pay_qrcode, "field 'payQrcode' and method 'onViewClicked'");
        target.payQrcode = finder.castView(view, R.id.pay_qrcode, "field 'payQrcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // confirm_pay and cancel_order are disabled by the activity once their confirmation is
        // accepted. The activity's Onfail re-enables them through these fields.
        view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onViewClicked'");
        target.confirmPay = finder.castView(view, R.id.confirm_pay, "field 'confirmPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
        target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit_Order is bound only as a layout and gets no click listener.
        view = finder.findRequiredView(source, R.id.Submit_Order, "field 'SubmitOrder'");
        target.SubmitOrder = finder.castView(view, R.id.Submit_Order, "field 'SubmitOrder'");
        view = finder.findRequiredView(source, R.id.qr_layout, "field 'qrLayout'");
        target.qrLayout = finder.castView(view, R.id.qr_layout, "field 'qrLayout'");
        view = finder.findRequiredView(source, R.id.choose_pay_layout, "field 'choosePayLayout'");
        target.choosePayLayout = finder.castView(view, R.id.choose_pay_layout, "field 'choosePayLayout'");
        view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
        target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
        view = finder.findRequiredView(source, R.id.trader_num, "field 'traderNum'");
        target.traderNum = finder.castView(view, R.id.trader_num, "field 'traderNum'");
        view = finder.findRequiredView(source, R.id.deal_rate, "field 'dealRate'");
        target.dealRate = finder.castView(view, R.id.deal_rate, "field 'dealRate'");
        view = finder.findRequiredView(source, R.id.trader_phone, "field 'traderPhone'");
        target.traderPhone = finder.castView(view, R.id.trader_phone, "field 'traderPhone'");
        view = finder.findRequiredView(source, R.id.applcation_arbitrament, "field 'applcationArbitrament' and method 'onViewClicked'");
        target.applcationArbitrament = finder.castView(view, R.id.applcation_arbitrament, "field 'applcationArbitrament'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_accept_pay, "field 'confirmAcceptPay' and method 'onViewClicked'");
        target.confirmAcceptPay = finder.castView(view, R.id.confirm_accept_pay, "field 'confirmAcceptPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.check_progress, "field 'checkProgress' and method 'onViewClicked'");
        target.checkProgress = finder.castView(view, R.id.check_progress, "field 'checkProgress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // buy_layout holds the payment-method selector and the receiving details. The activity
        // shows it only when the order lists at least one payment method.
        view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
        target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
        view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
        target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");
        view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
        target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
        view = finder.findRequiredView(source, R.id.order_second, "field 'orderSecond'");
        target.orderSecond = finder.castView(view, R.id.order_second, "field 'orderSecond'");
        view = finder.findRequiredView(source, R.id.second_line, "field 'secondLine'");
        // second_line and third_line are plain View fields, so no cast is needed. The activity
        // only recolours their backgrounds to mark progress steps.
        target.secondLine = view;
        view = finder.findRequiredView(source, R.id.order_thrid, "field 'orderThrid'");
        target.orderThrid = finder.castView(view, R.id.order_thrid, "field 'orderThrid'");
        view = finder.findRequiredView(source, R.id.third_line, "field 'thirdLine'");
        target.thirdLine = view;
        view = finder.findRequiredView(source, R.id.order_fourth, "field 'orderFourth'");
        target.orderFourth = finder.castView(view, R.id.order_fourth, "field 'orderFourth'");
        view = finder.findRequiredView(source, R.id.progress_ly, "field 'progressLy'");
        target.progressLy = finder.castView(view, R.id.progress_ly, "field 'progressLy'");
        // tel_phone is bound as an ImageView, unlike most clickable views here, and castView
        // checks against that declared type.
        view = finder.findRequiredView(source, R.id.tel_phone, "field 'telPhone' and method 'onViewClicked'");
        target.telPhone = finder.castView(view, R.id.tel_phone, "field 'telPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // WeChat, Alipay and BankTransfer all route to onViewClicked. There each click re-runs
        // payState with its own type string.
        view = finder.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onViewClicked'");
        target.WeChat = finder.castView(view, R.id.WeChat, "field 'WeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Alipay, "field 'Alipay' and method 'onViewClicked'");
        target.Alipay = finder.castView(view, R.id.Alipay, "field 'Alipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.BankTransfer, "field 'BankTransfer' and method 'onViewClicked'");
        target.BankTransfer = finder.castView(view, R.id.BankTransfer, "field 'BankTransfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.check_more, "field 'checkMore' and method 'onViewClicked'");
        target.checkMore = finder.castView(view, R.id.check_more, "field 'checkMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // accountspc is the label next to the account number, and payState rewrites it for each
        // payment method.
        view = finder.findRequiredView(source, R.id.account_spc, "field 'accountspc'");
        target.accountspc = finder.castView(view, R.id.account_spc, "field 'accountspc'");
        view = finder.findRequiredView(source, R.id.state_dec_ly, "field 'stateDecLy'");
        target.stateDecLy = finder.castView(view, R.id.state_dec_ly, "field 'stateDecLy'");
        // iv_qrcode and share_qrcode have no field in the activity. They are looked up only so a
        // click listener can be attached, and the reference is dropped when bind returns.
        view = finder.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_qrcode, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Fields are nulled in the order they were bound, but the click listeners stay on the views.
     * Each listener keeps its reference to the target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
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
    }
}
