/*
 * Resets a forgotten login password from a phone account, an SMS code and a new password typed
 * twice. onCreate binds the views, then initView sets up the toolbar and countdown, the account
 * field, the two password fields and the presenters, in that order. Tapping send_msg asks
 * SmsPresenter for a code; on success the account field is locked and a countdown runs on the send
 * button, and when it ends the button and field are usable again. The captcha presenters show a
 * Base64 image in authCodedialog and, once verified, dismiss it and request the SMS code. Tapping
 * complete runs local checks, then calls ForgetPsdPresenter and disables the button until Onfail
 * is called.
 */
package com.obrorex.bamboo.login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Constant;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.m.AutoImageEntity;
import com.obrorex.bamboo.login.p.AutoImagePresenter;
import com.obrorex.bamboo.login.p.AutoVerifyPresenter;
import com.obrorex.bamboo.login.p.ForgetPsdPresenter;
import com.obrorex.bamboo.login.p.SmsPresenter;
import com.obrorex.bamboo.login.popu.AuthCodedialog;
import com.obrorex.bamboo.login.popu.CountDownUtil;
import com.obrorex.bamboo.login.popu.Gesturedialog;
import com.obrorex.bamboo.login.v.AutoImageImpl;
import com.obrorex.bamboo.login.v.AutoVerifyImpl;
import com.obrorex.bamboo.login.v.ForgetPsdViewImpl;
import com.obrorex.bamboo.login.v.SmsImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */

public class ForgetPsdActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until then.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    private Gesturedialog gesturedialog;
    private CountDownUtil countDownUtil;
    /**
     * Both flags start false, so both password fields begin masked; each eye tap flips one flag.
     */
    private boolean isShowPass;
    private boolean isreShowPass;
    private AutoVerifyPresenter autoverifypresenter;
    private SmsPresenter smspresenter;
    private ForgetPsdPresenter forgetpsdpresenter;
    protected AutoImagePresenter autoImagePresenter;
    protected AuthCodedialog authCodedialog;

    private String url = "http://pic1.win4000.com/wallpaper/2018-12-14/5c1319ac76f03.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or bind has no views to look up and
        // every field below stays null.
        setContentView(R.layout.activity_forget_psd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // initview must run before initAccount, because changeMbtGetAuthCodeStatus in initAccount
        // uses sendMsg and initview builds the countdown that later re-enables it.
        initview();
        initAccount();
        initPassword();
        initPersenter();
    }

    private void initview() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21 (Lollipop), so older devices fall
                // back to a plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        completeAction.setEnabled(true);
        gesturedialog = new Gesturedialog(this);
        // The countdown drives sendMsg for Constant.GETAUTHCODEPARTTIME with a 1000 ms tick. Its
        // finish listener re-enables the send button and the account field and restores the
        // numeric input type that the SMS success callback set to TYPE_NULL.
        countDownUtil = new CountDownUtil(this, sendMsg, Constant.GETAUTHCODEPARTTIME,
                1000, new CountDownUtil.onFinishListener() {
            @Override
            public void finish() {
                changeMbtGetAuthCodeStatus(true);
                etAccount.setEnabled(true);
                etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
            }
        });
    }

    private void initPersenter() {
        // Each presenter pairs an UploadModelImpl with a view adapter. The adapter's ViewCallBack
        // supplies the request parameters through getParameters and receives the result in
        // onSuccess or Onfail.
        forgetpsdpresenter = new ForgetPsdPresenter();
        forgetpsdpresenter.setModelView(new UploadModelImpl<>(), new ForgetPsdViewImpl(this));
        autoImagePresenter = new AutoImagePresenter();
        autoImagePresenter.setModelView(new UploadModelImpl<>(),
                new AutoImageImpl(new ViewCallBack<AutoImageEntity>() {
                    @Override
                    public void onSuccess(AutoImageEntity entity) {
                        authCodedialog.clearAutocode();
                        // The captcha image arrives as Base64 text in entity.data.fileImage. The
                        // old typed code is cleared first, then the decoded bytes are shown in the
                        // dialog.
                        authCodedialog.setAuthcodeImage(Base64.decode(entity.data.fileImage, Base64.DEFAULT));
                    }

                    @Override
                    public void Onfail(String code, String msg) {
                    }

                    @Override
                    public Map<String, Object> getParameters() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("identity", getAccount());
                        return map;
                    }

                    @Override
                    public Context getContext() {
                        return ForgetPsdActivity.this;
                    }
                }));
        autoverifypresenter = new AutoVerifyPresenter();
        autoverifypresenter.setModelView(new UploadModelImpl<>(), new AutoVerifyImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // A passed captcha dismisses the dialog and goes straight on to request the SMS
                // code, so the user needs no second tap.
                authCodedialog.dismiss();
                smspresenter.getMsgCode();
            }

            @Override
            public void Onfail(String code, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("identity", getAccount());
                // The code is whatever was typed in the captcha dialog; getAutoimge gives null
                // when no dialog exists.
                map.put("code", getAutoimge());
                return map;
            }

            @Override
            public Context getContext() {
                return ForgetPsdActivity.this;
            }
        }));
        smspresenter = new SmsPresenter();
        smspresenter.setModelView(new UploadModelImpl<>(),
                new SmsImpl(new ViewCallBack<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // Once the SMS is sent, the account is disabled, made unfocusable and set
                        // to TYPE_NULL input. The number the code went to therefore cannot change
                        // while the countdown runs, and the send button stays disabled meanwhile.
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
                        Map<String, Object> map = new HashMap<>();
                        map.put("identity", getAccount());
                        // codeType marks the request as a forgotten login password code, and
                        // areaCode is the same fixed 86 on every request.
                        map.put("codeType", "forgetloginpassword");
                        map.put("areaCode", "86");
                        return map;
                    }

                    @Override
                    public Context getContext() {
                        return ForgetPsdActivity.this;
                    }
                }));
    }

    private void initAccount() {
        etAccount.setHint(getString(R.string.et_account_tip));
        // Account and SMS code both take digits only.
        etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
        msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAccount.hideActionIcon();
        // The send button starts disabled and is enabled only once afterTextChanged sees 8 to 11
        // characters.
        changeMbtGetAuthCodeStatus(false);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                    // Lengths from 8 to 11 enable sending, and under 8 disables it. Over 11 is
                    // trimmed with delete, which runs this watcher again. For example, pasting 13
                    // digits cuts them to 11, and that second pass sees 11 and enables the button.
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

    private void initPassword() {
        // Both password fields start masked with no clear or eye icon; the icons appear only once
        // text is typed.
        etPassword.hidePassword();
        etRepassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();
        etPassword.setHint(getString(R.string.set_password));
        etRepassword.setHint(getString(R.string.et_repassword));
        etPassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_VARIATION_PASSWORD);
        etRepassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.getEditText().setIsInputPassword(true);
        etRepassword.getEditText().setIsInputPassword(true);
        etPassword.hideClearIcon();
        etRepassword.hideClearIcon();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etPassword.hideClearIcon();
                    etPassword.hideActionIcon();
                } else if (s.length() > 0) {
                    etPassword.showClearIcon();
                    etPassword.showActionIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the password at 20 characters. The delete runs the watcher again, which
                // then sees exactly 20 and leaves the text alone.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });

        etRepassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etRepassword.hideClearIcon();
                    etRepassword.hideActionIcon();
                } else if (s.length() > 0) {
                    etRepassword.showClearIcon();
                    etRepassword.showActionIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });

        etPassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap shows the text with the open-eye icon, the next masks it again
                // with the closed-eye icon, and so on.
                isShowPass = !isShowPass;
                if (isShowPass) {
                    etPassword.setActionIcon(R.mipmap.icon_eye_open);
                    etPassword.showPassword();
                } else {
                    etPassword.setActionIcon(R.mipmap.icon_eye_close);
                    etPassword.hidePassword();
                }
            }
        });
        etRepassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isreShowPass = !isreShowPass;
                if (isreShowPass) {
                    etRepassword.setActionIcon(R.mipmap.icon_eye_open);
                    etRepassword.showPassword();
                } else {
                    etRepassword.setActionIcon(R.mipmap.icon_eye_close);
                    etRepassword.hidePassword();
                }
            }
        });
    }

    /**
     * The enabled and disabled states differ in bold, colour and clickability, so the user can see
     * when a code may be requested.
     */
    private void changeMbtGetAuthCodeStatus(boolean isEnabled) {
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

    /**
     * Returns the raw, untrimmed text. The captcha image, captcha verify and SMS requests all send
     * it as identity.
     */
    public String getAccount() {
        return etAccount.getText().toString();
    }

    /**
     * Returns an empty string rather than null when the field has no text.
     */
    public String getRepeatPassword() {
        return etRepassword.getText() == null ? "" : etRepassword.getText().toString();
    }

    public String getAutocode() {
        return msgCode.getText() == null ? "" : msgCode.getText().toString();
    }

    public String getAutoimge() {
        return authCodedialog != null ? authCodedialog.getauthcode() : null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so it stops updating sendMsg after the screen is gone, and
        // each presenter's unRegistRx is called.
        countDownUtil.cancel();
        autoImagePresenter.unRegistRx();
        autoverifypresenter.unRegistRx();
        smspresenter.unRegistRx();
        forgetpsdpresenter.unRegistRx();
    }

    /**
     * Empties both password fields. It runs after a too-short or mismatched password, so the user
     * must retype both.
     */
    public void clearAllPassword() {
        etPassword.setText("");
        etRepassword.setText("");
    }

    public void Onfail() {
        // Re-enables the complete button that a submit disabled.
        completeAction.setEnabled(true);
    }

    @OnClick({R.id.send_msg, R.id.complete_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_msg:
                // The send button asks for the SMS code directly, without going through the
                // captcha dialog.
                smspresenter.getMsgCode();
                break;
            case R.id.complete_action:
                // The checks run in order, and the first failure shows a toast and stops. For
                // example, a 5-digit SMS code passes the blank check but fails the length-6 check.
                if (StringUtils.isBlank(etAccount.getText().toString())) {
                    T.showShort(this, getString(R.string.et_account_tip1));
                } else if (StringUtils.isBlank(msgCode.getText().toString())) {
                    T.showShort(this, getString(R.string.msg_code_tip1));
                } else if (msgCode.getText().length() != 6) {
                    T.showShort(this, getString(R.string.msg_code_tip2));
                } else if (StringUtils.isBlank(etPassword.getText().toString())) {
                    T.showShort(this, getString(R.string.passwordIsNull));
                } else if (StringUtils.isBlank(etRepassword.getText().toString())) {
                    T.showShort(this, getString(R.string.repasswordIsNull));
                } else if (etPassword.getText().length() < 6) {
                    T.showShort(this, getString(R.string.passwordIsTooSimple));
                    clearAllPassword();
                } else if (!etPassword.getText().toString().equals(etRepassword.getText()
                        .toString())) {
                    T.showShort(this, getString(R.string.passwordNotEquals));
                    clearAllPassword();
                } else {
                    // After the reset request starts, the account field and complete button are
                    // disabled so the same request cannot be sent twice.
                    forgetpsdpresenter.ResetPassword();
                    etAccount.setEnabled(false);
                    completeAction.setEnabled(false);
                }
                break;
        }
    }
}
