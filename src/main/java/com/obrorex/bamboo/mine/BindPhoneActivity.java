/*
 * Lets the user bind a phone number with an SMS code. The user types a number, requests a code
 * through SmsPresenter, types the code and submits through BindPhonePresenter, either from the
 * title bar's right text or from completeAction. A TextWatcher on etAccount caps the number at 11
 * characters and enables sendMsg from 8 characters on. A successful SMS request locks the number
 * field and starts a countdown on sendMsg, whose finish handler unlocks the field and re-enables
 * the button. onCreate must bind the views before initView, and onDestroy stops the countdown and
 * both presenters.
 */
package com.obrorex.bamboo.mine;

import android.content.Context;
import android.content.DialogInterface;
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
import com.obrorex.bamboo.login.p.SmsPresenter;
import com.obrorex.bamboo.login.popu.AuthCodedialog;
import com.obrorex.bamboo.login.popu.CountDownUtil;
import com.obrorex.bamboo.login.popu.Gesturedialog;
import com.obrorex.bamboo.login.v.SmsImpl;
import com.obrorex.bamboo.mine.p.BindPhonePresenter;
import com.obrorex.bamboo.mine.v.BindPhoneViewImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity {
    @Bind(R.id.et_account)
    EditTextMoreIcon etAccount;
    @Bind(R.id.msg_code)
    EditText msgCode;
    @Bind(R.id.send_msg)
    TextView sendMsg;
    @Bind(R.id.complete_action)
    TextView completeAction;
    /**
     * Runs the resend wait on sendMsg; in this class only its finish callback makes etAccount
     * editable again after an SMS request succeeds.
     */
    private CountDownUtil countDownUtil;
    protected AuthCodedialog authCodedialog;
    private Gesturedialog gesturedialog;
    private SmsPresenter smspresenter;
    private  BindPhonePresenter bindphonepresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The countdown and dialog are built first, then the field, then the presenters; the callbacks
     * built in initview read smspresenter only when they fire, so it is set by then.
     */
    private void initView(){
        initview();
        initAccount();
        initPersenter();
    }

    private void initview()
    {
        // Gets sendMsg, Constant.GETAUTHCODEPARTTIME and 1000 as its arguments; when it finishes
        // it re-enables sendMsg and makes etAccount editable with numeric input, undoing the lock
        // set in the SMS success callback.
        countDownUtil = new CountDownUtil(this, sendMsg, Constant.GETAUTHCODEPARTTIME, 1000, new CountDownUtil.onFinishListener() {
            @Override
            public void finish() {
                changeMbtGetAuthCodeStatus(true);
                etAccount.setEnabled(true);
                etAccount.setFocusable(true);
                etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
            }
        });

        gesturedialog = new Gesturedialog(this);
        // After the gesture check passes, the dialog closes and a code is requested; sendMsg
        // clicks call getMsgCode directly and do not open this dialog.
        gesturedialog.setListener(new Gesturedialog.authCodeListener() {
            @Override
            public void Verfication() {
                gesturedialog.dismiss();
                smspresenter.getMsgCode();
            }
        });

        // A second setListener overload takes the dismiss listener.
        gesturedialog.setListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                gesturedialog.dismiss();
            }
        });
    }

    private void initPersenter(){

        //绑定手机号
        bindphonepresenter=new BindPhonePresenter();
        bindphonepresenter.setModelView(new UploadModelImpl<>(),new BindPhoneViewImpl(this));

        //获取短信
        smspresenter=new SmsPresenter();
        // SmsImpl reports back through this callback: on success it locks the number field, starts
        // the countdown and greys out sendMsg; on failure it calls the countdown's onFinish.
        smspresenter.setModelView(new UploadModelImpl<>(), new SmsImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                etAccount.setEnabled(false);
                etAccount.setFocusable(false);
                countDownUtil.start();
                etAccount.setInPutType(InputType.TYPE_NULL);
                changeMbtGetAuthCodeStatus(false);
            }

            @Override
            public void Onfail(String code, String msg) {
                countDownUtil.onFinish();
            }

            @Override
            public Map<String, Object> getParameters() {
                // The request sends the typed number as identity, with codeType "bind" and the
                // fixed areaCode "86".
                Map<String, Object> map = new HashMap<>();
                map.put("identity", getAccount());
                map.put("codeType", "bind");
                map.put("areaCode", "86");
                return map;
            }

            @Override
            public Context getContext() {
                return BindPhoneActivity.this;
            }
        }));
    }

    private void initAccount() {
        etAccount.setHint(getString(R.string.et_account_tip));
        etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
        msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAccount.hideActionIcon();
        // sendMsg starts disabled because the field starts empty.
        changeMbtGetAuthCodeStatus(false);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the field has text; afterTextChanged repeats this
                // check.
                if (s.length() == 0) {
                    etAccount.hideClearIcon();
                } else {
                    etAccount.showClearIcon();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etAccount.hideClearIcon();
                } else {
                    etAccount.showClearIcon();
                    // From 8 to 11 characters sendMsg is enabled, and under 8 it is disabled. A
                    // longer entry is cut back to 11, and that edit fires this watcher again:
                    // pasting 13 digits leaves 11 and enables the button on the second pass.
                    if (s.length() <= 11 && s.length() >= 8) {
                        changeMbtGetAuthCodeStatus(true);
                    } else if (s.length() > 11) {
                        s.delete(11, s.length());
                    } else if (s.length() < 8) {
                        changeMbtGetAuthCodeStatus(false);
                    }
                }
            }
        });
    }

    /**
     * 更新获取验证码按钮状态
     *
     * @param isEnabled
     */
    private void changeMbtGetAuthCodeStatus(boolean isEnabled) {
        // Enabled shows bold text in geeen_black_color; disabled shows normal weight in color_9999
        // and invalidates so the weight change is redrawn.
        if (isEnabled) {
            sendMsg.setEnabled(true);
            sendMsg.getPaint().setFakeBoldText(true);
            sendMsg.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
        } else {
            sendMsg.setEnabled(false);
            sendMsg.getPaint().setFakeBoldText(false);
            sendMsg.postInvalidate();
            sendMsg.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        }
    }

    public  String getAccount()
    {
        return  etAccount.getText().toString();
    }

    public String getAutocode() {
        // Returns "" rather than null when the code field has no text.
        return msgCode.getText() == null ? "" : msgCode.getText().toString();
    }

    public String  getAutoimge(){
        // Returns the code typed into authCodedialog, or null while no dialog is held.
        return authCodedialog!=null?authCodedialog.getauthcode():null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.bind_phone))
                .setRightText(getString(R.string.provide))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because the watcher caps entries at 11 characters, only an entry of
                        // exactly 11 characters with no outer spaces passes. A blank or shorter
                        // entry gets a wrong-number toast, and a blank code gets an enter-the-code
                        // toast.
                        if(!StringUtils.isBlank(getAccount())&&getAccount().trim().length()>=11)
                        {
                            if(StringUtils.isBlank(msgCode.getText().toString())){
                                T.showShort(BindPhoneActivity.this,"请输入验证码");
                            }
                            else
                            {
                                // Locks the number field while the bind request runs; unlike the
                                // completeAction path, completeAction stays enabled.
                                bindphonepresenter.BindPhone();
                                etAccount.setEnabled(false);

                            }

                        }
                        else
                        {
                            T.showShort(BindPhoneActivity.this,"请输入正确的手机号");
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and calls unRegistRx on both presenters; all three are created in
        // onCreate, so this expects onCreate to have finished.
        countDownUtil.cancel();
        smspresenter.unRegistRx();
        bindphonepresenter.unRegistRx();
    }


    public  void Onfail(){
        // Re-enables completeAction, which onViewClicked disables on submit; etAccount stays
        // disabled.
        completeAction.setEnabled(true);
    }


    @OnClick({R.id.send_msg, R.id.complete_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_msg:
                // sendMsg only takes clicks while enabled, which the watcher and the countdown
                // control.
                smspresenter.getMsgCode();
                break;
            case R.id.complete_action:
                if(!StringUtils.isBlank(getAccount())&&getAccount().trim().length()>=11)
                {
                    if(StringUtils.isBlank(msgCode.getText().toString())){
                        T.showShort(BindPhoneActivity.this,"请输入验证码");
                    }
                    else
                    {
                        // Both the number field and completeAction stay locked until Onfail
                        // re-enables the button.
                        bindphonepresenter.BindPhone();
                        etAccount.setEnabled(false);
                        completeAction.setEnabled(false);
                    }

                }
                else
                {
                    T.showShort(BindPhoneActivity.this,"请输入正确的手机号");
                }

                break;
        }
    }
}
