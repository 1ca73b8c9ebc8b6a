/*
 * Runs the screen where the user buys or sells against a single over-the-counter offer, chosen by
 * the "direct" extra. The offer arrives as JSON in the "bean" extra and fills the labels, limits
 * and payment icons, and a countdown from the "time" extra closes the screen when it runs out.
 * TextWatch1 cleans the quantity input, recomputes the total price and turns the confirm button on
 * or off. Confirming runs the limit checks and then a confirm dialog. A buy goes straight to the
 * action presenter, while a sell first loads the user, requires a trade password and collects it
 * in a PIN dialog. The success and failure handlers re-enable confirm and either open the order
 * detail or point the user at the missing setup step.
 */
package com.obrorex.bamboo.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.OtcDetailEntity;
import com.obrorex.bamboo.wallet.m.OtcProvideEntity;
import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.p.OtcTradeActionPresnter;
import com.obrorex.bamboo.wallet.p.OtcTradePresnter;
import com.obrorex.bamboo.wallet.v.OtcTradeActionImpl;
import com.obrorex.bamboo.wallet.v.OtcTradeImpl;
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

import java.util.Map;

public class TraderActionActivity extends BaseActivity {


    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.deal_rate)
    TextView dealRate;
    @Bind(R.id.fee_description)
    TextView feeDescription;
    @Bind(R.id.surplus_num)
    TextView surplusNum;
    @Bind(R.id.trade_num)
    EditText tradeNum;
    @Bind(R.id.total_Amount)
    TextView totalAmount;
    @Bind(R.id.action_sure)
    TextView actionSure;
    @Bind(R.id.limit_num)
    TextView limitNum;
    @Bind(R.id.limit_coin_type)
    TextView limitCoinType;
    @Bind(R.id.price_des)
    TextView pricedes;
    @Bind(R.id.deal_nun)
    TextView dealnun;
    @Bind(R.id.trade_use_time)
    TextView tradeusetime;
    @Bind(R.id.trade_use_time_spc)
    TextView tradeusetimespc;
    @Bind(R.id.info_spc)
    TextView infospc;


    @Bind(R.id.trader_price)
    TextView traderPrice;

    @Bind(R.id.transfer)
    ImageView transfer;
    @Bind(R.id.Alipay)
    ImageView Alipay;
    @Bind(R.id.wechat)
    ImageView wechat;

    /**
     * Compared with "buy" and "sell" throughout; any value other than "buy" takes the sell
     * branches of the title, labels and dialogs.
     */
    private String direct;
    private NormalTitleBar titleBar;

    private OtcTradePresnter tradepresnter;
    private TraderDialog traderdialog;
    private PayingPasswordDialog payPasswordDialog;
    private TraderSuccessDialog successDialog;
    private String password;
    private OtcTradeActionPresnter actionpresnter;
    private OtcTradeListEntity.DataBean.EntrustBean entrustbean;
    /**
     * The offer's entrustId, kept separately so it can be read and replaced through getRecordId
     * and setRecordId.
     */
    private String RecordId;
    private Gson gson = new Gson();

    private UserInfoEntity.DataBean mData;
    private GetV2UserPresenter getuserpresenter;
    private double unitPrice;//单价
    /**
     * A value of 0 in either limit switches that bound off in the click checks and, for the max,
     * in the enable logic in TextWatch1.
     */
    public double MinTransaction;
    public double MaxTransaction;
    /**
     * The smaller of the offer's remaining volume and its per-trade maximum, used by the fill-all
     * button.
     */
    private double remainNmu;//可交易的最大数量
    private double totleNum; // 交易数量
    private double totlePrice;//交易总价格
    private double overflow;

    private CountDownTimer countDownUtil ;
    /**
     * Seconds, read from the "time" extra with a default of 0.
     */
    private int otcfinishtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_action);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Besides building the title bar, this is where direct is read, and initView uses direct right
     * away, so this method has to run before initView.
     */
    @Override
    public View getTitleBar() {
        direct = getIntent().getStringExtra("direct");
        titleBar = getNormalTitleBar();
        if (direct.equals("buy")) {
            titleBar.setTitle(getString(R.string.buy_in) + getString(R.string.app_name));
        } else {
            titleBar.setTitle(getString(R.string.sell_out) + getString(R.string.app_name));
        }
        // The right-hand text opens the same trade notes dialog as the fee description, but only
        // once initView has created it.
        titleBar.setRightText(R.string.purchase_notes).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (traderdialog != null) {
                    traderdialog.show();
                }
            }
        });
        return titleBar;
    }


    /**
     * Creates the dialogs and both presenters, sets the direction-specific labels, and fills
     * everything that depends on the offer. The countdown and the offer fields are set only when
     * the "bean" extra is non-empty.
     */
    public void initView() {
        payPasswordDialog = new PayingPasswordDialog(this);
        traderdialog = new TraderDialog(this);
        tradepresnter = new OtcTradePresnter();
        successDialog = new TraderSuccessDialog(this);
        payPasswordDialog.SetpaypsdTv("卖出竹贝");
        tradepresnter.setModelView(new UploadModelImpl<>(), new OtcTradeImpl(this));

        actionpresnter = new OtcTradeActionPresnter();
        actionpresnter.setModelView(new UploadModelImpl<>(), new OtcTradeActionImpl(this));
        // Confirm starts disabled and only TextWatch1 or a dialog or result callback turns it back
        // on.
        actionSure.setEnabled(false);
        if (direct.equals("buy")) {
            pricedes.setText("买入数量");
            actionSure.setText("确定买入");
            infospc.setText("卖家信息");
            tradeusetimespc.setText("完成时效");
        } else {
            pricedes.setText("卖出数量");
            actionSure.setText("确定卖出");
            infospc.setText("买家信息");
            tradeusetimespc.setText("付款时效");
        }


        String bean = getIntent().getStringExtra("bean");
        otcfinishtime = getIntent().getIntExtra("time",0);
        if (!TextUtils.isEmpty(bean)) {
            entrustbean = gson.fromJson(bean, OtcTradeListEntity.DataBean.EntrustBean.class);
            nickName.setText(entrustbean.nickName);
            // completionRate is a fraction scaled to a percentage: 12 finished trades with a rate
            // of 0.95 show as 12 followed by about 95 percent.
            dealRate.setText(entrustbean.otcFinishCount + "/" + UnitUtil.formaTwoString(entrustbean.completionRate * 100) + "%");
            surplusNum.setText(UnitUtil.formaTwoString(entrustbean.remainVol));
            //需要交易的单价
            unitPrice = entrustbean.dealPrice;
            traderPrice.setText(UnitUtil.formatMoney(unitPrice));
            totalAmount.setText("¥" + UnitUtil.formatMoney(0.0));//交易总价钱
            RecordId = entrustbean.entrustId;
            MinTransaction = entrustbean.tradeMinVol;
            MaxTransaction = entrustbean.tradeMaxVol;
            limitNum.setText(UnitUtil.formatMoney(MinTransaction)+"~"+UnitUtil.formatMoney(MaxTransaction));
            // Worked case: tradeMaxVol 500 and remainVol 120 give remainNmu 120, while tradeMaxVol
            // 100 and remainVol 120 give 100.
            if (MaxTransaction > entrustbean.remainVol) {
                remainNmu = entrustbean.remainVol;
            } else {
                remainNmu = MaxTransaction;
            }
            // Each payment icon is shown only when its key appears in payments; the other icons
            // are set to GONE, so they take no space.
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
            // Cancels any timer already running before a new one is made, so two countdowns never
            // both call finish.
            if(countDownUtil != null){
                countDownUtil.cancel();
            }

            // The time shown depends on the direction: the average completion time for a buy and
            // the average payment time for a sell. A value of 0 or below leaves the label
            // untouched.
            if (direct.equals("buy")&&entrustbean.completeAvgTime>0){
                tradeusetime.setText(entrustbean.completeAvgTime+getString(R.string.second));
            }
            if (direct.equals("sell")&&entrustbean.paymentAvgTime>0){
                tradeusetime.setText(entrustbean.paymentAvgTime+getString(R.string.second));
            }


          L.v("===="+otcfinishtime);
            // With time 900 the timer runs 900000 ms and ticks every second, showing the whole
            // seconds left, such as 900 and then 899. When it reaches zero the screen closes.
            countDownUtil = new CountDownTimer(otcfinishtime*1000,1000 ){
                @Override
                public void onTick(long millisUntilFinished) {
                    dealnun.setText( millisUntilFinished/1000 +getString(R.string.second));
                }

                @Override
                public void onFinish() {
                    finish();
                }
            };
            countDownUtil.start();
        }

        tradeNum.addTextChangedListener(new TextWatch1());

        getuserpresenter = new GetV2UserPresenter();
        // This callback drives only the sell path. After ShowNextdo asks for the user, a user
        // without a trade password is sent to set one, and anyone else gets the PIN dialog.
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
                return null;
            }

            @Override
            public Context getContext() {
                return TraderActionActivity.this;
            }
        }));
    }

    /**
     * Confirm checks the amount in order: not zero, not above the offer's remainVol, not below a
     * non-zero minimum, and not above a non-zero maximum. The first rule broken shows a toast and
     * stops there.
     */
    @OnClick({R.id.all_action, R.id.action_sure, R.id.fee_description})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_action:
                // Writing the text fires TextWatch1, which recomputes the total and the confirm
                // state for the filled amount.
                tradeNum.setText(UnitUtil.formatMoney(remainNmu));
                break;
            case R.id.action_sure:
                // Example: with min 10, max 0 and remainVol 50, an input of 60 fails the remaining
                // check, 5 fails the minimum, and 30 passes because a max of 0 is not checked.
                if (Double.parseDouble(getTotlenum())==0){
                    T.showShort(this, "交易数量不能为0");
                }else if (Double.parseDouble(getTotlenum()) > entrustbean.remainVol) {
                    T.showShort(this, "交易数量≤剩余数量");
                } else if (MinTransaction != 0 && Double.parseDouble(getTotlenum()) < MinTransaction) {
                    T.showShort(this, "输入数量要≥" + MinTransaction);
                } else if (MaxTransaction != 0 && Double.parseDouble(getTotlenum()) > MaxTransaction) {
                    T.showShort(this, "输入数量要≤" + MaxTransaction);
                } else {
                    // The PIN dialog's caption gets the amount now, so the confirm dialog that
                    // follows and the later PIN dialog show the same figure.
                    payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(Double.parseDouble(tradeNum.getText().toString())));
                    ShowNextdo();
                }
                break;
            case R.id.fee_description:
                if (traderdialog != null) {
                    traderdialog.show();
                }
                break;
        }
    }

    public void returnTradeActionSuccess(OtcDetailEntity entity) {

    }

    /**
     * Re-enables confirm and clears the PIN dialog, opens the new order's detail using the
     * returned orderId, then closes this screen.
     */
    public void returnSubmitOTCTradeSuccess(OtcProvideEntity entity) {
        actionSure.setEnabled(true);
        payPasswordDialog.clear();
        payPasswordDialog.dismiss();
        startActivity(new Intent(TraderActionActivity.this, OtcOrderDetailActivity.class).putExtra("otcOrderid",
                entity.data.orderId));
        finish();
    }

    /**
     * Known setup codes lead to a guide dialog that can open the matching setup screen. Both trade
     * password codes share one message, and any other code shows msg as a toast.
     */
    public void returnfail(String code, String msg) {
        actionSure.setEnabled(true);
        payPasswordDialog.clear();
        payPasswordDialog.dismiss();
        if (code.equals("PaymentNotConformity") || code.equals("PaymentNotFound")) {
            ShowNormaldialog(msg, getString(R.string.cancel), getString(R.string.go_set), AddPayTypeActivity.class);
        } else if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("PhoneNumberNotExsit")) {
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);
        } else if (code.equals("TradePasswordNotSet") || code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
        } else {
            T.showShort(this, msg);
        }
    }

    /**
     * Confirm stays disabled while the dialog is open so it cannot be pressed again. The cancel
     * button turns it back on, and the result handlers or the guide dialogs do so on the other
     * paths.
     */
    public void ShowNextdo() {
        actionSure.setEnabled(false);
        final BuyDialog buyDialog = new BuyDialog(this);
        if (direct.equals("buy")) {
            buyDialog.setTvTitle(getString(R.string.sure_buy_in));
        } else {
            buyDialog.setTvTitle(getString(R.string.sure_sell_out));
        }
        // The amount is re-parsed from the field and the total is copied from the label TextWatch1
        // last wrote, so the dialog matches what is on screen.
        buyDialog.setDealNum(UnitUtil.formatMoney(Double.parseDouble(tradeNum.getText().toString())));
        buyDialog.settotlePrice(totalAmount.getText().toString());
        buyDialog.show();
        buyDialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                actionSure.setEnabled(true);
            }

            @Override
            public void onRightButtonClick() {
                // A buy is submitted at once, while a sell first goes through the user lookup and
                // the trade password in the getuserpresenter callback.
                if (direct.equals("buy")) {
                    actionpresnter.BuyOTCtrade();
                } else {
                    getuserpresenter.GetUserDate();
                }

            }
        });
    }

    /**
     * Only reached on the sell path once the user has a trade password. Finishing the PIN stores
     * it through setPassword before SellOTCtrade is called, so the presenter can read it through
     * getPassword.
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
                setPassword(psw);
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                actionpresnter.SellOTCtrade();
            }
        });
    }

    /**
     * Returns an empty string when the field has no Editable, so callers that parse it need
     * non-empty input.
     */
    public String getTotlenum() {
        return tradeNum.getText() == null ? "" :tradeNum.getText().toString();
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

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Shared guide dialog for missing account setup. Both buttons re-enable confirm and dismiss
     * the dialog, and the right one also opens mclass.
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(leftText);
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
                startActivity(new Intent(TraderActionActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }

    /**
     * onTextChanged fixes up the raw input and afterTextChanged turns the result into the confirm
     * state and the total price. Each setText here runs the watcher again on the fixed text.
     */
    class TextWatch1 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Keeps at most two decimals: "1.234" has three digits after the dot at index 1, so it
            // is cut to subSequence(0, 4), which is "1.23", with the cursor at the end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    tradeNum.setText(s);
                    tradeNum.setSelection(s.length());
                }
            }

            // A lone "." becomes "0.", with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                tradeNum.setText(s);
                tradeNum.setSelection(2);
            }

            // A leading zero followed by anything but a dot collapses to "0", so "05" becomes "0".
            // The return skips the rest of this method for that edit.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    tradeNum.setText(s.subSequence(0, 1));
                    tradeNum.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // s1 repeats the same fixes on a copy, in case the field still holds the text from
            // before the onTextChanged rewrite.
            if (s.length() > 0) {
                String s1 = tradeNum.getText().toString();
                if(s.toString().equals(".")){
                    s1 = "0" + s;
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s1 = "0";
                    }
                }

                // Enables confirm only inside [MinTransaction, MaxTransaction]. This range is
                // inclusive, and like the click checks it treats a max of 0 as "no limit".
                if (Double.parseDouble(s1) >= MinTransaction
                        && (MaxTransaction == 0 || Double.parseDouble(s1) <= MaxTransaction)) {
                    actionSure.setEnabled(true);
                } else {
                    actionSure.setEnabled(false);
                }

                // Example: an amount of 2.5 at a unitPrice of 7.1 gives a total of 17.75, which is
                // formatted into the amount label.
                totlePrice =Double.parseDouble(s1)*unitPrice;
               L.v("===="+ totlePrice);
                totalAmount.setText("¥" + UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totlePrice)));
            } else {
                // Empty input disables confirm and resets the total to zero.
                actionSure.setEnabled(false);
                totalAmount.setText("¥" + UnitUtil.formatMoney(0.0));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops a pending onFinish from calling finish on a destroyed
        // screen.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        tradepresnter.unRegistRx();
    }
}
