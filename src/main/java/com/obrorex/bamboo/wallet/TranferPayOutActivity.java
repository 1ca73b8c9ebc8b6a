/*
 * Screen for paying a typed quantity of 竹贝 to a merchant named in the incoming "cotent" extra.
 * On-screen keys build the amount in mPaypsd, which is copied into a non-editable EditText whose
 * TextWatcher trims the text and toggles the send button. Pressing send validates and stores the
 * amount, disables the button and fetches the user; the result shows either a set-trade-password
 * prompt or the payment password dialog. Finishing the password stores it and calls
 * SendPresnter.SendSuccess. Onsuccess opens the success screen on code "Success", and payfail maps
 * failure codes to dialogs.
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
import com.obrorex.bamboo.wallet.p.SendPresnter;
import com.obrorex.bamboo.wallet.p.TranferNoticePresenter;
import com.obrorex.bamboo.wallet.v.PayOutImpl;
import com.obrorex.bamboo.wallet.v.TranferNoticeImpl;
import com.obrorex.bamboo.wallet.widget.RemarkDialog;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class TranferPayOutActivity extends BaseActivity {

    @Bind(R.id.tatal_num)
    EditText tatalNum;
    @Bind(R.id.send)
    TextView send;

    /**
     * Taken from the fourth '&'-separated field of the "cotent" extra and sent as toUserName in
     * the notice parameters.
     */
    private String toUserName;
    private String Coinname;
    private   String password;
    private   String content;
    /**
     * Amount captured when send is pressed and passed to the success screen under the extra key
     * "quatity".
     */
    private double bambquatity;
    //支付弹窗
    private PayingPasswordDialog payPasswordDialog;
    //打赏语
    private RemarkDialog remarkdialog;
    /**
     * Wired to a PayOutImpl that holds this activity; its request starts from showPaypassword once
     * the password is entered.
     */
    private SendPresnter sendpresnter;
    //获取用户信息
    private UserInfoEntity.DataBean mData;
    /**
     * Runs on every valid send press; its result decides between the set-trade-password prompt and
     * the password dialog.
     */
    private GetV2UserPresenter getuserpresenter;
    //转赠通知
    private TranferNoticePresenter tranferNoticePresenter;
    //数字键盘输入的数量
    private StringBuilder mPaypsd = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_payout);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before initview, which uses tatalNum and send.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("向商家付竹贝");
    }

    @Override
    protected BasePresenter getPresenter() {

        return null;
    }

    private void initview() {
        // TYPE_NULL keeps the system keyboard from opening, so text only arrives through the
        // on-screen keys via mPaypsd.
        tatalNum.setInputType(InputType.TYPE_NULL);
        Coinname=getIntent().getStringExtra("coinname");

        // The key is spelled "cotent" here, and the same key is used to forward the string to the
        // success screen.
        content=getIntent().getStringExtra("cotent");
        if (!TextUtils.isEmpty(content)){
            L.v(content);
        // Index 3 needs at least four fields: "a&b&c&name" gives "name", but a string with fewer
        // fields throws ArrayIndexOutOfBoundsException.
        setToUserName(content.split("&")[3]);/*用户昵称*/
        }
        //创建支付密码控件
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("竹贝数量");
        sendpresnter = new SendPresnter();
        sendpresnter.setModelView(new UploadModelImpl<BaseEntity>(), new PayOutImpl(this));

        tranferNoticePresenter = new TranferNoticePresenter();
        tranferNoticePresenter.setModelView(new UploadModelImpl<BaseEntity>(), new TranferNoticeImpl(
                new ViewCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {

                    }

                    @Override
                    public void Onfail(String code, String msg) {

                    }

                    @Override
                    public Map<String, Object> getParameters() {
                        Map<String, Object> map = new HashMap<>();
                        // Sender id and name come from shared preferences under "user_sub" and
                        // "useradress".
                        map.put("fromUserId", SPUtils.getString(TranferPayOutActivity.this, "user_sub"));
                        map.put("fromUserName",SPUtils.getString(TranferPayOutActivity.this,"useradress"));
                        map.put("toUserName", getToUserName());
                        map.put("status", "cancel");
                        return map;
                    }

                    @Override
                    public Context getContext() {
                        return TranferPayOutActivity.this;
                    }
                }));
        getuserpresenter= new GetV2UserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl<UserInfoEntity>(),new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                // Without a trade password the dialog routes to SetTradePsdActivity and the
                // password dialog is not shown.
                mData=entity.data;
                if (!mData.isSetTradePassword){
                    ShowNormaldialog(getString(R.string.bind_set_password),getString(R.string.cancel),getString(R.string.go_set),SetTradePsdActivity.class);
                }else {
                    showPaypassword();
                }

            }

            @Override
            public void Onfail(String code, String msg) {
                T.showShort(getContext(),msg);
                // The send click disabled the button before this request, so a failure must enable
                // it again.
                send.setEnabled(true);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return TranferPayOutActivity.this;
            }
        }));
        tatalNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps at most two decimals: for "1.234" the dot is at 1 and 5-1-1 = 3 > 2, so it
                // is cut to "1.23". The setText call fires this watcher again, but the shorter
                // text passes the check, so the nesting stops after one level.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tatalNum.setText(s);
                        tatalNum.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so only a lone "." is turned into "0.",
                // with the cursor after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tatalNum.setText(s);
                    tatalNum.setSelection(2);
                }

                // A leading zero must be followed by a dot: "05", for example after deleting back
                // from "0.", is cut to "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tatalNum.setText(s.subSequence(0, 1));
                        tatalNum.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text except a lone "." enables send, so "0." enables it too; the send
                // handler then rejects amounts that are zero or less.
                if (s.length() > 0&&!s.toString().equals(".")) {
                    send.setEnabled(true);
                } else {
                    send.setEnabled(false);
                }
            }
        });

    }



    //数字键盘
    private void inputPaypsd(String paypsd) {

            // The buffer holds at most nine characters: a key is dropped once nine are present,
            // and a second dot is always ignored.
            if (mPaypsd.length() < 9) {
            if (paypsd.equals(".")) {
                if (!mPaypsd.toString().contains(".")) {
                    mPaypsd.append(paypsd);
                }
            } else if (mPaypsd.toString().length() == 0 && paypsd.equals("0")) {
                // A first 0 becomes "0." at once, so the amount can never start with two zeros.
                mPaypsd.append(paypsd + ".");
            } else {
                    mPaypsd.append(paypsd);
            }
            // Each key press rewrites the field, which runs the TextWatcher's trimming and
            // send-button check.
            tatalNum.setText(mPaypsd.toString());
        }
    }

    //删除
    private void  deletePaypsd(){
        // On an empty buffer nothing is removed, but the field is still set to the empty text.
        int length = mPaypsd.length();
        if (length > 0)
            mPaypsd.delete(length - 1, length);
        tatalNum.setText(mPaypsd.toString());

    }

    //竹贝数量
    public double getTatalNum() {
        // Parses the field text and throws NumberFormatException if it is not a number; "0."
        // parses to 0.0.
        return Double.parseDouble(tatalNum.getText().toString());
    }


    public  void Onsuccess(BaseEntity entity){
        // Any other code re-enables the button and leaves the screen open.
        send.setEnabled(true);
        //跳转到转赠成功页
        if (entity.code.equals("Success")){
            startActivity(new Intent(this,TranferSuccessActivity.class).putExtra("cotent",content).putExtra("quatity",bambquatity));
            finish();
        }
    }
    /**
     * The code is compared with equals, so it must not be null; unknown codes fall through to a
     * toast with msg.
     */
    public void payfail(String  code ,String msg){
        send.setEnabled(true);
        if (code.equals("PleaseShopping")){
            final NormalDialog dialog1 = new NormalDialog(this);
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
                    Intent intent=new Intent(TranferPayOutActivity.this, MainActivity.class);
                    intent.putExtra("index",1);
                    startActivity(intent);
                    finish();
                }
            });
        }else if (code.equals("UnRealizedAuthetication")){
            ShowNormaldialog(getString(R.string.bind_set_verfity),getString(R.string.cancel),getString(R.string.go_verfity),RealNameVerifyActivity.class);
        }else if (code.equals("TradePasswordNotSet")){
            ShowNormaldialog(getString(R.string.bind_set_password),getString(R.string.cancel),getString(R.string.go_set),SetTradePsdActivity.class);
        }else if (code.equals("UserIsLockedOut")){
            UserIsLockedPopu userIsLockedPopu=new UserIsLockedPopu(this);
            userIsLockedPopu.show();
            userIsLockedPopu.setListener(new UserIsLockedPopu.OnBtnlickListener() {
                @Override
                public void SelectItem() {
		         // Choosing the popup's item opens the login screen, and this screen stays in the
		         // back stack.
		         startActivity(new Intent(TranferPayOutActivity.this,LoginTypeActivity.class));

                }
            });
        } else{
            T.showShort(this,msg);
        }
    }


    public  void showPaypassword(){
        payPasswordDialog.show();
        // Send is re-enabled as soon as the dialog opens.
        send.setEnabled(true);
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {


            }

            @Override
            public void onInputFinish(String psw) {
                // The password is stored before SendSuccess so that getPassword returns it once
                // the send starts; clearing after dismiss makes the next opening start empty.
                setPassword(psw);
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                sendpresnter.SendSuccess();

            }


        });
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendpresnter.unRegistRx();

    }

    /**
     * Both buttons enable send again and close the dialog; the right button first opens the given
     * activity, such as SetTradePsdActivity or RealNameVerifyActivity.
     */
    public void ShowNormaldialog(String msg, String NoText,String YesText,final Class mclass) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(NoText);
        dialog.setRightText(YesText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                send.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(TranferPayOutActivity.this,mclass));
                send.setEnabled(true);
                dialog.dismiss();
            }
        });
    }


    /**
     * All keys and the send button share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.tv_num_one, R.id.tv_num_two, R.id.tv_num_three, R.id.tv_num_four, R.id.tv_num_five, R.id.tv_num_six, R.id.tv_num_seven, R.id.tv_num_eight, R.id.tv_num_nine, R.id.tv_num_zero, R.id.tv_num_dot, R.id.ic_delete,R.id.send})
    public void onClick(View view) {

        switch (view.getId()) {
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
            case R.id.send:
                // The amount must be non-blank and above zero before anything else runs; for
                // example "0." parses to 0.0 and is rejected here.
                if (StringUtils.isBlank(tatalNum.getText().toString())) {
                    T.showShort(this, "输入付竹贝数量不能为空");
                    return;
                }
                if (getTatalNum()<=0){
                    T.showShort(this, "数量必须大于0");
                    return;
                }

                // The formatted amount is shown in the password dialog, and the raw value is kept
                // for the success screen.
                payPasswordDialog.SetPaypsdSPc(UnitUtil.formatgoodsMoney(getTatalNum()));
                bambquatity=getTatalNum();
                getuserpresenter.GetUserDate();
                // The button stays disabled until the user-fetch failure, the password dialog, a
                // prompt button, or Onsuccess or payfail enables it again.
                send.setEnabled(false);

                break;

            default:
                break;
        }
    }
}
