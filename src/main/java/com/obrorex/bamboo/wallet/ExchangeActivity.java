/*
 * Runs an exchange screen that converts between a balance passed in by the caller and a coin
 * picked from WalletActivity, in a BUY or SELL direction. initview fetches bambprice at once; once
 * a coin returns in onActivityResult, the quote presenter supplies lastprice. The quantity field's
 * TextWatcher normalises input and recomputes totleprice from quantity, bambprice and lastprice.
 * Submitting checks coin, amount, direction minimum and balance, then fetches the user account.
 * Only a user with a trade password whose identityStatus is not "not_certified" reaches the
 * password dialog, whose finished input stores the password and calls presenter.ProvideOrder.
 * Onsuccess and OnFail handle the order's outcome.
 */
package com.obrorex.bamboo.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.BambPriceEntity;
import com.obrorex.bamboo.bamboo.p.GetBanbPricePresenter;
import com.obrorex.bamboo.bamboo.v.BambPriceImpl;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.p.GetUserPresenter;
import com.obrorex.bamboo.mine.v.GetUserImpl;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.CurrentSpotsEntity;
import com.obrorex.bamboo.wallet.p.ExchangePresnter;
import com.obrorex.bamboo.wallet.p.QuotesPresenter;
import com.obrorex.bamboo.wallet.v.ExchangeImpl;
import com.obrorex.bamboo.wallet.v.QuotationIpml;
import com.obrorex.bamboo.wallet.widget.TraderDialog;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换
 */
public class ExchangeActivity extends BaseActivity {
    /**
     * Request code for the coin pick; onActivityResult acts only on results carrying this code.
     */
    private static final int SLECTCOINTYPE = 0x13e;
    @Bind(R.id.fee_num)
    TextView feeNum;
    @Bind(R.id.fee_type)
    TextView feeType;
    @Bind(R.id.currency_type)
    TextView currencyType;
    @Bind(R.id.choose_currency)
    LinearLayout chooseCurrency;
    @Bind(R.id.purchase_notes)
    TextView purchaseNotes;
    @Bind(R.id.currency_quantity)
    EditText currencyQuantity;
    @Bind(R.id.amount_price)
    TextView amountPrice;
    @Bind(R.id.provide_order)
    TextView provideOrder;
    @Bind(R.id.currency_price)
    TextView currencyPrice;

    private String coinName;
    /**
     * Holds "BUY" or "SELL". It selects the submit minimum (10 versus 100) and which label
     * template the quantity result is written into.
     */
    private String Direct;//交易方向
    private String password;
    private ExchangePresnter presenter;
    private GetBanbPricePresenter pricepresenter;
    private QuotesPresenter quotepresenter;
    private GetUserPresenter getuserpresenter;
    private PayingPasswordDialog payingPasswordDialog;
    private TraderDialog traderdialog;
    /**
     * Last price string from the quote for coinName. It stays null until the first matching quote
     * arrives, and the watcher skips conversion while it is blank.
     */
    private String lastprice;
    /**
     * Stays 0 until the price callback fills it, and the watcher treats 0 as "not loaded yet".
     */
    private double bambprice;//竹贝的价格
    /**
     * Kept between edits so a tab switch can redisplay the last result under the new direction's
     * label without recomputing.
     */
    private double totleprice;//用户输入数量换算出的结果
    private UserAccountEntity.DataBean mData;

    /**
     * Read from the intent extra "bamb", defaulting to 0. It gates coin selection and caps the
     * quantity at submit.
     */
    private double userassets;//用户的竹贝资产
    @Bind(R.id.exchange_in)
    TextView exchangeIn;
    @Bind(R.id.exchange_in_line)
    View exchangeInLine;
    @Bind(R.id.exchange_in_ly)
    RelativeLayout exchangeInLy;
    @Bind(R.id.exchange_out)
    TextView exchangeOut;
    @Bind(R.id.exchange_out_line)
    View exchangeOutLine;
    @Bind(R.id.exchange_out_rl)
    RelativeLayout exchangeOutRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must precede initview, which
        // touches currencyQuantity.
        setContentView(R.layout.activity_exchage);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * No base presenter; the presenters are created in initview and unregistered in onDestroy by
     * this activity.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    private void initview() {
        userassets = getIntent().getDoubleExtra("bamb", 0);
        payingPasswordDialog = new PayingPasswordDialog(this);
        traderdialog = new TraderDialog(this);
        // BUY is the starting direction until one of the two tabs is tapped.
        setDirect("BUY");

        // textWatcher is a field initialiser, so it is already built when onCreate reaches this
        // line.
        currencyQuantity.addTextChangedListener(textWatcher);
        //添加兑换
        presenter = new ExchangePresnter();
        presenter.setModelView(new UploadModelImpl<>(), new ExchangeImpl(this));
        //获取BambPrice
        pricepresenter = new GetBanbPricePresenter();
        // Only success does anything; on failure bambprice stays 0 and the converted amount is
        // never computed.
        pricepresenter.setModelView(new GetModelImpl<>(), new BambPriceImpl(new ViewCallBack<BambPriceEntity>() {
            @Override
            public void onSuccess(BambPriceEntity entity) {
                //赋值
                bambprice = entity.data;
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return ExchangeActivity.this;
            }
        }));
        // Issued once per creation with no retry.
        pricepresenter.GetBambPrice();

        //获取用户的绑定情况
        getuserpresenter = new GetUserPresenter();
        // Nothing is requested here; GetUserDate runs only from the provide_order branch after its
        // checks pass.
        getuserpresenter.setModelView(new UploadModelImpl<>(), new GetUserImpl(new ViewCallBack<UserAccountEntity>() {
            @Override
            public void onSuccess(UserAccountEntity entity) {
                mData = entity.data;
                // Checks run in order: a missing trade password comes first, then identityStatus
                // "not_certified". Each prompt's right button opens the matching setup screen, and
                // only a user passing both reaches the password dialog.
                if (!mData.isSetTradePassword) {
                    ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
                } else if (mData.identityStatus.equals("not_certified")) {
                    ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
                } else {
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code, String msg) {
                // provideOrder is re-enabled before msg is passed to T.showShort.
                provideOrder.setEnabled(true);
                com.obrorex.bamboo.widget.T.showShort(getContext(), msg);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return ExchangeActivity.this;
            }
        }));

        //获取当前兑换币种的实时行情
        quotepresenter = new QuotesPresenter();
        quotepresenter.setModelView(new GetModelImpl<>(), new QuotationIpml(new ViewCallBack<CurrentSpotsEntity>() {
            @Override
            public void onSuccess(CurrentSpotsEntity entity) {
                SetQuotation(entity);
            }

            @Override
            public void Onfail(String code, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                // coinName is read when the request is built. Because Getquotedate runs after
                // onActivityResult assigns it, the quote is for the coin just chosen. The unit is
                // fixed to "CNY".
                Map<String, Object> map = new HashMap<>();
                map.put("coinName", coinName);
                map.put("unit", "CNY");
                map.put("server", " ");
                return map;
            }

            @Override
            public Context getContext() {
                return ExchangeActivity.this;
            }
        }));
    }

    /**
     * Greys out both tab labels and hides both underlines; each tab branch calls this first and
     * then highlights itself, so only one tab looks selected.
     */
    private void initViewOnclick() {
        exchangeIn.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        exchangeInLine.setVisibility(View.GONE);

        exchangeOut.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        exchangeOutLine.setVisibility(View.GONE);
    }

    /**
     * One handler for all five ids, which the view binder's listeners call.
     */
    @OnClick({R.id.exchange_in_ly, R.id.exchange_out_rl, R.id.choose_currency, R.id.purchase_notes, R.id.provide_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_in_ly://换入
                initViewOnclick();
                setDirect("BUY");
                exchangeIn.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                exchangeInLine.setVisibility(View.VISIBLE);

                //设置换入的输入提示
                currencyQuantity.setHint(getString(R.string.exchange_in_tip));
                // With no coin chosen, the label gets a blank coin name and a zero passed through
                // formateight.
                if (StringUtils.isBlank(coinName)) {//如果没选择币种
                    //计算得出的数量
                    amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_in_price), " ", UnitUtil.formateight(0))));
                } else {
                    // Reuses totleprice from the watcher's last run instead of recomputing. An
                    // empty or non-positive quantity shows zero instead.
                    if (!StringUtils.isBlank(getAmount()) && Double.parseDouble(getAmount()) > 0) {
                        //计算得出的数量
                        amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_in_price), coinName, UnitUtil.formateight(totleprice))));
                    } else {
                        //计算得出的数量
                        amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_in_price), coinName, UnitUtil.formateight(0))));
                    }
                }
                break;
            // Mirrors the exchange_in branch with SELL, the out hint and the exchange_out_price
            // template.
            case R.id.exchange_out_rl:
                initViewOnclick();
                setDirect("SELL");
                exchangeOut.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
                exchangeOutLine.setVisibility(View.VISIBLE);

                //设置兑出的输入提示
                currencyQuantity.setHint(getString(R.string.exchange_out_tip));
                if (StringUtils.isBlank(coinName)) {//如果没选择币种
                    //计算得出的数量
                    amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_out_price), " ", UnitUtil.formateight(0))));
                } else {
                    if (!StringUtils.isBlank(getAmount()) && Double.parseDouble(getAmount()) > 0) {
                        //计算得出的数量
                        amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_out_price), coinName, UnitUtil.formateight(totleprice))));
                    } else {
                        //计算得出的数量
                        amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_out_price), coinName, UnitUtil.formateight(0))));
                    }
                }
                break;
            case R.id.choose_currency://选择币种
                //判断竹贝是否为0
                if (userassets <= 0) {
                    com.obrorex.bamboo.widget.T.showShort(this, "竹贝不足，请充值");
                } else {
                    // The picked coin comes back through onActivityResult under SLECTCOINTYPE.
                    startActivityForResult(new Intent(this, WalletActivity.class), SLECTCOINTYPE);
                }
                break;
            case R.id.purchase_notes://购买须知
                if (traderdialog != null) {
                    traderdialog.show();
                }
                break;
            // Checks run in order: coin chosen, quantity non-blank, direction minimum, then
            // balance. For example, SELL 50 is rejected as too low, while BUY 10 passes the
            // minimum but is rejected when userassets is 5.
            case R.id.provide_order://提交订单
                if (StringUtils.isBlank(coinName)) {
                    com.obrorex.bamboo.widget.T.showShort(this, "您还未选择币种");
                    return;
                }
                if (StringUtils.isBlank(getAmount())) {
                    com.obrorex.bamboo.widget.T.showShort(this, "您还未输入数量哦");
                    return;
                }
                if (getDirect().equals("BUY")) {
                    if (Double.parseDouble(getAmount()) < 10) {
                        com.obrorex.bamboo.widget.T.showShort(this, "数量过低");
                        return;
                    }
                } else {
                    if (Double.parseDouble(getAmount()) < 100) {
                        com.obrorex.bamboo.widget.T.showShort(this, "数量过低");
                        return;
                    }
                }
                //判断兑换数量是否超过资产余额
                if (Double.parseDouble(getAmount()) > userassets) {
                    com.obrorex.bamboo.widget.T.showShort(this, "兑出数量不能超过资产余额");
                    return;
                }
                //获取用户绑定的实名认证信息
                getuserpresenter.GetUserDate();
                break;
        }
    }

    //设置行情
    public void SetQuotation(CurrentSpotsEntity entity) {
        // Only the first element is read, and a quote whose coinName differs from the current one
        // is ignored, for example a late reply for a coin chosen earlier.
        if (coinName.equals(entity.data.get(0).coinName)) {
            lastprice = entity.data.get(0).last;
            currencyPrice.setText("当前价格：" + lastprice);
            L.v(lastprice);
            //每次改变币种 清空数量
            currencyQuantity.setText(null);
        }
    }


    //弹出输入支付密码界面
    public void showPaypassword() {

        // onInputFinish stores the password before ProvideOrder, so getPassword returns the
        // just-entered value while the order is built.
        payingPasswordDialog.show();

        payingPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {//获取密码输入结果
                setPassword(psw);
                presenter.ProvideOrder();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled pick returns another result code and leaves coinName
        // and the quote unchanged.
        if (resultCode == RESULT_OK && SLECTCOINTYPE == requestCode) {
            //币种名称
            coinName = data.getStringExtra("coinname");
            currencyType.setText(coinName);
            // 请求当前币种 对cny 的汇率
            quotepresenter.Getquotedate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unRegistRx();
        quotepresenter.unRegistRx();
        getuserpresenter.unRegistRx();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle(R.string.exchange)
                .setRightDrawable(R.mipmap.icon_recort)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //兑换记录
                        startActivity(new Intent(ExchangeActivity.this, IncomeDetailsActivity.class));
                    }
                });
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCoinName() {
        return coinName;
    }

    /**
     * Returns the raw field text, which may be empty, so callers test for blank before calling
     * Double.parseDouble.
     */
    public String getAmount() {
        return currencyQuantity.getText().toString();
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    /**
     * Resets and dismisses the password dialog, then offers two choices. The left button does
     * nothing in its handler; the right one opens the records screen and finishes this activity.
     */
    public void Onsuccess(BaseEntity entity) {
        payingPasswordDialog.clear();
        payingPasswordDialog.dismiss();
        final NormalDialog orderDialog = new NormalDialog((this));
        orderDialog.setMsg("订单已提交，你可以选择以下操作");
        orderDialog.setLeftText("继续下单");
        orderDialog.setRightText("订单记录");
        orderDialog.show();
        orderDialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                //兑换记录
                startActivity(new Intent(ExchangeActivity.this, IncomeDetailsActivity.class));
                ExchangeActivity.this.finish();
            }
        });
    }

    /**
     * Re-enables the submit button and empties the password dialog so the next attempt starts with
     * no digits.
     */
    public void OnFail() {
        provideOrder.setEnabled(true);
        payingPasswordDialog.clear();
        payingPasswordDialog.dismiss();
    }

    /**
     * Shared prompt used by the account check. The left button only dismisses it; the right button
     * starts mclass, then dismisses.
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass) {
        final NormalDialog dialog = new NormalDialog(ExchangeActivity.this);
        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(ExchangeActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }


    /**
     * setText inside onTextChanged re-enters the watcher with the corrected text, so every rule
     * runs again on the new value before afterTextChanged computes with it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Keeps at most two decimals. "12.345" has 3 digits after the point at index 2, so it
            // is cut to subSequence(0, 5), giving "12.34", and the caret moves to the end.
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                currencyQuantity.setText(s);
                currencyQuantity.setSelection(s.length());
            }
            // A lone "." becomes "0.", and the caret is placed after the point at index 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                currencyQuantity.setText(s);
                currencyQuantity.setSelection(2);
            }

            // A leading zero not followed by a point collapses to "0": "05" becomes "0", while
            // "0.5" is kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    currencyQuantity.setText(s.subSequence(0, 1));
                    currencyQuantity.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing is computed until a coin is chosen, so the label keeps its text until then.
            if (!StringUtils.isBlank(coinName)) {
                if (s.length() > 0 && !s.toString().equals(".") ) {
                    //存在最新兑换率 并且 转换的价格不为0
                    if (!StringUtils.isBlank(lastprice) && bambprice != 0) {
                        // Converts the typed quantity through bambprice into the coin's price. For
                        // example, quantity 100, bambprice 2 and lastprice "50" give 100 × 2 / 50
                        // = 4.
                        totleprice = Double.parseDouble(s.toString()) * bambprice / Double.parseDouble(lastprice);
                        //买入
                        if (getDirect().equals("BUY")) {
                            amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_in_price), coinName, UnitUtil.formateight(totleprice))));
                        } else {
                            amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_out_price), coinName, UnitUtil.formateight(totleprice))));
                        }
                    }
                } else {
                    //买入
                    if (getDirect().equals("BUY")) {
                        // An empty field, or one holding only ".", shows zero under the current
                        // direction's label without touching totleprice.
                        amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_in_price), coinName, UnitUtil.formateight(0))));
                    } else {
                        amountPrice.setText(Html.fromHtml(String.format(getString(R.string.exchange_out_price), coinName, UnitUtil.formateight(0))));
                    }
                }
            }
        }
    };
}
