/*
 * Screen for publishing a buy or sell order. It loads per-direction limits and a base price, lets
 * the user set a premium with a seek bar plus a quantity and per-trade limits, then publishes
 * after a trade-password prompt. initview fetches the configuration, and its callback stores it in
 * configentity. setDataBean then copies the entry for the current direction into the rate, volume
 * and price fields that the seek bar listener and the publish checks read. Pressing publish runs
 * the checks and fetches the user's info; with a trade password set, the password dialog opens and
 * its input triggers PublishEntrust. The publish button is disabled during submission and
 * re-enabled by OnFail, Onsuccess, showPaypassword and the prompt dialog's buttons.
 */
package com.obrorex.bamboo.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.p.GetBanbPricePresenter;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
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
import com.obrorex.bamboo.wallet.m.OtcCurrencyEntity;
import com.obrorex.bamboo.wallet.p.OtcPulishPresnter;
import com.obrorex.bamboo.wallet.p.OtcTypePresnter;
import com.obrorex.bamboo.wallet.v.OTCTypeIpml;
import com.obrorex.bamboo.wallet.v.OtcPublishImpl;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.Map;

/**
 * 发布委托（买入/卖出）
 */

public class PublishTraderActivity extends BaseActivity {


    @Bind(R.id.buy_into)
    TextView buyInto;
    @Bind(R.id.sell_out)
    TextView sellOut;
    @Bind(R.id.publish_price)//委托价格
    TextView publishPrice;
    @Bind(R.id.publish_num)//委托数量
    EditText publishNum;
    @Bind(R.id.coin_type)//币种
    TextView coinType;
    @Bind(R.id.min_limint)//单笔最小
    EditText minLimint;
    @Bind(R.id.max_limit)//单笔最大
    EditText maxLimit;
    @Bind(R.id.limit_coin_type)//限制条件币种 TextView
    TextView limitCoinType;
    /**
     * Progress is an integer from 0 to ratelangth; onProgressChanged maps it to a premium
     * percentage.
     */
    @Bind(R.id.Premium_rate)//溢价率
    SeekBar PremiumRate;
    @Bind(R.id.total_Amount)//￥金额
    TextView totalAmount;
    @Bind(R.id.tranfer_order)//发布委托
    TextView tranferOrder;
    @Bind(R.id.min_limit_coin_type)//币种
    TextView min_limitcoin;
    @Bind(R.id.current_price)//当前价格
    TextView currentPrice;
    @Bind(R.id.daily_average_price)//今日均价
    TextView dailyAveragePrice;
    @Bind(R.id.highest_price)//今日最高
    TextView highestPrice;
    @Bind(R.id.lowest_price)//今日最低
    TextView lowestPrice;
    @Bind(R.id.progress_start)//溢价起
    TextView progressStart;
    @Bind(R.id.progress_end)//溢价止
    TextView progressEnd;
    @Bind(R.id.Premium_vol)//溢价率
    TextView PremiumVol;

    /**
     * Holds "buy" or "sell"; setDataBean compares it with each configuration entry's direct field.
     */
    private String Direct;
    private UserInfoEntity.DataBean mData;
    private String selectCoin = "btt";//选择币种
    /**
     * Filled by the password dialog just before PublishEntrust is called.
     */
    private String password;//支付密码

    private OtcPulishPresnter pulishpresnter;
    private PayingPasswordDialog payPasswordDialog;
    private String UnitCurrency = "CNY";
    private OtcTypePresnter otctypepresnter;
    private GetV2UserPresenter getuserpresenter;
    private GetBanbPricePresenter pricepresenter;
    /**
     * Stays null until the configuration request succeeds, which is why the buy and sell tabs
     * check it before re-applying it.
     */
    private OtcCurrencyEntity configentity;
    private OtcCurrencyEntity.DataBean dataBean;
    /**
     * Base price of the selected entry; the premium percentage is applied on top of it.
     */
    private double bambprice;
    /**
     * minrate and maxrate are percentages: -5 and 10 allow from 5% under to 10% over the base
     * price.
     */
    private double minrate;//百分比最小
    private double maxrate;//百分比最大
    /**
     * In the publish checks, a zero in any of these four limits means that bound is not enforced.
     */
    private double minvol;//单笔最小数量
    private double maxvol;//单笔最大数量
    private double mintransaction;//最小委托数量
    private double maxtransaction;//最大委托数量
    /**
     * Integer seek bar maximum, (int)(maxrate - minrate); a range of 2.5 truncates to 2.
     */
    private int ratelangth;
    private double price;//计算后溢价价格
    private double pricerate;//溢价率
    private double totalprice;//合计


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_publish);
        // Binding must follow setContentView, because views are looked up in the inflated layout,
        // and precede initview, which uses them.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.tranferorder));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    public void initview() {
        // Publish stays disabled until the quantity and both limit fields have text.
        tranferOrder.setEnabled(false);
        payPasswordDialog = new PayingPasswordDialog(this);
        // Direction starts as buy, matching the dialog title set next; the configuration callback
        // uses it to pick the entry.
        setDirect("buy");
        payPasswordDialog.SetpaypsdTv("发布委托-买入竹贝");
        pulishpresnter = new OtcPulishPresnter();
        // The publish presenter receives this activity through OtcPublishImpl.
        pulishpresnter.setModelView(new UploadModelImpl<BaseEntity>(), new OtcPublishImpl(this));
        otctypepresnter = new OtcTypePresnter();
        otctypepresnter.setModelView(new UploadModelImpl<OtcCurrencyEntity>(), new OTCTypeIpml(new ViewCallBack<OtcCurrencyEntity>() {
            @Override
            public void onSuccess(OtcCurrencyEntity entity) {
                // Keeping the whole configuration lets the buy and sell tabs switch entries
                // without another request.
                configentity = entity;
                setDataBean(configentity, getDirect());
            }

            // A failed load is ignored: dataBean stays null, so the seek bar is held at 0 and no
            // limits are enforced.
            @Override
            public void Onfail(String code, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return PublishTraderActivity.this;
            }
        }));
        // Requests the configuration as soon as the screen is set up.
        otctypepresnter.getOTCType();
        getuserpresenter = new GetV2UserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl<UserInfoEntity>(), new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                mData = entity.data;
                // Without a trade password, the user is offered the screen to set one and the
                // password dialog is not shown. Publish stays disabled until a dialog button is
                // pressed.
                if (!mData.isSetTradePassword) {
                    ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
                    return;
                }
                showPaypassword();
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
                return PublishTraderActivity.this;
            }
        }));

        inputlistener();
    }

    private void inputlistener() {
        publishNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimals. For "12.345", the dot is at 2 and the length is 6;
                // 6-1-2 = 3 > 2, so the text becomes "12.34". setText re-enters this watcher with
                // the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        publishNum.setText(s);
                        publishNum.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so only a lone "." matches; it becomes
                // "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    publishNum.setText(s);
                    publishNum.setSelection(2);
                }

                // A leading zero followed by a digit, such as "05", is reset to "0"; "0.5" passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        publishNum.setText(s.subSequence(0, 1));
                        publishNum.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    String s1 = s.toString();
                    // s1 repeats the same normalisation so parseDouble sees "0." or "0" rather
                    // than the raw text.
                    if (s.toString().equals(".")) {
                        s1 = "0" + s;
                    }
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            s1 = "0";
                        }
                    }
                    // The total uses the displayed, already-formatted price text. For a price text
                    // of "1.25" and a quantity of "4", totalprice is 5.00000001.
                    String strate = publishPrice.getText().toString();
                    if (!StringUtils.isBlank(strate)) {
                        price = Double.parseDouble(strate);
                        totalprice = price * Double.parseDouble(s1) + 0.00000001;
                        totalAmount.setText(getString(R.string.total_Amount) + "≈" + UnitUtil.formaTwoString(totalprice));
                        totalAmount.setTextColor(ContextCompat.getColor(PublishTraderActivity.this, R.color.geeen_black_color));
                    } else {

                        totalAmount.setText(getString(R.string.total_Amount) + "≈" + UnitUtil.formaTwoString(0));
                        totalAmount.setTextColor(ContextCompat.getColor(PublishTraderActivity.this, R.color.color_9999));
                    }
                                       // Enabling needs both limit fields to have text; if either
                                       // is blank, the button keeps its previous state.
                                       if (!StringUtils.isBlank(getMaxVol()) && !StringUtils.isBlank(getMinVol())) {
                        tranferOrder.setEnabled(true);
                    }
                } else {

                    // Clearing the quantity disables publish and resets the total to zero in the
                    // grey colour.
                    tranferOrder.setEnabled(false);
                    totalAmount.setTextColor(ContextCompat.getColor(PublishTraderActivity.this, R.color.color_9999));
                    totalAmount.setText(getString(R.string.total_Amount) + "≈" + UnitUtil.formatMoney(0));
                }
            }
        });

        PremiumRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Before a configuration entry is chosen, any move snaps the bar back to 0.
                if (dataBean!=null) {


                    // With no allowed range, the bar stays at 0, the premium at 0% and the price
                    // at the base price.
                    if (minrate == 0 && maxrate == 0) {
                        pricerate = 0;
                        PremiumRate.setProgress(0);
                        publishPrice.setText(UnitUtil.formaTwoString(bambprice));
                        PremiumVol.setText(UnitUtil.formaTwoString(pricerate) + "%");

                    } else {
                        // For minrate -5 and maxrate 10, ratelangth is 15, so progress 5 gives
                        // 5*15/15 - 5 = 0% and progress 15 gives 10%. For a range of 0 to 2.5,
                        // ratelangth is 2 and each step adds 1.25%.
                        double totlerate = maxrate - minrate;
                        pricerate = (progress * totlerate) / ratelangth + minrate;
                        // Applies the premium to the base price: 2.00 at 10% gives 2.20.
                        price = bambprice * (1+(pricerate/100));
                        publishPrice.setText(UnitUtil.formaTwoString(price));
                        PremiumVol.setText(UnitUtil.formaTwoString(pricerate) + "%");

                        // The total is refreshed only when a quantity has been entered.
                        if (!StringUtils.isBlank(publishNum.getText().toString())) {
                            totalprice = Double.parseDouble(publishPrice.getText().toString()) * Double.parseDouble(publishNum.getText().toString()) + 0.00000001;
                            totalAmount.setText(getString(R.string.total_Amount) + "≈" + UnitUtil.formaTwoString(totalprice));
                        }
                    }
                }else {
                    PremiumRate.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same input rules as the quantity field: at most two decimals, "." becomes "0.", and "05"
        // becomes "0".
        minLimint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        minLimint.setText(s);
                        minLimint.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    minLimint.setText(s);
                    minLimint.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        minLimint.setText(s.subSequence(0, 1));
                        minLimint.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    // Enabling needs the max limit and the quantity to have text; clearing this
                    // field disables publish.
                    if (!StringUtils.isBlank(getMaxVol()) && !StringUtils.isBlank(getPublishVol())) {
                        tranferOrder.setEnabled(true);
                    }
                } else {
                    tranferOrder.setEnabled(false);
                }
            }
        });

        // Same input rules as the quantity and min-limit fields.
        maxLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        maxLimit.setText(s);
                        maxLimit.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    maxLimit.setText(s);
                    maxLimit.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        maxLimit.setText(s.subSequence(0, 1));
                        maxLimit.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Enabling needs the quantity and the min limit to have text; clearing this
                    // field disables publish.
                    if (!StringUtils.isBlank(getPublishVol()) && !StringUtils.isBlank(getMinVol())) {
                        tranferOrder.setEnabled(true);
                    }
                } else {
                    tranferOrder.setEnabled(false);
                }
            }
        });
    }

    /**
     * Applies the first entry whose direct equals type and then stops. If none matches, nothing
     * changes and the previous direction's values stay in effect.
     */
    public void setDataBean(OtcCurrencyEntity entity, String type) {

        for (int i = 0; i < entity.data.size(); i++) {
            if (type.equals(entity.data.get(i).direct)) {
                dataBean = entity.data.get(i);
                minrate = dataBean.minOverFlow;
                maxrate = dataBean.maxOverFlow;
                minvol = dataBean.tradeMinVol;
                maxvol = dataBean.tradeMaxVol;
                bambprice = dataBean.price;
                currentPrice.setText(UnitUtil.formaTwoString(dataBean.price));
                dailyAveragePrice.setText(UnitUtil.formaTwoString(dataBean.todayAvgPrice));
                highestPrice.setText(UnitUtil.formaTwoString(dataBean.todayMaxPrice));
                lowestPrice.setText(UnitUtil.formaTwoString(dataBean.todayMinPrice));

                progressStart.setText(UnitUtil.formaTwoString(minrate) + "%");
                progressEnd.setText(UnitUtil.formaTwoString(maxrate) + "%");

                minLimint.setHint("单笔最小数量≥" + dataBean.tradeMinVol);
                if (dataBean.tradeMaxVol == 0) {
                    maxLimit.setHint("单笔最大数量≥" + dataBean.tradeMinVol);
                } else {
                    maxLimit.setHint("单笔最大数量≤" + dataBean.tradeMaxVol);
                }
                // These bound the total quantity; minvol and maxvol bound each single trade.
                mintransaction = dataBean.minPublishVol;
                maxtransaction = dataBean.maxPublishVol;
                publishNum.setHint(mintransaction + "~" + maxtransaction);
                // setMax runs before any setProgress below, so the progress values used there fall
                // within the new range.
                ratelangth = (int) (maxrate - minrate);
                PremiumRate.setMax(ratelangth);

                // Picks the starting premium. When the range lies entirely at or below zero, or
                // starts at zero or above, the bar starts at minrate. When the range spans zero,
                // the bar is placed at 0%. When both are zero, the base price is used. Any other
                // case leaves pricerate unchanged.
                if (minrate < maxrate && maxrate <= 0) {
                    pricerate = minrate;
                    PremiumRate.setProgress(0);
                    publishPrice.setText(UnitUtil.formaTwoString(bambprice * (1+(minrate/100))));
                } else if (minrate >= 0 && maxrate > minrate) {
                    pricerate = minrate;
                    PremiumRate.setProgress(0);
                    publishPrice.setText(UnitUtil.formaTwoString(bambprice * (1+(minrate/100))));
                } else if (minrate <= 0 && maxrate > 0) {
                    pricerate = 0;
                    // For minrate -5 and maxrate 10, progress 5 maps to 0% through the listener's
                    // formula. setProgress notifies that listener whenever the value changes.
                    PremiumRate.setProgress((int) (0 - minrate));
                    publishPrice.setText(UnitUtil.formaTwoString(bambprice));
                } else if (minrate == 0 && maxrate == 0) {
                    pricerate = 0;
                    publishPrice.setText(UnitUtil.formaTwoString(bambprice));
                    PremiumRate.setProgress(0);
                }

                PremiumVol.setText(UnitUtil.formaTwoString(pricerate) + "%");
                L.v("溢价率==" + pricerate);
                // A quantity already typed is re-totalled at the new price.
                if (!StringUtils.isBlank(publishNum.getText().toString())) {
                    totalprice = Double.parseDouble(publishPrice.getText().toString()) * Double.parseDouble(publishNum.getText().toString()) + 0.00000001;
                    totalAmount.setText(getString(R.string.total_Amount) + "≈" + UnitUtil.formaTwoString(totalprice));
                    totalAmount.setTextColor(ContextCompat.getColor(PublishTraderActivity.this, R.color.geeen_black_color));
                }
                // Later entries with the same direct are ignored.
                break;
            }
        }
    }

    /**
     * Greys both tabs; the caller then darkens the selected one.
     */
    private void initViewOnclick() {
        buyInto.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        sellOut.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    public String getSelectCoin() {
        return selectCoin;
    }

    /**
     * Each of these three getters returns the raw field text, which may be empty.
     */
    public String getPublishVol() {
        return this.publishNum.getText().toString();
    }

    public String getMinVol() {
        return this.minLimint.getText().toString();
    }

    public String getMaxVol() {
        return this.maxLimit.getText().toString();
    }

    /**
     * Returns the premium percentage formatted by UnitUtil rather than the raw double.
     */
    public String getOverFlow() {
        return UnitUtil.formaTwoString(this.pricerate);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @OnClick({R.id.tranfer_order, R.id.sell_out, R.id.buy_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tranfer_order:
                // Checks run in a fixed order and stop at the first failure: quantity, its bounds,
                // min limit, its bound, max limit, its bound, max limit not above quantity, and
                // min limit not above max limit.
                if (StringUtils.isBlank(getPublishVol())) {
                    T.showShort(this, getString(R.string.num_tip));
                    return;
                }
                // A zero mintransaction means no lower bound on quantity.
                if (mintransaction != 0) {
                    if (Double.parseDouble(getPublishVol()) < mintransaction) {
                        T.showShort(this, "输入数量要≥" + UnitUtil.formaTwoString(mintransaction));
                        return;
                    }
                }

                if (maxtransaction != 0) {
                    if (Double.parseDouble(getPublishVol()) > maxtransaction) {
                        T.showShort(this, "输入数量要≤" + UnitUtil.formaTwoString(maxtransaction));
                        return;
                    }
                }

                if (StringUtils.isBlank(getMinVol())) {
                    T.showShort(this, getString(R.string.minimum_transaction_lots));
                    return;
                }
                if (minvol != 0) {
                    if (Double.parseDouble(minLimint.getText().toString()) < minvol) {
                        T.showShort(this, "单笔最小要≥" + UnitUtil.formaTwoString(minvol));
                        return;
                    }
                }
                if (StringUtils.isBlank(getMaxVol())) {
                    T.showShort(this, getString(R.string.maximum_transaction_lots));
                    return;
                }
                if (maxvol != 0) {
                    if (Double.parseDouble(maxLimit.getText().toString()) > maxvol) {
                        T.showShort(this, "单笔最大要≤" + UnitUtil.formaTwoString(maxvol));
                        return;
                    }
                }

                // A single-trade maximum cannot exceed the whole order: a quantity of 100 with a
                // max of 150 is rejected.
                if (Double.parseDouble(maxLimit.getText().toString()) > Double.parseDouble(publishNum.getText().toString())) {
                    T.showShort(this, "单笔最大要≤输入数量");
                    return;
                }

                if (Double.parseDouble(minLimint.getText().toString()) > Double.parseDouble(maxLimit.getText().toString())) {
                    T.showShort(this, "单笔最小要≤单笔最大");
                    return;
                }
                // The dialog is given the quantity, formatted through UnitUtil, before it is
                // shown.
                payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(Double.parseDouble(getPublishVol())));
                // User info is requested at each publish, and the password dialog opens only from
                // that request's success callback.
                getuserpresenter.GetUserDate();
                // Disabled to block repeat submissions until a callback or dialog button
                // re-enables it.
                tranferOrder.setEnabled(false);

                break;
            case R.id.sell_out:
                // Switching direction re-applies the matching configuration entry, so limits,
                // price and premium follow the tab.
                setDirect("sell");
                payPasswordDialog.SetpaypsdTv("发布委托-卖出竹贝");
                initViewOnclick();
                // Skipped while the configuration has not loaded yet.
                if (configentity != null) {
                    setDataBean(configentity, getDirect());
                }
                sellOut.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                buyInto.setTextSize(15);
                sellOut.setTextSize(20);
                break;
            case R.id.buy_into:
                setDirect("buy");
                payPasswordDialog.SetpaypsdTv("发布委托-买入竹贝");
                if (configentity != null) {
                    setDataBean(configentity, getDirect());
                }
                initViewOnclick();
                buyInto.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                buyInto.setTextSize(20);
                sellOut.setTextSize(15);
                break;
        }
    }

    /**
     * Re-enables publish, resets the dialog input and replaces its listener on every call.
     */
    public void showPaypassword() {
        tranferOrder.setEnabled(true);
        payPasswordDialog.show();
        payPasswordDialog.clear();
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {//输入密码的回调
            }

            @Override
            public void onInputFinish(String psw) {

                // The password is stored before PublishEntrust, so getPassword returns it once
                // publishing starts.
                setPassword(psw);
                payPasswordDialog.dismiss();
                pulishpresnter.PublishEntrust();
            }
        });
    }

    /**
     * Re-enables publish and resets the password input, then maps known error codes to dialogs
     * that lead to the matching setup screen. Other codes show the server message.
     */
    public void OnFail(String code, String msg) {
        tranferOrder.setEnabled(true);
        payPasswordDialog.clear();
        if (code.equals("PaymentNotConformity") || code.equals("PaymentNotFound")) {
            ShowNormaldialog(getString(R.string.bind_set_payset), getString(R.string.cancel), getString(R.string.go_set), AddPayTypeActivity.class);
        } else if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("PhoneNumberNotExsit")) {
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);
        } else if (code.equals("TradePasswordNotSet") || code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
        }else if (code.equals("OTCNotOpen"))
        {
            T.showShort(this,"休市中，"+msg);
        }
        else {
            T.showShort(this, msg);
        }
    }

    /**
     * On success the screen closes after a confirmation toast.
     */
    public void Onsuccess(BaseEntity entity) {
        tranferOrder.setEnabled(true);
        T.showShort(this, "发布成功");
        payPasswordDialog.clear();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the publish and configuration presenters are unregistered here.
        pulishpresnter.unRegistRx();
        otctypepresnter.unRegistRx();
    }

    /**
     * Each call builds a new dialog. Both buttons re-enable publish, and the right button also
     * opens mclass.
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                tranferOrder.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {

                tranferOrder.setEnabled(true);
                startActivity(new Intent(PublishTraderActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }
}
