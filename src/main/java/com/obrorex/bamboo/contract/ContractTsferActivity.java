/*
 * Moves an amount between two wallet accounts, keyed "btt" and "contract", and lets the user pick
 * the direction. When the screen starts it loads the wallet balances and shows the available
 * amount of the source account in accountBalance. The text watcher keeps the input to two
 * decimals, and the order button checks the amount before requesting user info. A password dialog
 * then triggers the publish presenter. istransfer, the two balance fields and the accountBalance
 * text are shared state: getBlance parses that displayed text back, so each validation uses the
 * formatted balance. Onsuccess and OnFail re-enable the order button and reset the password
 * dialog.
 */
package com.obrorex.bamboo.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.v.TransferConImpl;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.WalletInfoEntity;
import com.obrorex.bamboo.wallet.p.OtcPulishPresnter;
import com.obrorex.bamboo.wallet.p.WalletInfoPresenter;
import com.obrorex.bamboo.wallet.v.WalletInfoIpml;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.Map;

/**
 * 合约划转界面
 */

public class ContractTsferActivity extends BaseActivity {


    @Bind(R.id.tranfer_from)
    TextView tranferFrom;
    @Bind(R.id.tranfer_to)
    TextView tranferTo;
    @Bind(R.id.turn_around)
    LinearLayout turnAround;
    @Bind(R.id.tranfer_num)
    EditText tranferNum;
    @Bind(R.id.all_action)
    TextView allAction;
    @Bind(R.id.tranfer_order)
    TextView tranferOrder;
    @Bind(R.id.contract_spc)
    TextView contractSpc;
    @Bind(R.id.account_balance)
    TextView accountBalance;

    /**
     * When true, contract is the source: the labels are swapped and accountBalance shows
     * contractblance. When false, accountBalance shows bambblance.
     */
    private boolean istransfer;

    private PayingPasswordDialog payPasswordDialog;
    private String password;
    private OtcPulishPresnter pulishpresnter;
    private GetV2UserPresenter getuserpresenter;
    private UserInfoEntity.DataBean mData;

    /**
     * These stay 0 until SetWalletInfo fills them from the wallet response.
     */
    private double contractblance;
    private double bambblance;
    private WalletInfoPresenter infopresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_transfer);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Stays disabled until the watcher sees non-empty input and a positive displayed balance.
        tranferOrder.setEnabled(false);


        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("竹贝划转");

        inputlistener();
        pulishpresnter = new OtcPulishPresnter();
        pulishpresnter.setModelView(new UploadModelImpl(),new TransferConImpl(this));

        infopresenter = new WalletInfoPresenter();
        infopresenter.setModelView(new UploadModelImpl(), new WalletInfoIpml(new ViewCallBack<WalletInfoEntity>() {
            @Override
            public void onSuccess(WalletInfoEntity entity) {
                SetWalletInfo(entity);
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
                return ContractTsferActivity.this;
            }
        }));
        // The balance is requested only once, here. On failure the callback does nothing, so both
        // balances stay 0 and accountBalance keeps its layout text.
        infopresenter.GetWalletInfo();


        getuserpresenter = new GetV2UserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl(),new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {

               // This runs after the order button is tapped. Without a trade password the user is
               // offered the setup screen; otherwise the password dialog opens.
               mData = entity.data;
                if(!mData.isSetTradePassword){
                    ShowNormaldialog(getString(R.string.bind_set_password),getString(R.string.cancel),getString(R.string.go_set),SetTradePsdActivity.class);
                }else {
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
                return ContractTsferActivity.this;
            }
        }));

    }

    private void SetWalletInfo(WalletInfoEntity entity) {

        // Scans every entry and keeps only the "btt" and "contract" accounts. If a name appears
        // twice, the later entry overwrites the earlier one.
        for (int i = 0; i < entity.data.size(); i++) {
            if(entity.data.get(i).accountName.equals("btt")){
               bambblance = entity.data.get(i).availableAsset;
            }else if(entity.data.get(i).accountName.equals("contract")){
                contractblance = entity.data.get(i).availableAsset;
            }
        }


        // Shows the balance that matches the current direction, in case the user toggled before
        // the response arrived.
        if(istransfer){
            accountBalance.setText(UnitUtil.formaTwoString(contractblance));
        }else {
            accountBalance.setText(UnitUtil.formaTwoString(bambblance));

        }
    }

    /**
     *数量 监听
     */
    private void inputlistener() {
        tranferNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //对输入进行过滤，最多保留两位小数
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345", length 6 and point index 2
                    // give 6-1-2=3, which is more than 2, so the text is cut to index 2+3=5,
                    // giving "12.34". setText runs the watcher again, and the second pass finds
                    // nothing to cut.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tranferNum.setText(s);
                        tranferNum.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so only an input of exactly "." matches.
                // It becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tranferNum.setText(s);
                    tranferNum.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reduced to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tranferNum.setText(s.subSequence(0, 1));
                        tranferNum.setSelection(1);
                        return;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text and a positive balance decide whether the button is enabled.
                // The amount itself is checked when the button is tapped.
                if (s.length() > 0) {
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {

                        }
                    }

                    if (getBlance() > 0 ) {
                        tranferOrder.setEnabled(true);
                    } else {
                        tranferOrder.setEnabled(false);
                    }
                } else {
                    tranferOrder.setEnabled(false);
                }
            }
        });
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        // The right-hand title text opens TranferDetailActivity.
        return getNormalTitleBar().setTitle(getString(R.string.contract_transfer))
                .setRightText(getString(R.string.transfer_record))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ContractTsferActivity.this, TranferDetailActivity.class));
                    }
                });
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    @OnClick({R.id.turn_around, R.id.all_action, R.id.tranfer_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.turn_around:

                // Switching direction clears the amount, swaps both labels and shows the balance
                // of the new source account.
                istransfer = !istransfer;
                tranferNum.setText("");
                if (istransfer) {
                    tranferFrom.setText(getString(R.string.contract_balance));
                    tranferTo.setText(getString(R.string.bamboo_balance));
                    accountBalance.setText(UnitUtil.formaTwoString(contractblance));
                    contractSpc.setText("合约账户最多可转");
                } else {
                    accountBalance.setText(UnitUtil.formaTwoString(bambblance));
                    tranferTo.setText(getString(R.string.contract_balance));
                    tranferFrom.setText(getString(R.string.bamboo_balance));
                    contractSpc.setText("竹贝账户最多可转");
                }
                break;
            case R.id.all_action:
                // Fills in the full displayed balance. Because getBlance reads the formatted text,
                // this is already limited to two decimals.
                tranferNum.setText(UnitUtil.formaTwoString(getBlance()));
                break;
            case R.id.tranfer_order:

                // The checks run in this order: blank input, amount above 0, balance above 0,
                // amount not above the balance. With a balance of "10.00" and an input of 12, the
                // message ends in "10.0", because a double is concatenated.
                if (StringUtils.isBlank(tranferNum.getText().toString())) {
                    T.showShort(this, getString(R.string.num_tip));
                    return;
                }
                if (getPublishVol() <= 0) {
                    T.showShort(this, "输入数量要>0");
                    return;
                }

                if (getBlance() <= 0) {
                    T.showShort(this, "账户余额要>0");
                    return;
                }

                if (getPublishVol() > getBlance()) {
                    T.showShort(this, "输入数量要≤" + getBlance());
                    return;
                }
                // The dialog shows the amount here, but it only opens later, from the user-info
                // callback.
                payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(getPublishVol()));
                getuserpresenter.GetUserDate();

                // The button stays off while the user request is pending. It is turned back on by
                // showPaypassword, by either dialog button, by OnFail or by Onsuccess.
                tranferOrder.setEnabled(false);

                break;
        }
    }

    public void OnFail(String code, String msg) {
        tranferOrder.setEnabled(true);
        payPasswordDialog.clear();
        // Known error codes open a dialog that leads to the screen that fixes them; any other code
        // only shows its message.
        if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);

        } else if (code.equals("PhoneNumberNotExsit")) {
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);
        } else if (code.equals("TradePasswordNotSet") || code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
        } else {
            T.showShort(this, msg);

        }

    }


    public String getFromName() {
        // Turns the label text into an account key. Any text other than that literal gives "btt".
        return tranferFrom.getText().toString().equals("合约账户余额")?"contract":"btt";
    }

    public String getToName() {
        return tranferTo.getText().toString().equals("合约账户余额")?"contract":"btt";
    }


    public double getPublishVol() {
        // Parses the raw input. In onClick a blank check comes first, so an empty string is not
        // parsed there.
        return Double.parseDouble(tranferNum.getText().toString());
    }


    public double getBlance() {

        // Returns 0 when the balance text is blank; otherwise it parses the formatted display
        // text, not the stored double.
        return StringUtils.isBlank(accountBalance.getText().toString())?0:Double.parseDouble(accountBalance.getText().toString());
    }

    /**
     * Re-enables the button, clears the dialog and closes the screen.
     */
    public void Onsuccess(BaseEntity entity) {
        tranferOrder.setEnabled(true);
        T.showShort(this,"划转成功");
        payPasswordDialog.clear();
        finish();
    }



    /**
     * 显示输入交易密码 dialog
     */
    public void showPaypassword() {
        // Clearing after show starts each attempt with an empty password. The listener is replaced
        // on every call, so only one is active.
        tranferOrder.setEnabled(true);
        payPasswordDialog.show();
        payPasswordDialog.clear();
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The password is stored before PublishEntrust is called, so getPassword returns
                // it from then on.
                setPassword(psw);
                payPasswordDialog.dismiss();
                pulishpresnter.PublishEntrust();
            }
        });
    }


    /**
     * Shows a two-button prompt. Both buttons turn the order button back on, and the right button
     * also opens mclass.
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
                startActivity(new Intent(ContractTsferActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }

}
