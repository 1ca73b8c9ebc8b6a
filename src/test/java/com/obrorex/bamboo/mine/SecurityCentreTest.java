/*
 * Checks the security centre and each account screen it leads to: binding a phone, setting or
 * changing the login password, setting or resetting the trade password, and binding WeChat. The
 * centre's rows are driven by the BaseInfo answer, so the first test loads it twice with opposite
 * flags and checks which screen each row opens in each state. The form tests type into fields, tap
 * complete and read the request body the screen sent, or check that a refused entry sends nothing.
 * After a server refusal the form stays open with its button enabled again.
 */
package com.obrorex.bamboo.mine;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsalix.apllo.Apollo;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The security centre and the phone, password and WeChat screens it opens. */
public class SecurityCentreTest extends MineTestSupport {

    /**
     * Account endpoint; the security centre reads it on opening and again when it resumes.
     */
    private static final String BASE_INFO = "/identity/api/User/V2/BaseInfo";

    /**
     * Builds a BaseInfo answer; each argument picks one state of one row: phone bound, login
     * password set, trade password set, identity status, WeChat bound.
     */
    private static String account(boolean phone, boolean login, boolean trade, String identity, boolean wechat) {
        return "{\"code\":\"Success\",\"data\":{\"phoneNumber\":\"13800000000\",\"isBindPhoneNumber\":" + phone
                + ",\"isSetLoginPassword\":" + login + ",\"isSetTradePassword\":" + trade
                + ",\"identityStatus\":\"" + identity + "\",\"isBindWechat\":" + wechat + "}}";
    }

    @Test
    public void securityCentreShowsTheAccountAndEachRowOpensTheScreenItsStateCallsFor() {
        signIn();
        // First state: phone unbound, login password unset, trade password set, identity failed,
        // WeChat bound.
        server.supply(BASE_INFO, account(false, false, true, "failed", true));
        // Kept as a controller so the test can pause and resume the screen later.
        ActivityController<SefaCenterActivity> controller =
                Robolectric.buildActivity(SefaCenterActivity.class, intent(SefaCenterActivity.class)).setup();
        SefaCenterActivity a = controller.get();
        String failed = a.getString(R.string.certification_fail);
        // The identity row turning to certification_fail shows the BaseInfo answer has been
        // applied.
        await(() -> failed.equals(a.realname.getValue()));
        assertEquals(a.getString(R.string.set_login_password), a.loginView.getName());
        assertEquals(a.getString(R.string.change_trade_password), a.tradeView.getName());
        assertEquals(a.getString(R.string.no_bind), a.bindview.getValue());
        assertEquals(a.getString(R.string.alread_bind), a.bindwexin.getValue());

        // Traced from the first state: the unbound phone opens BindPhone, the unset login password
        // opens SetLoginPsd, the set trade password opens ForgetTradePsd, the failed identity
        // opens the status screen, and bound WeChat opens nothing.
        click(a.bindview);
        assertEquals(BindPhoneActivity.class.getName(), startedClass(a));
        click(a.loginView);
        assertEquals(SetLoginPsdActivity.class.getName(), startedClass(a));
        click(a.tradeView);
        assertEquals(ForgetTradePsdActivity.class.getName(), startedClass(a));
        click(a.realname);
        assertEquals(RealNameStatusActivity.class.getName(), startedClass(a));
        click(a.bindwexin);
        assertNull(started(a));

        // coming back reloads the account: the other state of each row
        server.supply(BASE_INFO, account(true, true, false, "not_certified", false));
        controller.pause().resume();
        // The phone row shows the bound number once the second answer has been applied.
        await(() -> "13800000000".equals(a.bindview.getValue()));
        // Second state: a bound phone opens nothing, a set login password opens ChangeLoginPsd, an
        // unset trade password opens SetTradePsd, and not_certified opens the verify form.
        click(a.bindview);
        assertNull(started(a));
        click(a.loginView);
        assertEquals(ChangeLoginPsdActivity.class.getName(), startedClass(a));
        click(a.tradeView);
        assertEquals(SetTradePsdActivity.class.getName(), startedClass(a));
        click(a.realname);
        assertEquals(RealNameVerifyActivity.class.getName(), startedClass(a));
    }

    @Test
    public void bindPhoneSendsTheCodeThenBindsTheNumber() {
        signIn();
        server.supply("/notify/api/Message/SendVerificationCode", OK);
        server.supply("/identity/api/User/BindPhoneNumber", OK);
        BindPhoneActivity a = open(BindPhoneActivity.class);
        // Send code is disabled until a full number is typed; 11 digits enable it.
        assertFalse(a.findViewById(R.id.send_msg).isEnabled());
        type(a, R.id.et_account, "13800000000");
        assertTrue(a.findViewById(R.id.send_msg).isEnabled());
        click(a, R.id.send_msg);

        JsonObject sms = json(awaitSent("/notify/api/Message/SendVerificationCode"));
        assertEquals("13800000000", sms.get("identity").getAsString());
        assertEquals("bind", sms.get("codeType").getAsString());
        // The code request carries codeType bind and area code 86, the same area code the bind
        // request carries below.
        assertEquals("86", sms.get("areaCode").getAsString());
        // Send code is disabled again after the code request has gone out.
        await(() -> !a.findViewById(R.id.send_msg).isEnabled());

        type(a, R.id.msg_code, "246810");
        click(a, R.id.complete_action);
        JsonObject bind = json(awaitSent("/identity/api/User/BindPhoneNumber"));
        assertEquals("13800000000", bind.get("identity").getAsString());
        assertEquals("246810", bind.get("code").getAsString());
        assertEquals("86", bind.get("areaCode").getAsString());
        await(a::isFinishing);
        assertEquals("绑定成功", toastText());
    }

    @Test
    public void bindPhoneRefusesAShortNumberOrNoCodeAndAllowsARetryAfterAFailure() {
        signIn();
        server.supply("/identity/api/User/BindPhoneNumber", "{\"code\":\"CodeError\",\"message\":\"验证码错误\"}");
        BindPhoneActivity a = open(BindPhoneActivity.class);
        // Seven digits fail the number check; with a valid number, an empty code is refused next.
        type(a, R.id.et_account, "1380000");
        click(a, R.id.complete_action);
        assertEquals("请输入正确的手机号", toastText());
        type(a, R.id.et_account, "13800000000");
        click(a, R.id.complete_action);
        assertEquals("请输入验证码", toastText());
        // Neither refusal reaches the server.
        assertTrue(sent("/identity/api/User/BindPhoneNumber").isEmpty());

        type(a, R.id.msg_code, "111111");
        click(a, R.id.complete_action);
        // After the server refuses the code, complete is enabled again and the screen stays open
        // for a retry.
        await(() -> a.findViewById(R.id.complete_action).isEnabled());
        assertEquals("验证码错误", toastText());
        assertFalse(a.isFinishing());
    }

    @Test
    public void setLoginPasswordSendsThePasswordEnteredTwice() {
        signIn();
        server.supply("/identity/api/User/SetLoginPassword", OK);
        SetLoginPsdActivity a = open(SetLoginPsdActivity.class);
        // Complete stays disabled until both fields hold text.
        assertFalse(a.findViewById(R.id.complete_action).isEnabled());
        type(a, R.id.et_password, "abc12345");
        type(a, R.id.et_repassword, "abc12345");
        assertTrue(a.findViewById(R.id.complete_action).isEnabled());
        click(a, R.id.complete_action);

        // Only the password itself is sent; the repeat is compared on the screen.
        assertEquals("abc12345", json(awaitSent("/identity/api/User/SetLoginPassword")).get("password").getAsString());
        await(a::isFinishing);
        assertEquals("设置成功", toastText());
    }

    @Test
    public void setLoginPasswordRefusesAMismatchOrAShortPasswordAndClearsBoth() {
        signIn();
        SetLoginPsdActivity a = open(SetLoginPsdActivity.class);
        type(a, R.id.et_password, "abc12345");
        type(a, R.id.et_repassword, "abc12346");
        click(a, R.id.complete_action);
        assertEquals(a.getString(R.string.passwordNotEquals), toastText());
        assertEquals("", a.etPassword.getText());
        assertEquals("", a.etRepassword.getText());

        // A four-character password, even entered twice, is refused as too simple, and the repeat
        // field is cleared.
        type(a, R.id.et_password, "ab12");
        type(a, R.id.et_repassword, "ab12");
        click(a, R.id.complete_action);
        assertEquals(a.getString(R.string.passwordIsTooSimple), toastText());
        assertEquals("", a.etRepassword.getText());
        // No attempt in this test reaches the server.
        assertTrue(sent("/identity/api/User/SetLoginPassword").isEmpty());
    }

    @Test
    public void changeLoginPasswordSendsTheOldAndTheRepeatedNewPassword() {
        signIn();
        server.supply("/identity/api/User/ChangeLoginPassword", OK);
        ChangeLoginPsdActivity a = open(ChangeLoginPsdActivity.class);
        type(a, R.id.old_password, "old12345");
        type(a, R.id.et_password, "new12345");
        type(a, R.id.et_repassword, "new12345");
        click(a, R.id.complete_action);

        // The old password and the new password are the two values checked in the body.
        JsonObject body = json(awaitSent("/identity/api/User/ChangeLoginPassword"));
        assertEquals("old12345", body.get("oldPassword").getAsString());
        assertEquals("new12345", body.get("newPassword").getAsString());
        await(a::isFinishing);
        assertEquals("修改成功", toastText());
    }

    @Test
    public void changeLoginPasswordShowsTheServersRefusalAndAllowsARetry() {
        signIn();
        server.supply("/identity/api/User/ChangeLoginPassword", "{\"code\":\"PasswordError\",\"message\":\"原密码错误\"}");
        ChangeLoginPsdActivity a = open(ChangeLoginPsdActivity.class);
        type(a, R.id.old_password, "old12345");
        type(a, R.id.et_password, "new12345");
        type(a, R.id.et_repassword, "new12345");
        click(a, R.id.complete_action);
        // Complete is enabled again once the refusal arrives, with the server's message as the
        // toast.
        await(() -> a.findViewById(R.id.complete_action).isEnabled());
        assertEquals("原密码错误", toastText());
        assertFalse(a.isFinishing());
    }

    @Test
    public void setTradePasswordSendsSixDigitsEnteredTwice() {
        signIn();
        server.supply("/identity/api/User/UserTradePassword", OK);
        SetTradePsdActivity a = open(SetTradePsdActivity.class);
        // Five digits are refused before any request; six digits entered twice go through.
        type(a, R.id.et_password, "12345");
        type(a, R.id.et_repassword, "12345");
        click(a, R.id.complete_action);
        assertEquals(a.getString(R.string.passwordIswrong), toastText());
        assertTrue(sent("/identity/api/User/UserTradePassword").isEmpty());

        type(a, R.id.et_password, "135790");
        type(a, R.id.et_repassword, "135790");
        click(a, R.id.complete_action);
        assertEquals("135790", json(awaitSent("/identity/api/User/UserTradePassword")).get("tradePassword").getAsString());
        await(a::isFinishing);
        assertEquals("设置成功", toastText());
    }

    /** The new trade password goes under the key "tradePassword", as SetTradePsd sends it. */
    @Test
    public void resetTradePasswordSendsPhoneCodeAndTheNewPassword() {
        signIn();
        server.supply("/notify/api/Message/SendVerificationCode", OK);
        server.supply("/identity/api/User/ResetTradePassword", OK);
        ForgetTradePsdActivity a = open(ForgetTradePsdActivity.class);
        type(a, R.id.et_account, "13800000000");
        // The code request for a trade password reset uses codeType forgettradepassword, which the
        // reset request repeats.
        click(a, R.id.send_msg);
        assertEquals("forgettradepassword",
                json(awaitSent("/notify/api/Message/SendVerificationCode")).get("codeType").getAsString());

        // A five-digit code is refused on the screen; the six-digit code entered next goes
        // through.
        type(a, R.id.msg_code, "12345");
        type(a, R.id.et_password, "246810");
        type(a, R.id.et_repassword, "246810");
        click(a, R.id.complete_action);
        assertEquals("验证码只有6位", toastText());
        type(a, R.id.msg_code, "123456");
        click(a, R.id.complete_action);

        JsonObject body = json(awaitSent("/identity/api/User/ResetTradePassword"));
        assertEquals("13800000000", body.get("identity").getAsString());
        assertEquals("123456", body.get("code").getAsString());
        assertEquals("forgettradepassword", body.get("codeType").getAsString());
        assertEquals("246810", body.get("tradePassword").getAsString());
        // The capitalised key must be absent, so a body carrying TradePassword fails.
        assertFalse(body.has("TradePassword"));
        await(a::isFinishing);
    }

    @Test
    public void bindWeChatExchangesTheCodeAndBindsAfterConfirming() {
        signIn();
        // WeChat starts unbound; with no WeChat app on the host, tapping its row only shows a
        // toast.
        server.supply(BASE_INFO, account(true, true, true, "success", false));
        server.supply("/identity/open/api/WeChatUser/Authorize", "{\"code\":\"Success\",\"data\":{\"unionid\":\"U42\"}}");
        server.supply("/identity/api/User/BindWeChat", OK);
        SefaCenterActivity a = open(SefaCenterActivity.class);
        String unbound = a.getString(R.string.no_bind);
        await(() -> unbound.equals(a.bindwexin.getValue()));
        click(a.bindwexin);
        assertEquals("您手机尚未安装微信，请安装后再登录", toastText());

        // WeChat's answer, as WXEntryActivity passes it on
        WXEntryActivity.code = "C7";
        Apollo.get().send("authorized_success");
        // The code goes out under the capitalised key Code.
        assertEquals("C7", json(awaitSent("/identity/open/api/WeChatUser/Authorize")).get("Code").getAsString());
        await(() -> dialog() != null && dialog().isShowing());
        Dialog confirm = dialog();
        // Supplied before confirming, so the account reload after binding reports WeChat as bound.
        server.supply(BASE_INFO, account(true, true, true, "success", true));
        click(confirm.findViewById(R.id.tvRight));

        // The unionid from the Authorize answer is sent back as unionId.
        assertEquals("U42", json(awaitSent("/identity/api/User/BindWeChat")).get("unionId").getAsString());
        String bound = a.getString(R.string.alread_bind);
        await(() -> bound.equals(a.bindwexin.getValue()));
    }
}
