/*
 * Lets the user send an amount of a coin to a recipient whose address, coin and optional avatar
 * arrive packed in an '&'-separated intent extra. The amount is typed on an on-screen keypad into
 * a buffer mirrored into tatalNum, where a TextWatcher limits decimals and toggles the send
 * button. Send checks per-coin limits loaded at startup, then fetches the user to choose between a
 * trade-password setup prompt and the payment password dialog, whose completion fires the send
 * request. The send button is disabled while a lookup is pending and re-enabled by callbacks and
 * dialogs.
 */
package com.obrorex.bamboo.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.LoginTypeActivity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.plante.widget.UserIsLockedPopu;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.CurrencyTypeEntity;
import com.obrorex.bamboo.wallet.p.CurrencyTypePresnter;
import com.obrorex.bamboo.wallet.p.SendPresnter;
import com.obrorex.bamboo.wallet.p.TranferNoticePresenter;
import com.obrorex.bamboo.wallet.v.CurrencyTypeIpml;
import com.obrorex.bamboo.wallet.v.SendImpl;
import com.obrorex.bamboo.wallet.v.TranferNoticeImpl;
import com.obrorex.bamboo.wallet.widget.RemarkDialog;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranferOutActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches before it accepts a new packed recipient string.
     */
    private static final int REQUEST_CODE = 127;
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.adress_detail)
    TextView adressDetail;
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.tatal_num)
    EditText tatalNum;
    @Bind(R.id.remark_tip)
    TextView remarkTip;
    @Bind(R.id.send)
    TextView send;
    private PayingPasswordDialog payPasswordDialog;
    private GetV2UserPresenter getuserpresenter;
    private UserInfoEntity.DataBean mData;
    private SendPresnter sendpresnter;
    /**
     * 转账费用
     */
    public double Feerate;
    /**
     * Filled by the currency-type success callback. Entries are appended, and SetFees stops at the
     * first entry matching the coin.
     */
    public List<CurrencyTypeEntity.DataBean> currencydate = new ArrayList<>();
    private String SCanCoinname;
    /**
     * Limits copied from the matching currency entry in SetFees. While a limit is 0, because
     * nothing matched or nothing has loaded yet, its check in the send branch is skipped.
     */
    private double MinTransferQuantity = 0;
    private double MaxTransferQuantity = 0;
    public double minfee;
    public double maxfee;
    public double staticfee;
    public boolean stableFee;
    private CurrencyTypePresnter presenter;
    private RemarkDialog remarkdialog;
    private String password;
    private TranferNoticePresenter tranferNoticePresenter;
    private String toUserName;
    private String Coinname;
    private String content;
    /**
     * Amount captured when send is pressed and passed to the success screen as the "quatity"
     * extra.
     */
    private double bambquatity;
    private String feecointype;
    @Bind(R.id.remark_content)
    TextView remarkContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_out);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    private void initview() {
        remarkdialog = new RemarkDialog(this);
        // With input type TYPE_NULL the system keyboard does not open for the amount field, so all
        // input comes from the keypad buttons through inputPaypsd and deletePaypsd.
        tatalNum.setInputType(InputType.TYPE_NULL);
        Coinname = getIntent().getStringExtra("coinname");
        content = getIntent().getStringExtra("cotent");
        if (!TextUtils.isEmpty(content)) {
            L.v(content);
            // Fields are positional: index 2 is the scanned coin name, index 3 is the recipient
            // address, also kept as toUserName, and index 4, when present, is an avatar URI. For
            // example, "a&b&c&d" gives coin "c", address "d" and no avatar.
            String[] split = content.split("&");
            SCanCoinname = split[2];
            adressDetail.setText(split[3]);
            setToUserName(split[3]);
            if (split.length > 4) {
                ivHeadPortrait.setImageURI(split[4]);
            }
        }
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("赠送数量");

        sendpresnter = new SendPresnter();
        // The send presenter gets a SendImpl built around this activity as its view. The request
        // itself is fired only from the payment password dialog in showPaypassword.
        sendpresnter.setModelView(new UploadModelImpl<BaseEntity>(), new SendImpl(this));
        presenter = new CurrencyTypePresnter();
        presenter.setModelView(new UploadModelImpl<CurrencyTypeEntity>(), new CurrencyTypeIpml(new ViewCallBack<CurrencyTypeEntity>() {

            @Override
            public void onSuccess(CurrencyTypeEntity entity) {
                // Each success appends the returned entries and reapplies the limits for Coinname.
                // A failure is ignored, which leaves every limit at 0.
                currencydate.addAll(entity.data);
                SetFees(currencydate);
            }


            @Override
            public void Onfail(String code,String msg) {
                
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return TranferOutActivity.this;
            }
        }));
        // Requested once here, so the limits are still 0 if send is pressed before this request
        // answers.
        presenter.getCurrencyType();
        tranferNoticePresenter = new TranferNoticePresenter();
        tranferNoticePresenter.setModelView(new UploadModelImpl<BaseEntity>(), new TranferNoticeImpl(new ViewCallBack<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity entity) {

            }

            @Override
            public void Onfail(String code,String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                // Parameters for the notice sent when leaving by the back button: the sender id
                // and name come from stored preferences, the recipient from toUserName, and status
                // is fixed to "cancel".
                Map<String, Object> map = new HashMap<>();
                map.put("fromUserId", SPUtils.getString(TranferOutActivity.this, "user_sub"));
                map.put("fromUserName", SPUtils.getString(TranferOutActivity.this, "useradress"));
                map.put("toUserName", getToUserName());
                map.put("status", "cancel");
                return map;
            }

            @Override
            public Context getContext() {
                return TranferOutActivity.this;
            }
        }));
        getuserpresenter = new GetV2UserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl<UserInfoEntity>(), new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {

            @Override
            public void onSuccess(UserInfoEntity entity) {
                // Reached after send is pressed. Without a trade password the user is offered
                // SetTradePsdActivity; otherwise the payment password dialog opens.
                mData = entity.data;
                //是否设置了交易密码
                if (!mData.isSetTradePassword) {
                    ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel),
                            getString(R.string.go_set), SetTradePsdActivity.class);
                } else {
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code,String msg) {
                T.showShort(getContext(), msg);
                // send was disabled when the lookup started, so it is re-enabled here to allow a
                // retry.
                send.setEnabled(true);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return TranferOutActivity.this;
            }
        }));
        tatalNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the dot. For "1.234" the dot is at index 1 and 5
                // - 1 - 1 = 3 > 2, so the text becomes "1.23". setText re-enters this watcher with
                // the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tatalNum.setText(s);
                        tatalNum.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tatalNum.setText(s);
                    tatalNum.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tatalNum.setText(s.subSequence(0, 1));
                        tatalNum.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged's corrections and enables send for any non-empty text
                // other than a bare dot.
                if (s.length() > 0 && !s.toString().equals(".")) {
                    send.setEnabled(true);
                } else {
                    send.setEnabled(false);
                }
            }
        });

        remarkdialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                // A non-blank remark is shown and the tip is relabelled for editing. A blank one
                // resets the tip and clears the shown remark.
                if(!StringUtils.isBlank(remarkdialog.getInput())) {
                    remarkTip.setText("修改");
                    remarkContent.setText(remarkdialog.getInput());
                }else {
                    remarkTip.setText("添加备注");
                    remarkContent.setText(null);
                }
            }
        });
    }

    /**
     * Buffer holding the keypad input. Every key press or delete rewrites tatalNum from it.
     */
    private StringBuilder mPaypsd = new StringBuilder();


    //数字输入键盘管理
    private void inputPaypsd(String paypsd) {
        // Caps the buffer at nine characters, and further keys are ignored. A second dot is
        // dropped, and a zero typed into an empty buffer is stored as "0.", so pressing 0 then 5
        // gives "0.5".
        if (mPaypsd.length() < 9) {
            if (paypsd.equals(".")) {
                if (!mPaypsd.toString().contains(".")) {
                    mPaypsd.append(paypsd);
                }
            } else {
                if (mPaypsd.toString().length() == 0 && paypsd.equals("0")) {
                    mPaypsd.append(paypsd + ".");
                } else {
                    mPaypsd.append(paypsd);
                }
            }
            tatalNum.setText(mPaypsd.toString());
        }
    }

    //删除
    private void deletePaypsd() {
        int i = mPaypsd.length();
        if (i > 0) {
            // Removes the last character. On an empty buffer the method only re-renders the empty
            // text.
            mPaypsd.delete(i - 1, i);
        }
        tatalNum.setText(mPaypsd.toString());
    }

    /**
     * 获得最小和最大的转账数量，最大和最小转账费用
     *
     * @param currency
     */
    private void SetFees(List<CurrencyTypeEntity.DataBean> currency) {
        for (int i = 0; i < currency.size(); i++) {
            // Takes the first entry whose accountName equals the coin from the intent. Without a
            // match, every limit and fee keeps its previous value.
            if (Coinname.equals(currency.get(i).accountName)) {
                MinTransferQuantity = currency.get(i).minTransferVol;
                MaxTransferQuantity = currency.get(i).maxTransferVol;
                minfee = currency.get(i).minFee;
                maxfee = currency.get(i).maxFee;
                staticfee = currency.get(i).staticFee;
                stableFee = currency.get(i).disableStaticFee;
                break;
            }
        }
        // The hint is set even when nothing matched, and is then built from a minimum of 0.
        tatalNum.setHint("最小赠送"+ UnitUtil.formaString(MinTransferQuantity)+"个竹贝");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    @OnClick({R.id.back_finish, R.id.remark_tip, R.id.tv_num_one, R.id.tv_num_two, R.id.tv_num_three, R.id.tv_num_four
            , R.id.tv_num_five, R.id.tv_num_six, R.id.tv_num_seven, R.id.tv_num_eight, R.id.tv_num_nine, R.id.tv_num_zero,
            R.id.tv_num_dot, R.id.ic_delete,R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                // Posts the "cancel" notice and closes the screen one second later through the
                // base activity's handler, without waiting for the notice's answer.
                tranferNoticePresenter.getTranferState();
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
                break;
            case R.id.tv_num_one:
                inputPaypsd("1");
                break;
            case R.id.tv_num_two:
                inputPaypsd("2");
                break;
            case R.id.tv_num_three:
                inputPaypsd("3");
                break;
            case R.id.tv_num_four:
                inputPaypsd("4");
                break;
            case R.id.tv_num_five:
                inputPaypsd("5");
                break;
            case R.id.tv_num_six:
                inputPaypsd("6");
                break;
            case R.id.tv_num_seven:
                inputPaypsd("7");
                break;
            case R.id.tv_num_eight:
                inputPaypsd("8");
                break;
            case R.id.tv_num_nine:
                inputPaypsd("9");
                break;
            case R.id.tv_num_zero:
                inputPaypsd("0");
                break;
            case R.id.tv_num_dot:
                inputPaypsd(".");
                break;
            case R.id.ic_delete:
                deletePaypsd();
                break;
            case R.id.remark_tip:
                remarkdialog.show();
                break;
            case R.id.send:
                // Checks run in this order: address present, amount present, then the minimum and
                // the maximum, each skipped while its limit is 0. Each failure shows a toast and
                // returns with send still enabled. With a minimum of 10, an amount of 5 stops
                // here.
                if (StringUtils.isBlank(getAdressDetail())) {
                    T.showShort(this, "请输入用户名");
                    return;
                }
                if (StringUtils.isBlank(tatalNum.getText().toString())) {
                    T.showShort(this, "赠送数量不能为空");
                    return;
                }
                if (MinTransferQuantity != 0) {
                    if (getTatalNum() < MinTransferQuantity) {
                        T.showShort(this, "最小赠送" + MinTransferQuantity + "个竹贝");
                        return;
                    }
                }
                if (MaxTransferQuantity != 0) {
                    if (getTatalNum() > MaxTransferQuantity) {
                        T.showShort(this, "最高赠送" + MaxTransferQuantity + "个竹贝");
                        return;
                    }
                }
                // The amount is shown in the password dialog and stored for the success screen
                // before the user lookup starts. send stays disabled until a callback or a dialog
                // re-enables it.
                payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(getTatalNum()));
                bambquatity = getTatalNum();
                getuserpresenter.GetUserDate();
                send.setEnabled(false);

                break;
        }
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }


    //获取填写的金额
    public Double getTatalNum() {
        // Parses the field's text directly. Keypad input such as "0." parses as 0.0.
        return Double.parseDouble(tatalNum.getText().toString());
    }

    public String getAdressDetail() {
        return adressDetail.getText().toString();
    }

    public void Onsuccess(BaseEntity entity) {
        send.setEnabled(true);
        // Only the code "Success" moves on to TranferSuccessActivity, passing the packed recipient
        // string and the amount. Any other code leaves the screen open with send enabled.
        if (entity.code.equals("Success")) {
            startActivity(new Intent(this, TranferSuccessActivity.class).putExtra("cotent", content)
                    .putExtra("quatity", bambquatity));
            this.finish();
        }
    }

    //交易失败
    public void payfail(String code, String msg) {
        send.setEnabled(true);
        // Known failure codes each get their own prompt. The shopping requirement offers
        // MainActivity at index 1, missing real-name verification or trade password offers the
        // matching setup screen, and a locked user is offered LoginTypeActivity. Any other code
        // shows msg as a toast.
        if (code.equals("PleaseShopping")) {//必须购物才能开启转赠功能
            NormalDialog dialog1 = new NormalDialog(this);
            dialog1.setMsg("必须完成一次购物才能开启转赠功能");
            dialog1.setLeftText(getString(R.string.cancel));
            dialog1.setRightText("去集市");
            dialog1.show();
            dialog1.setButtonClick(new OnDialogButtonClick() {
                @Override
                public void onLeftButtonClick() {
                    send.setEnabled(true);
                }

                @Override
                public void onRightButtonClick() {
                    send.setEnabled(true);
                    Intent intent = new Intent(TranferOutActivity.this, MainActivity.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (code.equals("UnRealizedAuthetication")) {
            //没有实名认证
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel),
                    getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("TradePasswordNotSet")) {
            //没有设置交易密码
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel),
                    getString(R.string.go_set), SetTradePsdActivity.class);
        } else if (code.equals("UserIsLockedOut")) {
            UserIsLockedPopu lockedPopu = new UserIsLockedPopu(this);
            lockedPopu.show();
            lockedPopu.setListener(new UserIsLockedPopu.OnBtnlickListener() {
                @Override
                public void SelectItem() {
                    startActivity(new Intent(TranferOutActivity.this, LoginTypeActivity.class));
                }
            });
        } else {
            T.showShort(this, msg);
        }
    }

    public void showPaypassword() {
        // send is re-enabled as soon as the dialog opens, not after the send request returns.
        payPasswordDialog.show();
        send.setEnabled(true);

        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // The password is stored in the field read by getPassword before the dialog is
                // cleared and the send request is fired.
                setPassword(psw);
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                sendpresnter.SendSuccess();
            }
        });
    }

    public String getCoinname() {
        return Coinname;
    }

    public String getPassword() {
        return password;
    }


    public String getRemark() {
        // Falls back to a single space when the remark text is null.
        return remarkContent.getText().toString()==null?" ":remarkContent.getText().toString();
    }

    public void setPassword(String password) {
        this.password = password;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the Rx subscriptions of the send and currency-type presenters when the screen is
        // destroyed.
        sendpresnter.unRegistRx();
        presenter.unRegistRx();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts a new packed string only for REQUEST_CODE with RESULT_OK. It updates the scanned
        // coin name and the shown address, but not toUserName or the avatar.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            content = data.getStringExtra("cotent");
            L.v(content);
            if (!TextUtils.isEmpty(content)) {
                L.v(content);
                String[] split = content.split("&");
                SCanCoinname = split[2];
                adressDetail.setText(split[3]);
            }
        }
    }

    /**
     * 显示没有设置弹出dialog
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass) {
        // Shared prompt for missing setup. Both buttons re-enable send and close the dialog, and
        // the right one first opens mclass.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                send.setEnabled(true);
                dialog.dismiss();
                return;
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(TranferOutActivity.this, mclass));
                send.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

}
