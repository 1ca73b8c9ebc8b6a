/*
 * Places an order for a typed quantity at the current unit price, paid through one of the system
 * payment methods. On creation it requests the price and the payment method list, and the list
 * fills a picker. The picker's choice sets the payment code and shows either a QR code or bank
 * details. Typed quantities are held to two decimals and multiplied by the stored price into the
 * amount to pay. Submitting checks the quantity and fetches the user's account, then either routes
 * to trade-password or identity setup or asks for the trade password before the order presenter is
 * told to place the order.
 */
package com.obrorex.bamboo.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.obrorex.bamboo.paycenter.adapter.PayTypeDialog;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.ImageUtil;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.SysPaymothEntity;
import com.obrorex.bamboo.wallet.p.OtcProvidePresnter;
import com.obrorex.bamboo.wallet.p.SysPaymothPresenter;
import com.obrorex.bamboo.wallet.v.OtcProvideImpl;
import com.obrorex.bamboo.wallet.v.SyspaymothIpml;
import com.obrorex.bamboo.wallet.widget.TraderDialog;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TranferActivity extends BaseActivity {
    @Bind(R.id.purchase_notes)
    TextView purchaseNotes;
    @Bind(R.id.ture_name_edit)
    EditText tureNameEdit;
    @Bind(R.id.need_pay)
    TextView needPay;
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.bank_open_name)
    TextView bankOpenName;
    @Bind(R.id.bank_number)
    TextView bankNumber;
    @Bind(R.id.person_name)
    TextView personName;
    @Bind(R.id.bank_lyout)
    LinearLayout bankLyout;
    @Bind(R.id.iv_qrcode)
    SimpleDraweeView ivQrcode;
    @Bind(R.id.qr_layout)
    LinearLayout qrLayout;
    @Bind(R.id.provide_order)
    TextView provideOrder;
    private TraderDialog traderdialog;
    private PayTypeDialog paytypedialog;
    /**
     * Labels shown in the payment picker, in the same order as the ids kept inside setPaymoth.
     */
    private List<String> paytypeList;
    private PayingPasswordDialog payingPasswordDialog;
    private OtcProvidePresnter presnter;
    /**
     * Trade password typed in the password dialog, stored before the order request starts and
     * exposed through getPassword.
     */
    private String password;
    /**
     * userPaymentId of the selected payment entry; it stays 0 until setPaymoth has selected one.
     */
    private int PaymentCode;
    private SysPaymothPresenter paymothpresenter;
    private SysPaymothEntity entity;
    /**
     * Entry whose id matches PaymentCode, read by setPaytypemoth for its photo and bank fields.
     */
    private SysPaymothEntity.DataBean paybean;
    private GetBanbPricePresenter pricepresenter;
    /**
     * Unit price from the price request. It stays 0.0 until that request succeeds, so the amount
     * to pay shows zero before then.
     */
    private double bambprice;
    private GetUserPresenter getuserpresenter;
    /**
     * Account data from the latest user fetch, replaced on every submit.
     */
    private UserAccountEntity.DataBean mData;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.buy_in));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trasfer);
        // Binding must come before initpresnter and initview, since initview attaches a watcher to
        // tureNameEdit and the callbacks set up in initpresnter touch bound views.
        ButterKnife.bind(this);
        initpresnter();
        initview();
    }

    private void initpresnter() {
        paytypeList = new ArrayList<>();
        traderdialog = new TraderDialog(this);
        payingPasswordDialog = new PayingPasswordDialog(this);

        presnter = new OtcProvidePresnter();
        presnter.setModelView(new UploadModelImpl(), new OtcProvideImpl(this));

        paymothpresenter = new SysPaymothPresenter();
        paymothpresenter.setModelView(new UploadModelImpl(), new SyspaymothIpml(this));

        pricepresenter = new GetBanbPricePresenter();
        // The price callback only stores the price. A failure is ignored and keeps the previous
        // value, and the amount shown is not recomputed until the quantity text changes again.
        pricepresenter.setModelView(new GetModelImpl(), new BambPriceImpl(new ViewCallBack<BambPriceEntity>() {
            @Override
            public void onSuccess(BambPriceEntity entity) {
                bambprice = entity.data;
            }

            @Override
            public void Onfail(String code, String msg) {}

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return TranferActivity.this;
            }
        }));
        // Both requests start immediately; the payment list comes back later through setPaymoth.
        pricepresenter.GetBambPrice();
        paymothpresenter.GetSysPaymoth();

        getuserpresenter = new GetUserPresenter();
        // This presenter is only built here. GetUserDate is called on submit, so the account state
        // is rechecked for every submission.
        getuserpresenter.setModelView(new UploadModelImpl(), new GetUserImpl(new ViewCallBack<UserAccountEntity>() {
            @Override
            public void onSuccess(UserAccountEntity entity) {
                mData = entity.data;
                // The checks run in order: a missing trade password is reported before an
                // uncertified identity, and the password dialog opens only when neither applies.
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
                // Re-enables submit so the user can try again after the account fetch fails, and
                // shows the server message.
                provideOrder.setEnabled(true);
                com.obrorex.bamboo.widget.T.showShort(getContext(), msg);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return TranferActivity.this;
            }
        }));
    }

    private void initview() {
        tureNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimal places. For "1.234" the dot is at index 1 and 5 - 1 -
                // 1 = 3 digits follow it, so the text becomes "1.23" with the cursor at the end.
                // Setting text here runs the watcher again, and this stops once the text passes
                // every check.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        tureNameEdit.setText(s);
                        tureNameEdit.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this fires only when the text is
                // exactly "." and turns it into "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tureNameEdit.setText(s);
                    tureNameEdit.setSelection(2);
                }

                // Blocks leading zeros: "05" is cut back to "0", while "0.5" is kept because its
                // second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tureNameEdit.setText(s.subSequence(0, 1));
                        tureNameEdit.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone "." count as zero because neither would parse. For
                // example, 12.5 at a price of 2.0 gives 25.0, which formatMoney renders after the
                // currency sign.
                if (s.length() > 0&&!s.toString().equals(".")) {
                    double totleprice = Double.parseDouble(s.toString()) * bambprice;
                    needPay.setText("￥" + UnitUtil.formatMoney(totleprice));
                } else {
                    needPay.setText("￥" + UnitUtil.formatMoney(0.0));
                }
            }
        });
    }

    /**
     * Called with the system payment methods. Only WeChat, Alipay and BankTransfer get a label. An
     * entry of any other type is skipped, and dialog positions map to the ids of the labelled entries.
     */
    public void setPaymoth(SysPaymothEntity entity) {
        this.entity = entity;
        // paymentIds keeps one id per label. With entries WeChat id 7, another type id 8 and
        // BankTransfer id 9, the labels are WeChat and BankTransfer, and picking position 1
        // selects id 9.
        final List<Integer> paymentIds = new ArrayList<>();
        for (int i = 0; i < entity.data.size(); i++) {
            if (entity.data.get(i).paymentType.equals("WeChat")) {
                paytypeList.add(getString(R.string.WeChat));
                paymentIds.add(entity.data.get(i).userPaymentId);

            } else if (entity.data.get(i).paymentType.equals("Alipay")) {
                paytypeList.add(getString(R.string.Alipay));
                paymentIds.add(entity.data.get(i).userPaymentId);

            } else if (entity.data.get(i).paymentType.equals("BankTransfer")) {
                paytypeList.add(getString(R.string.BankTransfer));
                paymentIds.add(entity.data.get(i).userPaymentId);

            }
        }
        // The first labelled entry is selected by default, when there is one.
        if (!paymentIds.isEmpty()) {
            setPaytype(paymentIds.get(0));
        }
        // The picker exists only after the list arrives. Until then, onViewClicked finds it null
        // and a tap on the payment type does nothing.
        paytypedialog = new PayTypeDialog(this, paytypeList);
        paytypedialog.setSelectionListener(new PayTypeDialog.OnSelectionListener() {
            @Override
            public void selection(int position) {
                setPaytype(paymentIds.get(position));
            }
        });
    }

    private void setPaytype(int paytypeid) {
        paybean = null;
        int size = entity.data.size();
        for (int i = 0; i < size; i++) {
            if (paytypeid == (entity.data.get(i).userPaymentId)) {
                paybean = entity.data.get(i);
                break;
            }
        }
        // The id becomes the payment code. setPaytypemoth reads paybean, so the lookup above must
        // finish before it is called.
        setPaymentCode(paytypeid);
        setPaytypemoth(paybean.paymentType);
    }

    @OnClick({R.id.pay_type, R.id.purchase_notes, R.id.provide_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_type:
                if (paytypedialog != null) {
                    paytypedialog.show();
                }
                break;
            case R.id.purchase_notes:
                if (traderdialog != null) {
                    traderdialog.show();
                }
                break;
            case R.id.provide_order:
                // The quantity must be non-blank and at least 10. For example, "9.5" is rejected
                // with a toast while "10" goes on to the account fetch.
                if (StringUtils.isBlank(getTradeVol())) {
                    com.obrorex.bamboo.widget.T.showShort(this, "购买数量不能为空");
                    return;
                }
                if (!StringUtils.isBlank(getTradeVol()) && Double.parseDouble(getTradeVol()) < 10) {
                    com.obrorex.bamboo.widget.T.showShort(this, "购买数量不能小于10");
                    return;
                }
                // Submission continues asynchronously in the account callback set up in
                // initpresnter, not here.
                getuserpresenter.GetUserDate();
                break;
        }
    }

    public void showPaypassword() {
        payingPasswordDialog.show();
        payingPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The password is stored before the order request starts, so it is already held
                // when the request runs.
                setPassword(psw);
                presnter.ProvideOrder();
            }
        });
    }

    public void Onsuccess(BaseEntity entity) {
        // Clearing before dismissing leaves the password dialog empty for a later purchase from
        // this screen.
        payingPasswordDialog.clear();
        payingPasswordDialog.dismiss();
        NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg("订单已提交，你可以选择以下操作");
        dialog.setLeftText("继续购买");
        dialog.setRightText("订单中心");
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                // The order-center button opens the order list and closes this screen.
                startActivity(new Intent(TranferActivity.this, OtcOrderActivity.class));
                finish();
            }
        });
    }

    /**
     * 失败
     */
    public void OnFail() {
        // Re-enables submit and empties and closes the password dialog so another attempt starts
        // from a blank entry.
        provideOrder.setEnabled(true);
        payingPasswordDialog.clear();
        payingPasswordDialog.dismiss();

    }

    /**
     * 显示所选支付方式的收款信息
     */
    private void setPaytypemoth(String paymentType) {
        if (paymentType.equals("WeChat")) {
            // Both panels are hidden first so only the one for the chosen type is visible.
            setVisibleGone();
            qrLayout.setVisibility(View.VISIBLE);
            payType.setText(getString(R.string.WeChat));
            if (!TextUtils.isEmpty(paybean.paymentPhoto)) {
                // The photo path loses its first character before it is appended to the image base
                // address. The QR image is loaded only when a path is present.
                String uri = "https://image.shop.example/image/" + paybean.paymentPhoto.substring(1);
                L.v(uri);
                ImageUtil.showImage(uri, ivQrcode);
            }

        } else if (paymentType.equals("Alipay")) {
            setVisibleGone();
            qrLayout.setVisibility(View.VISIBLE);
            payType.setText(getString(R.string.Alipay));
            if (!TextUtils.isEmpty(paybean.paymentPhoto)) {
                String uri = "https://image.shop.example/image/" + paybean.paymentPhoto.substring(1);
                L.v(uri);
                ImageUtil.showImage(uri, ivQrcode);
            }

        } else if (paymentType.equals("BankTransfer")) {
            setVisibleGone();
            payType.setText(getString(R.string.BankTransfer));
            bankLyout.setVisibility(View.VISIBLE);
            // Bank details come from the same selected entry and fill the bank panel.
            bankName.setText(paybean.bankName);
            bankOpenName.setText(paybean.openingBankName);
            bankNumber.setText(paybean.paymentAccount);
            personName.setText(paybean.realName);
            payType.setText(getString(R.string.BankTransfer));
        }
    }

    public int getPaymentCode() {
        return PaymentCode;
    }

    public void setPaymentCode(int paymentCode) {
        PaymentCode = paymentCode;
    }

    /**
     * The right button opens the given activity and closes the prompt, and the left button only
     * closes it. This screen stays open either way, so the user can submit again on return.
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, Class mclass) {
        final NormalDialog dialog = new NormalDialog(this);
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
                startActivity(new Intent(TranferActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTradeVol() {
        // Raw quantity text as typed, after the watcher's trimming to two decimals; it may be
        // empty, so callers check for blank before parsing.
        return tureNameEdit.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the four presenters created in initpresnter is released here.
        presnter.unRegistRx();
        paymothpresenter.unRegistRx();
        pricepresenter.unRegistRx();
        getuserpresenter.unRegistRx();
    }

    /**
     * 隐藏二维码和银行卡信息
     */
    private void setVisibleGone() {
        qrLayout.setVisibility(View.GONE);
        bankLyout.setVisibility(View.GONE);
    }
}
