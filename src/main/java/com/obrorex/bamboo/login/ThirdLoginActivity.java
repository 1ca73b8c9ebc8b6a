/*
 * Finishes sign-up for a user who arrives with a WeChat access token and openid. The intent values
 * fetch the WeChat profile that fills the nickname and avatar, and an 8 to 11 digit number unlocks
 * the send-code button. A successful SMS request locks the number and starts a countdown. The
 * login button checks the code and passwords, may ask the user to confirm the default node, and
 * then runs the register presenter. setSuccess then starts the third-party login presenter, whose
 * token result is saved to preferences before the main screen opens. Presenters read their request
 * parameters back through this activity's getters, so the views and intent values must be in place
 * before any presenter is called.
 */
package com.obrorex.bamboo.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obrorex.bamboo.base.ViewCallBack1;
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.login.m.RegisterEntity;
import com.obrorex.bamboo.login.m.WxInfoEntity;
import com.obrorex.bamboo.login.p.SmsPresenter;
import com.obrorex.bamboo.login.p.ThirdLoginPresenter;
import com.obrorex.bamboo.login.p.ThirdRegisterPresenter;
import com.obrorex.bamboo.login.p.WxInfoPresenter;
import com.obrorex.bamboo.login.popu.AuthCodedialog;
import com.obrorex.bamboo.login.popu.CountDownUtil;
import com.obrorex.bamboo.login.popu.Gesturedialog;
import com.obrorex.bamboo.login.v.SmsImpl;
import com.obrorex.bamboo.login.v.ThirdLoginViewImpl;
import com.obrorex.bamboo.login.v.ThirdRegisterViewImpl;
import com.obrorex.bamboo.login.v.WxInfoIpml;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginActivity extends BaseActivity {

    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.head_portrait)
    SimpleDraweeView headPortrait;
    @Bind(R.id.et_nickname)
    TextView etNickname;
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
    @Bind(R.id.invitation_ly)
    LinearLayout invitationLy;
    @Bind(R.id.password_tip)
    TextView passwordTip;
    /**
     * Protected so other code can assign it; getAutoimge returns null while it is unset.
     */
    protected AuthCodedialog authCodedialog;
    private Gesturedialog gesturedialog;
    private boolean isregister = false;
    /**
     * Each flag tracks whether its own field is showing plain text, and flips on every tap of that
     * field's eye icon.
     */
    private boolean isShowPass=false;
    private boolean isreShowPass=false;

    /**
     * Runs the resend countdown on the sendMsg view and restores the number field when it ends.
     */
    private CountDownUtil countDownUtil;
    private ThirdLoginPresenter thirdloginpresenter;
    private ThirdRegisterPresenter thirdregisterpresenter;
    private WxInfoPresenter wxinfopresenter;
    private SmsPresenter smspresenter;



    /**
     * Read from the launching intent; getStringExtra gives null for any extra that was not
     * supplied.
     */
    private String actoken;
    private String openid;
    private String isinvitercode;
    private String defaultnodename;
    private String profilephoto;
    /**
     * Stays null until the WeChat profile request succeeds, and the login button refuses to
     * register while it is null.
     */
    private WxInfoEntity infoentity;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        // Views are bound before initView, because every step of initView touches them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * initview runs first because it reads the intent values and builds the countdown that the
     * later steps use. initPersenter runs last because it sends the WeChat profile request at
     * once, using actoken and openid.
     */
    private void initView() {
        initview();
        initAccount();
        initPersenter();

    }

    private void initview() {
        actoken = getIntent().getStringExtra("access_token");
        openid = getIntent().getStringExtra("openid");
        isinvitercode = getIntent().getStringExtra("isinvitercode");
        defaultnodename = getIntent().getStringExtra("nodename");

        gesturedialog=new Gesturedialog(this);
        // On each finish the send-code button is enabled again and the number field accepts
        // numeric input again, undoing what the SMS success callback disabled.
        countDownUtil = new CountDownUtil(this, sendMsg, Constant.GETAUTHCODEPARTTIME, 1000, new CountDownUtil.onFinishListener() {
            @Override
            public void finish() {
                changeMbtGetAuthCodeStatus(true);
                etAccount.setEnabled(true);
                etAccount.setInPutType(EditorInfo.TYPE_CLASS_NUMBER);
            }
        });

        etPassword.getEditText().setTextColor(ContextCompat.getColor(ThirdLoginActivity.this, R.color.color_black));
        etRepassword.getEditText().setTextColor(ContextCompat.getColor(ThirdLoginActivity.this, R.color.color_black));
        // Both password fields start masked and without their clear or eye icons; the text
        // watchers below show the icons once there is text.
        etPassword.hidePassword();
        etRepassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();
        etPassword.setHint(getString(R.string.input_password));
        etRepassword.setHint(getString(R.string.et_repassword));
        etPassword.setInPutType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD|EditorInfo.TYPE_CLASS_TEXT);
        etRepassword.setInPutType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD|EditorInfo.TYPE_CLASS_TEXT);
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
                // The tip shows only when both password fields are empty. Typing in either one
                // hides it.
                if (s.length() == 0) {
                    etPassword.hideClearIcon();
                    etPassword.hideActionIcon();
                    if (StringUtils.isBlank(etRepassword.getText().toString())) {
                        passwordTip.setVisibility(View.VISIBLE);
                    }
                } else if (s.length() > 0) {
                    etPassword.showClearIcon();
                    etPassword.showActionIcon();
                    passwordTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the password at 20 characters. Deleting here fires the watcher again with
                // length 20, which stops the recursion; pasting 25 characters keeps the first 20.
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
                    if (StringUtils.isBlank(etPassword.getText().toString())) {
                        passwordTip.setVisibility(View.VISIBLE);
                    }
                } else if (s.length() > 0) {
                    etRepassword.showClearIcon();
                    etRepassword.showActionIcon();
                    passwordTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });
        // Switches between plain and masked text and swaps the eye icon to match.
        etPassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void initPersenter() {
        thirdregisterpresenter = new ThirdRegisterPresenter();
        // Unlike the other three presenters, the register view is given the activity itself
        // instead of an inline callback.
        thirdregisterpresenter.setModelView(new UploadModelImpl<RegisterEntity>(), new ThirdRegisterViewImpl(this));

        thirdloginpresenter = new ThirdLoginPresenter();
        // On success the login result's tokens are stored; on failure the login button is enabled
        // again so the user can retry.
        thirdloginpresenter.setModelView(new UploadModelImpl<LoginEntity>(), new ThirdLoginViewImpl(new ViewCallBack1<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity entity) {
                getTokendata(entity);
            }

            @Override
            public void Onfail(String msg) {
                faillogin();
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map=new HashMap<String,Object>();
                // Request body for the token exchange; the WeChat openid goes in External_token.
                map.put("grant_type","thrid_party_login");
                map.put("provider","wechat");
                map.put("Client_Id","YOUR_CLIENT_ID");
                map.put("Client_Secret","YOUR_CLIENT_SECRET");
                map.put("Scope","XSvrServer");
                map.put("External_token",getOpenid());
                return map;
            }

            @Override
            public Context getContext() {
                return ThirdLoginActivity.this;
            }
        }));

        wxinfopresenter = new WxInfoPresenter();
        // A successful profile fetch caches the entity, which unlocks login, and shows the WeChat
        // nickname and avatar URL.
        wxinfopresenter.setModelView(new GetModelImpl<WxInfoEntity>(), new WxInfoIpml(new ViewCallBack<WxInfoEntity>() {
            @Override
            public void onSuccess(WxInfoEntity entity) {
                infoentity = entity;
                setProfilephoto(entity.headimgurl);
                etNickname.setText(entity.nickname);
                headPortrait.setImageURI(entity.headimgurl);
            }

            @Override
            public void Onfail(String code, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map=new HashMap<>();
                map.put("access_token",getActoken());
                map.put("openid",getOpenid());
                return map;
            }

            @Override
            public Context getContext() {
                return ThirdLoginActivity.this;
            }
        }));
        // Sent during onCreate, so the profile usually arrives while the user is still filling in
        // the form.
        wxinfopresenter.GetWxInfo();

        smspresenter=new SmsPresenter();
        smspresenter.setModelView(new UploadModelImpl<>(), new SmsImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // Once a code has been sent, the number can't be edited until the countdown
                // finishes, so the code stays tied to the number it was sent to.
                etAccount.setEnabled(false);
                etAccount.setFocusable(false);
                countDownUtil.start();
                // TYPE_NULL stops the keyboard from editing the number while it is locked.
                etAccount.setInPutType(InputType.TYPE_NULL);
                changeMbtGetAuthCodeStatus(false);

            }

            @Override
            public void Onfail(String code, String msg) {
                // On failure the countdown's onFinish is called instead of start.
                countDownUtil.onFinish();
            }

            @Override
            public Map<String,Object> getParameters() {
                Map<String,Object> map=new HashMap<>();
                // The number is read when the request is built, so it is the text in the field at
                // the moment Send is tapped.
                map.put("identity",getAccount());
                map.put("codeType","register");
                return map;
            }

            @Override
            public Context getContext() {
                return ThirdLoginActivity.this;
            }
        }));

    }

    private void initAccount() {
        etAccount.setHint(getString(R.string.et_account_tip));
        etAccount.setInPutType(InputType.TYPE_CLASS_NUMBER);
        msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAccount.hideActionIcon();
        // The login button is disabled only while a registration is in flight and is enabled again
        // by faillogin or Onfail.
        tvLogin.setEnabled(true);
        // The send-code button starts disabled until the watcher sees a number of valid length.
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
                    // 8 to 11 digits enable the button and fewer than 8 disable it. Twelve digits
                    // are cut to 11, and that edit fires the watcher again, which then enables the
                    // button. Emptying the field leaves the button in whatever state it was last
                    // set to.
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

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Enabled shows bold green-black text and disabled shows regular grey text. postInvalidate
     * asks for a redraw, because changing the Paint directly does not.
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
     * Each of these getters returns an empty string rather than null when the field has no text.
     */
    public String getInviterCode() {
        return invitationCode.getText() == null ? "" : invitationCode.getText().toString();
    }

    public String getNickName() {
        return etNickname.getText() == null ? "" : etNickname.getText().toString();
    }

    public String getAccount() {
        return etAccount.getText().toString();
    }

    public String getRepeatPassword() {
        return etRepassword.getText() == null ? "" : etRepassword.getText().toString();
    }


    @Override
    public View getTitleBar() {
        return null;
    }
    public String getAutocode() {
        return msgCode.getText() == null ? "" : msgCode.getText().toString();
    }
    public String getAutoimge() {
        return authCodedialog == null ? null : authCodedialog.getauthcode();
    }
    /**
     * Handles all four bound click targets; the login case stops at its first failed check with a
     * single toast.
     */
    @OnClick({R.id.close_activity, R.id.tv_login, R.id.send_msg, R.id.register_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.tv_login:
                // Registration is refused until the WeChat profile has loaded, because the request
                // depends on it.
                if(infoentity==null){
                    T.showShort(this, "用户信息无法获取，无法登陆");
                }else {
                    if(StringUtils.isBlank(etAccount.getText().toString())){
                        T.showShort(this, getString(R.string.et_account_tip1));
                        break;
                    }
                    if (StringUtils.isBlank(msgCode.getText().toString())) {
                        T.showShort(this, getString(R.string.msg_code_tip1));
                        break;
                    }
                    // The SMS code must be exactly six characters long; for example "12345" fails
                    // here with the second code tip.
                    if (msgCode.getText().length()!=6) {
                        T.showShort(this, getString(R.string.msg_code_tip2));
                        break;
                    }
                    if(StringUtils.isBlank(etPassword.getText().toString())){
                        T.showShort(this, getString(R.string.passwordIsNull));
                        break;
                    }
                    if(StringUtils.isBlank(etRepassword.getText().toString())){
                        T.showShort(this, getString(R.string.repasswordIsNull));
                        break;
                    }
                    // Passwords shorter than six characters are rejected and both fields are
                    // cleared. For example, "abc12" shows the too-simple toast and the user must
                    // type both passwords again. The watcher already caps the upper end at 20.
                    if (etPassword.getText().length() < 6) {
                        T.showShort(this, getString(R.string.passwordIsTooSimple));
                        clearAllPassword();
                        break;
                    }
                    if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                        T.showShort(this, getString(R.string.passwordNotEquals));
                        clearAllPassword();
                        break;
                    }
                    // With no inviter code passed in, the user must confirm joining the default
                    // node before registering. The left button takes no action here.
                    if(StringUtils.isBlank(isinvitercode)) {
                        NormalDialog dialog = new NormalDialog(this);
                        dialog.setMsg("您将要入驻绿"+defaultnodename+"，完成注册将无法更改");
                        dialog.setLeftText("返回");
                        dialog.setRightText("继续");
                        dialog.show();
                        dialog.setButtonClick(new OnDialogButtonClick() {
                            @Override
                            public void onLeftButtonClick() {

                            }

                            @Override
                            public void onRightButtonClick() {
                                // The number field and login button are locked while registration
                                // runs, so a second tap can't start another request.
                                etAccount.setEnabled(false);
                                thirdregisterpresenter.Thirdregistering();
                                tvLogin.setEnabled(false);
                            }
                        });
                    }else {
                        etAccount.setEnabled(false);
                        thirdregisterpresenter.Thirdregistering();
                        tvLogin.setEnabled(false);
                    }
                }

                break;
            case R.id.send_msg:
                smspresenter.getMsgCode();
                break;
            case R.id.register_agree:
                // Opens the user agreement as a relative web path in FinanceActivity, with urltype
                // 1.
                startActivity(new Intent(this, FinanceActivity.class)
                        .putExtra("weburl","html/protocol.html?protocalType=user")
                        .putExtra("urltype",1));
                break;
        }
    }


    /**
     * The registration result itself is ignored; success simply moves on to the third-party token
     * login.
     */
    public void setSuccess(RegisterEntity entity) {
        thirdloginpresenter.Thirdlogin();
    }
    /**
     * The token is stored twice: once with a "Bearer " prefix, ready for an Authorization header,
     * and once as it came. The expiry and the UTC login time are saved so the token's age can be
     * checked later. CLEAR_TOP together with finish leaves MainActivity as the active screen.
     */
    public void getTokendata(LoginEntity entity) {
        SPUtils.putString(this, "access_token", "Bearer " + entity.access_token);
        SPUtils.putString(this, "token", entity.access_token);
        SPUtils.putString(this, "UserName", entity.ApiId);
        SPUtils.putString(this, "refresh_token", entity.refresh_token);
        SPUtils.putInt(this, "tokentime", entity.expires_in);
        SPUtils.putLong(this, "logintime", TimeUtils.getUTCtime());
        SPUtils.putBoolean(this, "isLogin", true);
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Called from the login presenter's failure callback; it enables the login button again so the
     * user can retry.
     */
    public void faillogin() {
        tvLogin.setEnabled(true);
    }



    public String getActoken() {
        return actoken;
    }
    public String getOpenid() {
        return openid;
    }
    public String getProfilephoto() {
        return profilephoto;
    }

    public void setProfilephoto(String profilephoto) {
        this.profilephoto = profilephoto;
    }

    /**
     * Enables the login button again, the same way faillogin does.
     */
    public void Onfail() {
        tvLogin.setEnabled(true);

    }
    /**
     * Clearing the text fires both password watchers, which hide their icons and show the password
     * tip again.
     */
    public void clearAllPassword() {
        etPassword.setText("");
        etRepassword.setText("");
    }
    /**
     * Cancels the countdown so it can't update views after the activity is gone, and tells the SMS
     * presenter to unRegistRx.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownUtil.cancel();
        smspresenter.unRegistRx();
    }
}
