/*
 * This screen resets the trade password: the user enters a phone account, requests an SMS code,
 * types a six-digit new password twice and submits. onCreate binds the views and runs initView,
 * which sets up the fields, their text watchers, a send-button countdown and two presenters. The
 * SMS presenter builds its request from getAccount; on success it locks the account field and
 * starts the countdown, and the countdown's finish unlocks it. The complete button and the
 * title-bar action both run the same validation before calling ResetPassword, and Onfail
 * re-enables the button. onDestroy relies on initView having created the countdown and presenters.
 */
package com.obrorex.bamboo.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Constant;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.p.AutoImagePresenter;
import com.obrorex.bamboo.login.p.AutoVerifyPresenter;
import com.obrorex.bamboo.login.p.SmsPresenter;
import com.obrorex.bamboo.login.popu.AuthCodedialog;
import com.obrorex.bamboo.login.popu.CountDownUtil;
import com.obrorex.bamboo.login.popu.Gesturedialog;
import com.obrorex.bamboo.login.v.SmsImpl;
import com.obrorex.bamboo.mine.p.ForgetTradePsdPresenter;
import com.obrorex.bamboo.mine.v.ForgetTradePsdViewImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetTradePsdActivity extends BaseActivity{



    @Bind(R.id.et_account)
    EditTextMoreIcon etAccount;
    @Bind(R.id.msg_code)
    EditText msgCode;
    @Bind(R.id.send_msg)
    TextView sendMsg;
    @Bind(R.id.et_password)
    EditTextMoreIcon etPassword;
    @Bind(R.id.et_repassword)
    EditTextMoreIcon etRepassword;

    @Bind(R.id.complete_action)
    TextView completeAction;


    private boolean isreShowPass;//重复密码是否显示
    private boolean isShowPass;


    private AutoVerifyPresenter autoverifypresenter;
    protected AutoImagePresenter autoImagePresenter;
    /**
     * While this dialog is null, getAutoimge returns null.
     */
    protected AuthCodedialog authCodedialog;
    private Gesturedialog gesturedialog;


    /**
     * Created in initview and started when the SMS request succeeds. Its finish callback makes the
     * send button and account field usable again, and onDestroy cancels it.
     */
    private CountDownUtil countDownUtil;
    private SmsPresenter smspresenter;
    /**
     * Built in initPersenter with a ForgetTradePsdViewImpl that holds this activity. ResetPassword
     * is called only after all submit checks pass.
     */
    private ForgetTradePsdPresenter forgetpsdpresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_tradepsd);
        // The views must be bound before initView, because every init step dereferences the bound
        // fields.
        ButterKnife.bind(this);
        initView();


    }

    /**
     * Order matters: initview creates countDownUtil before initPersenter wires the SMS success
     * callback that starts it, and initAccount disables the send button before any text is typed.
     */
    private void initView() {
        initview();
        initAccount();
        initPassword();
        initPersenter();
    }

    private void initview() {
        completeAction.setEnabled(true);
        gesturedialog=new Gesturedialog(this);
        // Counts down Constant.GETAUTHCODEPARTTIME on sendMsg in 1000 ms ticks. On finish it
        // restores the send button and numeric, editable input on the account field.
        countDownUtil=new CountDownUtil(this, sendMsg, Constant.GETAUTHCODEPARTTIME, 1000, new CountDownUtil.onFinishListener() {
            @Override
            public void finish() {
                changeMbtGetAuthCodeStatus(true);
                etAccount.setEnabled(true);
                etAccount.setFocusable(true);
                etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
            }
        });
    }

    private void initPersenter() {
        forgetpsdpresenter=new ForgetTradePsdPresenter();
        // Both presenters get an UploadModelImpl model. The SMS presenter's view is an anonymous
        // callback that supplies the request parameters and reacts to success or failure.
        forgetpsdpresenter.setModelView(new UploadModelImpl<>(),new ForgetTradePsdViewImpl(this));
        smspresenter=new SmsPresenter();
        smspresenter.setModelView(new UploadModelImpl<>(),new SmsImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // On success the account field is locked so the number cannot change while the
                // code is pending. The countdown starts and the send button stays disabled until
                // the countdown finishes.
                etAccount.setEnabled(false);
                etAccount.setFocusable(false);
                countDownUtil.start();
                etAccount.setInPutType(InputType.TYPE_NUMBER_VARIATION_NORMAL);
                changeMbtGetAuthCodeStatus(false);
            }

            @Override
            public void Onfail(String code, String msg) {
              countDownUtil.onFinish();
            }

            @Override
            public Map<String, Object> getParameters() {
                // The code request sends the typed account as identity, a fixed code type for this
                // flow and area code 86.
                Map<String,Object> map=new HashMap<>();
                map.put("identity",getAccount());
                map.put("codeType","forgettradepassword");
                map.put("areaCode","86");
                return map;
            }

            @Override
            public Context getContext() {
                return ForgetTradePsdActivity.this;
            }
        }));
    }

    private void initAccount() {
        //初始化编辑框
        etAccount.setHint(getString(R.string.et_account_tip));
        // Both the account and the code fields take digits only.
        etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
        msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAccount.hideActionIcon();

        //验证码的获取按钮初始不可用，账号为8到11位时激活
        changeMbtGetAuthCodeStatus(false);

        //账号输入框的文字变化
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    etAccount.hideClearIcon();
                }else {
                    etAccount.showClearIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged decides the send button's state; onTextChanged above only
                // toggles the clear icon.
                if(s.length()==0){
                    etAccount.hideClearIcon();
                }else {
                    etAccount.showClearIcon();
                    // The send button is enabled only for lengths 8 through 11. Typing a 12th
                    // digit deletes it, which fires this watcher again with length 11 and takes
                    // the first branch, re-enabling the button.
                    if(s.length()<=11&&s.length()>=8){
                        changeMbtGetAuthCodeStatus(true);
                    }else if(s.length()>11){
                        s.delete(11,s.length());
                    }else if(s.length()<8){
                        changeMbtGetAuthCodeStatus(false);
                    }
                }
            }
        });


    }

    private void initPassword(){

        // Both password fields are masked numeric inputs with their action icons hidden. The clear
        // icon appears only while a field holds text.
        etPassword.hidePassword();
        etRepassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();

        etPassword.setHint(getString(R.string.input_password));
        etRepassword.setHint(getString(R.string.et_repassword));
        etPassword.setInPutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etRepassword.setInPutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword.getEditText().setIsInputNumber(true);
        etRepassword.getEditText().setIsInputNumber(true);
        etPassword.hideClearIcon();
        etRepassword.hideClearIcon();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    etPassword.hideClearIcon();
                }else if(s.length()>0){
                    etPassword.showClearIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Truncates to six characters: pasting 12345678 leaves 123456, and the delete
                // re-enters this watcher with length 6, where it stops.
                if(s.length()>6){
                    s.delete(6,s.length());
                }
            }
        });

        etRepassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    etRepassword.hideClearIcon();
                }else if(s.length()>0){
                    etRepassword.showClearIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The repeat field is capped at six the same way, so equal-length comparison at
                // submit is meaningful.
                if(s.length()>6){
                    s.delete(6,s.length());
                }
            }
        });

    }


    /**
     * 改变获取验证码按钮的状态
     */
    private void changeMbtGetAuthCodeStatus(boolean isEnabled) {
        // When enabled the button uses bold text and R.color.geeen_black_color; when disabled it
        // uses normal weight and R.color.color_9999. postInvalidate makes the weight change
        // redraw.
        if(isEnabled){
            sendMsg.setEnabled(true);
            sendMsg.getPaint().setFakeBoldText(true);
            sendMsg.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
        }else{
            sendMsg.setEnabled(false);
            sendMsg.getPaint().setFakeBoldText(false);
            sendMsg.postInvalidate();
            sendMsg.setTextColor(ContextCompat.getColor(this,R.color.color_9999));
        }
    }



    /**
     * 获取账号
     */
    public String getAccount(){
        return etAccount.getText().toString();
    }

    /**
     * 获取重复密码
     */
    public String getRepeatPassword() {
        // A null text yields an empty string instead of a NullPointerException.
        return etRepassword.getText()==null?"": etRepassword.getText().toString();
    }


    /**
     * 获取验证码
     */
    public String getAutocode() {
        return msgCode.getText()==null?"":msgCode.getText().toString();
    }




    public String getAutoimge() {

        return authCodedialog!=null?authCodedialog.getauthcode():null;

    }

    @Override
    protected BasePresenter getPresenter() {
        // No base presenter is returned; this screen drives its own two presenters directly.
        return null;
    }

    @Override
    public View getTitleBar() {

        // The title bar's right action repeats the complete button's checks. When they pass, it
        // calls ResetPassword and disables only the account field, leaving completeAction enabled.
        return getNormalTitleBar().setTitle(getString(R.string.change_trade_password))
                .setRightText(getString(R.string.provide))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Because the account watcher caps length at 11, the under-11 check here
                        // accepts exactly 11 characters after trimming.
                        if(StringUtils.isBlank(getAccount())||getAccount().trim().length()<11){
                            T.showShort(ForgetTradePsdActivity.this,"请输入正确的手机号");
                        }else if(StringUtils.isBlank(msgCode.getText().toString())){
                            T.showShort(ForgetTradePsdActivity.this,"请输入验证码");
                        }else if(msgCode.getText().length()!=6){
                            T.showShort(ForgetTradePsdActivity.this,"验证码只有6位");
                        }
                        else if(!StringUtils.isBlank(etPassword.getText().toString())&&!StringUtils.isBlank(etRepassword.getText().toString())){
                            if(etPassword.getText().length()!=6){
                                T.showShort(ForgetTradePsdActivity.this,getString(R.string.passwordIswrong));
                                clearAllPassword();
                            }else if(!etPassword.getText().toString().equals(etRepassword.getText().toString())){
                                //密码不一致
                                T.showShort(ForgetTradePsdActivity.this,getString(R.string.passwordNotEquals));
                                clearAllPassword();
                            }
                            else{
                                forgetpsdpresenter.ResetPassword();
                                etAccount.setEnabled(false);

                            }
                        }else {
                            //密码不能为空
                            T.showShort(ForgetTradePsdActivity.this,getString(R.string.passwordIsNull));
                        }
                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These fields are set in initView, so onDestroy expects initView to have run.
        countDownUtil.cancel();
        smspresenter.unRegistRx();
        forgetpsdpresenter.unRegistRx();

    }


    public void clearAllPassword(){
        // Setting empty text fires both watchers with length 0, which hides their clear icons.
        etPassword.setText("");
        etRepassword.setText("");
    }

    /**
     * 提交失败时的回调
     */
    public void Onfail() {
        // Re-enables the complete button that a valid submission disabled, so the user can retry.
        completeAction.setEnabled(true);

    }


    /**
     * ButterKnife routes clicks from both views here, and the view id selects the action.
     */
    @OnClick({R.id.send_msg, R.id.complete_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_msg:
                // Requests the SMS code; its parameters come from the anonymous view's
                // getParameters.
                smspresenter.getMsgCode();
                break;
            case R.id.complete_action:
                // The checks stop at the first failure and show a toast. For example, account
                // 13800000000 with code 1234 gives the six-digit code message, and mismatched
                // six-digit passwords clear both fields.
                if(StringUtils.isBlank(getAccount())||getAccount().trim().length()<11){
                    T.showShort(ForgetTradePsdActivity.this,"请输入正确的手机号");
                }else if(StringUtils.isBlank(msgCode.getText().toString())){
                    T.showShort(ForgetTradePsdActivity.this,"请输入验证码");
                }else if(msgCode.getText().length()!=6){
                    T.showShort(ForgetTradePsdActivity.this,"验证码只有6位");
                }
                else if(!StringUtils.isBlank(etPassword.getText().toString())&&!StringUtils.isBlank(etRepassword.getText().toString())){
                    if(etPassword.getText().length()!=6){
                        T.showShort(ForgetTradePsdActivity.this,getString(R.string.passwordIswrong));
                        clearAllPassword();
                    }else if(!etPassword.getText().toString().equals(etRepassword.getText().toString())){
                        //密码不一致
                        T.showShort(ForgetTradePsdActivity.this,getString(R.string.passwordNotEquals));
                        clearAllPassword();
                    }
                    else{
                        forgetpsdpresenter.ResetPassword();
                        etAccount.setEnabled(false);
                        // Disabling the button blocks a second submission until Onfail re-enables
                        // it.
                        completeAction.setEnabled(false);
                    }
                }else {
                    //密码不能为空
                    T.showShort(ForgetTradePsdActivity.this,getString(R.string.passwordIsNull));
                }


                break;
        }
    }

}
