/*
 * Screen for buying a gift with the user's balance. A grid lists the purchasable gifts; tapping
 * one records its id, unit price and quantity limits, and typing a quantity recomputes the total
 * cost shown. On confirm, the quantity is checked against the limits and the user profile is
 * fetched. If no trade password is set, a dialog points to the setup screen; otherwise a password
 * dialog collects it and the buy presenter is started. The buy result comes back through
 * `Onsuccess` or `OnFail`, and each path re-enables the confirm button that was disabled while the
 * request ran.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.adapter.GiftBuyAdapter;
import com.obrorex.bamboo.Livebroadcast.adapter.GiftOwnAdapter;
import com.obrorex.bamboo.Livebroadcast.m.GiftListEntity;
import com.obrorex.bamboo.Livebroadcast.p.BuyGiftPresnter;
import com.obrorex.bamboo.Livebroadcast.p.GiftListPresenter;
import com.obrorex.bamboo.Livebroadcast.v.GiftBuyImpl;
import com.obrorex.bamboo.Livebroadcast.v.GiftListIpml;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyGiftActivity extends BaseActivity {
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.gift_list)
    RecyclerView giftList;
    @Bind(R.id.pay_bamboo)
    TextView payBamboo;
    @Bind(R.id.pay_protocol)
    TextView payProtocol;
    @Bind(R.id.select_ly)
    LinearLayout selectLy;
    @Bind(R.id.confirm_pay)
    TextView confirmPay;
    @Bind(R.id.gift_own)
    RecyclerView giftOwn;
    @Bind(R.id.buy_num)
    EditText buyNum;
    /**
     * One list backs both the purchase grid and the horizontal owned-gifts row, so both adapters
     * see every item added in `SetDate`.
     */
    private List<GiftListEntity.DataBean> data;
    private GiftBuyAdapter adapter;
    private PayingPasswordDialog payPasswordDialog;
    private BuyGiftPresnter buygiftpresnter;
    private GiftListPresenter giftlistpresenter;
    private GetV2UserPresenter getuserpresenter;
    private UserInfoEntity.DataBean mData;
    private String giftId;
    private String password;
    /**
     * Per-gift quantity bounds copied on selection. A value of 0 is treated as no bound by the
     * checks in `onClick`.
     */
    public double MinTransaction;
    public double MaxTransaction;
    private int BuyQuatity;
    /**
     * `unitPrice` stays 0 until a gift is selected, and the quantity watcher skips pricing until
     * then. `totlePrice` is quantity times `unitPrice`.
     */
    private double unitPrice, totlePrice;
    private GiftOwnAdapter giftownadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_gift);
        // 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run after `setContentView` and before `initView`, which dereferences the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    private long mLastClickPubTS = 0;

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("购买礼物");
    }

    /**
     * Returns no base presenter; the three presenters below are created and wired by hand in
     * `initView`.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        String avatarUrl = SPUtils.getString(this, "header_image");
        if (!TextUtils.isEmpty(avatarUrl)) {
            // A stored avatar value that is not already an http(s) URL is treated as a path and
            // prefixed with the image host.
            if (!avatarUrl.startsWith("http")) {
                avatarUrl = "https://image.app-host.example/image/" + avatarUrl.substring(0);
            }
            if (ivHeadPortrait != null) {
                ivHeadPortrait.setImageURI(avatarUrl);
            }
        }

        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("购买礼物");
        nickName.setText(SPUtils.getString(this, "NickName"));
        data = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        giftList.setLayoutManager(manager);
        adapter = new GiftBuyAdapter(this, data);
        giftList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        giftOwn.setLayoutManager(linearLayoutManager);
        giftownadapter = new GiftOwnAdapter(this, data);
        giftOwn.setAdapter(giftownadapter);

        // `GiftBuyImpl` receives this activity, whose public getters expose the gift id, password
        // and quantity.
        buygiftpresnter = new BuyGiftPresnter();
        buygiftpresnter.setModelView(new UploadModelImpl(), new GiftBuyImpl(this));

        giftlistpresenter = new GiftListPresenter();
        // The gift list callback only handles success. A failed load leaves the grid empty, and
        // nothing is shown to the user.
        giftlistpresenter.setModelView(new UploadModelImpl(), new GiftListIpml(new ViewCallBack<GiftListEntity>() {
            @Override
            public void onSuccess(GiftListEntity entity) {
                SetDate(entity);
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
                return BuyGiftActivity.this;
            }
        }));
        // The gift list is requested once, at creation; the list is not refreshed on this screen.
        giftlistpresenter.GetGiftList();

        getuserpresenter = new GetV2UserPresenter();
        // This presenter is only triggered by the confirm button, so its callback acts as the gate
        // between validation and the password dialog.
        getuserpresenter.setModelView(new UploadModelImpl(), new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {

            @Override
            public void onSuccess(UserInfoEntity entity) {
                mData = entity.data;
                // Without a trade password the user is sent to set one, and the purchase does not
                // proceed.
                if (!mData.isSetTradePassword) {
                    ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
                } else {
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code, String msg) {
                // Re-enables the confirm button that `onClick` disabled before this request, so
                // the user can retry.
                confirmPay.setEnabled(true);
                T.showShort(getContext(), msg);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return BuyGiftActivity.this;
            }
        }));
        buyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading-dot and leading-zero input is normalised before pricing: "." becomes
                // "0.", and "05" is priced as "0", while "0.5" is kept. With a unit price of 2.5,
                // typing "4" shows 10.
                if (s.length() > 0) {
                    String s1 = buyNum.getText().toString();
                    if (s.toString().equals(".")) {
                        s1 = "0" + s;
                    }
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            s1 = "0";
                        }
                    }
                    // With no gift selected the total is not computed and the button state is left
                    // unchanged.
                    if (unitPrice > 0) {
                        totlePrice = Double.parseDouble(s1) * unitPrice;
                        payBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totlePrice)));
                        confirmPay.setEnabled(true);
                    }

                } else {
                    // Clearing the field zeroes the displayed total and blocks confirmation.
                    confirmPay.setEnabled(false);
                    payBamboo.setText(UnitUtil.formatMoney(0));
                }
            }
        });
    }

    private void SetDate(GiftListEntity entity) {
        // Appends rather than replaces, so a second successful load would list the gifts twice.
        data.addAll(entity.data);
        adapter.notifyDataSetChanged();
        giftownadapter.notifyDataSetChanged();
        // The listener is installed only after data arrives, so taps before the first load do
        // nothing here.
        adapter.setListener(new GiftBuyAdapter.OnClickListener() {
            @Override
            public void Select(int position) {
                selectLy.setVisibility(View.VISIBLE);
                // Walks the whole list so that exactly one item has `ischeck` true: the tapped
                // position. Its price and limits become the current selection.
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        setGiftId(data.get(position).giftId);
                        unitPrice = data.get(position).signPrice;
                        MinTransaction = data.get(position).minVol;
                        MaxTransaction = data.get(position).maxVol;
                        data.get(i).ischeck = true;
                        // If a quantity was typed before choosing a gift, the total is recomputed
                        // now with the new unit price.
                        if (!StringUtils.isBlank(buyNum.getText().toString())) {
                            totlePrice = Double.parseDouble(buyNum.getText().toString()) * unitPrice;
                            payBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totlePrice)));
                            confirmPay.setEnabled(true);
                        }
                    } else
                        data.get(i).ischeck = false;
                }
                // Only the grid adapter is refreshed for the check marks; the owned-gifts row is
                // not notified here.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.pay_protocol, R.id.confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_protocol:
                startActivity(new Intent(this, FinanceActivity.class).putExtra("weburl", "html/protocol.html?protocalType=giftExchange").putExtra("urltype", 1));
                break;
            case R.id.confirm_pay:
                // Checks run in order: empty input, then below the minimum, then above the
                // maximum. A bound of 0 is skipped; for example, with a minimum of 10, entering 5
                // shows the minimum message.
                if (StringUtils.isBlank(buyNum.getText().toString())) {
                    T.showShort(this, "输入数量不能为空");
                    return;
                } else if (MinTransaction != 0 && getBuyQuatity() < MinTransaction) {
                    T.showShort(this, "输入数量要≥" + MinTransaction);
                    return;
                } else if (MaxTransaction != 0 && getBuyQuatity() > MaxTransaction) {
                    T.showShort(this, "输入数量要≤" + MaxTransaction);
                    return;
                }
                // The dialog displays the total already shown in `payBamboo`, read back through
                // `getbuyCount`.
                payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(getbuyCount()));
                // Disabled until the user fetch or a later dialog re-enables it, so a second tap
                // cannot start a second flow.
                confirmPay.setEnabled(false);
                // The fetch result, handled in `initView`'s callback, decides between the
                // set-password prompt and `showPaypassword`.
                getuserpresenter.GetUserDate();
                break;
        }
    }

    public void showPaypassword() {
        // Re-enabled as soon as the dialog opens, so the button is usable again if the dialog is
        // dismissed.
        confirmPay.setEnabled(true);
        payPasswordDialog.show();
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // The password must be stored before `GetBuyGift`, which can read it through
                // `getPassword`. The dialog is cleared so a later attempt starts empty.
                setPassword(psw);
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                buygiftpresnter.GetBuyGift();
            }
        });
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public double getbuyCount() {
        // Parses the formatted total from the label rather than recomputing it from `totlePrice`.
        return Double.parseDouble(payBamboo.getText().toString());
    }

    public int getBuyQuatity() {
        // Reads the quantity field as a whole number each time it is called; nothing is cached.
        return Integer.parseInt(buyNum.getText().toString());
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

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
                // Both buttons restore the confirm button that was disabled before this dialog
                // appeared.
                confirmPay.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                confirmPay.setEnabled(true);
                startActivity(new Intent(BuyGiftActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }

    public void Onsuccess(BaseEntity entity) {
        confirmPay.setEnabled(true);
        T.showShort(this,"购买成功");
        payPasswordDialog.clear();
        // `RESULT_OK` tells the calling screen that a gift was bought, before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void OnFail(String code, String msg) {
        confirmPay.setEnabled(true);
        payPasswordDialog.clear();
        // Server error codes that mean a setup step is missing open a dialog leading to the
        // matching screen. Any other code just shows the server message.
        if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("PhoneNumberNotExsit")) {
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);
        } else if (code.equals("TradePasswordNotSet") || code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
        } else
            T.showShort(this, msg);
    }

}
