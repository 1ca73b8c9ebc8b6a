/*
 * Screen for sending a red packet of a chosen volume to one or more friends, passed in through the
 * intent. A text watcher cleans the typed amount and shows the total, and a config request fills
 * the expiry text, min/max limits and remark choices. Pressing send validates the amount, fetches
 * the user account, asks to set a trade password if none exists, then collects the paying password
 * and hands off to the send presenter. Result callbacks Onsuccess and payfail re-enable the send
 * button and either finish or show a guided dialog.
 */
package com.obrorex.bamboo.bamboo;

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
import com.obrorex.bamboo.bamboo.m.AdpopuEntity;
import com.obrorex.bamboo.bamboo.p.AdpopuPresnter;
import com.obrorex.bamboo.bamboo.v.AdpopuImpl;
import com.obrorex.bamboo.bamboo.v.SendRedImpl;
import com.obrorex.bamboo.bamboo.widget.RedReMarkDialog;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.LoginTypeActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.p.GetUserPresenter;
import com.obrorex.bamboo.mine.v.GetUserImpl;
import com.obrorex.bamboo.plante.widget.UserIsLockedPopu;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.AppUtil;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.p.SendPresnter;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;
import java.util.Map;

public class SendRedActivity extends BaseActivity {

    @Bind(R.id.red_vol)
    EditText redVol;
    @Bind(R.id.red_bag_tip)
    TextView redbagtip;
    @Bind(R.id.red_bag_tip1)
    TextView redbagtip1;
    @Bind(R.id.friend_num)
    TextView friendNum;
    @Bind(R.id.red_mark)
    TextView redMark;
    @Bind(R.id.choose_red_mark)
    LinearLayout chooseRedMark;
    @Bind(R.id.input_num)
    TextView inputNum;
    @Bind(R.id.send_red_bag)
    TextView sendRedBag;
    @Bind(R.id.quatity_tip)
    TextView quatitytip;
    @Bind(R.id.many_ly)
    LinearLayout manyLy;
    @Bind(R.id.exp_time)
    TextView expTime;


    private RedReMarkDialog reddialog;
    private AdpopuPresnter adpopuPresnter;
    /**
     * Limits from the config request; zero means no limit has arrived, and onClick skips the check
     * in that case.
     */
    private double MinTransferQuantity = 0, MaxTransferQuantity = 0;
    private int friendnum;
    /**
     * Holds "static" (same amount per packet) or "random" (a total split among packets); it
     * decides how the entered amount becomes the total.
     */
    private String orderType;
    private List<String> content;
    private PayingPasswordDialog payPasswordDialog;
    private SendPresnter sendpresnter;
    private String password;
    private GetUserPresenter getuserpresenter;
    /**
     * Set from the account request and read to see whether a trade password exists.
     */
    private UserAccountEntity.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_red);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("发红包");
    }

    private void initview() {
        // Unchecked cast; the list sent under "data" is kept as is and only exposed through
        // getContent.
        content = (List<String>) getIntent().getSerializableExtra("data");
        friendnum = getIntent().getIntExtra("num", 0);
        // Starts as "static" and switches to "random" only when more than one friend is targeted;
        // with one friend the multi-packet row is hidden and the label reads total.
        setOrderType("static");
        L.v("===" + friendnum);
        if (friendnum > 1) {
            manyLy.setVisibility(View.VISIBLE);
            setOrderType("random");
            friendNum.setText(friendnum + "个");
        } else {
            manyLy.setVisibility(View.GONE);
            quatitytip.setText("总数量");
            quatitytip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("竹贝红包");
        sendpresnter = new SendPresnter();
        // Wrapping this activity in SendRedImpl lets the send presenter reach its getters and its
        // Onsuccess and payfail callbacks.
        sendpresnter.setModelView(new UploadModelImpl(), new SendRedImpl(this));

        getuserpresenter = new GetUserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl(),
                new GetUserImpl(new ViewCallBack<UserAccountEntity>() {
                    @Override
                    public void onSuccess(UserAccountEntity entity) {
                        mData = entity.data;
                        // The account check runs after send passes validation, so the paying
                        // password dialog opens only for users who already have a trade password.
                        if (!mData.isSetTradePassword) {
                            ShowNormaldialog(getString(R.string.bind_set_password),
                                    getString(R.string.cancel),
                                    getString(R.string.go_set), SetTradePsdActivity.class);
                        } else {
                            showPaypassword();
                        }
                    }

                    @Override
                    public void Onfail(String code, String msg) {
                        // The send button was disabled before the request; failure must enable it
                        // again or the screen stays stuck.
                        sendRedBag.setEnabled(true);
                        T.showShort(getContext(), msg);
                    }

                    @Override
                    public Map<String, Object> getParameters() {
                        return null;
                    }

                    @Override
                    public Context getContext() {
                        return SendRedActivity.this;
                    }
                }));
        adpopuPresnter = new AdpopuPresnter();
        adpopuPresnter.setModelView(new GetModelImpl<AdpopuEntity>(), new AdpopuImpl(new ViewCallBack<AdpopuEntity>() {
            @Override
            public void onSuccess(AdpopuEntity entity) {
                SetAdPopu(entity);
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
                return SendRedActivity.this;
            }
        }));
        // Loads limits, expiry days and remark words; until it succeeds the limits stay zero and
        // the remark dialog is null.
        adpopuPresnter.GetRecord();
        redVol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制输入的格式 只能输入到小数后两位
                if (s.toString().contains(".")) {
                    // Cuts anything past two decimals, e.g. "1.234": dot at index 1, 5-1-1 = 3 >
                    // 2, so the text becomes subSequence(0, 4) = "1.23". Calling setText starts
                    // the watcher again on the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        redVol.setText(s);
                        redVol.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    redVol.setText(s);
                    redVol.setSelection(2);
                }

                //确保当第一位为0时，第二位必须为小数点
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        redVol.setText(s.subSequence(0, 1));
                        redVol.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // In random mode the total equals the entered amount; in static mode it is amount
                // times friendnum, e.g. 2.5 for 3 friends shows 7.5. An empty field or a lone dot
                // shows zero and disables sending.
                if (s.length() > 0 && !s.toString().equals(".")) {
                    String sq = redVol.getText().toString();
                    L.v("===" + sq);
                    L.v("===" + Double.parseDouble(sq));
                    sendRedBag.setEnabled(true);
                    if (getOrderType().equals("random")) {
                        inputNum.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(Double.parseDouble(sq))));
                    } else {
                        inputNum.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(Double.parseDouble(sq) * friendnum)));
                    }

                } else {
                    inputNum.setText(UnitUtil.formaTwoString(0));
                    sendRedBag.setEnabled(false);
                }
            }
        });


    }

    /**
     * Applies the lucky-money config; without one the limits stay zero and no remark dialog
     * exists.
     */
    private void SetAdPopu(final AdpopuEntity entity) {
        if (entity.data.luckyMoneyConfig == null)
            return;
        expTime.setText("未领取的红包，将于" + entity.data.luckyMoneyConfig.expriedDays + "天后发起退款");
        MinTransferQuantity = entity.data.luckyMoneyConfig.minVol;
        MaxTransferQuantity = entity.data.luckyMoneyConfig.maxVol;
        if (entity.data.luckyMoneyConfig != null) {
            // The first word becomes the default remark; the dialog later replaces it with the
            // word at the picked position.
            if (entity.data.luckyMoneyConfig.words.size() > 0)
                redMark.setText(entity.data.luckyMoneyConfig.words.get(0));
        }
        reddialog = new RedReMarkDialog(this, entity.data.luckyMoneyConfig.words);
        reddialog.setSelectionListener(new RedReMarkDialog.OnSelectionListener() {
            @Override
            public void selection(int position) {
                redMark.setText(entity.data.luckyMoneyConfig.words.get(position));
            }
        });
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Parses the total as shown in inputNum rather than the typed amount, so it depends on that
     * text being a plain number.
     */
    public Double getTatalNum() {

        return Double.parseDouble(inputNum.getText().toString());
    }

    /**
     * The button is re-enabled on every reply, but the screen closes only when the code is
     * "Success".
     */
    public void Onsuccess(BaseEntity entity) {
        sendRedBag.setEnabled(true);
        if (entity.code.equals("Success")) {


            finish();
        }
    }

    /**
     * Known server codes lead to a set-up dialog or a lock popup that opens the login screen; any
     * other code just shows its message.
     */
    public void payfail(String code, String msg) {
        sendRedBag.setEnabled(true);
        if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity),
                    getString(R.string.cancel),
                    getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("TradePasswordNotSet")) {
            ShowNormaldialog(getString(R.string.bind_set_password),
                    getString(R.string.cancel),
                    getString(R.string.go_set), SetTradePsdActivity.class);
        } else if (code.equals("UserIsLockedOut")) {
            UserIsLockedPopu lockedPopu = new UserIsLockedPopu(this);
            lockedPopu.show();
            lockedPopu.setListener(new UserIsLockedPopu.OnBtnlickListener() {
                @Override
                public void SelectItem() {
                    startActivity(new Intent(SendRedActivity.this, LoginTypeActivity.class));
                }
            });
        } else {
            T.showShort(this, msg);
        }
    }

    /**
     * The listener is set again on each call, replacing the previous one, so one password entry
     * starts exactly one send.
     */
    public void showPaypassword() {
        payPasswordDialog.show();
        sendRedBag.setEnabled(true);
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {

                // The password is stored before the dialog is cleared so the send presenter can
                // still read it through getPassword.
                setPassword(psw);
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                sendpresnter.SendSuccess();


            }
        });

    }

    public String getPassword() {
        return password;
    }

    public String getRemark() {
        // Returns the remark text currently shown, either the default word or the one picked in
        // the dialog.
        return redMark.getText().toString() == null ? " " : redMark.getText().toString();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the send presenter is unregistered here; the other two presenters get no matching
        // call.
        sendpresnter.unRegistRx();
    }

    /**
     * Both buttons re-enable send; the right one first opens the given activity, e.g. trade
     * password setup or real-name checks.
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
                sendRedBag.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(SendRedActivity.this, mclass));
                sendRedBag.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    public List<String> getContent() {
        return content;
    }

    public int getFriendnum() {
        return friendnum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Handles the three views bound for clicks: send, the mode toggle row and the remark chooser.
     */
    @OnClick({R.id.send_red_bag, R.id.red_bag_ly, R.id.choose_red_mark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_red_bag:
                AppUtil.hideKeyboard(sendRedBag);
                // Checks run in order: empty amount, then per-packet minimum, then total maximum,
                // e.g. a total of 10 for 4 friends is 2.5 per packet and fails a minimum of 3.
                if (StringUtils.isBlank(redVol.getText().toString())) {
                    T.showShort(this, "数量不能为空");
                } else if (MinTransferQuantity != 0 && getTatalNum() / friendnum < MinTransferQuantity) {
                    T.showShort(this, "红包金额太小");
                } else if (MaxTransferQuantity != 0 && getTatalNum() > MaxTransferQuantity) {
                    T.showShort(this, "红包总额最高" + MaxTransferQuantity + "个竹贝");
                } else {
                    // The pay dialog shows the total, the account request decides what comes next,
                    // and sending stays disabled until a callback re-enables it.
                    payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(getTatalNum()));
                    getuserpresenter.GetUserDate();
                    sendRedBag.setEnabled(false);
                }

                break;
            // Toggles the split mode and updates the tips and the quantity label; the total is
            // recomputed only when the typed amount is above zero, as amount times friendnum in
            // static mode and as the amount itself in random mode.
            case R.id.red_bag_ly:
                String vol = redVol.getText().toString();

                if (getOrderType().equals("random")) {
                    setOrderType("static");
                    redbagtip.setText(getString(R.string.red_bag_tip2));
                    redbagtip1.setText(getString(R.string.red_bag_tip3));
                    quatitytip.setText("单个数量");
                    quatitytip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (!StringUtils.isBlank(vol) && Double.parseDouble(vol) > 0)
                        inputNum.setText(UnitUtil.formaTwoString(Double.parseDouble(vol) * friendnum));
                } else {
                    setOrderType("random");
                    redbagtip.setText(getString(R.string.red_bag_tip));
                    redbagtip1.setText(getString(R.string.red_bag_tip1));
                    quatitytip.setText("总数量");
                    quatitytip.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_spell, 0, 0, 0);
                    if (!StringUtils.isBlank(vol) && Double.parseDouble(vol) > 0)
                        inputNum.setText(UnitUtil.formaTwoString(Double.parseDouble(vol)));
                }
                break;
            case R.id.choose_red_mark:
                // Stays null until the config arrives, so a tap before then does nothing.
                if (reddialog != null)
                    reddialog.show();
                break;
        }

    }
}
