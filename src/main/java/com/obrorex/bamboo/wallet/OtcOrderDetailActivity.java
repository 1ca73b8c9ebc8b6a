/*
 * Shows one OTC order's details and lets the user act on it according to its state: pay, confirm
 * receipt, cancel, apply for arbitration or follow an appeal's progress. onCreate binds the views
 * and reads the order id from the launching intent. onResume asks the detail presenter to fetch
 * the order, and setOtCDetail renders the entity it is given, starting a countdown whose finish
 * fetches the detail again. Actions go through a second presenter (otcpresenter); Onsuccess
 * refetches the order and Onfail re-enables the pay and cancel buttons. Choosing a payment method
 * runs payState, which fills the receiving-account views and prepares the QR-code popup used for
 * saving and sharing.
 */
package com.obrorex.bamboo.wallet;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.util.WxShareUtils;
import com.obrorex.bamboo.wallet.m.OrderDetailEntity;
import com.obrorex.bamboo.wallet.p.OtcOpratelPresnter;
import com.obrorex.bamboo.wallet.p.OtcOrderDetailPresnter;
import com.obrorex.bamboo.wallet.v.OtcOprateImpl;
import com.obrorex.bamboo.wallet.v.OtcOrderDetailImpl;
import com.obrorex.bamboo.wallet.widget.ImagePopu;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilatia.perfectlibrary.LeeJack;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OtcOrderDetailActivity extends BaseActivity<OtcOrderDetailPresnter> {
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.otc_state_dec)
    TextView otcStateDec;
    @Bind(R.id.otc_price)
    TextView otcPrice;
    @Bind(R.id.otc_quatity)
    TextView otcQuatity;
    @Bind(R.id.otc_totle_price)
    TextView otcTotlePrice;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.copy_acconut)
    TextView copyAcconut;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.copy_name)
    TextView copyName;
    @Bind(R.id.name_layout)
    LinearLayout nameLayout;
    @Bind(R.id.bank_type)
    TextView bankType;
    @Bind(R.id.copy_bank_type)
    TextView copyBankType;
    @Bind(R.id.bank_type_layout)
    LinearLayout bankTypeLayout;
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.copy_bank_name)
    TextView copyBankName;
    @Bind(R.id.bank_name_layout)
    LinearLayout bankNameLayout;
    @Bind(R.id.Transfer_postscript)
    TextView TransferPostscript;
    @Bind(R.id.copy_transfer_postscript)
    TextView copyTransferPostscript;
    @Bind(R.id.pay_qrcode)
    TextView payQrcode;
    @Bind(R.id.confirm_pay)
    TextView confirmPay;
    @Bind(R.id.cancel_order)
    TextView cancelOrder;
    @Bind(R.id.Submit_Order)
    LinearLayout SubmitOrder;
    @Bind(R.id.qr_layout)
    LinearLayout qrLayout;
    @Bind(R.id.choose_pay_layout)
    LinearLayout choosePayLayout;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.trader_num)
    TextView traderNum;
    @Bind(R.id.deal_rate)
    TextView dealRate;
    @Bind(R.id.trader_phone)
    TextView traderPhone;
    @Bind(R.id.applcation_arbitrament)
    TextView applcationArbitrament;
    @Bind(R.id.confirm_accept_pay)
    TextView confirmAcceptPay;
    @Bind(R.id.check_progress)
    TextView checkProgress;
    @Bind(R.id.buy_layout)
    LinearLayout buyLayout;
    @Bind(R.id.order_type)
    ImageView orderType;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.order_second)
    TextView orderSecond;
    @Bind(R.id.second_line)
    View secondLine;
    @Bind(R.id.order_thrid)
    TextView orderThrid;
    @Bind(R.id.third_line)
    View thirdLine;
    @Bind(R.id.order_fourth)
    TextView orderFourth;
    @Bind(R.id.progress_ly)
    LinearLayout progressLy;
    @Bind(R.id.tel_phone)
    ImageView telPhone;
    @Bind(R.id.WeChat)
    TextView WeChat;
    @Bind(R.id.Alipay)
    TextView Alipay;
    @Bind(R.id.BankTransfer)
    TextView BankTransfer;
    @Bind(R.id.check_more)
    TextView checkMore;
    @Bind(R.id.account_spc)
    TextView accountspc;
    @Bind(R.id.state_dec_ly)
    LinearLayout stateDecLy;

    /**
     * presnter is assigned only in getPresenter. onResume, the countdown's onFinish, Onsuccess and
     * onDestroy all call through it, so they rely on getPresenter having run first.
     */
    private OtcOrderDetailPresnter presnter;
    /**
     * orderid comes from the "otcOrderid" intent extra or from setOrderid, and stays null if the
     * extra is missing or empty. It is passed as "OrderNo" to the arbitration and progress
     * screens.
     */
    private String orderid;
    /**
     * Only one countdown is referenced at a time: setOtCDetail cancels the previous one before it
     * may create another, and onPause cancels it too.
     */
    private CountDownTimer countDownUtil;
    private OtcOpratelPresnter otcpresenter;
    /**
     * One NormalDialog is shared by the call, pay, cancel and receipt prompts. Each use sets its
     * title, message, button texts and button callback anew.
     */
    private NormalDialog dialog;
    /**
     * entity is null until the first detail arrives, and several click cases check for that before
     * reading it.
     */
    private OrderDetailEntity entity;
    /**
     * Qrtype holds the type of the first entry in the order's payment list, which is the method
     * selected by default.
     */
    private String Qrtype;//二维码支付类型
    private List<String> payment;

    /**
     * The layout must be set before ButterKnife.bind so the ids exist. Binding must come before
     * initview, because initViewGone touches bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otc_detail);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Creates a new presenter on each call and stores it in presnter. The presenter is given an
     * upload model and a view wrapper around this activity.
     */
    @Override
    protected OtcOrderDetailPresnter getPresenter() {
        presnter = new OtcOrderDetailPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new OtcOrderDetailImpl(this));
        return presnter;
    }


    /**
     * Creates the popup, dialog, list and logo bitmap, which later methods use without null
     * checks. imagepopu must exist before setOtCDetail or payState runs, because both call into
     * it.
     */
    private void initview() {
        imagepopu = new ImagePopu(this);
        dialog = new NormalDialog(this);
        payment = new ArrayList<>();
        // The logo is decoded once here and reused as the thumbnail passed to the share call in
        // shareqrcode.
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        initViewGone();
        // If the extra is empty, orderid stays null and order_num keeps the text it has in the
        // layout.
        String stringExtra = getIntent().getStringExtra("otcOrderid");
        if (!TextUtils.isEmpty(stringExtra)) {
            orderid = getIntent().getStringExtra("otcOrderid");
            orderNum.setText(orderid + "");
        }
        // otcpresenter handles the pay, cancel and receipt actions. It is built with its own view
        // wrapper around this activity, separate from the detail presenter.
        otcpresenter = new OtcOpratelPresnter();
        otcpresenter.setModelView(new UploadModelImpl<>(), new OtcOprateImpl(this));

    }

    //初始化页面
    public void setOtCDetail(final OrderDetailEntity entity) {
        // Renders one order and can be called repeatedly. It first hides the action buttons and
        // stops the previous countdown, then decides everything again from the new entity. Storing
        // entity first matters, because payState at the end reads this.entity.
        this.entity = entity;
        initViewGone();
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        // Any direct value other than "buy" shows the sell icon.
        if (entity.data.direct.equals("buy")) {
            //购买
            orderType.setVisibility(View.VISIBLE);
            orderType.setImageResource(R.mipmap.ic_otc_buy);
        } else {
            //卖出
            orderType.setVisibility(View.VISIBLE);
            orderType.setImageResource(R.mipmap.ic_otc_sell);
        }
        // Price and quantity are passed through HTML-parsed string templates, so those resources
        // may carry markup. The total is set as plain formatted text.
        otcPrice.setText(Html.fromHtml(String.format(LeeJack.context.getString(R.string.otc_price), UnitUtil.formaTwoString(entity.data.dealPrice))));
        otcQuatity.setText(Html.fromHtml(String.format(LeeJack.context.getString(R.string.otc_quatity), UnitUtil.formaTwoString(entity.data.orderVol))));
        totleprice = entity.data.totalPrice;
        otcTotlePrice.setText(UnitUtil.formaTwoString(entity.data.totalPrice));
        imagepopu.setPayAmount("需付款  " + UnitUtil.formatMoney(entity.data.totalPrice));
        // The order id doubles as the transfer postscript, which the payer copies with
        // copy_transfer_postscript.
        TransferPostscript.setText(entity.data.orderId);
        getState(orderState, entity.data.orderStatus);
        showOperateButton(entity.data.orderStatus, entity.data.isPublisher, entity.data.isReceivables);
        nickName.setText(entity.data.oppositeUser.nickName);
        orderTime.setText(TimeUtils.utcfromLocal(entity.data.timeStamp + ""));
        traderNum.setText("已成交" + entity.data.oppositeUser.finishOrderCount + getString(R.string.trade_bill));

        // orderRate is treated as a fraction: 0.985 becomes 98.5 before the two formatting helpers
        // run and "%" is appended.
        dealRate.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(entity.data.oppositeUser.orderRate * 100)) + "%");
        traderPhone.setText(entity.data.oppositeUser.phoneNumber);
        // A countdown starts only when overTimeSeconds is positive; otherwise the state
        // description row is hidden. The timer runs five seconds past the given time and ticks
        // every second, so 600 seconds gives a 605000 ms timer. onFinish then refetches the order,
        // so its new state replaces the countdown.
        if (entity.data.overTimeSeconds > 0) {
            countDownUtil = new CountDownTimer((entity.data.overTimeSeconds + 5) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A tick can arrive after unbind has nulled the fields. The check on
                    // otcStateDec keeps the tick from writing to the released views.
                    if (otcStateDec != null) {
                        stateDecLy.setVisibility(View.VISIBLE);
                        otcStateDec.setVisibility(View.VISIBLE);
                        // The text depends on status and on who receives the money. In
                        // pending_payment the receiver is told it is waiting for the buyer, and
                        // the payer is told to pay before the automatic cancellation. Any other
                        // status counts down to automatic completion, worded for the receiver or
                        // for the payer.
                        if (entity.data.orderStatus.equals("pending_payment")) {

                            if (entity.data.isReceivables) {
                                // The remaining milliseconds are truncated to whole seconds before
                                // change formats them. For example, 125999 ms becomes 125 seconds,
                                // which change splits into 0 hours, 2 minutes and 5 seconds.
                                otcStateDec.setText("交易已生成，等待买家付款\n" + change((int) (millisUntilFinished / 1000)) + getString(R.string.time_tip2));

                            } else {
                                otcStateDec.setText("付款后点击我已付款，卖家会第一时间处理\n请在" + change((int) (millisUntilFinished / 1000)) + "内付款，超时自动取消");

                            }

                        } else {
                            if (entity.data.isReceivables) {
                                otcStateDec.setText("买方已付款，请尽快查看收款信息\n" + change((int) (millisUntilFinished / 1000)) + "后自动完成交易");

                            } else {
                                otcStateDec.setText("卖方正在查看收款信息，请耐心等待\n" + change((int) (millisUntilFinished / 1000)) + "后自动完成交易");

                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    presnter.GetOTCOrderDetail();
                }
            }.start();
        } else {
            stateDecLy.setVisibility(View.GONE);
            otcStateDec.setVisibility(View.GONE);
        }
        if (payment.size() > 0) {
            payment.clear();
        }
        // The loop only turns method buttons visible and never hides one. After it, the first
        // listed method is selected through payState.
        if (entity.data.payment.size() > 0) {

            for (int i = 0; i < entity.data.payment.size(); i++) {
                if (entity.data.payment.get(i).paymentType.equals("wechat")) {
                    WeChat.setVisibility(View.VISIBLE);
                } else if (entity.data.payment.get(i).paymentType.equals("alipay")) {
                    Alipay.setVisibility(View.VISIBLE);
                } else if (entity.data.payment.get(i).paymentType.equals("banktransfer")) {
                    BankTransfer.setVisibility(View.VISIBLE);
                }
            }
            buyLayout.setVisibility(View.VISIBLE);
            Qrtype = entity.data.payment.get(0).paymentType;
            payState(Qrtype);

        } else {
            buyLayout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        presnter.GetOTCOrderDetail();
    }

    //切换支付方式，显示对应的收款信息
    public void payState(String paymentType) {
        // The previous selection is cleared first, so if the type is not in the list,
        // receivablesListBean stays null and all field updates are skipped. If a type appears
        // twice, the first matching entry wins.
        receivablesListBean = null;
        int size = entity.data.payment.size();
        for (int i = 0; i < size; i++) {
            if (paymentType.equals(entity.data.payment.get(i).paymentType)) {
                receivablesListBean = entity.data.payment.get(i);
                break;
            }
        }

        if (receivablesListBean != null) {
            //账号
            account.setText(receivablesListBean.paymentAccount);
            //姓名
            name.setText(receivablesListBean.realName);
            // The image URL is the fixed image prefix plus paymentPhoto without its first
            // character, so "/q/a.png" contributes "q/a.png". setAdressQrcode then keeps that URL
            // for both display and saving.
            if (!StringUtils.isBlank(receivablesListBean.paymentPhoto)) {
                qrimage = receivablesListBean.paymentPhoto;
                setAdressQrcode("https://image.pay.example/image/" + qrimage.substring(1));
            }

            // Bank fields are written only when non-null, so a method without them keeps the text
            // from an earlier selection. Those rows are hidden for non-bank methods.
            if (receivablesListBean.bankName != null) {
                bankName.setText(receivablesListBean.bankName);
            }
            if (receivablesListBean.openBankName != null) {
                bankType.setText(receivablesListBean.openBankName);
            }
            // Each case first calls hideLayout to reset all three method buttons and detail rows,
            // then highlights its own button and shows its rows. The two wallet methods show the
            // QR layout, and bank transfer shows the two bank rows. An unknown type matches no
            // case and changes no visibility.
            switch (paymentType) {
                case "alipay":
                    hideLayout();
                    accountspc.setText("支付宝号");
                    Alipay.setBackgroundResource(R.drawable.bg_greense_10);
                    Alipay.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                    nameLayout.setVisibility(View.VISIBLE);
                    qrLayout.setVisibility(View.VISIBLE);
                    break;
                case "wechat":
                    hideLayout();
                    accountspc.setText("微信账号");
                    WeChat.setBackgroundResource(R.drawable.bg_greense_10);
                    WeChat.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                    nameLayout.setVisibility(View.VISIBLE);
                    qrLayout.setVisibility(View.VISIBLE);
                    break;
                case "banktransfer":
                    hideLayout();
                    accountspc.setText("银行账号");
                    BankTransfer.setBackgroundResource(R.drawable.bg_greense_10);
                    BankTransfer.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                    nameLayout.setVisibility(View.VISIBLE);
                    bankNameLayout.setVisibility(View.VISIBLE);
                    bankTypeLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // The popup listener is replaced on every payState call. Both callbacks read qrimage and
        // uri at the moment of the click, so they act on the latest selection.
        imagepopu.setListener(new ImagePopu.OnlickListener() {
            @Override
            public void saveqrcode() {
                // The save is passed as the callback of the storage-permission request rather than
                // run directly.
                PermissionsUtils.requestReadWriteStorage(OtcOrderDetailActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        GetandSaveCurrentImage();
                    }
                });
            }

            @Override
            public void shareqrcode() {
                // 分享
                if (!StringUtils.isBlank(qrimage)) {
                    WxShareUtils.shareWeb(OtcOrderDetailActivity.this, "YOUR_WECHAT_APP_ID", new StringBuilder()
                            .append("https://static.pay.example/")
                            .append(baseurl)
                            .append("https://image.pay.example/image/")
                            .append(qrimage.substring(1))
                            .append("WeChatPayment").toString(), "付款二维码", "竹贝订单，点击付款，需支付" + UnitUtil.formatMoney(entity.data.totalPrice),
                            logoBitmap);
                }
            }
        });
    }

    /**
     * This single handler serves every clickable view and dispatches on the view id. The
     * annotation's id list mirrors the ids the binder wires.
     */
    @OnClick({R.id.tel_phone, R.id.confirm_pay, R.id.Alipay, R.id.BankTransfer, R.id.WeChat, R.id.copy_acconut, R.id.copy_name, R.id.pay_qrcode, R.id.check_more, R.id.copy_transfer_postscript, R.id.cancel_order, R.id.copy_bank_type, R.id.copy_bank_name, R.id.applcation_arbitrament, R.id.confirm_accept_pay, R.id.check_progress, R.id.iv_qrcode, R.id.share_qrcode})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tel_phone:
                if (entity != null) {
                    if (entity.data.oppositeUser.phoneNumber != null) {

                        // The call dialog is shown only from within the call-permission request's
                        // callback.
                        PermissionsUtils.requestCall(this, new Runnable() {
                            @Override
                            public void run() {
                                dialog.setTitle(getString(R.string.Contact_counterparty));
                                dialog.setMsg(entity.data.oppositeUser.phoneNumber);
                                dialog.setLeftText(getString(R.string.cancel));
                                dialog.setRightText(getString(R.string.call));
                                dialog.show();
                                dialog.setButtonClick(new OnDialogButtonClick() {
                                    @Override
                                    public void onLeftButtonClick() {

                                    }

                                    @Override
                                    public void onRightButtonClick() {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + entity.data.oppositeUser.phoneNumber);
                                        intent.setData(data);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // ACTION_CALL needs CALL_PHONE when the activity starts,
                                        // so the permission is checked again just before
                                        // launching. If the permission is not granted at that
                                        // point, the tap does nothing.
                                        if (ActivityCompat.checkSelfPermission(OtcOrderDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        });
                    }

                }
                break;
            case R.id.confirm_pay:
                dialog.setTitle("付款提示");
                dialog.setMsg(getString(R.string.order_pay_tip));
                dialog.setLeftText("取消操作");
                dialog.setRightText(getString(R.string.confirm_pay));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {
                    }

                    @Override
                    public void onRightButtonClick() {
                        otcpresenter.SubmitOTCOrder();
                        // The pay button is disabled once the submit is sent so the action cannot
                        // be sent again. Onfail re-enables it.
                        confirmPay.setEnabled(false);
                    }
                });
                break;
            case R.id.Alipay:
                if (entity != null) {
                    payState("alipay");

                }
                break;
            case R.id.WeChat:
                if (entity != null) {
                    payState("wechat");

                }
                break;
            case R.id.BankTransfer:
                if (entity != null) {
                    payState("banktransfer");
                }
                break;
            case R.id.copy_acconut:
                CopySuccess(account.getText().toString());
                break;
            case R.id.copy_name:
                CopySuccess(name.getText().toString());
                break;
            case R.id.copy_bank_type:
                CopySuccess(bankType.getText().toString());
                break;
            case R.id.copy_bank_name:
                CopySuccess(bankName.getText().toString());
                break;
            case R.id.pay_qrcode:
            // Both the pay QR entry and check_more open the same popup, from within the
            // storage-permission callback.
            case R.id.check_more:
                PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
                    @Override
                    public void run() {
                        imagepopu.show();
                    }
                });

                break;
            case R.id.copy_transfer_postscript:
                CopySuccess(TransferPostscript.getText().toString());
                break;
            case R.id.cancel_order:
                dialog.setTitle("取消提示");
                dialog.setMsg(getString(R.string.order_cancel_tip));
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {

                    }

                    @Override
                    public void onRightButtonClick() {
                        otcpresenter.CancelOTCOrder();
                        // Cancelling follows the same pattern as paying: the button is disabled
                        // after the request and re-enabled by Onfail.
                        cancelOrder.setEnabled(false);
                    }
                });
                break;
            case R.id.applcation_arbitrament:
                // The arbitration and progress screens receive the order id as "OrderNo", and
                // check_progress also passes the order's direct value as "type".
                startActivity(new Intent(this, ArbitramentActivity.class).putExtra("OrderNo", getOrderid()));
                break;
            case R.id.confirm_accept_pay:
                dialog.setTitle("收款提示");
                dialog.setMsg(getString(R.string.order_accept_tip));
                dialog.setLeftText("取消操作");
                dialog.setRightText("我已收款");
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {

                    }

                    @Override
                    public void onRightButtonClick() {
                        otcpresenter.ReceiptOTCOrder();
                    }
                });
                break;
            case R.id.check_progress:
                startActivity(new Intent(this, CheckProgressActivity.class).putExtra("OrderNo", getOrderid()).putExtra("type", entity.data.direct));
                break;

        }

    }

    @Override
    public View getTitleBar() {
        // The title bar is the base activity's normal bar, carrying the order-detail title.
        return getNormalTitleBar().setTitle(getString(R.string.order_detail));
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 订单状态
     */
    private void getState(TextView textView, String state) {
        // Maps a status string to a label and colour. An unrecognised status leaves the view's
        // previous text and colour.
        switch (state) {
            case "submit":
                textView.setText(getString(R.string.Order_provide));
                textView.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                break;
            case "pending_payment":
                textView.setText(getString(R.string.Order_submit));
                textView.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                break;
            case "payment":
                textView.setText(getString(R.string.Order_payment));
                textView.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                break;
            case "complete":
                textView.setText(getString(R.string.trade_complete));
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                break;
            case "appeal":
                textView.setText(getString(R.string.Order_appeal));
                textView.setTextColor(ContextCompat.getColor(this, R.color.otc_orange));
                break;
            case "cancel":
                textView.setText(getString(R.string.Order_cancel));
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                break;
            case "close":
                textView.setText(getString(R.string.Order_close));
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                break;

            default:

                break;
        }
    }

    /**
     * 根据订单状态，放开相应按钮
     */
    private void showOperateButton(String orderStatus, boolean isPublisher, boolean isReceivables) {
        // Chooses which action buttons and progress-step labels to show, relying on initViewGone
        // having hidden every button first. In pending_payment the payer (isReceivables false)
        // gets pay, and a payer who is not the publisher also gets cancel; the receiver gets no
        // button. In payment the receiver gets confirm-receipt and arbitration. In appeal only
        // check-progress shows. Any other status hides the progress row.
        switch (orderStatus) {
            case "pending_payment":
                progressLy.setVisibility(View.VISIBLE);
                if (isPublisher) {
                    if (!isReceivables) {
                        confirmPay.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!isReceivables) {
                        confirmPay.setVisibility(View.VISIBLE);
                        cancelOrder.setVisibility(View.VISIBLE);

                    }
                }
                // The step labels are worded for the payer or for the receiver, according to
                // isReceivables.
                if (!isReceivables) {
                    orderSecond.setText("去付款");
                    orderThrid.setText("点击已付款");
                    orderFourth.setText("取竹贝");
                } else {
                    orderSecond.setText("待收款");
                    orderThrid.setText("确认收款");
                    orderFourth.setText("放竹贝");
                }
                break;
            case "payment":
                progressLy.setVisibility(View.VISIBLE);
                // Completed steps are marked by swapping in the green step icon and colouring the
                // line before them. In payment the payer's third step is marked too, because the
                // payer has already pressed paid.
                orderSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                orderSecond.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                secondLine.setBackgroundResource(R.color.otc_bg_green);
                if (isReceivables) {
                    confirmAcceptPay.setVisibility(View.VISIBLE);
                    applcationArbitrament.setVisibility(View.VISIBLE);
                    orderSecond.setText("待收款");
                    orderThrid.setText("确认收款");
                    orderFourth.setText("放竹贝");

                } else {
                    orderSecond.setText("去付款");
                    orderThrid.setText("点击已付款");
                    orderFourth.setText("取竹贝");
                    orderThrid.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                    orderThrid.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                    thirdLine.setBackgroundResource(R.color.otc_bg_green);
                }
                break;
            // In appeal the step where the dispute sits gets the orange icon and text. For the
            // payer that is the fourth step; for the receiver it is the third, with a final
            // "appeal complete" step after it.
            case "appeal":
                checkProgress.setVisibility(View.VISIBLE);
                progressLy.setVisibility(View.VISIBLE);
                orderSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                orderSecond.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                secondLine.setBackgroundResource(R.color.otc_bg_green);
                if (!isReceivables) {
                    orderSecond.setText("去付款");
                    orderThrid.setText("点击已付款");
                    orderThrid.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                    orderThrid.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                    thirdLine.setBackgroundResource(R.color.otc_bg_green);

                    orderFourth.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_three, 0, 0);
                    orderFourth.setText("申诉中");
                    orderFourth.setTextColor(ContextCompat.getColor(this, R.color.otc_orange));

                } else {
                    orderSecond.setText("待收款");
                    orderThrid.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_three, 0, 0);
                    orderThrid.setText("申诉中");
                    orderThrid.setTextColor(ContextCompat.getColor(this, R.color.otc_orange));
                    orderFourth.setText("申诉完成");
                    orderFourth.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_four, 0, 0);

                }
                break;
            default:
                progressLy.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first, then unRegistRx on the detail presenter. presnter must be
        // non-null here.
        super.onDestroy();
        presnter.unRegistRx();
    }

    //界面显示隐藏初始化
    private void initViewGone() {
        // Called from initview before any data arrives and from setOtCDetail on every refresh, so
        // buttons from a previous state do not linger. It hides only the action buttons and state
        // text, not the payment-method buttons or the progress row.
        if (cancelOrder != null) {
            cancelOrder.setVisibility(View.GONE);
        }
        otcStateDec.setVisibility(View.GONE);
        confirmPay.setVisibility(View.GONE);
        confirmAcceptPay.setVisibility(View.GONE);
        applcationArbitrament.setVisibility(View.GONE);
        checkProgress.setVisibility(View.GONE);

    }

    /**
     * Splits a count of seconds into hours, minutes and seconds. For 3725, hours is 1 and
     * secondsInHour is 125, giving 2 minutes and 5 seconds; for 59, the result is 0, 0 and 59.
     * Every part is printed, zeros included, each followed by its unit string.
     */
    public String change(int second) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        int secondsInHour = second % 3600;
        if (second >= 3600) {
            hours = second / 3600;
            if (secondsInHour != 0) {
                if (secondsInHour >= 60) {
                    minutes = secondsInHour / 60;
                    if (secondsInHour % 60 != 0) {
                        seconds = secondsInHour % 60;
                    }
                } else {
                    seconds = secondsInHour;
                }
            }
        } else {
            minutes = second / 60;
            if (second % 60 != 0) {
                seconds = second % 60;
            }
        }
        return hours + getString(R.string.pickerview_hours) + minutes + getString(R.string.pickerview_minutes) + seconds + getString(R.string.pickerview_seconds);
    }

    /**
     * Returns all three method buttons to the unselected background and text colour and hides
     * every detail row, so payState can then highlight exactly one.
     */
    public void hideLayout() {
        nameLayout.setVisibility(View.GONE);
        bankNameLayout.setVisibility(View.GONE);
        bankTypeLayout.setVisibility(View.GONE);
        qrLayout.setVisibility(View.GONE);
        WeChat.setBackgroundResource(R.drawable.bg_white_gray);
        WeChat.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        Alipay.setBackgroundResource(R.drawable.bg_white_gray);
        Alipay.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        BankTransfer.setBackgroundResource(R.drawable.bg_white_gray);
        BankTransfer.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }

    /**
     * Puts the text on the system clipboard with a null label, then calls T.showShort with the
     * copy-success string. Empty view text copies an empty string.
     */
    public void CopySuccess(String content) {
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        T.showShort(this, getString(R.string.copy_success_tip1));
    }

    /**
     * After a successful action the whole order is fetched again rather than updated locally. The
     * entity argument is not read.
     */
    public void Onsuccess(BaseEntity entity) {
        presnter.GetOTCOrderDetail();


    }

    /**
     * Re-enables both pay and cancel, whichever one was disabled, so the user can try again.
     */
    public void Onfail() {
        confirmPay.setEnabled(true);
        cancelOrder.setEnabled(true);
    }

    private double totleprice;
    private ImagePopu imagepopu;
    /**
     * qrimage keeps the raw paymentPhoto path, leading character included. payState and
     * shareqrcode both drop that character when they build URLs.
     */
    private String qrimage;
    /**
     * receivablesListBean is the payment entry currently shown. It is null when the last payState
     * call found no match.
     */
    private OrderDetailEntity.DataBean.PaymentBean receivablesListBean;

    /**
     * The countdown stops while the screen is hidden. onResume fetches the order again instead of
     * resuming the old timer.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
    }

    /**
     * baseurl is the path fragment placed between the static host and the image URL in the shared
     * link.
     */
    private String baseurl = "html/wx.html?";

    /**
     * uri keeps this exact URL because returnBitmap uses its string form as the disk-cache key.
     * Saving can succeed only once the image for this URL is in that cache.
     */
    public void setAdressQrcode(String imaghurl) {
        L.v(imaghurl);
        uri = Uri.parse(imaghurl);
        imagepopu.setAdressQrcode(imaghurl);
    }

    private Bitmap logoBitmap;
    private Uri uri;

    // 获取当前的二维码图片并保存
    private boolean GetandSaveCurrentImage() {
        //1.构建Bitmap
        Bitmap bitmap = returnBitmap(uri);
        // Returns true only when a bitmap was read and written to the gallery. A null bitmap
        // returns false with no message here, because returnBitmap reports lookup failures itself.
        if (bitmap != null) {
            //2.获取并保存图片
            if (PhotoHelper.saveImageToGallery(LeeJack.context, bitmap)) {
                T.showShort(LeeJack.context, "保存成功");
                return true;
            } else {
                T.showShort(LeeJack.context, "保存失败");
            }
        }

        return false;
    }

    //从Fresco磁盘缓存中读取地址对应的Bitmap
    private Bitmap returnBitmap(Uri uri) {
        // Looks up the cached file under the URI's string and decodes it, assuming the main disk
        // cache returns a FileBinaryResource. A cache miss, a failed cast or a null uri throws
        // inside the try, is reported and gives null. If decoding itself returns null, no message
        // is shown here.
        Bitmap bitmap = null;
        try {
            FileBinaryResource resource =
                    (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                            .getResource(new SimpleCacheKey(uri.toString()));
            File file = resource.getFile();
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            T.showShort(LeeJack.context, "图片未加载，保存失败");
        }
        return bitmap;
    }


}
