/*
 * Shows one trade order and lets the user act on it: pay, cancel, confirm receipt, appeal, call
 * the counterparty, and copy, save or share payment details. onCreate binds the views and reads
 * the order id from the intent. onResume and the end of the countdown ask OtcOrderDetailPresnter
 * for the order. setOtCDetail, given a fetched order, fills the screen, picks the buttons for its
 * status, starts a countdown and selects the first payment method. The payment tabs call payState,
 * which reads the stored entity, so entity must be set before they act. Order actions go through
 * OtcOpratelPresnter; Onsuccess fetches the order again and Onfail re-enables the disabled
 * buttons.
 */
package com.obrorex.bamboo.large;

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
import com.obrorex.bamboo.large.v.LargeOprateImpl;
import com.obrorex.bamboo.large.v.LargeOrderDetailImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.ImageLoaderUtils;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.util.WxShareUtils;
import com.obrorex.bamboo.wallet.ArbitramentActivity;
import com.obrorex.bamboo.wallet.CheckProgressActivity;
import com.obrorex.bamboo.wallet.m.OrderDetailEntity;
import com.obrorex.bamboo.wallet.p.OtcOpratelPresnter;
import com.obrorex.bamboo.wallet.p.OtcOrderDetailPresnter;
import com.obrorex.bamboo.wallet.widget.ImagePopu;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.LeeJack;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeOrderDetailActivity extends BaseActivity<OtcOrderDetailPresnter> {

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
    @Bind(R.id.plante_type_name)
    ImageView planteTypeName;
    @Bind(R.id.icon_growing_image)
    ImageView iconGrowingImage;
    @Bind(R.id.cizhu_type_image)
    SimpleDraweeView cizhuTypeImage;
    @Bind(R.id.cizhu_spc)
    TextView cizhuSpc;
    @Bind(R.id.order_type_spc)
    TextView orderTypeSpc;
    @Bind(R.id.price_spc)
    TextView priceSpc;
    @Bind(R.id.totle_price_spc)
    TextView totlePriceSpc;
    @Bind(R.id.order_fee)
    TextView orderFee;
    /**
     * The same object that getPresenter returns, kept here so that onResume, the countdown,
     * Onsuccess and onDestroy can reach it.
     */
    private OtcOrderDetailPresnter presnter;
    /**
     * The latest order passed to setOtCDetail. It is null until the first result, which is why
     * click cases that read it check for null first.
     */
    private OrderDetailEntity entity;
    /**
     * A second presenter, used only for the submit, cancel and receipt actions. It is created in
     * initview.
     */
    private OtcOpratelPresnter otcpresenter;
    /**
     * The order id from the launching intent. It is passed as OrderNo to the arbitration and
     * progress screens.
     */
    private String orderid;
    /**
     * The one countdown for the current order. It is cancelled before a new one starts and in
     * onPause.
     */
    private CountDownTimer countDownUtil;
    private NormalDialog dialog;
    private List<String> payment;
    /**
     * The payment entry chosen by the last payState call, or null when the requested type is not
     * in the order.
     */
    private OrderDetailEntity.DataBean.PaymentBean receivablesListBean;
    /**
     * The type of the first payment method, which is selected by default after each refresh.
     */
    private String Qrtype;
    /**
     * The raw order total, kept for the amount shown in the QR popup.
     */
    private double totleprice;
    private ImagePopu imagepopu;
    /**
     * The stored QR photo path of the selected method. Sharing is skipped while it is blank.
     */
    private String qrimage;
    /**
     * The parsed QR image URL, used as the Fresco disk cache key when the image is saved.
     */
    private Uri uri;
    /**
     * Page path placed in the share link in front of the image URL.
     */
    private String baseurl = "html/wx.html?";
    /**
     * The app logo, decoded once in initview and used as the thumbnail of the share message.
     */
    private Bitmap logoBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_largeotc_detail);
        // Views must be bound before initview runs, because initview hides buttons and writes the
        // order number.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected OtcOrderDetailPresnter getPresenter() {
        // Creates the detail presenter with an UploadModelImpl model and a LargeOrderDetailImpl
        // view built on this activity, and keeps it in presnter for later calls.
        presnter = new OtcOrderDetailPresnter();
        presnter.setModelView(new UploadModelImpl(), new LargeOrderDetailImpl(this));
        return presnter;
    }

    private void initview() {
        // The popup, dialog and list are created before any data arrives, because setOtCDetail and
        // the click handlers use them without null checks.
        imagepopu = new ImagePopu(this);
        dialog = new NormalDialog(this);
        payment = new ArrayList<>();

        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        // Start with every action button hidden until the order status is known.
        initViewGone();
        String stringExtra = getIntent().getStringExtra("otcOrderid");
        // An empty or missing extra leaves orderid null and the order number text unchanged.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.orderid = getIntent().getStringExtra("otcOrderid");
            orderNum.setText(orderid + "");
        }
        // Actions use their own presenter, with a LargeOprateImpl view over this activity.
        otcpresenter = new OtcOpratelPresnter();
        otcpresenter.setModelView(new UploadModelImpl(), new LargeOprateImpl(this));

    }


    /**
     * Fills the screen from one fetched order. It first clears the old buttons and timer. It then
     * sets the direction, plant images, amounts, status, buttons, counterparty details and
     * countdown, and finally the payment tabs, selecting the first method through payState. It
     * runs again on every refresh, so each step overwrites what the previous call left.
     */
    public void setOtCDetail(final OrderDetailEntity entity) {
        this.entity = entity;
        // Hide the buttons left from the previous status, so that only those showOperateButton
        // picks for the new status remain.
        initViewGone();

        // Stop the old timer first. Otherwise two timers would both write otcStateDec and both
        // trigger a refetch when they end.
        if (this.countDownUtil != null) {
            this.countDownUtil.cancel();
        }

        // Any direct value other than "buy" is treated as a sell order.
        if (entity.data.direct.equals("buy")) {
            orderType.setVisibility(View.VISIBLE);
            orderType.setImageResource(R.mipmap.ic_forest_buy);
            orderTypeSpc.setText("买入");
            priceSpc.setText("买入单价");
            totlePriceSpc.setText("买入总额");
        } else {
            orderType.setVisibility(View.VISIBLE);
            orderType.setImageResource(R.mipmap.ic_forest_sell);
            orderTypeSpc.setText("卖出");
            priceSpc.setText("卖出单价");
            totlePriceSpc.setText("卖出总额");
        }


        // growRate values 1 to 9 pick the matching level icon. Any other value, including 0 and
        // 10, falls through to the level-ten icon.
        if (entity.data.growRate == 1) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_one);
        } else if (entity.data.growRate == 2) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_two);
        } else if (entity.data.growRate == 3) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_three);
        } else if (entity.data.growRate == 4) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_four);
        } else if (entity.data.growRate == 5) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_five);
        } else if (entity.data.growRate == 6) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_six);
        } else if (entity.data.growRate == 7) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_seven);
        } else if (entity.data.growRate == 8) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_eight);
        } else if (entity.data.growRate == 9) {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_nine);
        } else {
            iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_ten);
        }

        // One package name switches to the Fresco image with its label. Every other package gets
        // the plant-name image loaded through ImageLoaderUtils, plus the growth icon.
        if (entity.data.packageName.equals("慈竹")) {
            planteTypeName.setVisibility(View.GONE);
            iconGrowingImage.setVisibility(View.GONE);
            cizhuTypeImage.setVisibility(View.VISIBLE);
            cizhuSpc.setVisibility(View.VISIBLE);
            cizhuTypeImage.setImageURI("https://image.shop.example/image/" + entity.data.nameUrl.substring(0));
        } else {
            planteTypeName.setVisibility(View.VISIBLE);
            iconGrowingImage.setVisibility(View.VISIBLE);
            cizhuTypeImage.setVisibility(View.GONE);
            cizhuSpc.setVisibility(View.GONE);
            ImageLoaderUtils.display(this, planteTypeName, "https://image.shop.example/image/" + entity.data.nameUrl.substring(0));
        }

        // Fee, price, volume and total all go through UnitUtil.formaTwoString before they are
        // displayed.
        orderFee.setText(UnitUtil.formaTwoString(entity.data.fee));

        otcPrice.setText(UnitUtil.formaTwoString(entity.data.dealPrice));
        otcQuatity.setText(UnitUtil.formaTwoString(entity.data.orderVol));
        // The raw total is kept so that the popup amount below can be formatted with formatMoney
        // instead.
        totleprice = entity.data.totalPrice;
        otcTotlePrice.setText(UnitUtil.formaTwoString(entity.data.totalPrice));
        // The order id also serves as the transfer note text that copy_transfer_postscript copies.
        TransferPostscript.setText(entity.data.orderId);
        getState(orderState, entity.data.orderStatus);

        // The status, isPublisher and isReceivables together decide which buttons and progress
        // labels appear.
        showOperateButton(entity.data.orderStatus, entity.data.isPublisher, entity.data.isReceivables);

        // isReceivables true means this user collects the money, so the popup reads as collecting
        // from the buyer. Otherwise it reads as paying the seller.
        if (entity.data.isReceivables) {
            imagepopu.setPaytype("向买方收款");
            imagepopu.setPayAmount("需收款  " + UnitUtil.formatMoney(this.totleprice));
        } else {
            imagepopu.setPaytype("向卖方付款");
            imagepopu.setPayAmount("需付款  " + UnitUtil.formatMoney(this.totleprice));
        }


        nickName.setText(entity.data.oppositeUser.nickName);
        // timeStamp is turned into a string before TimeUtils.utcfromLocal formats it for display.
        orderTime.setText(TimeUtils.utcfromLocal(entity.data.timeStamp + ""));

        traderNum.setText("已成交" + entity.data.oppositeUser.finishOrderCount + getString(R.string.trade_bill));
        // orderRate is a fraction: 0.95 times 100 gives 95, which passes through formatDoubleeight
        // and formatMoney before the % sign is added.
        dealRate.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(entity.data.oppositeUser.orderRate * 100)) + "%");
        traderPhone.setText(entity.data.oppositeUser.phoneNumber);

        // The countdown runs only when overTimeSeconds is above 0. A value of 0 or less hides the
        // status line instead.
        if (entity.data.overTimeSeconds > 0) {
            // Five seconds are added to the remaining time, and the timer ticks every second. With
            // 120 seconds left it runs 125000 ms, so the first tick shows about 125 s, which
            // change turns into 0 h 2 min 5 s.
            countDownUtil = new CountDownTimer((entity.data.overTimeSeconds + 5) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // otcStateDec is checked because a tick can arrive after the bound fields have
                    // been cleared.
                    if (otcStateDec != null) {
                        stateDecLy.setVisibility(View.VISIBLE);
                        otcStateDec.setVisibility(View.VISIBLE);

                        // pending_payment shows payment wording with the time left to pay. Any
                        // other status shows automatic-completion wording. Within each,
                        // isReceivables picks the text for the collecting side or the paying side.
                        if (entity.data.orderStatus.equals("pending_payment")) {
                            if (entity.data.isReceivables) {
                                otcStateDec.setText("交易已生成，等待买家付款" + "\n" + change((int) (millisUntilFinished / 1000)) + getString(R.string.time_tip2));
                            } else {
                                otcStateDec.setText("付款后点击我已付款，卖家会第一时间处理" + "\n" + "请在" + change((int) (millisUntilFinished / 1000)) + "内付款，超时自动取消");
                            }
                        } else {
                            if (entity.data.isReceivables) {
                                otcStateDec.setText("买方已付款，请尽快查看收款信息" + "\n" + change((int) (millisUntilFinished / 1000)) + "后自动完成交易");
                            } else {
                                otcStateDec.setText("卖方正在查看收款信息，请耐心等待" + "\n" + change((int) (millisUntilFinished / 1000)) + "后自动完成交易");
                            }
                        }


                    }
                }

                @Override
                public void onFinish() {
                    // When the time runs out, the order detail is requested again so that the
                    // screen shows the order as it is after the deadline.
                    presnter.GetOTCOrderDetail();
                }
            }.start();
        } else {
            stateDecLy.setVisibility(View.GONE);
            otcStateDec.setVisibility(View.GONE);
        }


        // Clear the list left over from the previous refresh.
        if (payment.size() > 0) {
            payment.clear();
        }

        // Each known payment type makes its tab visible. Other type strings are ignored.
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
            // The first listed method is selected by default, so every refresh resets the tab
            // choice to it.
            Qrtype = entity.data.payment.get(0).paymentType;
            payState(Qrtype);

        } else {
            // With no payment methods the whole payment section is hidden and payState is not
            // called.
            buyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here as well, because onCreate does not fetch. Returning from
        // another screen reloads the order, which also replaces the timer that onPause cancelled.
        presnter.GetOTCOrderDetail();
    }

    /**
     * Selects one payment method. It finds the first entry whose paymentType equals the argument,
     * shows its account, name, bank fields and QR image, and highlights its tab. It reads entity,
     * so callers must wait until an order has loaded. If no entry matches, the views keep their
     * previous content, but the popup listener is still replaced.
     */
    public void payState(String paymentType) {
        // Reset first, so that a failed lookup cannot leave the previous method selected.
        this.receivablesListBean = null;
        final int size = entity.data.payment.size();
        for (int i = 0; i < size; i++) {
            if (paymentType.equals(entity.data.payment.get(i).paymentType)) {
                this.receivablesListBean = entity.data.payment.get(i);
                break;
            }
        }

        if (this.receivablesListBean != null) {
            account.setText(receivablesListBean.paymentAccount);
            name.setText(receivablesListBean.realName);

            // Only a non-blank photo path replaces qrimage. The first character of the path is
            // dropped before it is appended to the image host.
            if (!StringUtils.isBlank(receivablesListBean.paymentPhoto)) {
                this.qrimage = receivablesListBean.paymentPhoto;
                setAdressQrcode("https://image.shop.example/image/" + qrimage.substring(1));
            }


            // A null bank field leaves the earlier text in place. These rows are hidden anyway for
            // methods other than bank transfer.
            if (receivablesListBean.bankName != null) {
                bankName.setText(receivablesListBean.bankName);
            }

            if (receivablesListBean.openBankName != null) {
                bankType.setText(receivablesListBean.openBankName);
            }

            // Each case first calls hideLayout to unhighlight all tabs and hide all detail rows.
            // It then highlights its own tab and shows its rows: name and QR for wechat and
            // alipay, and name plus both bank rows for banktransfer. An unknown type matches no
            // case, so nothing is reset.
            switch (paymentType) {
                case "wechat":

                    hideLayout();
                    accountspc.setText("微信账号");

                    WeChat.setBackgroundResource(R.drawable.bg_greense_10);
                    WeChat.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                    nameLayout.setVisibility(View.VISIBLE);
                    qrLayout.setVisibility(View.VISIBLE);
                    break;

                case "alipay":

                    hideLayout();
                    accountspc.setText("支付宝号");
                    Alipay.setBackgroundResource(R.drawable.bg_greense_10);
                    Alipay.setTextColor(ContextCompat.getColor(this, R.color.color_white));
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
        // The listener is replaced on every call. Its methods read qrimage and entity when a popup
        // button is pressed, not when the listener is created.
        imagepopu.setListener(new ImagePopu.OnlickListener() {
            @Override
            public void saveqrcode() {
                // Saving runs inside the callback given to the storage permission request.
                PermissionsUtils.requestReadWriteStorage(LargeOrderDetailActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        GetandSaveCurrentImage();

                    }
                });
            }

            @Override
            public void shareqrcode() {
                // Sharing needs a QR photo. The link joins the share page path, the image path
                // without its first character and a fixed suffix, and the message text includes
                // the formatted order total.
                if (!StringUtils.isBlank(qrimage)) {
                    WxShareUtils.shareWeb(LargeOrderDetailActivity.this, "YOUR_WECHAT_APP_ID", "https://static.shop.example/" + baseurl + "https://image.shop.example/image/" + qrimage.substring(1) + "WeChatPayment", "付款二维码", "竹贝订单，点击付款，需支付" + UnitUtil.formatMoney(entity.data.totalPrice), logoBitmap);
                    L.v("======" + "https://static.shop.example/" + baseurl + "https://image.shop.example/image/" + qrimage.substring(1) + "WeChatPayment");
                }
            }
        });
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.order_detail));
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }


    @OnClick({R.id.tel_phone, R.id.confirm_pay, R.id.WeChat, R.id.Alipay, R.id.BankTransfer, R.id.copy_acconut, R.id.copy_name, R.id.copy_bank_type, R.id.copy_bank_name, R.id.pay_qrcode, R.id.check_more, R.id.copy_transfer_postscript, R.id.cancel_order, R.id.applcation_arbitrament, R.id.confirm_accept_pay, R.id.check_progress, R.id.iv_qrcode, R.id.share_qrcode})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tel_phone:
                // Nothing happens before the order has loaded, or when the counterparty has no
                // phone number.
                if (entity != null && entity.data.oppositeUser.phoneNumber != null) {

                    // The dialog is built and shown inside the callback given to
                    // PermissionsUtils.requestCall.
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
                                    // The permission is checked again right before dialing. If it
                                    // is missing, the call intent is not started and nothing is
                                    // shown.
                                    int permission = ActivityCompat.checkSelfPermission(LargeOrderDetailActivity.this, "android.permission.CALL_PHONE");
                                    if (permission == PackageManager.PERMISSION_GRANTED) {
                                        startActivity(intent);
                                    }

                                }
                            });
                        }
                    });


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
                        // Submitting disables the button, so a second confirmation cannot send the
                        // request twice. Onfail turns it back on.
                        otcpresenter.SubmitOTCOrder();
                        confirmPay.setEnabled(false);
                    }
                });
                break;

            // Tab clicks are ignored until entity is set, because payState reads
            // entity.data.payment.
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


            // Each copy case passes the current text of its TextView to CopySuccess.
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
            // Both the QR button and the check-more link open the image popup after the storage
            // permission request.
            case R.id.pay_qrcode:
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
                        // As with paying, the button stays disabled after the cancel request until
                        // Onfail re-enables it.
                        cancelOrder.setEnabled(false);

                    }
                });

                break;
            case R.id.applcation_arbitrament:

                // The arbitration screen gets the order id and a marker for the large order type.
                startActivity(new Intent(this, ArbitramentActivity.class).putExtra("OrderNo", getOrderid()).putExtra("ordertype", "large"));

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

                // Passes the order direction along with the id. entity is loaded here, because
                // check_progress becomes visible only through showOperateButton, which
                // setOtCDetail calls.
                startActivity(new Intent(this, CheckProgressActivity.class).putExtra("OrderNo", getOrderid()).putExtra("type", entity.data.direct)
                        .putExtra("ordertype", "large"));
                break;
        }

    }


    /**
     * Maps a status string to its label and color. An unknown status leaves the previous label and
     * color unchanged.
     */
    private void getState(TextView orderState, String state) {
        switch (state) {
            case "submit":
                orderState.setText(getString(R.string.Order_provide));
                orderState.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                break;
            case "pending_payment":
                orderState.setText(getString(R.string.Order_submit));
                orderState.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                break;
            case "payment":
                orderState.setText(getString(R.string.Order_payment));
                orderState.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                break;
            case "complete":
                orderState.setText(getString(R.string.trade_complete));
                orderState.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                break;

            case "appeal":
                orderState.setText(getString(R.string.Order_appeal));
                orderState.setTextColor(ContextCompat.getColor(this, R.color.otc_orange));
                break;

            case "cancel":
                orderState.setText(getString(R.string.Order_cancel));
                orderState.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                break;
            case "close":
                orderState.setText(getString(R.string.Order_close));
                orderState.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                break;
        }
    }


    /**
     * Chooses the action buttons and progress-step labels for a status. pending_payment shows pay
     * and cancel only to the paying side, whichever side published the order. payment draws step
     * two as done and gives the receiver confirm-receipt and arbitration. appeal also draws step
     * three or four in orange and shows the progress link. Other statuses hide the progress bar.
     */
    private void showOperateButton(String orderStatus, boolean isPublisher, boolean isReceivables) {

        switch (orderStatus) {
            case "pending_payment":
                progressLy.setVisibility(View.VISIBLE);

                if (isPublisher) {
                    if (!isReceivables) {
                        confirmPay.setVisibility(View.VISIBLE);
                        cancelOrder.setVisibility(View.VISIBLE);
                    }
                } else if (!isReceivables) {
                    confirmPay.setVisibility(View.VISIBLE);
                    cancelOrder.setVisibility(View.VISIBLE);
                }

                // isReceivables picks the labels: the collecting side sees the sell steps and the
                // paying side sees the buy steps.
                if (isReceivables) {
                    orderSecond.setText("待收款");
                    orderThrid.setText("确认收款");
                    orderFourth.setText("卖出竹林");
                } else {
                    orderSecond.setText("去付款");
                    orderThrid.setText("点击已付款");
                    orderFourth.setText("买入竹林");
                }

                break;

            case "payment":
                progressLy.setVisibility(View.VISIBLE);

                // Step two is drawn as done: green icon, green text and a green connecting line.
                orderSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                orderSecond.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                secondLine.setBackgroundResource(R.color.otc_bg_green);


                if (isReceivables) {
                    confirmAcceptPay.setVisibility(View.VISIBLE);
                    applcationArbitrament.setVisibility(View.VISIBLE);

                    orderSecond.setText("待收款");
                    orderThrid.setText("确认收款");
                    orderFourth.setText("卖出竹林");

                } else {
                    orderSecond.setText("去付款");
                    orderThrid.setText("点击已付款");
                    orderFourth.setText("买入竹林");

                    // For the payer, step three is drawn as done as well.
                    orderThrid.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                    orderThrid.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                    thirdLine.setBackgroundResource(R.color.otc_bg_green);
                }

                break;

            case "appeal":
                checkProgress.setVisibility(View.VISIBLE);
                progressLy.setVisibility(View.VISIBLE);

                orderSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                orderSecond.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                secondLine.setBackgroundResource(R.color.otc_bg_green);

                // For the receiver, step three becomes the orange appeal step and step four shows
                // appeal completion. For the payer, step three is done and step four is the orange
                // appeal step.
                if (isReceivables) {
                    orderSecond.setText("待收款");

                    orderThrid.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_three, 0, 0);
                    orderThrid.setText("申诉中");
                    orderThrid.setTextColor(ContextCompat.getColor(this, R.color.otc_orange));

                    orderFourth.setText("申诉完成");
                    orderFourth.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_four, 0, 0);


                } else {
                    orderSecond.setText("去付款");
                    orderThrid.setText("点击已付款");
                    orderThrid.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                    orderThrid.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                    thirdLine.setBackgroundResource(R.color.otc_bg_green);
                    orderFourth.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_three, 0, 0);
                    orderFourth.setText("申诉中");
                    orderFourth.setTextColor(ContextCompat.getColor(this, R.color.otc_orange));
                }

                break;

            default:
                // Statuses such as submit, complete, cancel and close show no progress bar.
                progressLy.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the detail presenter's Rx registrations. The timer was already cancelled in
        // onPause.
        presnter.unRegistRx();
    }


    /**
     * Hides every action button and the status text. showOperateButton and the countdown show the
     * relevant ones again.
     */
    private void initViewGone() {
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
     * Formats a number of seconds as hours, minutes and seconds.
     */
    public String change(int second) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // Example: 3725 seconds gives secondsInHour 125, so hours = 1, minutes = 2, seconds = 5.
        // Below 3600, for example 125, the else branch gives 0 h, 2 min, 5 s. The hour field is
        // always included, even when it is 0.
        int secondsInHour = second % 3600;
        if (second > 3600) {
            hours = second / 3600;
            if (secondsInHour != 0) {
                if (secondsInHour > 60) {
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
        // Numbers are not zero-padded, and the unit words come from string resources. For example,
        // 65 seconds gives 0, hours unit, 1, minutes unit, 5, seconds unit.
        return hours + this.getString(R.string.pickerview_hours) + minutes + this.getString(R.string.pickerview_minutes) + seconds + this.getString(R.string.pickerview_seconds);
    }

    /**
     * Unhighlights all three payment tabs and hides every detail row. payState calls it before
     * showing the rows of the chosen method.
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
     * Puts the text on the system clipboard as plain text with no label, then shows a short
     * confirmation toast.
     */
    public void CopySuccess(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        T.showShort(this, getString(R.string.copy_success_tip1));
    }

    public void Onsuccess(BaseEntity entity) {
        // After an action succeeds, the order is fetched again so that status, buttons and timer
        // reflect the new state.
        presnter.GetOTCOrderDetail();
    }

    public void Onfail() {
        // Re-enables the two buttons that were disabled when their dialogs were confirmed.
        confirmPay.setEnabled(true);
        cancelOrder.setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer stops while the screen is not in front. The fetch in onResume brings the order
        // back.
        if (this.countDownUtil != null) {
            this.countDownUtil.cancel();
        }
    }

    public void setAdressQrcode(String imaghurl) {
        L.v(imaghurl);
        // The URL is kept twice: as uri, the cache key used when saving, and in the popup, which
        // displays it.
        uri = Uri.parse(imaghurl);
        imagepopu.setAdressQrcode(imaghurl);
    }


    /**
     * Saves the QR image to the gallery from its cached copy keyed by uri. It returns true only
     * when saving succeeds. A null bitmap returns false with no toast from this method.
     */
    private boolean GetandSaveCurrentImage() {
        boolean is = false;

        Bitmap bitmap = returnBitmap(uri);
        if (bitmap != null) {
            // LeeJack.context is used for saving and for the toasts, in place of the activity.
            boolean savesuccess = PhotoHelper.saveImageToGallery(LeeJack.context, bitmap);

            if (savesuccess) {
                T.showShort(LeeJack.context, "保存成功");
                is = true;
            } else {
                T.showShort(LeeJack.context, "保存失败");
            }
        }


        return is;
    }

    // Reads the already loaded image from Fresco's disk cache.
    private Bitmap returnBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            // The cache key is the URL string, so it only matches if Fresco loaded exactly this
            // URL. A missing cache entry or a null uri throws inside the try and ends in the
            // failure toast, with null returned.
            FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
            File file = resource.getFile();
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            T.showShort(LeeJack.context, "图片未加载，保存失败");
        }
        return bitmap;
    }

}
