/*
 * Exercises the sign-in, sign-up and password-reset screens, and the splash and guide screens that
 * lead to them, against a stub server that answers by path and records each request. Tests queue
 * replies with server.supply and drive the views. They then read the recorded bodies with form()
 * for the token endpoint and json() for the others, and check the next started activity and the
 * values saved through SPUtils. A successful token reply must leave the signed-in state in
 * preferences, the same keys the splash test sets to choose where the app goes. WeChat is
 * simulated through WXEntryActivity.code and a bus event.
 */
package com.obrorex.bamboo.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsalix.apllo.Apollo;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.guide.GuideActivity;
import com.obrorex.bamboo.guide.SplashActivity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.wxapi.WXEntryActivity;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screens and the first-run path that reaches them. */
public class LoginScreensTest extends ScreenTestBase {

    /**
     * Account number used on every screen; the code and reset bodies pair it with area code 86.
     */
    private static final String PHONE = "13800000000";
    /**
     * Token endpoint; the login screens post a form to it, which is why its bodies are read with
     * form().
     */
    private static final String TOKEN_PATH = "/identity/connect/token";
    private static final String SMS_PATH = "/notify/api/Message/SendVerificationCode";
    /**
     * Token reply whose fields the tests expect to see saved: access_token as "Bearer tok1" and
     * also bare under token, refresh_token as is, ApiId under UserName, and expires_in 3600 under
     * tokentime.
     */
    private static final String TOKEN_REPLY =
            "{\"access_token\":\"tok1\",\"expires_in\":3600,\"refresh_token\":\"ref1\",\"ApiId\":\"api1\"}";

    // ---- choosing how to sign in ----

    @Test
    public void chooseSignIn_opensPasswordLoginAgreementAndCloses() {
        Activity screen = start(LoginTypeActivity.class, new Intent());
        click(screen, R.id.tv_login);
        // next(screen) reads the activity this screen started; the first button leads to the
        // password login.
        assertEquals(LoginSeActivity.class.getName(), next(screen).getComponent().getClassName());

        click(screen, R.id.register_agree);
        Intent agreement = next(screen);
        assertEquals(FinanceActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement opens in the web page screen with the user-protocol path and urltype 1.
        assertEquals("html/protocol.html?protocalType=user", agreement.getStringExtra("weburl"));
        assertEquals(1, agreement.getIntExtra("urltype", 0));

        click(screen, R.id.close_activity);
        // The close button finishes the choice screen.
        assertTrue(screen.isFinishing());
    }

    // ---- password login ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void passwordLogin_sendsTokenRequestStoresTokensAndOpensMain() {
        drawLikeAPhone();
        server.supply(TOKEN_PATH, TOKEN_REPLY);
        Activity screen = start(LoginSeActivity.class, new Intent());
        type(screen, R.id.et_account, PHONE);
        // The password holds &, + and %, which all have a meaning in a form body; getting it back
        // unchanged from form() shows the request encodes it.
        type(screen, R.id.et_password, "se&c+r%t1");
        assertTrue(screen.findViewById(R.id.tv_login).isEnabled());
        click(screen, R.id.tv_login);

        Map<String, String> form = form(awaitRequest(TOKEN_PATH).body);
        assertEquals("password", form.get("grant_type"));
        assertEquals(PHONE, form.get("UserName"));
        assertEquals("se&c+r%t1", form.get("Password"));
        // The token request also sends grant_type password and the fixed Scope.
        assertEquals("XSvrServer", form.get("Scope"));
        Intent main = awaitNext(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exactly NEW_TASK and CLEAR_TASK, so main starts a fresh task and the login screens are
        // not left behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        // Each value saved here comes from a field of TOKEN_REPLY, and isLogin marks the user as
        // signed in.
        assertEquals("Bearer tok1", SPUtils.getString(app, "access_token"));
        assertEquals("tok1", SPUtils.getString(app, "token"));
        assertEquals("ref1", SPUtils.getString(app, "refresh_token"));
        assertEquals("api1", SPUtils.getString(app, "UserName"));
        assertEquals(3600, SPUtils.getInt(app, "tokentime", 0));
        assertTrue(SPUtils.getBoolean(app, "isLogin"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void passwordLogin_blankPasswordBlocksAndRefusalShowsButtonAgain() {
        drawLikeAPhone();
        // This refusal is only used once a password has been typed.
        server.supply(TOKEN_PATH, "{\"code\":\"PasswordError\",\"message\":\"密码错误\"}");
        Activity screen = start(LoginSeActivity.class, new Intent());
        type(screen, R.id.et_account, PHONE);
        // With no password the click stops at a toast; the empty request list shows nothing
        // reached the server.
        click(screen, R.id.tv_login);
        assertEquals(screen.getString(R.string.passwordIsNull), toastText());
        assertTrue(server.requests().isEmpty());

        type(screen, R.id.et_password, "wrong12");
        click(screen, R.id.tv_login);
        awaitRequest(TOKEN_PATH);
        // A refused login toasts the server's message and makes the login button visible again.
        awaitClock(() -> "密码错误".equals(toastText()));
        View button = screen.findViewById(R.id.tv_login);
        awaitClock(() -> button.getVisibility() == View.VISIBLE);
        // No screen was started and isLogin stays false.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(SPUtils.getBoolean(app, "isLogin"));
    }

    // ---- code login ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codeLogin_sendsSmsLocksThatNumberAndLogsInWithTheCode() {
        drawLikeAPhone();
        server.supply(SMS_PATH, "{\"code\":\"Success\"}");
        server.supply(TOKEN_PATH, TOKEN_REPLY);
        Activity screen = start(LoginSeActivity.class, new Intent());
        // code_login switches to the code form, which has its own fields et_account1, msg_code and
        // tv_login1.
        click(screen, R.id.code_login);
        type(screen, R.id.et_account1, PHONE);
        assertTrue(screen.findViewById(R.id.send_msg).isEnabled());
        click(screen, R.id.send_msg);

        // The code request sends the number as identity, codeType "login" and area code 86.
        Map<?, ?> sms = json(awaitRequest(SMS_PATH).body);
        assertEquals(PHONE, sms.get("identity"));
        assertEquals("login", sms.get("codeType"));
        assertEquals("86", sms.get("areaCode"));
        // the account field is locked on the number the code went to
        EditTextMoreIcon account = screen.findViewById(R.id.et_account1);
        awaitClock(() -> !account.isEnabled());
        assertEquals(screen.getString(R.string.please_accept_code), toastText());

        ((EditText) screen.findViewById(R.id.msg_code)).setText("654321");
        click(screen, R.id.tv_login1);
        Map<String, String> form = form(awaitRequest(TOKEN_PATH).body);
        // The code goes in the Password field of the form, with grant_type code_login.
        assertEquals("code_login", form.get("grant_type"));
        assertEquals(PHONE, form.get("UserName"));
        assertEquals("654321", form.get("Password"));
        assertEquals(MainActivity.class.getName(), awaitNext(screen).getComponent().getClassName());

        // The help link for a code that never arrives opens a dialog with its own title.
        click(screen, R.id.no_accept_code);
        assertEquals("收不到验证码?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    // ---- WeChat login ----

    @Test
    public void weChatLogin_withoutWeChatSaysSo_andARegisteredUserIsSignedIn() throws Exception {
        server.supply("/identity/open/api/WeChatUser/Authorize",
                "{\"code\":\"Success\",\"data\":{\"isRegister\":true,\"unionid\":\"union1\",\"access_token\":\"wxat\"}}");
        server.supply(TOKEN_PATH, TOKEN_REPLY);
        Activity screen = start(LoginTypeActivity.class, new Intent());
        // The test device has no WeChat, so the button only toasts; the login is then driven
        // through authorizeWeChat instead.
        click(screen, R.id.sign_watche);
        assertEquals("您手机尚未安装微信，请安装后再登录", toastText());

        // A registered user's authorize reply leads straight to a token request.
        authorizeWeChat("wxcode");
        Map<?, ?> authorize = json(awaitRequest("/identity/open/api/WeChatUser/Authorize").body);
        assertEquals("wxcode", authorize.get("code"));
        assertEquals("app", authorize.get("type"));
        Map<String, String> form = form(awaitRequest(TOKEN_PATH).body);
        // The third-party grant names the provider and passes the unionid from the authorize reply
        // as External_token.
        assertEquals("thrid_party_login", form.get("grant_type"));
        assertEquals("wechat", form.get("provider"));
        assertEquals("union1", form.get("External_token"));
        Intent main = awaitNext(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Bearer tok1", SPUtils.getString(app, "access_token"));
        assertTrue(SPUtils.getBoolean(app, "isLogin"));
    }

    @Test
    public void weChatLogin_newUserIsSentToSignUp() throws Exception {
        // isRegister false marks a WeChat user without an account.
        server.supply("/identity/open/api/WeChatUser/Authorize", "{\"code\":\"Success\",\"data\":{\"isRegister\":false,"
                + "\"unionid\":\"union1\",\"access_token\":\"wxat\",\"defaultNodeName\":\"竹九巷\",\"inviterCode\":\"\"}}");
        Activity screen = start(LoginTypeActivity.class, new Intent());
        authorizeWeChat("wxcode");
        Intent signUp = awaitNext(screen);
        // Such a user is sent to sign up with the authorize reply's access_token, its unionid as
        // openid, the node name and the invite code.
        assertEquals(ThirdLoginActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("wxat", signUp.getStringExtra("access_token"));
        assertEquals("union1", signUp.getStringExtra("openid"));
        assertEquals("竹九巷", signUp.getStringExtra("nodename"));
        assertEquals("", signUp.getStringExtra("isinvitercode"));
        // No token request is made for a user without an account.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals(TOKEN_PATH)));
    }

    // ---- WeChat sign-up ----

    @Test
    public void weChatSignUp_showsProfileConfirmsNodeCreatesAccountAndSignsIn() {
        // The nickname holds an & so the test can see how it is passed on.
        server.supply("/sns/userinfo", "{\"openid\":\"o1\",\"nickname\":\"竹&子\",\"headimgurl\":\"http://img/h.png\"}");
        server.supply(SMS_PATH, "{\"code\":\"Success\"}");
        server.supply("/identity/open/api/WeChatUser/Create", "{\"code\":\"Success\"}");
        server.supply(TOKEN_PATH, TOKEN_REPLY);
        Activity screen = start(ThirdLoginActivity.class, new Intent()
                .putExtra("access_token", "wxat").putExtra("openid", "union1")
                .putExtra("nodename", "竹九巷").putExtra("isinvitercode", ""));
        // The profile is fetched with the WeChat token and the union id from the intent as query
        // parameters.
        assertEquals("/sns/userinfo?access_token=wxat&openid=union1", awaitRequest("/sns/userinfo").path);
        TextView nickname = screen.findViewById(R.id.et_nickname);
        await(() -> "竹&子".contentEquals(nickname.getText()));

        type(screen, R.id.et_account, PHONE);
        click(screen, R.id.send_msg);
        // Codes for this screen are requested with codeType "register".
        assertEquals("register", json(awaitRequest(SMS_PATH).body).get("codeType"));
        ((EditText) screen.findViewById(R.id.msg_code)).setText("123456");
        type(screen, R.id.et_password, "secret1");
        type(screen, R.id.et_repassword, "secret1");
        click(screen, R.id.tv_login);
        // Signing up first asks for confirmation, and its message names the node from the nodename
        // extra; the account is only created after tvRight is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您将要入驻绿竹九巷，完成注册将无法更改",
                ((TextView) confirm.findViewById(R.id.tag_tv)).getText().toString());
        confirm.findViewById(R.id.tvRight).performClick();

        Map<?, ?> create = json(awaitRequest("/identity/open/api/WeChatUser/Create").body);
        assertEquals("union1", create.get("unionId"));
        assertEquals("wechat", create.get("type"));
        assertEquals("secret1", create.get("Password"));
        // The & in the nickname arrives as ".." while the rest of it is unchanged.
        assertEquals("竹..子", create.get("nickName"));
        assertEquals(PHONE, create.get("identity"));
        assertEquals("123456", create.get("code"));
        assertEquals("http://img/h.png", create.get("profilePhoto"));
        // The new account signs in at once through the third-party grant with the union id.
        assertEquals("union1", form(awaitRequest(TOKEN_PATH).body).get("External_token"));
        assertEquals(MainActivity.class.getName(), awaitNext(screen).getComponent().getClassName());
        assertTrue(SPUtils.getBoolean(app, "isLogin"));
    }

    // ---- forgotten password ----

    @Test
    public void forgotPassword_sendsCodeResetsAndCloses() {
        server.supply(SMS_PATH, "{\"code\":\"Success\"}");
        server.supply("/identity/Open/api/user/ForgetLoginPassword", "{\"code\":\"Success\"}");
        Activity screen = start(ForgetPsdActivity.class, new Intent());
        type(screen, R.id.et_account, PHONE);
        click(screen, R.id.send_msg);
        Map<?, ?> sms = json(awaitRequest(SMS_PATH).body);
        // The reset screen asks for its code with codeType forgetloginpassword.
        assertEquals("forgetloginpassword", sms.get("codeType"));
        assertEquals(PHONE, sms.get("identity"));

        ((EditText) screen.findViewById(R.id.msg_code)).setText("123456");
        type(screen, R.id.et_password, "newpass1");
        type(screen, R.id.et_repassword, "newpass1");
        click(screen, R.id.complete_action);
        // The reset body joins the number, the code, area code 86 and the new password.
        Map<?, ?> reset = json(awaitRequest("/identity/Open/api/user/ForgetLoginPassword").body);
        assertEquals(PHONE, reset.get("identity"));
        assertEquals("123456", reset.get("code"));
        assertEquals("86", reset.get("areaCode"));
        assertEquals("newpass1", reset.get("newPassword"));
        // The screen closes with a success toast.
        await(screen::isFinishing);
        assertEquals("设置成功", toastText());
    }

    @Test
    public void forgotPassword_shortOrDifferentPasswordsAreClearedAndNotSent() {
        // No replies are queued; any request would still appear in server.requests(), which must
        // be empty at the end.
        Activity screen = start(ForgetPsdActivity.class, new Intent());
        type(screen, R.id.et_account, PHONE);
        ((EditText) screen.findViewById(R.id.msg_code)).setText("123456");
        type(screen, R.id.et_password, "newpass1");
        type(screen, R.id.et_repassword, "newpass2");
        // Different passwords toast a message and clear both fields, so the user types them again.
        click(screen, R.id.complete_action);
        assertEquals(screen.getString(R.string.passwordNotEquals), toastText());
        assertEquals("", ((EditTextMoreIcon) screen.findViewById(R.id.et_password)).getText());
        assertEquals("", ((EditTextMoreIcon) screen.findViewById(R.id.et_repassword)).getText());

        // "abc" matches in both fields but is refused as too simple.
        type(screen, R.id.et_password, "abc");
        type(screen, R.id.et_repassword, "abc");
        click(screen, R.id.complete_action);
        assertEquals(screen.getString(R.string.passwordIsTooSimple), toastText());
        assertTrue(server.requests().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weChatSignUpAndForgotPassword_codeOfTheWrongLengthAsksForSixDigits() {
        server.supply("/sns/userinfo", "{\"openid\":\"o1\",\"nickname\":\"竹子\"}");
        Activity signUp = start(ThirdLoginActivity.class, new Intent()
                .putExtra("access_token", "wxat").putExtra("openid", "union1")
                .putExtra("nodename", "竹九巷").putExtra("isinvitercode", ""));
        TextView nickname = signUp.findViewById(R.id.et_nickname);
        await(() -> "竹子".contentEquals(nickname.getText()));
        type(signUp, R.id.et_account, PHONE);
        ((EditText) signUp.findViewById(R.id.msg_code)).setText("123");
        click(signUp, R.id.tv_login);
        assertEquals("请输入6位验证码", toastText());

        // The reset screen applies the same six-digit rule.
        Activity forgot = start(ForgetPsdActivity.class, new Intent());
        type(forgot, R.id.et_account, PHONE);
        ((EditText) forgot.findViewById(R.id.msg_code)).setText("123");
        click(forgot, R.id.complete_action);
        assertEquals("请输入6位验证码", toastText());
    }

    // ---- registering ----

    @Test
    public void register_imageCodeThenSmsThenRegisters() {
        // The image reply only has to be present; the test does not read the picture.
        server.supply("/api/Message/ImageVerificationCode", "{\"code\":\"Success\",\"data\":{\"fileImage\":\"AAAA\"}}");
        server.supply("/api/Message/CheckImageVerificationCode", "{\"code\":\"Success\"}");
        server.supply(SMS_PATH, "{\"code\":\"Success\"}");
        server.supply("/api/User/Register", "{\"code\":\"Success\"}");
        Activity screen = start(RegisterActivity.class, new Intent());
        type(screen, R.id.et_account, PHONE);
        click(screen, R.id.send_msg);
        // send_msg does not send the code at once: it opens an image-code dialog and requests the
        // image for the typed number.
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        assertEquals(PHONE, json(awaitRequest("/api/Message/ImageVerificationCode").body).get("identity"));

        ((EditText) captcha.findViewById(R.id.et_autocode)).setText("12345");
        // Verifying the image code sends it to be checked, and only then is the SMS code requested
        // and the dialog closed.
        captcha.findViewById(R.id.btn_verfication).performClick();
        Map<?, ?> verify = json(awaitRequest("/api/Message/CheckImageVerificationCode").body);
        assertEquals("12345", verify.get("code"));
        assertEquals("register", json(awaitRequest(SMS_PATH).body).get("codeType"));
        assertFalse(captcha.isShowing());

        ((EditText) screen.findViewById(R.id.et_nickname)).setText("竹子");
        ((EditText) screen.findViewById(R.id.msg_code)).setText("123456");
        type(screen, R.id.et_password, "secret1");
        type(screen, R.id.et_repassword, "secret1");
        click(screen, R.id.tv_login);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With no invitation code, the confirmation names the default node the user will join.
        assertEquals("您没有填写邀请码，系统将默认您入驻绿竹九巷，完成注册将无法更改",
                ((TextView) confirm.findViewById(R.id.tag_tv)).getText().toString());
        confirm.findViewById(R.id.tvRight).performClick();
        Map<?, ?> register = json(awaitRequest("/api/User/Register").body);
        assertEquals(PHONE, register.get("identity"));
        assertEquals("123456", register.get("code"));
        assertEquals("竹子", register.get("nickName"));
        assertEquals("secret1", register.get("Password"));
        // The screen closes with the register_success toast.
        await(screen::isFinishing);
        assertEquals(screen.getString(R.string.register_success), toastText());
    }

    // ---- older login screen ----

    @Test
    public void olderLoginScreen_sendsTheTokenRequestAndOpensMain() {
        server.supply(TOKEN_PATH, TOKEN_REPLY);
        // LoginActivity sends the same token form and opens main as the newer screen does.
        Activity screen = start(LoginActivity.class, new Intent());
        type(screen, R.id.et_account, PHONE);
        type(screen, R.id.et_password, "secret1");
        assertTrue(screen.findViewById(R.id.tv_login).isEnabled());
        click(screen, R.id.tv_login);
        Map<String, String> form = form(awaitRequest(TOKEN_PATH).body);
        assertEquals(PHONE, form.get("UserName"));
        assertEquals("secret1", form.get("Password"));
        assertEquals(MainActivity.class.getName(), awaitNext(screen).getComponent().getClassName());
        assertEquals("Bearer tok1", SPUtils.getString(app, "access_token"));
    }

    // ---- reaching the sign-in screens ----

    @Test
    public void firstRun_guideEndsOnTheSignInChoice() {
        Activity splash = start(SplashActivity.class, new Intent());
        // Firing the video view's error listener ends the splash without the video, and the splash
        // then starts its next screen.
        shadowOf((android.widget.VideoView) splash.findViewById(R.id.videoview)).getOnErrorListener().onError(null, 1, 0);
        Intent guideIntent = next(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = start(GuideActivity.class, guideIntent);
        // Opening the guide clears isFirstInApp; reading it with a default of true means false can
        // only come from a stored value.
        assertFalse(SPUtils.getBoolean(app, "isFirstInApp", true));
        android.support.v4.view.ViewPager pager = find(guide.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages.
        pager.setCurrentItem(3);
        // idle() runs the page change on the main looper before any button is checked for being
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        View exit = null;
        // Several pages may hold a view with id button; the loop keeps the last one actually
        // shown. If none is shown, exit stays null and the click throws, failing the test.
        for (View button : all(guide.getWindow().getDecorView(), R.id.button)) {
            if (button.isShown()) {
                exit = button;
            }
        }
        exit.performClick();
        // The guide's exit button opens the choice of sign-in method.
        assertEquals(LoginTypeActivity.class.getName(), next(guide).getComponent().getClassName());
    }

    @Test
    public void laterRuns_splashSendsSignedOutOrExpiredUsersToSignInAndOthersToMain() {
        // With the first run over the splash skips the guide, and with isLogin unset it sends the
        // user to sign in.
        SPUtils.putBoolean(app, "isFirstInApp", false);
        assertEquals(LoginTypeActivity.class.getName(), afterSplash());

        // logintime is in seconds. A login 7200 s ago with a token good for 3600 s has run out, so
        // the splash still sends the user to sign in.
        SPUtils.putBoolean(app, "isLogin", true);
        SPUtils.putInt(app, "tokentime", 3600);
        SPUtils.putLong(app, "logintime", System.currentTimeMillis() / 1000 - 7200);
        assertEquals(LoginTypeActivity.class.getName(), afterSplash());

        // A login 60 s ago is well within 3600 s, so the splash opens main.
        SPUtils.putLong(app, "logintime", System.currentTimeMillis() / 1000 - 60);
        assertEquals(MainActivity.class.getName(), afterSplash());
    }

    // ---- helpers ----

    private String afterSplash() {
        // Each call starts a fresh splash, so the stored values set between calls are read again.
        Activity splash = start(SplashActivity.class, new Intent());
        // The same error trick ends the video and makes the splash choose its next screen.
        shadowOf((android.widget.VideoView) splash.findViewById(R.id.videoview)).getOnErrorListener().onError(null, 1, 0);
        return next(splash).getComponent().getClassName();
    }

    /** WeChat's answer as WXEntryActivity passes it on: the code, then the bus event. */
    private void authorizeWeChat(String code) throws InterruptedException {
        // receivers subscribe on an io thread; let that happen first
        Thread.sleep(1000);
        // code is a static field and is set before the event, so the receiver finds it when the
        // event arrives.
        WXEntryActivity.code = code;
        // The "authorized_success" event on the bus is what the login screens react to.
        Apollo.get().send("authorized_success");
    }
}
