/*
 * Login screen offering account-and-password login and WeChat login, and both routes end in the
 * same token handling. Text watchers on the two input fields enable or disable the login button
 * based on their lengths, and they trim the account to 11 characters and the password to 20. The
 * password route sends the field contents through LoginPresenter. The WeChat route first sends an
 * authorization request. When the authorized_success receiver fires, it exchanges the code for a
 * token and unionid through WxTokenPresenter, then either logs in through ThirdLoginPresenter or
 * opens ThirdLoginActivity. A successful login stores the token and login flags through SPUtils,
 * opens MainActivity and closes this screen.
 */
package com.obrorex.bamboo.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.base.ViewCallBack1;
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.login.p.LoginPresenter;
import com.obrorex.bamboo.login.p.ThirdLoginPresenter;
import com.obrorex.bamboo.login.v.ThirdLoginViewImpl;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.wxapi.WXEntryActivity;
import com.obrorex.bamboo.wxapi.m.WxTokenEntity;
import com.obrorex.bamboo.wxapi.p.WxTokenPresenter;
import com.obrorex.bamboo.wxapi.v.WxTokenIpml;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;
import com.lorsalix.apllo.annotations.Receive;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.logo_sign)
    SimpleDraweeView logoSign;
    @Bind(R.id.et_account)
    EditTextMoreIcon etAccount;
    @Bind(R.id.et_password)
    EditTextMoreIcon etPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.sign_watche)
    ImageView signWatche;
    @Bind(R.id.sign_apily)
    ImageView signApily;


    /**
     * Whether the password is shown as plain text. It starts false, matching the hidePassword call
     * in initPassword, and the eye action icon flips it.
     */
    private boolean isShowPass;
    private LoginPresenter presenter;
    private ThirdLoginPresenter thirdloginpresenter;
    private WxTokenPresenter wxtokenpresenter;
    private WxTokenEntity mentity;


    /**
     * Set from the unionid of the WeChat token response and sent as External_token by the
     * third-party login request.
     */
    private String openid;

    public String getActoken() {
        return actoken;
    }

    public void setActoken(String actoken) {
        this.actoken = actoken;
    }

    /**
     * Access token from the WeChat token response, written in that response's onSuccess callback.
     */
    private String actoken;


    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Binding must happen before initView, because initView dereferences the bound views
        // straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        etAccount.setHint(getString(R.string.et_account_tip));
        etAccount.hideActionIcon();
        etAccount.hideClearIcon();
        etPassword.setHint(getString(R.string.input_password));
        // The button starts disabled, and only the text watchers installed next turn it on.
        tvLogin.setEnabled(false);
        initAccount();
        initPassword();
        presenter = new LoginPresenter();
        // Account and password login: the same token request as LoginSeActivity's password panel.
        presenter.setModelView(new UploadModelImpl<>(), new ThirdLoginViewImpl(new ViewCallBack1<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity result) {
                // Both login presenters route success into getTokendata and failure into
                // faillogin.
                getTokendata(result);
            }

            @Override
            public void Onfail(String info) {
                faillogin();
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("Client_Id", "YOUR_CLIENT_ID");
                map.put("Client_Secret", "YOUR_CLIENT_SECRET");
                map.put("Scope", "XSvrServer");
                // These values are read from the fields when the request is built, so they reflect
                // the text at click time, not at setup.
                map.put("UserName", getAccount());
                map.put("Password", getPwd());
                map.put("grant_type", "password");
                return map;
            }

            @Override
            public Context getContext() {
                return LoginActivity.this;
            }
        }));
        thirdloginpresenter = new ThirdLoginPresenter();
        thirdloginpresenter.setModelView(new UploadModelImpl<>(), new ThirdLoginViewImpl(new ViewCallBack1<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity result) {
                getTokendata(result);

            }

            @Override
            public void Onfail(String info) {
                faillogin();
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("grant_type", "extension_mobile_login");
                map.put("Provider", "WeChat");
                map.put("Client_Id", "YOUR_CLIENT_ID");
                map.put("Client_Secret", "YOUR_CLIENT_SECRET");
                map.put("Scope", "BTTServer offline_access");
                // openid must already hold the unionid. The WeChat token callback sets it before
                // calling Thirdlogin, so this request follows that step.
                map.put("External_token", getOpenid());
                return map;
            }

            @Override
            public Context getContext() {
                return LoginActivity.this;
            }
        }));

        wxtokenpresenter = new WxTokenPresenter();
        wxtokenpresenter.setModelView(new UploadModelImpl<>(), new WxTokenIpml(new ViewCallBack<WxTokenEntity>() {
            @Override
            public void onSuccess(WxTokenEntity result) {
                mentity = result;
                setActoken(result.data.access_token);
                setOpenid(result.data.unionid);
                // A registered WeChat user is logged in directly. Otherwise ThirdLoginActivity
                // receives the token and the unionid, the latter under the openid extra.
                if (result.data.isRegister) {
                    thirdloginpresenter.Thirdlogin();
                } else {
                    startActivity(new Intent(LoginActivity.this, ThirdLoginActivity.class).putExtra("access_token", result.data.access_token)
                            .putExtra("openid", result.data.unionid));
                }
            }

            @Override
            public void Onfail(String type, String string) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<String, Object>();
                // Reads the static code on WXEntryActivity when the request is built, so that
                // field must be set before authorized_success is received.
                map.put("Code", WXEntryActivity.code);
                return map;
            }

            @Override
            public Context getContext() {
                return LoginActivity.this;
            }
        }));
    }


    /**
     * Second step of the WeChat flow: after WeChatLogin has sent its authorization request, this
     * receiver starts the code-for-token exchange.
     */
    @Receive(tag = "authorized_success")
    public void onSuccesscompleted() {
        wxtokenpresenter.getWxToken();

    }

    private void initAccount() {
        // The account field takes phone-class input, with number-only entry switched on in the
        // next line.
        etAccount.setInPutType(EditorInfo.TYPE_CLASS_PHONE);
        etAccount.getEditText().setIsInputNumber(true);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    etAccount.hideClearIcon();
                } else {
                    etAccount.showClearIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    etAccount.hideClearIcon();
                } else {
                    etAccount.showClearIcon();
                    // Example: with a non-blank password, typing the 8th digit enables login.
                    // Pasting 13 digits makes the delete below cut the text to 11, which fires
                    // this watcher again and lands in this branch.
                    if (editable.length() <= 11 && editable.length() >= 8) {
                        if (!StringUtils.isBlank(etPassword.getText())) {
                            tvLogin.setEnabled(true);
                        }
                    } else if (editable.length() > 11) {
                        // Editing the Editable inside afterTextChanged re-enters the watcher with
                        // the shortened text.
                        editable.delete(11, editable.length());
                    } else if (editable.length() < 8) {
                        tvLogin.setEnabled(false);
                    }
                }
            }
        });
    }

    private void initPassword() {
        // The two flags occupy separate bits, so adding them equals OR-ing them, giving a text
        // field with the password variation.
        etPassword.setInPutType(EditorInfo.TYPE_CLASS_TEXT + EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.getEditText().setIsInputPassword(true);
        etPassword.hideClearIcon();
        etPassword.hidePassword();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    etPassword.hideClearIcon();
                    etPassword.hideActionIcon();
                } else if (charSequence.length() > 0) {
                    etPassword.showClearIcon();
                    etPassword.showActionIcon();
                }
                // This check decides the button. Empty text or fewer than 6 characters disables
                // it; 6 or more enables it only when the account is not blank. The account length
                // is not checked here.
                if (charSequence.length() == 0) {
                    etPassword.hideClearIcon();
                    tvLogin.setEnabled(false);
                } else {
                    if (charSequence.length() >= 6) {
                        if (!StringUtils.isBlank(etAccount.getText())) {
                            tvLogin.setEnabled(true);
                        }
                        etPassword.showClearIcon();
                    } else {
                        tvLogin.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the password at 20 characters. The delete fires onTextChanged again with a
                // length of 20.
                if (editable.length() > 20) {
                    editable.delete(20, editable.length());
                }
            }
        });
        etPassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the state and swaps the eye icon and the visibility together, so
                // the two stay in step.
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
    }

    /**
     * Read by the password request's parameter map at send time.
     */
    public String getAccount() {
        return etAccount.getText().toString();
    }

    public String getPwd() {
        return etPassword.getText().toString();
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenters are held in this class's own fields instead of being returned here.
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }


    @OnClick({R.id.close_activity, R.id.register, R.id.forget_password, R.id.tv_login, R.id.sign_watche, R.id.sign_apily})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_activity:
                finish();
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.tv_login:
                // Disabled while the request runs to block repeat submits. faillogin turns it back
                // on, and success finishes the activity.
                tvLogin.setEnabled(false);
                presenter.login();
                break;
            case R.id.sign_watche:
                WeChatLogin();
                break;
            case R.id.sign_apily:
                // No login is started for this icon; only a short notice is shown.
                T.showShort(this, "暂无开放，敬请期待");
                break;
        }
    }

    public void getTokendata(LoginEntity result) {
        // Example: an access_token of abc is stored as Bearer abc under access_token and as abc
        // under token.
        SPUtils.putString(LoginActivity.this, "access_token", "Bearer " + result.access_token);
        SPUtils.putString(LoginActivity.this, "token", result.access_token);
        SPUtils.putString(LoginActivity.this, "UserName", result.ApiId);
        // expires_in is stored next to the UTC login time from TimeUtils, pairing the token
        // lifetime with its start.
        SPUtils.putInt(LoginActivity.this, "tokentime", result.expires_in);
        SPUtils.putLong(LoginActivity.this, "logintime", TimeUtils.getUTCtime());
        SPUtils.putBoolean(LoginActivity.this, "isLogin", true);
        // Set to true on both the password route and the WeChat route, since both presenters end
        // here.
        SPUtils.putBoolean(LoginActivity.this, "iswxchat", true);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task before
        // bringing it forward, and finish then closes this screen.
        startActivity(new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * 登陆失败
     */
    public void faillogin() {

        // Re-enables the button that the click handler disabled, so the user can retry. Both
        // presenters call this on failure.
        tvLogin.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is non-null here because onCreate assigns it through initView.
        presenter.unRegistRx();
    }

    private void WeChatLogin() {
        // The API object is shared through App and created once, on first use.
        if (App.api == null) {
            App.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        if (!App.api.isWXAppInstalled()) {
            T.showShort(this, "您手机尚未安装微信，请安装后再登录");
        } else {
            // Registers the app id before sending the request, which asks for the user-info scope.
            // The result is picked up later through WXEntryActivity.code and the
            // authorized_success receiver.
            App.api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "bamboo_wx_login";
            App.api.sendReq(req);
        }
    }

}
