/*
 * Hosts two login panels on one screen: phone and password in allLy, and phone and SMS code in
 * all2Ly. The screen slides between them, and isMsgCode records which panel is active. Text
 * watchers cap input lengths and enable the send-code and login buttons. A successful send-code
 * reply freezes the phone field and starts the countdown. A login click shrinks the button into a
 * spinning icon, and when the rotation ends it calls LoginPresenter.login(). The public getters
 * return the account, secret and grant type of the active panel. getTokendata and faillogin are
 * the two outcome handlers: the first stores the session and opens MainActivity, the second
 * restores the button.
 */
package com.obrorex.bamboo.login;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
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
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.login.p.LoginPresenter;
import com.obrorex.bamboo.login.p.SmsPresenter;
import com.obrorex.bamboo.login.popu.CountDownUtil;
import com.obrorex.bamboo.login.popu.Gesturedialog;
import com.obrorex.bamboo.login.v.LoginViewImpl;
import com.obrorex.bamboo.login.v.SmsImpl;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.AppUtil;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.NormalOneDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginSeActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_account)
    EditTextMoreIcon etAccount;
    @Bind(R.id.msg_code)
    EditText msgCode;
    @Bind(R.id.send_msg)
    TextView sendMsg;
    @Bind(R.id.code_ly)
    LinearLayout codeLy;
    @Bind(R.id.et_password)
    EditTextMoreIcon etPassword;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.login_state)
    ImageView loginState;
    @Bind(R.id.all_ly)
    LinearLayout allLy;
    @Bind(R.id.code_login)
    TextView codeLogin;
    @Bind(R.id.et_account1)
    EditTextMoreIcon etAccount1;
    @Bind(R.id.psd_login)
    TextView psdLogin;
    @Bind(R.id.no_accept_code)
    TextView noAcceptCode;
    @Bind(R.id.tv_login1)
    TextView tvLogin1;
    @Bind(R.id.login_state1)
    ImageView loginState1;
    @Bind(R.id.all2_ly)
    LinearLayout all2Ly;
    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    private LoginPresenter presenter;
    private SmsPresenter smspresenter;
    /**
     * Horizontal scale factor that shrinks a login button to 44 px wide. startAnimat or
     * startAnimat1 sets it, and faillogin reuses it to grow the button back, so faillogin relies
     * on one of those having run first.
     */
    private float with;
    private float rlocation;
    /**
     * Password visibility state; it starts false to match the hidePassword call in initPassword.
     */
    private boolean isShowPass;
    private Gesturedialog gesturedialog;
    private CountDownUtil countDownUtil;
    /**
     * True while the SMS-code panel is active. Only the code_login and psd_login clicks set it;
     * the getters and outcome handlers read it to pick fields and icons.
     */
    private boolean isMsgCode = false;
    private float location;



    /**
     * Views must be bound before initView touches them. The SMS callback uses countDownUtil, which
     * initView creates, only later when a server reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_se);
        ButterKnife.bind(this);
        initPersenter();
        initView();

    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21, so older devices close with a
                // plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        etAccount.setHint(getString(R.string.et_account_tip));
        etAccount1.setHint(getString(R.string.et_account_tip));
        etPassword.setHint(getString(R.string.input_password));
        initAccount();
        initPassword();
        gesturedialog = new Gesturedialog(this);
        // 60-second countdown in 1-second ticks on the send button. When it finishes, the button
        // is re-enabled and etAccount1 becomes editable again.
        countDownUtil = new CountDownUtil(this, sendMsg, Constant.GETAUTHCODEPARTTIME, 1000, new CountDownUtil.onFinishListener() {
            @Override
            public void finish() {
                changeMbtGetAuthCodeStatus(true);
                etAccount1.setEnabled(true);
                etAccount1.setInPutType(InputType.TYPE_CLASS_NUMBER);
            }
        });
    }

    /**
     * Each presenter gets its own UploadModelImpl. The login presenter's view wraps this activity;
     * the SMS presenter's view is the inline callback below.
     */
    private void initPersenter() {
        presenter = new LoginPresenter();
        presenter.setModelView(new UploadModelImpl(), new LoginViewImpl(this));
        smspresenter = new SmsPresenter();
        smspresenter.setModelView(new UploadModelImpl(), new SmsImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // A code was sent. The phone field is disabled, unfocusable and set to TYPE_NULL
                // so the number cannot change while the code is pending, and the send button stays
                // off until the countdown ends.
                etAccount1.setEnabled(false);
                etAccount1.setFocusable(false);
                changeMbtGetAuthCodeStatus(false);
                countDownUtil.start();
                etAccount1.setInPutType(InputType.TYPE_NULL);

            }

            @Override
            public void Onfail(String code, String msg) {
                countDownUtil.onFinish();
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // getAccount reads etAccount1 only while isMsgCode is true. The send button sits
                // on the code panel, which is reached through the code_login click that sets that
                // flag.
                map.put("identity", getAccount());
                // Every request asks for a login code under the fixed country calling code 86.
                map.put("codeType", "login");
                map.put("areaCode", "86");
                return map;
            }

            @Override
            public Context getContext() {
                return LoginSeActivity.this;
            }
        }));
    }

    private void initAccount() {
        // The send-code button starts disabled and turns on only when etAccount1 holds 8 to 11
        // characters.
        changeMbtGetAuthCodeStatus(false);
        etAccount.hideActionIcon();
        etAccount.hideClearIcon();
        etAccount.setInPutType(InputType.TYPE_CLASS_PHONE);
        etAccount.getEditText().setIsInputNumber(true);
        msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only when there is text. afterTextChanged repeats this
                // check after its own edits, such as the truncation below.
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
                    tvLogin.setEnabled(false);
                } else {
                    etAccount.showClearIcon();
                    // Login is enabled once the account has 8 to 11 characters and the password at
                    // least 6. In this watcher only an empty account disables tvLogin.
                    if (s.length() <= 11 && s.length() >= 8) {
                        if (!StringUtils.isBlank(etPassword.getText().toString()) && etPassword.getText().toString().length() >= 6) {
                            tvLogin.setEnabled(true);
                        }
                    } else if (s.length() > 11) {
                        // Deleting from the Editable re-enters this watcher with the trimmed text.
                        // For example, pasting 13 digits removes the last 2, and the second pass
                        // sees 11, which falls in the 8-to-11 branch.
                        s.delete(11, s.length());
                    }
                }
            }
        });
        etAccount1.hideActionIcon();
        etAccount1.hideClearIcon();
        etAccount1.setInPutType(InputType.TYPE_CLASS_PHONE);
        etAccount1.getEditText().setIsInputNumber(true);
        msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAccount1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etAccount1.hideClearIcon();
                } else {
                    etAccount1.showClearIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etAccount1.hideClearIcon();
                    tvLogin1.setEnabled(false);
                    // An empty phone field also turns send-code off.
                    changeMbtGetAuthCodeStatus(false);
                } else {
                    etAccount1.showClearIcon();
                    if (s.length() <= 11 && s.length() >= 8) {
                        // 8 to 11 characters turns send-code on. Login on this panel also needs a
                        // code of exactly 6 characters: an 11-digit number with a 6-digit code
                        // enables tvLogin1.
                        changeMbtGetAuthCodeStatus(true);
                        if (!StringUtils.isBlank(msgCode.getText().toString()) && msgCode.getText().toString().length() == 6) {
                            tvLogin1.setEnabled(true);
                        }
                    } else if (s.length() > 11) {
                        s.delete(11, s.length());
                    } else if (s.length() < 8){
                        // Dropping below 8 characters, for example deleting from 9 down to 7,
                        // turns send-code off again.
                        changeMbtGetAuthCodeStatus(false);
                    }
                }
            }
        });
    }

    /**
     * The field starts masked, with the clear and eye icons hidden; both appear only once text is
     * entered.
     */
    private void initPassword() {
        etPassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.getEditText().setIsInputPassword(true);
        etPassword.hideClearIcon();
        etPassword.hidePassword();
        etPassword.hideActionIcon();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etPassword.hideClearIcon();
                    etPassword.hideActionIcon();
                    tvLogin.setEnabled(false);
                } else if (s.length() > 0) {
                    etPassword.showClearIcon();
                    etPassword.showActionIcon();
                    // This watcher asks only for a non-empty password with an account of at least
                    // 8 characters. The account watcher asks for a password of at least 6, so
                    // whichever watcher fires last decides.
                    if (!StringUtils.isBlank(etAccount.getText().toString()) && etAccount.getText().toString().length() >= 8) {
                        tvLogin.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the password at 20 characters; the delete fires the watchers again with the
                // shortened text.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });
        etPassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isShowPass and swaps the action icon between the open and closed
                // eye to match the visibility.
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
        msgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    tvLogin1.setEnabled(false);
                } else if (s.length() > 0) {
                    // Any non-empty code enables tvLogin1 once etAccount1 has at least 8
                    // characters; this path does not check for 6 digits.
                    if (!StringUtils.isBlank(etAccount1.getText().toString()) && etAccount1.getText().toString().length() >= 8) {
                        tvLogin1.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * No presenter is handed to the base class. The two presenters live in fields and are released
     * in onDestroy.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    /**
     * 获取验证码 login 登陆
     */
    @OnClick({R.id.send_msg, R.id.forget_password, R.id.tv_login, R.id.code_login, R.id.psd_login, R.id.no_accept_code, R.id.tv_login1})
    public void onClick(View view) {
        // Dispatches by view id for all seven views bound to this handler.
        switch (view.getId()) {
            case R.id.send_msg:
                // Sends a code request whose parameters come from getParameters in the SMS
                // callback.
                smspresenter.getMsgCode();
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.tv_login:
                // A blank field shows a toast and stops. A filled form only starts the animation;
                // the request itself goes out later, when the spinner's rotation ends.
                if (StringUtils.isBlank(etAccount.getText().toString())) {
                    T.showShort(this, getString(R.string.et_account_tip1));
                } else if (StringUtils.isBlank(etPassword.getText().toString())) {
                    T.showShort(this, getString(R.string.passwordIsNull));
                } else {
                    etPassword.hideClearIcon();
                    AppUtil.hideKeyboard(tvLogin);
                    startAnimat();
                    // Panel switching is blocked while a login is in flight. faillogin turns it
                    // back on, and on success the activity finishes instead.
                    codeLogin.setEnabled(false);
                    psdLogin.setEnabled(false);
                }
                break;
            case R.id.code_login:
                // isMsgCode changes before the slide so that the getters and outcome handlers use
                // the code panel's fields.
                isMsgCode = true;
                startAllAnimat();
                break;
            case R.id.psd_login:
                isMsgCode = false;
                startAllAnimat1();
                break;

            case R.id.no_accept_code:
                // A one-button help dialog with fixed text.
                NormalOneDialog onedialog = new NormalOneDialog(this);
                onedialog.setTitle("收不到验证码?");
                onedialog.setMsg("1.请检查是否输入正确的手机号码\n" +
                        "2.检查手机是否停机\n" +
                        "3.请使用其他账号登录");
                onedialog.setRightText("知道了");
                onedialog.show();
                break;
            case R.id.tv_login1:
                if (StringUtils.isBlank(etAccount1.getText().toString())) {
                    T.showShort(this, getString(R.string.et_account_tip1));
                } else if (StringUtils.isBlank(msgCode.getText().toString())) {
                    T.showShort(this, getString(R.string.msg_code_tip1));
                } else {
                    // The code only has to be non-blank here; its length is not checked on this
                    // path.
                    startAnimat1();
                    AppUtil.hideKeyboard(tvLogin1);
                    codeLogin.setEnabled(false);
                    psdLogin.setEnabled(false);
                }


                break;
        }
    }

    public String getAccount() {
        // The account comes from the active panel, so callers get the right number without knowing
        // which panel is shown.
        return isMsgCode ? etAccount1.getText().toString() : etAccount.getText().toString();
    }

    public String getAutocode() {
        // Null text becomes an empty string.
        return msgCode.getText() == null ? "" : msgCode.getText().toString();
    }

    public String getPwd() {
        // In code mode the SMS code is returned as the password, paired with grant type
        // code_login. Otherwise the typed password is returned, paired with grant type password.
        return isMsgCode ? getAutocode() : etPassword.getText().toString();
    }

    public String getGrantType() {
        return isMsgCode ? "code_login" : "password";
    }

    /**
     * Enabled means bold text in the green-black colour; disabled means normal weight in grey.
     * postInvalidate asks for a redraw because changing the Paint's bold flag alone does not.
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

    public void getTokendata(LoginEntity entity) {
        // The spinner and icon belong to whichever panel isMsgCode marks as active.
        if (isMsgCode) {
            // Stops the spinner animation if it is still attached to the view; clearAnimation
            // does nothing harmful if no animation is set.
            loginState1.clearAnimation();
            loginState1.setImageResource(R.mipmap.ic_login_ok);
        } else {
            loginState.clearAnimation();
            loginState.setImageResource(R.mipmap.ic_login_ok);
        }
        // access_token is stored with the Bearer prefix, ready for an Authorization header, and
        // token holds the raw value. expires_in is kept alongside the login time taken just after
        // it.
        SPUtils.putString(this, "access_token", "Bearer " + entity.access_token);
        SPUtils.putString(this, "token", entity.access_token);
        SPUtils.putString(this, "UserName", entity.ApiId);
        SPUtils.putString(this, "refresh_token", entity.refresh_token);
        SPUtils.putInt(this, "tokentime", entity.expires_in);
        SPUtils.putLong(this, "logintime", TimeUtils.getUTCtime());
        // The login flag is set only after all token values are written.
        SPUtils.putBoolean(this, "isLogin", true);
        SPUtils.putBoolean(this, "iswxchat", true);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // from MainActivity does not return here. finish then closes this activity explicitly.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        finish();
    }

    /**
     * Shows the failure icon on the active panel's spinner. After 200 ms it hides the spinner,
     * restores its loading image for the next attempt and brings the button back.
     */
    public void faillogin() {
        if (isMsgCode) {
            loginState1.clearAnimation();
            loginState1.setImageResource(R.mipmap.ic_login_no_ok);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginState1.setVisibility(View.GONE);
                    loginState1.setImageResource(R.mipmap.ic_login_loading);
                    tvLogin1.setVisibility(View.VISIBLE);

                    // Scales from with back to 1, the reverse of the shrink: with 0.1 the button
                    // grows from 44 px back to its full 440 px over 500 ms.
                    ScaleAnimation scaleanim = new ScaleAnimation(with, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleanim.setDuration(500);
                    tvLogin1.startAnimation(scaleanim);
                }
            }, 200);
        } else {
            loginState.clearAnimation();
            loginState.setImageResource(R.mipmap.ic_login_no_ok);
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginState.setVisibility(View.GONE);
                    loginState.setImageResource(R.mipmap.ic_login_loading);
                    tvLogin.setVisibility(View.VISIBLE);


                    ScaleAnimation scaleanim = new ScaleAnimation(with, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleanim.setDuration(500);
                    tvLogin.startAnimation(scaleanim);
                }
            }, 200);
        }
        // Turns panel switching and tvLogin back on so another attempt can start.
        psdLogin.setEnabled(true);
        codeLogin.setEnabled(true);
        tvLogin.setEnabled(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and calls unRegistRx on both presenters that initPersenter created.
        countDownUtil.cancel();
        presenter.unRegistRx();
        smspresenter.unRegistRx();
    }

    /**
     * Shrinks the password panel's login button, then swaps it for loginState spinning through 600
     * degrees in each 1 s run. The end of the rotation sends the login request.
     */
    public void startAnimat() {
        // Ratio of 44 px to the button's laid-out width: a 440 px button gives 0.1. The value
        // stays in the field for faillogin's reverse scale.
        with = 44f / (tvLogin.getRight() - tvLogin.getLeft());
        ScaleAnimation scaleanim = new ScaleAnimation(1.0f, with, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleanim.setDuration(500);
        tvLogin.startAnimation(scaleanim);

        RotateAnimation rotateanim = new RotateAnimation(0, 600, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateanim.setDuration(1000);
        rotateanim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateanim.setRepeatMode(Animation.RESTART);
        loginState.startAnimation(rotateanim);

        scaleanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the 500 ms shrink, the button is hidden and the spinner is shown in its
                // place and restarted.
                tvLogin.setVisibility(View.GONE);
                loginState.setVisibility(View.VISIBLE);
                loginState.startAnimation(rotateanim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rotateanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The login request is issued only from here, so it always follows the shrink and
                // the spinner's run.
                presenter.login();
                rotateanim.setRepeatCount(30);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Same sequence as startAnimat for the code panel, using tvLogin1 and loginState1. It
     * overwrites the shared with field, so faillogin restores whichever button was shrunk last.
     */
    public void startAnimat1() {

        with = 44f / (tvLogin1.getRight() - tvLogin1.getLeft());
        ScaleAnimation scaleanim = new ScaleAnimation(1.0f, with, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleanim.setDuration(500);
        tvLogin1.startAnimation(scaleanim);
        RotateAnimation rotateanim = new RotateAnimation(0, 600, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateanim.setDuration(1000);
        rotateanim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateanim.setRepeatMode(Animation.RESTART);
        loginState1.startAnimation(rotateanim);

        scaleanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the shrink ends, tvLogin1 gives way to the spinner, which restarts from 0
                // degrees.
                tvLogin1.setVisibility(View.GONE);
                loginState1.setVisibility(View.VISIBLE);
                loginState1.startAnimation(rotateanim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rotateanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sends the code login; getPwd and getGrantType return the SMS code and code_login
                // because isMsgCode is true.
                presenter.login();
                rotateanim.setRepeatCount(30);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void startAllAnimat() {

        // The password panel slides out to the left by one screen width while the code panel
        // enters from the right edge, both over 300 ms. all2Ly is made visible first so it can be
        // seen entering.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(allLy, "translationX", -ScreenUtils.getScreenWidth(this));
        ObjectAnimator animator = ObjectAnimator.ofFloat(all2Ly, "translationX", ScreenUtils.getScreenWidth(this),
                0);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(300);
        set.playTogether(animator1, animator);
        all2Ly.setVisibility(View.VISIBLE);


        set.start();
        // When the slide ends, allLy is hidden and its translation is returned to 0 over 50 ms,
        // leaving it in place for the reverse slide.
        final ObjectAnimator animator3 = ObjectAnimator.ofFloat(allLy, "translationX", 0);
        animator3.setDuration(50);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


                animator3.start();
                allLy.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Mirror of startAllAnimat: the code panel leaves to the left and the password panel enters
     * from the right. all2Ly is then hidden and set back to translation 0.
     */
    public void startAllAnimat1() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(all2Ly, "translationX", -ScreenUtils.getScreenWidth(this));
        ObjectAnimator animator = ObjectAnimator.ofFloat(allLy, "translationX", ScreenUtils.getScreenWidth(this),
                0);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(300);
        set.playTogether(animator1, animator);
        // allLy is shown before the set starts so it can be seen entering; startAllAnimat had left
        // it hidden at translation 0.
        allLy.setVisibility(View.VISIBLE);
        set.start();
        final ObjectAnimator animator3 = ObjectAnimator.ofFloat(all2Ly, "translationX", 0);
        animator3.setDuration(50);
        animator3.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


                animator3.start();
                // Hiding all2Ly after the slide leaves only the password panel on screen.
                all2Ly.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
