/*
 * Screen that offers four choices: close, password login, the user agreement page, and WeChat
 * login. The WeChat path goes through several steps: WeChatLogin sends a SendAuth request, an
 * "authorized_success" event calls onSuccesscompleted, and wxtokenpresenter exchanges
 * WXEntryActivity.code for a token. Its callback stores the access token and unionid, then either
 * starts ThirdLoginActivity for unregistered users or runs thirdloginpresenter.Thirdlogin. When
 * that login succeeds, getTokendata saves the session with SPUtils and opens MainActivity.
 * Thirdlogin depends on setOpenid having run first, because its parameters read getOpenid.
 */
package com.obrorex.bamboo.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.base.ViewCallBack1;
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.login.p.ThirdLoginPresenter;
import com.obrorex.bamboo.login.v.ThirdLoginViewImpl;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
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

public class LoginTypeActivity extends BaseActivity {

    /**
     * These fields are filled in by LoginTypeActivity$$ViewBinder during ButterKnife.bind in
     * onCreate.
     */
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.sign_watche)
    LinearLayout signWatche;
    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;
    private boolean islogin = false;
    private Animation animation;
    private float location;
    private WxTokenPresenter wxtokenpresenter;
    private ThirdLoginPresenter thirdloginpresenter;
    private WxTokenEntity mentity;
    private float imageX;
    private float imageY;
    /**
     * This is the "type" intent extra; when it is not blank, the back button needs two presses to
     * leave the screen.
     */
    private String type;
    /**
     * Both values are set from the WeChat token response, and openid holds the unionid rather than
     * an openid.
     */
    private String actoken, openid;
    @Bind(R.id.logo_sign)
    SimpleDraweeView logoSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_type);
        // The bind has to follow setContentView, otherwise findRequiredView cannot find the views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        thirdloginpresenter = new ThirdLoginPresenter();
        // A successful third-party login saves the session through getTokendata, and a failure
        // re-enables the login text.
        thirdloginpresenter.setModelView(new UploadModelImpl<LoginEntity>(), new ThirdLoginViewImpl(new ViewCallBack1<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity entity) {
                getTokendata(entity);
            }

            @Override
            public void Onfail(String error) {
                faillogin();
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("grant_type", "thrid_party_login");
                params.put("provider", "wechat");
                params.put("Client_Id", "YOUR_CLIENT_ID");
                params.put("Client_Secret", "YOUR_CLIENT_SECRET");
                params.put("Scope", "XSvrServer");
                // This value is read when the request is built, so it is whatever unionid the
                // token callback stored before Thirdlogin was called.
                params.put("External_token", getOpenid());
                return params;
            }

            @Override
            public android.content.Context getContext() {
                return LoginTypeActivity.this;
            }
        }));
        wxtokenpresenter = new WxTokenPresenter();
        wxtokenpresenter.setModelView(new UploadModelImpl<WxTokenEntity>(), new WxTokenIpml(new ViewCallBack<WxTokenEntity>() {
            @Override
            public void onSuccess(WxTokenEntity entity) {
                mentity = entity;
                // These values are stored first so that Thirdlogin's getParameters can read the
                // unionid through getOpenid.
                setActoken(entity.data.access_token);
                setOpenid(entity.data.unionid);
                // A registered user is logged in directly; otherwise the token, unionid, node name
                // and inviter code are passed to the registration screen.
                if (entity.data.isRegister) {
                    //当前为已注册用户，需要调用登陆方法
                    thirdloginpresenter.Thirdlogin();
                } else {
                    //当前为未注册用户，跳转注册页面
                    startActivity(new Intent(LoginTypeActivity.this, ThirdLoginActivity.class).putExtra("access_token", entity.data.access_token)
                            .putExtra("openid", entity.data.unionid)
                            .putExtra("nodename", entity.data.defaultNodeName)
                            .putExtra("isinvitercode", entity.data.inviterCode));
                }

            }

            // If the token exchange fails, the screen stays as it is.
            @Override
            public void Onfail(String code, String error) {
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> params = new HashMap<String, Object>();
                // WXEntryActivity.code is a static field read at request time, so it must already
                // hold the authorization code when getWxToken runs.
                params.put("code", WXEntryActivity.code);
                params.put("type", "app");
                return params;
            }

            @Override
            public android.content.Context getContext() {
                return LoginTypeActivity.this;
            }


        }));

    }

    public String getActoken() {
        return actoken;
    }

    public void setActoken(String actoken) {
        this.actoken = actoken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Runs when an event tagged "authorized_success" is delivered, and starts the token exchange.
     */
    @Receive(tag = "authorized_success")
    public void onSuccesscompleted() {
        wxtokenpresenter.getWxToken();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because the two presenters are created and held by this activity itself.
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }


    @OnClick({R.id.close_activity, R.id.tv_login,
            R.id.sign_watche, R.id.register_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_activity://关闭
                LoginTypeActivity.this.finish();
                break;
            case R.id.tv_login://登录
                startActivity(new Intent(LoginTypeActivity.this, LoginSeActivity.class));
                break;
            case R.id.sign_watche://微信
                WeChatLogin();
                break;
            case R.id.register_agree:
                // Opens FinanceActivity with a relative page path and urltype 1 to show the user
                // protocol.
                startActivity(new Intent(this, FinanceActivity.class).putExtra("weburl", "html/protocol.html?protocalType=user")
                        .putExtra("urltype", 1));
                break;
        }
    }

    public void getTokendata(LoginEntity loginEntity) {
        // The token is stored twice: with a "Bearer " prefix and raw. For example, a token "abc"
        // is saved as "Bearer abc" under access_token and as "abc" under token.
        SPUtils.putString(this, "access_token", "Bearer " + loginEntity.access_token);
        SPUtils.putString(this, "token", loginEntity.access_token);
        SPUtils.putString(this, "UserName", loginEntity.ApiId);
        SPUtils.putString(this, "refresh_token", loginEntity.refresh_token);
        // The lifetime expires_in is saved along with the login moment from TimeUtils.getUTCtime.
        SPUtils.putInt(this, "tokentime", loginEntity.expires_in);
        SPUtils.putLong(this, "logintime", TimeUtils.getUTCtime());
        SPUtils.putBoolean(this, "isLogin", true);
        SPUtils.putBoolean(this, "iswxchat", true);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing MainActivity,
        // and finish removes this screen from the back stack.
        startActivity(new Intent(LoginTypeActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public void faillogin() {
        // Makes the login text tappable again after a failed third-party login.
        tvLogin.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the third-login presenter is unregistered here.
        thirdloginpresenter.unRegistRx();
    }

    /**
     * Holds the time of the last back press that showed the toast; starting at 0 means the first
     * press always shows it.
     */
    long startTime = 0;

    @Override
    public void onBackPressed() {
        // If type is blank, back closes the screen at once. Otherwise a second press within 2000
        // ms is needed: a press at 10000 shows the toast, a press at 11500 (1500 ms later)
        // finishes, and a press at 12500 (2500 ms later) would show the toast again.
        if (!StringUtils.isBlank(type)) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) >= 2000) {
                Toast.makeText(this, getString(R.string.again_press), Toast.LENGTH_SHORT).show();
                startTime = currentTime;
            } else {
                // The iswxchat flag is set to true before leaving the screen this way.
                SPUtils.putBoolean(LoginTypeActivity.this, "iswxchat", true);
                finish();
            }
        } else {
            finish();
        }

    }


    //微信登陆
    private void WeChatLogin() {
        // App.api is a shared static that is created on first use and reused afterwards.
        if (App.api == null) {
            App.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
//        判断用户是否安装微信
        if (!App.api.isWXAppInstalled()) {
            T.showShort(this, "您手机尚未安装微信，请安装后再登录");
        } else {
            //微信登陆
            App.api.registerApp("YOUR_WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "bamboo_wx_login";
            App.api.sendReq(req);
        }
    }

}
