/*
 * Runs a sign-up screen that collects a nickname, an account, an SMS code, a password typed twice
 * and an optional invitation code. Getting an SMS code takes three presenter round trips in a
 * fixed chain. The send button opens a picture-code dialog and loads its image, the dialog's
 * verify action checks the typed picture code, and only a successful check asks smspresenter for
 * the SMS code. Success locks the account field and starts a countdown whose finish unlocks it.
 * The register button checks the fields in order, stops at the first problem with a short message,
 * and then calls registerpresenter.registering(), asking for confirmation first when no invitation
 * code is given.
 */
package com.obrorex.bamboo.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obrorex.bamboo.login.p.RegisterPresenter;
import com.obrorex.bamboo.login.p.SmsPresenter;
import com.obrorex.bamboo.login.popu.AuthCodedialog;
import com.obrorex.bamboo.login.popu.CountDownUtil;
import com.obrorex.bamboo.login.v.AutoImageImpl;
import com.obrorex.bamboo.login.v.AutoVerifyImpl;
import com.obrorex.bamboo.login.v.RegisterViewImpl;
import com.obrorex.bamboo.login.v.SmsImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.have_account)
    TextView haveAccount;
    @Bind(R.id.et_nickname)
    EditText etNickname;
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
    @Bind(R.id.invitation_code)
    EditText invitationCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    /**
     * Paired in initPersenter with a RegisterViewImpl built on this activity. tvLogin is disabled
     * while its request runs, and Onfail enables it again.
     */
    private RegisterPresenter registerpresenter;
    protected AutoImagePresenter autoImagePresenter;
    private CountDownUtil countDownUtil;
    protected AuthCodedialog authCodedialog;
    private AutoVerifyPresenter autoverifypresenter;
    private SmsPresenter smspresenter;
    /**
     * Visibility toggles for the two password fields, flipped on each eye-icon tap. Their initial
     * false matches the masked state set in initPassword.
     */
    private boolean isreShowPass;
    private boolean isShowPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // bind must run before initView because every init step uses the bound fields, which are
        // null until then.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Returns null, so the base class gets no presenter; this activity keeps its four presenters
     * in its own fields instead.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    private void initView() {

        // initview runs first because it creates countDownUtil and authCodedialog, which the
        // presenter callbacks use. initAccount then enables tvLogin after initview disabled it, so
        // the register button starts enabled.
        initview();
        initAccount();
        //init两个EditText
        initPassword();
        //初始化Presenter
        initPersenter();

    }

    private void initview() {
        //定时器
        tvLogin.setEnabled(false);
        // The countdown runs on sendMsg with Constant.GETAUTHCODEPARTTIME and a 1000 ms tick. Its
        // finish listener makes the send button and account field usable again with number input,
        // undoing what smspresenter's success callback locked.
        countDownUtil = new CountDownUtil(this, sendMsg, Constant.GETAUTHCODEPARTTIME, 1000, new CountDownUtil.onFinishListener() {
            @Override
            public void finish() {
                changeMbtGetAuthCodeStatus(true);
                etAccount.setEnabled(true);
                etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
            }
        });
        //验证码输入框
        authCodedialog = new AuthCodedialog(this);
        // Refresh loads a new picture. Verify checks the typed code, and on success
        // autoverifypresenter's callback closes the dialog and requests the SMS code.
        authCodedialog.setListener(new AuthCodedialog.authCodeListener() {
            @Override
            public void Refrshimage() {
                autoImagePresenter.getAutoiamgeData();
            }

            @Override
            public void Verfication() {
                // The value returned here is discarded; the verify request reads the code again
                // through getAutoimge in its getParameters.
                authCodedialog.getauthcode();
                autoverifypresenter.VerifyAutoiamgeData();
            }
        });
        authCodedialog.setListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                authCodedialog.dismiss();
            }
        });

    }

    private void initPersenter() {

        //注册Presenter
        registerpresenter = new RegisterPresenter();
        // Each presenter gets a new UploadModelImpl and a view wrapper around a ViewCallBack. The
        // callback's getParameters supplies the request fields, and onSuccess or Onfail receives
        // the result.
        registerpresenter.setModelView(new UploadModelImpl<>(), new RegisterViewImpl(this));

        //图片验证码Presenter
        autoImagePresenter = new AutoImagePresenter();
        autoImagePresenter.setModelView(new UploadModelImpl<>(), new AutoImageImpl(new ViewCallBack<AutoImageEntity>() {
            @Override
            public void onSuccess(AutoImageEntity entity) {
                authCodedialog.clearAutocode();
                // The picture arrives as Base64 text in entity.data.fileImage and is decoded to
                // raw bytes for the dialog. The earlier typed code is cleared first, so it is not
                // checked against the new picture.
                authCodedialog.setAuthcodeImage(Base64.decode(entity.data.fileImage, Base64.DEFAULT));
            }

            @Override
            public void Onfail(String code, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // "identity" is the account text as currently typed, so the picture code is
                // requested for that account.
                map.put("identity", getAccount());
                return map;
            }

            @Override
            public Context getContext() {
                return RegisterActivity.this;
            }
        }));
        autoverifypresenter = new AutoVerifyPresenter();
        autoverifypresenter.setModelView(new UploadModelImpl<>(), new AutoVerifyImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // A successful picture-code check is the only shown path that leads to
                // smspresenter.getMsgCode.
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
                // getAutoimge reads the dialog's current entry; it returns null only if
                // authCodedialog were null, and initview always creates it first.
                map.put("code", getAutoimge());
                return map;
            }

            @Override
            public Context getContext() {
                return RegisterActivity.this;
            }
        }));
        smspresenter = new SmsPresenter();
        smspresenter.setModelView(new UploadModelImpl<>(), new SmsImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {

                // Disabling the field, making it unfocusable and setting TYPE_NULL keeps the
                // account the code was sent to from changing until the countdown's finish listener
                // unlocks it.
                etAccount.setEnabled(false);
                etAccount.setFocusable(false);
                countDownUtil.start();
                etAccount.setInPutType(InputType.TYPE_NULL);
                changeMbtGetAuthCodeStatus(false);
            }

            @Override
            public void Onfail(String code, String msg) {
                // The countdown is only started in onSuccess, so a failed request calls onFinish
                // directly instead of waiting on a countdown.
                countDownUtil.onFinish();
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("identity", getAccount());
                // "codeType" asks for a code of the "register" kind, alongside the same account as
                // "identity".
                map.put("codeType", "register");
                return map;
            }

            @Override
            public Context getContext() {
                return RegisterActivity.this;
            }
        }));
    }

    private void initAccount() {
        etAccount.setHint(getString(R.string.et_account_tip));
        // The account field and SMS code field both take digits only.
        etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
        msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAccount.hideActionIcon();
        tvLogin.setEnabled(true);
        // The send button starts greyed out until the account length falls in the accepted range
        // checked in afterTextChanged.
        changeMbtGetAuthCodeStatus(false);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds text.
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
                    // With 8 to 11 characters the send button is enabled, and below 8 it is
                    // disabled. A 12th character is deleted at once; that edit runs this watcher
                    // again with length 11, which enables the button.
                    if (s.length() <= 11 && s.length() >= 8) {
                        //启用获取验证码按钮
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
        //默认隐藏两个输入框的所有内容
        etPassword.hidePassword();
        // Both fields start masked, with the eye icon hidden until text is typed.
        etRepassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();
        etPassword.setHint(getString(R.string.input_password));
        etRepassword.setHint(getString(R.string.et_repassword));
        etPassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etRepassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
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
                // The clear and eye icons show only while the field has text, so an empty field
                // offers neither.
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
                // Passwords are capped at 20 characters. Pasting 25 keeps the first 20, and the
                // delete re-enters this watcher at length 20, where it stops.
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
            public void onClick(View view) {
                // The first tap turns false into true, showing the open eye and revealing the
                // text; the next tap masks it again. Each field keeps its own flag, so the two
                // toggle independently.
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
            public void onClick(View view) {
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


    private void changeMbtGetAuthCodeStatus(boolean isEnabled) {

        // Enabled means sendMsg is clickable and drawn in geeen_black_color; disabled means not
        // clickable and drawn in text_hintcolor.
        if (isEnabled) {
            //获取验证码
            sendMsg.setEnabled(true);
            sendMsg.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
        } else {
            sendMsg.setEnabled(false);
            sendMsg.setTextColor(ContextCompat.getColor(this, R.color.text_hintcolor));
        }
    }


    public String getAccount() {
        // Read as "identity" by all three code callbacks, so each request uses the field's text at
        // the moment it is built.
        return etAccount.getText().toString();
    }

    public String getRepeatPassword() {
        // Null text becomes an empty string; getAutocode, getInviterCode and getNickName follow
        // the same rule.
        return etRepassword.getText() == null ? "" : etRepassword.getText().toString();
    }

    public String getAutocode() {
        return msgCode.getText() == null ? "" : msgCode.getText().toString();
    }

    public String getInviterCode() {
        return invitationCode.getText() == null ? "" : invitationCode.getText().toString();
    }

    public String getNickName() {
        return etNickname.getText() == null ? "" : etNickname.getText().toString();
    }

    public String getAutoimge() {
        // Returns null only when no dialog exists; otherwise it returns whatever is typed in the
        // dialog.
        return authCodedialog != null ? authCodedialog.getauthcode() : null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops it from updating sendMsg after the screen is gone; the
        // three code presenters also drop their subscriptions.
        countDownUtil.cancel();
        autoImagePresenter.unRegistRx();
        autoverifypresenter.unRegistRx();
        smspresenter.unRegistRx();
    }


    @OnClick({R.id.send_msg, R.id.close_activity, R.id.tv_login, R.id.have_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_msg:
                //发送短信
                authCodedialog.show();
                autoImagePresenter.getAutoiamgeData();
                break;
            case R.id.close_activity:
                // Closing and "have account" both just leave this screen.
                finish();
                break;
            case R.id.have_account:
                finish();
                break;
            case R.id.tv_login:
                // Only the first failed check is reported. For example, "abc12" typed twice fails
                // the length rule (5 < 6), and "abc123" against "abc124" passes length but fails
                // equality; both failures clear the two password fields.
                if (StringUtils.isBlank(etNickname.getText().toString())) {
                    T.showShort(this, "请输入昵称");
                } else if (StringUtils.isBlank(etAccount.getText().toString())) {
                    T.showShort(this, getString(R.string.et_account_tip1));
                } else if (StringUtils.isBlank(msgCode.getText().toString())) {
                    T.showShort(this, getString(R.string.msg_code_tip1));
                } else if (StringUtils.isBlank(etPassword.getText().toString()) || StringUtils.isBlank(etRepassword.getText().toString())) {
                    T.showShort(this, getString(R.string.passwordIsNull));
                } else if (etPassword.getText().length() < 6) {
                    T.showShort(this, getString(R.string.passwordIsTooSimple));
                    clearAllPassword();
                } else if (!(etPassword.getText().toString().equals(etRepassword.getText().toString()))) {
                    T.showShort(this, getString(R.string.passwordNotEquals));
                    clearAllPassword();
                } else if (StringUtils.isBlank(getInviterCode())) {
                    NormalDialog dialog = new NormalDialog(this);
                    dialog.setMsg("您没有填写邀请码，系统将默认您入驻绿竹九巷，完成注册将无法更改");
                    dialog.setLeftText("返回");
                    dialog.setRightText("继续");
                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {
                        }

                        @Override
                        public void onRightButtonClick() {
                            // The account field and register button are disabled once
                            // registering() is called, so repeated taps cannot send it again.
                            etAccount.setEnabled(false);
                            registerpresenter.registering();
                            tvLogin.setEnabled(false);
                        }
                    });
                } else {
                    etAccount.setEnabled(false);
                    registerpresenter.registering();
                    tvLogin.setEnabled(false);


                }
                break;
        }
    }


    //清楚两个密码框的所有内容
    public void clearAllPassword() {
        // Called after the password length or equality check fails, so the user types both
        // passwords again.
        etPassword.setText("");
        etRepassword.setText("");
    }

    //恢复注册按钮可用
    public void Onfail() {
        // Enables tvLogin again; in the shown code this is the only method that undoes the disable
        // made when registration is sent.
        tvLogin.setEnabled(true);
    }
}
