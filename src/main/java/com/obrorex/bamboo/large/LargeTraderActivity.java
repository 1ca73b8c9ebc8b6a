/*
 * Runs the buy or sell screen for taking over one bulk-trade entrust, with the side chosen by the
 * "direct" extra. getTitleBar reads direct, and initView depends on it: initView fills prices and
 * totals from the JSON entrust in the "bean" extra, starts a countdown from the "time" extra that
 * closes the screen, and requests the entrust detail. Buying becomes possible once that detail
 * arrives; selling also needs an own order picked in LargeTypeDetailActivity with enough volume.
 * The confirm button then leads through a confirmation dialog either straight to BuyOTCtrade or,
 * for selling, through a user lookup and trade password entry to SellOTCtrade; the public getters
 * expose the values a request needs.
 */
package com.obrorex.bamboo.large;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.large.v.LargeTradeActionImpl;
import com.obrorex.bamboo.large.v.LargeTradeDetailImpl;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.ImageLoaderUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.OtcDetailEntity;
import com.obrorex.bamboo.wallet.m.OtcProvideEntity;
import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.p.OtcTradeActionPresnter;
import com.obrorex.bamboo.wallet.p.OtcTradePresnter;
import com.obrorex.bamboo.wallet.widget.BuyDialog;
import com.obrorex.bamboo.wallet.widget.TraderDialog;
import com.obrorex.bamboo.wallet.widget.TraderSuccessDialog;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.Map;

// 大宗交易 买入/卖出
public class LargeTraderActivity extends BaseActivity {

    /**
     * Bound fields are package-visible because LargeTraderActivity$$ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.trader_price_spc)
    TextView traderPriceSpc;
    @Bind(R.id.trader_price)
    TextView traderPrice;
    @Bind(R.id.trade_num_spc)
    TextView tradeNumSpc;
    @Bind(R.id.trade_num)
    TextView tradeNum;
    @Bind(R.id.trader_totle_spc)
    TextView traderTotleSpc;
    @Bind(R.id.total_Amount)
    TextView totalAmount;
    /**
     * An ImageView despite its name; returnTradeActionSuccess loads the package picture into it.
     */
    @Bind(R.id.plante_type_name)
    ImageView planteTypeName;
    @Bind(R.id.icon_growing_image)
    ImageView iconGrowingImage;
    @Bind(R.id.cizhu_type_image)
    ImageView cizhuTypeImage;
    @Bind(R.id.cizhu_spc)
    TextView cizhuSpc;
    @Bind(R.id.order_type)
    TextView orderType;
    @Bind(R.id.choose_type)
    TextView chooseType;
    @Bind(R.id.id_num)
    TextView idNum;
    @Bind(R.id.plating_time)
    TextView platingTime;
    @Bind(R.id.quatity)
    TextView quatity;
    @Bind(R.id.plante_state)
    TextView planteState;
    @Bind(R.id.choose_after_ly)
    LinearLayout chooseAfterLy;
    @Bind(R.id.sell_num)
    TextView sellNum;
    @Bind(R.id.remain_num)
    TextView remainNum;
    @Bind(R.id.sell_ly)
    LinearLayout sellLy;
    @Bind(R.id.limit_num)
    TextView limitNum;
    @Bind(R.id.plante_num)
    TextView planteNum;
    @Bind(R.id.trade_after_spc)
    TextView tradeAfterSpc;
    @Bind(R.id.buy_before_num)
    TextView buyBeforeNum;
    @Bind(R.id.buy_before_spc)
    TextView buyBeforeSpc;
    @Bind(R.id.buy_ly)
    LinearLayout buyLy;
    /**
     * Shows the seconds left on the countdown started in initView.
     */
    @Bind(R.id.deal_nun)
    TextView dealnun;
    @Bind(R.id.transfer)
    ImageView transfer;
    @Bind(R.id.Alipay)
    ImageView Alipay;
    @Bind(R.id.wechat)
    ImageView wechat;
    @Bind(R.id.trader_money)
    TextView traderMoney;
    @Bind(R.id.pay_ly)
    LinearLayout payLy;
    @Bind(R.id.action_sure)
    TextView actionSure;
    @Bind(R.id.info_spc)
    TextView infoSpc;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.deal_rate)
    TextView dealRate;
    @Bind(R.id.trade_use_time_spc)
    TextView tradeusetimespc;
    @Bind(R.id.trade_use_time)
    TextView tradeusetime;
    @Bind(R.id.choose_before_tv)
    TextView chooseBeforeTv;
    @Bind(R.id.buy_order_spc)
    TextView buyOrderSpc;
    @Bind(R.id.pay_spc)
    TextView paySpc;
    private NormalTitleBar titleBar;
    private PayingPasswordDialog payPasswordDialog;
    private OtcTradePresnter tradepresnter;
    private GetV2UserPresenter getuserpresenter;
    /**
     * Set only in getTitleBar. "buy" selects the buy flow and every other value selects the sell
     * flow, except the average-time line, which checks for "sell" explicitly.
     */
    private String direct;
    private OtcTradeActionPresnter actionpresnter;
    private TraderDialog traderdialog;
    public double MinTransaction;
    public double MaxTransaction;
    /**
     * Closes the screen when the entrust's time runs out; it is cancelled in onDestroy and before
     * a new one is started.
     */
    private CountDownTimer countDownUtil;
    /**
     * The entrust id, returned by getRecordId.
     */
    private String RecordId;
    private double unitPrice;
    /**
     * remainVol times dealPrice; for example, 40 units at 2.5 give 100.
     */
    private double totlePrice;
    /**
     * The entrust's whole remaining volume. The trade always covers all of it, and a chosen sell
     * order must hold at least this much.
     */
    private double totleNum;
    private double plantedQuatity;
    private String packageId;
    private String exName;
    private TraderSuccessDialog successDialog;
    /**
     * Sellable volume of the order picked in LargeTypeDetailActivity, compared with totleNum in
     * onActivityResult.
     */
    private double CanSellNum;
    /**
     * Id of the picked order; getPackageId returns this, not packageId.
     */
    private String planteorderid;
    private String password;
    /**
     * Seconds before the screen closes itself; 0 when the extra is missing.
     */
    private int otcfinishtime;
    private Gson gson = new Gson();
    /**
     * Null when the "bean" extra is empty, in which case none of the entrust fields are filled and
     * the detail request is never made.
     */
    private OtcTradeListEntity.DataBean.EntrustBean entrustbean;
    /**
     * Stays null until the detail arrives, which keeps the order-picker button inert until then.
     */
    private OtcDetailEntity.DataBean detentity;
    private UserInfoEntity.DataBean mData;
    private double remainNmu;
    private double overflow;


    /**
     * No presenter goes to the base class; this activity creates and holds its three presenters
     * itself.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks views up by id in it.
        // initView runs last since it writes to the bound views.
        setContentView(R.layout.activity_large_action);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public View getTitleBar() {
        // The extra is required: without it direct is null and the equals call below throws.
        direct = getIntent().getStringExtra("direct");
        titleBar = getNormalTitleBar();
        if (direct.equals("buy")) {
            titleBar.setTitle("买入竹林");
        } else {
            titleBar.setTitle("卖出竹林");
        }
        titleBar.setRightText(R.string.purchase_notes).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check covers a tap that comes before initView has created the dialog.
                if (traderdialog != null) {
                    traderdialog.show();
                }
            }
        });

        return titleBar;
    }

    /**
     * Applies the direction to visibility and captions first, then fills the entrust data, then
     * prepares the user lookup used by the sell confirmation. All of it reads direct, which
     * getTitleBar must already have set.
     */
    public void initView() {
        //买入
        if (direct.equals("buy")) {
            sellLy.setVisibility(View.GONE);
            buyLy.setVisibility(View.VISIBLE);
            paySpc.setText("需支付");
        } else {
            sellLy.setVisibility(View.VISIBLE);
            buyLy.setVisibility(View.GONE);
            paySpc.setText("预收入");
        }
        // Each dialog is made once and reused for every confirmation.
        payPasswordDialog = new PayingPasswordDialog(this);
        traderdialog = new TraderDialog(this);
        tradepresnter = new OtcTradePresnter();
        successDialog = new TraderSuccessDialog(this);
        payPasswordDialog.SetpaypsdTv("卖出竹林");
        // Each presenter is paired with a request model and a view adapter wrapping this activity.
        tradepresnter.setModelView(new UploadModelImpl<>(), new LargeTradeDetailImpl(this));
        actionpresnter = new OtcTradeActionPresnter();
        actionpresnter.setModelView(new UploadModelImpl<>(), new LargeTradeActionImpl(this));
        // Confirm stays off until the detail arrives for a buy, or until a large enough order is
        // picked for a sell.
        actionSure.setEnabled(false);
        if (direct.equals("buy")) {
            actionSure.setText("确定买入");
            infoSpc.setText("卖出信息");
            tradeusetimespc.setText("完成时效");
            traderPriceSpc.setText("买入单价");
            tradeNumSpc.setText("买入数量");
            traderTotleSpc.setText("买入总额");
        } else {
            actionSure.setText("确定卖出");
            infoSpc.setText("买入信息");
            tradeusetimespc.setText("付款时效");
            traderPriceSpc.setText("卖出单价");
            tradeNumSpc.setText("卖出数量");
            traderTotleSpc.setText("卖出总额");
        }

        //设置界面数据
        String bean = getIntent().getStringExtra("bean");

        // With the default of 0 the countdown below finishes at once and closes the screen.
        otcfinishtime = getIntent().getIntExtra("time", 0);

        if (!TextUtils.isEmpty(bean)) {
            entrustbean = gson.fromJson(bean, OtcTradeListEntity.DataBean.EntrustBean.class);

            nickName.setText(entrustbean.nickName);
            // Shows the finished-deal count, a slash, then completionRate times 100 with a percent
            // sign, so a rate of 0.95 is formatted from 95.
            dealRate.setText(entrustbean.otcFinishCount + "/" + UnitUtil.formaTwoString(entrustbean.completionRate * 100.0) + "%");

            unitPrice = entrustbean.dealPrice;
            totleNum = entrustbean.remainVol;
            totlePrice = entrustbean.remainVol * unitPrice;

            traderPrice.setText(UnitUtil.formatMoney(unitPrice));
            tradeNum.setText(UnitUtil.formatMoney(totleNum));
            totalAmount.setText(UnitUtil.formatMoney(totlePrice));
            traderMoney.setText(UnitUtil.formatMoney(totlePrice));
            sellNum.setText(UnitUtil.formatMoney(totleNum));
            RecordId = entrustbean.entrustId;
            packageId = entrustbean.packageId;
            exName = entrustbean.exName;
            buyOrderSpc.setText("我的" + entrustbean.packageName);
            // For the 慈竹 package the exchange name is appended to the caption. Below, a dedicated
            // image and text replace the generic package image and the growth icon.
            if (entrustbean.packageName.equals("慈竹")) {
                buyOrderSpc.setText("我的" + entrustbean.packageName + "-" + entrustbean.exName);
            }

            // Each payment icon is shown only when payments contains its key; if no key matches,
            // no icons appear.
            if (entrustbean.payments.contains("wechat")) {
                wechat.setVisibility(View.VISIBLE);
            } else {
                wechat.setVisibility(View.GONE);
            }
            if (entrustbean.payments.contains("alipay")) {
                Alipay.setVisibility(View.VISIBLE);
            } else {
                Alipay.setVisibility(View.GONE);
            }
            if (entrustbean.payments.contains("banktransfer")) {
                transfer.setVisibility(View.VISIBLE);
            } else {
                transfer.setVisibility(View.GONE);
            }
            if (entrustbean.packageName.equals("慈竹")) {
                planteTypeName.setVisibility(View.GONE);
                iconGrowingImage.setVisibility(View.GONE);
                cizhuTypeImage.setVisibility(View.VISIBLE);
                cizhuSpc.setVisibility(View.VISIBLE);
            } else {
                planteTypeName.setVisibility(View.VISIBLE);
                iconGrowingImage.setVisibility(View.VISIBLE);
                cizhuTypeImage.setVisibility(View.GONE);
                cizhuSpc.setVisibility(View.GONE);
            }

            // Cancels a timer left from an earlier run of initView, so that older timer cannot
            // close the screen early.
            if (countDownUtil != null) {
                countDownUtil.cancel();
            }
            // Buyers see the counterparty's average completion time and sellers its average
            // payment time. A value of 0 or less leaves the text from the layout.
            if (direct.equals("buy")) {
                if (entrustbean.completeAvgTime > 0) {
                    tradeusetime.setText(entrustbean.completeAvgTime + getString(R.string.second));
                }
            }

            if (direct.equals("sell")) {
                if (entrustbean.paymentAvgTime > 0) {
                    tradeusetime.setText(entrustbean.paymentAvgTime + getString(R.string.second));
                }
            }

            L.v("====" + otcfinishtime);
            // Ticks once a second. With 90 seconds the label starts just under 90 and counts down,
            // and onFinish closes the screen.
            countDownUtil = new CountDownTimer((otcfinishtime * 1000), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    dealnun.setText((millisUntilFinished / 1000) + getString(R.string.second));
                }

                @Override
                public void onFinish() {
                    LargeTraderActivity.this.finish();
                }
            }.start();

            // Requests the entrust detail; this is only issued when an entrust was passed in.
            tradepresnter.GetOTCtradedetail();
        }

        // Used only by the sell confirmation: the user record decides between asking for a trade
        // password to be set and showing the password entry.
        getuserpresenter = new GetV2UserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl<>(), new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                mData = entity.data;
                if (!mData.isSetTradePassword) {
                    ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
                } else {
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code, String msg) {
                T.showShort(getContext(), msg);
            }

            @Override
            public Map<String, Object> getParameters() {
                // No extra request parameters are supplied for this lookup.
                return null;
            }

            @Override
            public Context getContext() {
                return LargeTraderActivity.this;
            }
        }));


    }


    /**
     * Handles the order picker and the confirm button, both forwarded by the binder's debouncing
     * listeners.
     */
    @OnClick({R.id.choose_type, R.id.action_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_type:
                if (detentity != null) {
                    Intent intent = new Intent(this, LargeTypeDetailActivity.class);
                    // Every price extra carries the same fixed unitPrice, and minpublishvol passes
                    // the volume the picked order must cover.
                    intent.putExtra("price", unitPrice)
                            .putExtra("avgprice", unitPrice)
                            .putExtra("maxprice", unitPrice)
                            .putExtra("minprice", unitPrice)
                            .putExtra("allowminprice", unitPrice)
                            .putExtra("allowmaxprice", unitPrice)
                            .putExtra("growrate", (double) detentity.growRate)
                            .putExtra("plantedvol", detentity.plantedVol)
                            .putExtra("buyorsellvol", detentity.plantedVol)
                            .putExtra("minpublishvol", totleNum)
                            .putExtra("packagename", entrustbean.packageName)
                            .putExtra("packagenameimg", detentity.pacakgeUrl)
                            .putExtra("exname", detentity.exName)
                            .putExtra("exnameimg", detentity.nameUrl)
                            .putExtra("packageid", detentity.packageId)
                            .putExtra("packageorderid", " ");
                    // 316 is the request code, though onActivityResult checks only the result
                    // code.
                    startActivityForResult(intent, 316);
                }
                break;
            case R.id.action_sure:
                // The amount shown in the password dialog is parsed back from tradeNum's text.
                payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(Double.parseDouble(tradeNum.getText().toString())));
                ShowNextdo();
                break;
        }
    }

    /**
     * Called after a failed request. It re-enables confirm, resets the password dialog, then maps
     * known error codes to the screen that fixes them; for example, UnRealizedAuthetication leads
     * to real-name verification. Any other code only shows msg as a toast.
     */
    public void returnfail(String code, String msg) {
        actionSure.setEnabled(true);
        payPasswordDialog.clear();
        payPasswordDialog.dismiss();
        if (code.equals("PaymentNotConformity") || code.equals("PaymentNotFound")) {
            ShowNormaldialog(getString(R.string.bind_set_payset), getString(R.string.cancel), getString(R.string.go_set), AddPayTypeActivity.class);
        } else if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("PhoneNumberNotExsit")) {
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);

        } else if (code.equals("TradePasswordNotSet") || code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
        } else {
            T.showShort(LargeTraderActivity.this, msg);
        }
    }

    //成功后进行下一步操作
    public void returnTradeActionSuccess(OtcDetailEntity entity) {
        // Stores the detail for the order picker and loads the package picture into both image
        // views, because only one of them is visible for a given package. It then picks a growth
        // icon: growRate 1 to 9 map to their own icon, and any other value, including 0, gets the
        // tenth. For a buy this completes what the trade needs, so the pay section appears and
        // confirm is enabled; a sell still waits for a picked order.
        detentity = entity.data;
        ImageLoaderUtils.display(this, planteTypeName, "https://image.example/image/" + entity.data.nameUrl);
        ImageLoaderUtils.display(this, cizhuTypeImage, "https://image.example/image/" + entity.data.nameUrl);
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

        if (direct.equals("buy")) {
            payLy.setVisibility(View.VISIBLE);
            actionSure.setEnabled(true);
            buyBeforeSpc.setText("-" + UnitUtil.formaTwoString(totleNum));
            planteNum.setText(UnitUtil.formatMoney(entity.data.plantedVol));
        }
    }

    /**
     * Disables confirm for the dialog's lifetime to block a second submission. Cancel turns it
     * back on, while confirming leaves it off until a result or a follow-up dialog re-enables it.
     */
    public void ShowNextdo() {
        actionSure.setEnabled(false);
        BuyDialog buyDialog = new BuyDialog(this);
        if (direct.equals("buy")) {
            buyDialog.setTvTitle("确定买入竹林");
        } else {
            buyDialog.setTvTitle("确定卖出竹林");
        }
        buyDialog.setDealNum(UnitUtil.formatMoney(Double.parseDouble(tradeNum.getText().toString())));
        // The total is taken from totalAmount's text with a ¥ sign in front.
        buyDialog.settotlePrice("¥" + (totalAmount.getText().toString()));
        buyDialog.show();
        buyDialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                actionSure.setEnabled(true);
            }

            @Override
            public void onRightButtonClick() {
                // A buy is submitted at once; a sell first fetches the user so the trade password
                // can be checked.
                if (direct.equals("buy")) {
                    actionpresnter.BuyOTCtrade();
                } else {
                    getuserpresenter.GetUserDate();
                }

            }
        });
    }

    /**
     * Re-enables confirm so the flow can restart after the dialog. The listener is replaced on
     * every call, so only one sell request follows each finished entry.
     */
    public void showPaypassword() {
        actionSure.setEnabled(true);
        payPasswordDialog.show();
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The password is stored before SellOTCtrade so getPassword returns it while that
                // request is made. The dialog is cleared so the next entry starts empty.
                setPassword(psw);
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                actionpresnter.SellOTCtrade();
            }
        });
    }

    /**
     * First resets the selection area to its not-chosen state, then checks the picked order
     * against the entrust. With CanSellNum 150 and totleNum 100 it shows 50 remaining, shows the
     * pay section and enables confirm; with 80 it shows a rejection message and keeps confirm off.
     * A non-OK result or missing data leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            chooseType.setBackgroundResource(R.drawable.bg_balck_10);
            chooseType.setTextColor(ContextCompat.getColor(this, R.color.color_black));
            chooseAfterLy.setVisibility(View.GONE);
            chooseBeforeTv.setVisibility(View.VISIBLE);
            chooseBeforeTv.setText("请选择预卖出订单");
            orderType.setText("卖出订单");
            remainNum.setText("--");
            // Missing extras default to 0, which fails the volume check unless totleNum is 0 too.
            plantedQuatity = data.getDoubleExtra("plantedvol", 0);
            CanSellNum = data.getDoubleExtra("buyorsellvol", 0);
            planteorderid = data.getStringExtra("packageorderid");
            idNum.setText(planteorderid);
            // plantetime arrives as an int and is formatted by TimeUtils.
            platingTime.setText(TimeUtils.utcfromplanteLocal("" + data.getIntExtra("plantetime", 0)));
            quatity.setText(UnitUtil.formaTwoString(CanSellNum));

            if (CanSellNum >= totleNum) {
                orderType.setText(entrustbean.packageName + "订单");
                chooseAfterLy.setVisibility(View.VISIBLE);
                chooseBeforeTv.setVisibility(View.GONE);
                remainNum.setText(UnitUtil.formaTwoString((CanSellNum - totleNum)));
                payLy.setVisibility(View.VISIBLE);
                actionSure.setEnabled(true);
            } else {
                payLy.setVisibility(View.GONE);
                actionSure.setEnabled(false);
                chooseAfterLy.setVisibility(View.GONE);
                chooseBeforeTv.setText("所选订单不符合要求");
            }
        }
    }

    /**
     * Returns the trade amount as displayed, or an empty string if the text is null.
     */
    public String getTotlenum() {
        return (tradeNum.getText() == null ? "" : tradeNum.getText()).toString();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRecordId() {
        return RecordId;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * Returns the picked order's id, which is null until a selection returns; packageId from the
     * entrust is not used here.
     */
    public String getPackageId() {
        return planteorderid;
    }

    public String getExName() {
        return exName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling finish on a destroyed screen; unRegistRx is then
        // called on the detail presenter.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        tradepresnter.unRegistRx();
    }

    /**
     * Shows a prompt whose right button opens mclass. Both buttons re-enable confirm, because the
     * flow that led here may have disabled it.
     */
    public void ShowNormaldialog(String msg, String lefttext, String rightText, final Class mclass) {
        final NormalDialog dialog = new NormalDialog(this);

        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(lefttext);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                actionSure.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                actionSure.setEnabled(true);
                startActivity(new Intent(LargeTraderActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }

    /**
     * Resets the dialog, opens the new order's detail by its orderId, then finishes so Back does
     * not return to the submitted form.
     */
    public void returnSubmitOTCTradeSuccess(OtcProvideEntity entity) {
        actionSure.setEnabled(true);
        payPasswordDialog.clear();
        payPasswordDialog.dismiss();
        startActivity(new Intent(this, LargeOrderDetailActivity.class).putExtra("otcOrderid", entity.data.orderId));
        finish();

    }
}
