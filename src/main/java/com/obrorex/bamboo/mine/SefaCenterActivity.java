/*
 * Builds a security screen of five OptionTextView rows placed in three bound containers, and reads
 * the account data on every onResume through GetUserPresenter. A successful fetch stores the data
 * in mData and relabels the rows in setUser, and onClick uses mData to choose which activity a row
 * opens. WeChat binding runs as a chain. A row tap calls WeChatLogin, which sends a SendAuth
 * request. An "authorized_success" event then calls onSuccesscompleted, which fetches a token with
 * WXEntryActivity.code. The returned unionid is kept in openid and a confirm dialog is shown. Its
 * right button sends the bind request, and a successful bind fetches the user again.
 */
package com.obrorex.bamboo.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.p.GetUserPresenter;
import com.obrorex.bamboo.mine.v.GetUserImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.OptionTextView;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.wxapi.WXEntryActivity;
import com.obrorex.bamboo.wxapi.m.WxTokenEntity;
import com.obrorex.bamboo.wxapi.p.WxBindPresenter;
import com.obrorex.bamboo.wxapi.p.WxTokenPresenter;
import com.obrorex.bamboo.wxapi.v.WxBindIpml;
import com.obrorex.bamboo.wxapi.v.WxTokenIpml;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.lorsalix.apllo.annotations.Receive;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：安全中心
 */

public class SefaCenterActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These rows are created in onCreate rather than bound from the layout; onClick identifies the
     * tapped row by comparing references with these fields.
     */
    OptionTextView tradeView;
    OptionTextView loginView;
    OptionTextView realname;
    OptionTextView bindwexin;
    OptionTextView bindview;
    /**
     * llSetting holds the login and trade password rows, llSettingtwo holds the real-name row, and
     * llsettingthree holds the phone and WeChat rows.
     */
    @Bind(R.id.llSetting)
    LinearLayout llSetting;
    @Bind(R.id.llSettingtwo)
    LinearLayout llSettingtwo;
    @Bind(R.id.llSettingthree)
    LinearLayout llsettingthree;
    private GetUserPresenter getuserpresenter;
    private WxTokenPresenter wxtokenpresenter;
    private WxBindPresenter bindpresenter;
    /**
     * Null until the first successful user fetch; every onClick branch ignores taps while it is
     * null.
     */
    private UserAccountEntity.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_center);
        // Must run before the addView calls below, because the container fields are null until
        // bound.
        ButterKnife.bind(this);
        // One dialog is built here and reused; it is shown only after a token request succeeds.
        normaldialog=new NormalDialog(this);
        normaldialog.setTitle("绑定微信");
        normaldialog.setMsg("是否绑定此微信号");
        getuserpresenter=new GetUserPresenter();
        // This callback supplies no request parameters, since getParameters returns null; a
        // failure only shows the server message as a toast.
        getuserpresenter.setModelView(new UploadModelImpl<>(),new GetUserImpl(new ViewCallBack<UserAccountEntity>() {
            @Override
            public void onSuccess(UserAccountEntity entity) {
                // Stored before setUser so that onClick acts on the same data the row labels show.
                mData =entity.data;
                setUser(mData);
            }

            @Override
            public void Onfail(String code, String msg) {
                T.showShort(getContext(),msg);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return SefaCenterActivity.this;
            }
        }));

        // Rows appear in addView order, so the phone row comes before the WeChat row, and the
        // login row before the trade row.
        bindview= new OptionTextView(this, R.mipmap.ic_bind_phone, getString(R.string.bind_phone), null, null);
        llsettingthree.addView(bindview);
        bindview.setOnClickListener(this);
        loginView = new OptionTextView(this, R.mipmap.ic_modify_login_password, getString(R.string.change_login_password), null, null);
        llSetting.addView(loginView);
        loginView.setOnClickListener(this);
        tradeView = new OptionTextView(this, R.mipmap.ic_modify_transaction_password, getString(R.string.set_trade_password), null, null);
        llSetting.addView(tradeView);
        tradeView.setOnClickListener(this);
        // Starts with a single space as its value; setUser replaces it only for the four known
        // identity statuses.
        realname = new OptionTextView(this, R.mipmap.icon_verified, R.string.name_verified, " ", null);
        llSettingtwo.addView(realname);
        realname.setOnClickListener(this);
        //微信绑定
        bindwexin = new OptionTextView(this, R.mipmap.icon_address_weichat, R.string.bind_wexin, null, null);
        llsettingthree.addView(bindwexin);
        bindwexin.setOnClickListener(this);

        wxtokenpresenter=new WxTokenPresenter();
        wxtokenpresenter.setModelView(new UploadModelImpl<>(),new WxTokenIpml(new ViewCallBack<WxTokenEntity>() {
            @Override
            public void onSuccess(WxTokenEntity entity) {
                // The unionid is kept in openid so the bind request can later send it as unionId;
                // the dialog asks for confirmation before binding.
                setOpenid(entity.data.unionid);
                normaldialog.show();
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map=new HashMap<String, Object>();
                // WXEntryActivity.code is read when the request is built, so it must already hold
                // the authorization code when getWxToken runs from onSuccesscompleted.
                map.put("Code",WXEntryActivity.code);
                return map;
            }

            @Override
            public Context getContext() {
                return SefaCenterActivity.this;
            }
        }));

        bindpresenter=new WxBindPresenter();
        bindpresenter.setModelView(new UploadModelImpl<>(),new WxBindIpml(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // Fetching again lets setUser mark the WeChat row as bound, and the refreshed
                // isBindWechat stops further taps from starting a new authorization.
                getuserpresenter.GetUserDate();
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map=new HashMap<String, Object>();
                map.put("unionId",getOpenid());
                return map;
            }

            @Override
            public Context getContext() {
                return SefaCenterActivity.this;
            }
        }));
        // The left button does nothing; the right button starts binding with the unionid stored by
        // the token callback.
        normaldialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                    bindpresenter.getBindWx();
            }
        });
    }


    @Override
    protected BasePresenter getPresenter() {
        // The base class gets no presenter; the three presenters live in fields of this activity
        // instead.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.security_center));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the password, verification or phone screens
        // refreshes the labels.
        getuserpresenter.GetUserDate();
    }

    @Override
    public void onClick(View v) {
        if (v == realname) {
            if (mData != null) {
                // Only "not_certified" opens the verification form; any other status, including
                // unrecognised ones, opens the status screen with the status string in the
                // "identityAuthentication" extra.
                if (mData.identityStatus.equals("not_certified")) {
                    startActivity(new Intent(this, RealNameVerifyActivity.class));
                } else {
                    Intent intent = new Intent(this, RealNameStatusActivity.class);
                    intent.putExtra("identityAuthentication", mData.identityStatus);
                    startActivity(intent);
                }
            }
        } else if (v==bindview){
            if (mData != null) {
                // A tap on an already bound phone row does nothing.
                if (!mData.isBindPhoneNumber) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                }
            }
        }
        else if (v == loginView) {
            if (mData != null) {
                // With a login password already set this opens the change screen; otherwise it
                // opens the screen that sets one.
                if (mData. isSetLoginPassword) {
                    startActivity(new Intent(this, ChangeLoginPsdActivity.class));
                } else {
                    startActivity(new Intent(this, SetLoginPsdActivity.class));
                }
            }
        } else if (v == tradeView) {
            if (mData != null) {
                // With a trade password already set this opens ForgetTradePsdActivity; otherwise
                // it opens SetTradePsdActivity.
                if (mData.isSetTradePassword) {
                    startActivity(new Intent(this, ForgetTradePsdActivity.class));
                } else {
                    startActivity(new Intent(this, SetTradePsdActivity.class));
                }
            }
        } else if (v==bindwexin){
            if (mData != null) {
                // WeChat authorization starts only when no WeChat account is bound yet.
                if (!mData.isBindWechat) {
                    WeChatLogin();
                }
            }
        }

    }
    /**
     * The login row starts with the change-password label and is renamed only when no login
     * password exists; the trade row starts with the set-password label and is renamed when one
     * exists.
     */
    private void setUser(UserAccountEntity.DataBean entity) {

        if (!entity.isSetLoginPassword) {
            loginView.setName(getString(R.string.set_login_password));
        }
        if (entity. isSetTradePassword) {
            tradeView.setName(getString(R.string.change_trade_password));
        }

        // The three statuses that are not "success" are drawn in bt_color and "success" in the
        // default color; any other status leaves the previous value in place.
        if (entity.identityStatus.equals("not_certified")) {
            realname.setValue(getString(R.string.certification_no), ContextCompat.getColor(this, R.color.bt_color));
        } else if (entity.identityStatus.equals("incertification")) {
            realname.setValue(getString(R.string.certification_ing), ContextCompat.getColor(this, R.color.bt_color));
        } else if (entity.identityStatus.equals("success")) {
            realname.setValue(getString(R.string.certification_yse));
        } else if (entity.identityStatus.equals("failed")) {
            realname.setValue(getString(R.string.certification_fail), ContextCompat.getColor(this, R.color.bt_color));
        }

        // A bound account shows its phone number; an unbound one shows the not-bound text in
        // bt_color.
        if (entity.isBindPhoneNumber) {
            bindview.setValue(entity.phoneNumber);
        } else {
            bindview.setValue(getString(R.string.no_bind), ContextCompat.getColor(this, R.color.bt_color));
        }

        if (entity.isBindWechat) {
            bindwexin.setValue(getString(R.string.alread_bind));
        } else {
            bindwexin.setValue(getString(R.string.no_bind), ContextCompat.getColor(this, R.color.bt_color));
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions held by the user and token presenters.
        getuserpresenter.unRegistRx();
        wxtokenpresenter.unRegistRx();
    }
    /**
     * Called for events posted with the "authorized_success" tag, and is the second step after
     * WeChatLogin: it requests the token.
     */
    @Receive(tag = "authorized_success")
    public void onSuccesscompleted() {
        wxtokenpresenter.getWxToken();
    }

    /**
     * Returns the unionid stored by the token callback, which the bind request reads as its
     * unionId parameter.
     */
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
    private String openid;

    private NormalDialog normaldialog;

    /**
     * Creates the shared App.api on first use, checks that WeChat is installed, registers the app
     * and sends an authorization request; the flow continues only through onSuccesscompleted.
     */
    private void WeChatLogin() {
        if (App.api == null) {
            App.api = WXAPIFactory.createWXAPI(SefaCenterActivity.this, "YOUR_WECHAT_APP_ID", true);
        }
        // 检测手机是否安装微信
        if (!App.api.isWXAppInstalled()) {
            T.showShort(SefaCenterActivity.this, "您手机尚未安装微信，请安装后再登录");
            // Returns early so that no request is sent when WeChat is not installed.
            return;
        }
        // 注册应用
        App.api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bamboo_wx_login";
        App.api.sendReq(req);
    }
}
