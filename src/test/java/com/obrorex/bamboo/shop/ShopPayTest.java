/*
 * Covers the mall's pay flows under Robolectric. payCenter opens OrderPaycenterActivity from a
 * bambpaycenter link carrying the order id, total and pay type. The WeChat tests expect the
 * not-installed toast with no request sent, and the Alipay test reads the request it sends and the
 * SDK's answer. Two tests drive WXPayEntryActivity.onResp and check what reaches the open pay
 * center. Other tests go from OrderDetailActivity's pay button into the pay center, and confirm a
 * PaperPayActivity purchase with a trade password, following each server answer.
 */
package com.obrorex.bamboo.shop;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.BambwebActivity;
import com.obrorex.bamboo.mine.OrderDetailActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.obrorex.bamboo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a mall order (WeChat, Alipay), the WeChat pay callback, and buying paper. */
public class ShopPayTest extends AppTestBase {

    /**
     * Runs everything queued on the main looper, so work posted by clicks and dialogs settles
     * before assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pay center as the web pages do, with a bambpaycenter:// link. */
    private OrderPaycenterActivity payCenter(String type) {
        // The total 25.5 is expected back formatted as ¥25.50, and the type picks the pay button's
        // label and method.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("bambpaycenter://paycenter?orderid=M100&totleprice=25.5&type=" + type));
        return Robolectric.buildActivity(OrderPaycenterActivity.class, link).setup().get();
    }

    @Test
    public void wechatPayWithoutWechatInstalledSaysSoAndSendsNothing() {
        OrderPaycenterActivity activity = payCenter("wechat");
        assertEquals("M100", activity.orderNum.getText().toString());
        assertEquals("¥25.50", activity.orderPrice.getText().toString());
        assertEquals("微信支付¥25.50", activity.nowPay.getText().toString());

        activity.nowPay.performClick();
        idle();

        assertEquals("您手机尚未安装微信，请安装后再支付", toastText());
        assertTrue(server.requests().isEmpty());
    }

    /** A link without a type opens on WeChat Pay and its pay button works. */
    @Test
    public void linkWithoutATypeFallsBackToWechatPay() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bambpaycenter://paycenter?orderid=M100&totleprice=25.5"));
        OrderPaycenterActivity activity = Robolectric.buildActivity(OrderPaycenterActivity.class, link).setup().get();
        // With no type parameter the button reads as WeChat Pay, the same as with type=wechat.
        assertEquals("微信支付¥25.50", activity.nowPay.getText().toString());

        activity.nowPay.performClick();
        idle();
        assertEquals("您手机尚未安装微信，请安装后再支付", toastText());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void alipayHandsTheSignedOrderToTheSdkAndShowsItsAnswer() throws Exception {
        // Only the Success reply is supplied; the SDK step then runs with no Alipay app present.
        server.supply("/host/api/Mall/MallAlipay", "{\"code\":\"Success\",\"data\":\"app_id=1&sign=x\"}");
        OrderPaycenterActivity activity = payCenter("alipay");
        assertEquals("支付宝支付¥25.50", activity.nowPay.getText().toString());

        activity.nowPay.performClick();
        idle();
        // The request is recorded asynchronously, so wait for it before reading it.
        await(() -> !server.requests().isEmpty());
        BackendStandIn.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        // The body is JSON whose orderId is the one from the link.
        assertEquals("M100", new JSONObject(request.body).getString("orderId"));
        // no Alipay app here: the SDK answers (a failure), and the screen must not say it was paid
        await(() -> toastText() != null);
        assertNotEquals("已支付成功", toastText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatPaySuccessCallbackReturnsThePayCenterToTheMall() throws Exception {
        OrderPaycenterActivity activity = payCenter("wechat");
        Thread.sleep(1000); // the bus subscribes the activity's receiver on an io thread
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // ERR_OK is the code expected to produce the paid toast and the return to the mall.
        resp.errCode = BaseResp.ErrCode.ERR_OK;

        callback.onResp(resp);
        assertEquals("已支付成功", toastText());
        // The callback screen finishes itself as soon as it has handled the response.
        assertTrue(callback.isFinishing());
        // the receiver opens the mall page one second after the event
        await(() -> {
            // Each poll moves the looper clock by 100 ms, so the one-second delayed start can fire
            // while await polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });

        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals(BambwebActivity.class.getName(), mall.getComponent().getClassName());
        // The mall page is opened with a type extra of a single space.
        assertEquals(" ", mall.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatPayCancelOnlySaysSo() {
        OrderPaycenterActivity activity = payCenter("wechat");
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        callback.onResp(resp);
        // Two seconds of looper time is past the one-second delay the success path uses, so a
        // delayed start would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("支付已取消", toastText());
        assertTrue(callback.isFinishing());
        // Cancel starts no activity and leaves the pay center open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void orderDetailPayOpensThePayCenterWithTheOrder() {
        // The order arrives as a JSON string extra. Its cashVol of 12.5 should appear as ¥12.50 on
        // the pay center, and paymentTypeStr wechat should lead to the not-installed toast.
        Intent detail = new Intent().putExtra("DataBean", "{\"mallOrderId\":\"M200\",\"cashVol\":12.5,"
                + "\"paymentTypeStr\":\"wechat\",\"orderStatus\":\"WaitPay\",\"goodsCount\":1,\"timeStamp\":1600000000,"
                + "\"goods\":[{\"goodsVol\":1,\"goodsCover\":\"/g.png\",\"goodsTitle\":\"竹筒\",\"goodsPrice\":12.5}]}");
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        awaitAnswers();

        order.findViewById(R.id.now_pay).performClick();
        idle();
        Intent next = shadowOf(order).getNextStartedActivity();
        // The intent the detail screen started is fed straight into a new pay center, in place of
        // the system launching it.
        OrderPaycenterActivity activity = Robolectric.buildActivity(OrderPaycenterActivity.class, next).setup().get();

        assertEquals("M200", activity.orderNum.getText().toString());
        assertEquals("¥12.50", activity.orderPrice.getText().toString());
        activity.nowPay.performClick();
        idle();
        assertEquals("您手机尚未安装微信，请安装后再支付", toastText());
    }

    private PaperPayActivity paperPay() {
        // An amount of 2.5 is expected as 2.50, both on the screen and in the password dialog.
        Intent intent = new Intent().putExtra("mid", "PM01").putExtra("type", "1").putExtra("amount", 2.5);
        return Robolectric.buildActivity(PaperPayActivity.class, intent).setup().get();
    }

    /** Confirms the purchase and types the six-digit trade password. */
    private void payWithPassword(PaperPayActivity activity) {
        activity.confirmPaperpay.performClick();
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        // The dialog repeats the amount with two decimals.
        assertEquals("2.50", ((TextView) password.findViewById(R.id.paying_psd_amount)).getText().toString());
        ((EditText) password.findViewById(R.id.paying_psd_input)).setText("123456");
    }

    @Test
    public void paperPurchaseSendsThePasswordAndShowsSuccess() throws Exception {
        server.supply("/host/api/Mall/PaperBuy", "{\"code\":\"Success\"}");
        PaperPayActivity activity = paperPay();
        assertEquals("2.50", activity.payQuatity.getText().toString());

        payWithPassword(activity);
        // Success is detected by the success dialog's left button appearing in the latest dialog.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.paper_success_left) != null);

        JSONObject body = new JSONObject(server.requests().get(0).body);
        assertEquals("PM01", body.getString("mid"));
        assertEquals("1", body.getString("type"));
        // The six typed digits go into the body as tradePassword, alongside mid and type taken
        // from the intent.
        assertEquals("123456", body.getString("tradePassword"));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.paper_success_left).performClick();
        idle();
        // Clicking the success dialog's left button closes the purchase screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paperPurchaseRefusalsLeadToTheirSetupScreens() {
        // Each refusal code gets a dialog whose right button opens a setup screen:
        // TradePasswordNotSet leads to SetTradePsdActivity, and UnRealizedAuthetication to
        // RealNameVerifyActivity.
        server.supply("/host/api/Mall/PaperBuy", "{\"code\":\"TradePasswordNotSet\",\"message\":\"请先设置交易密码\"}");
        PaperPayActivity activity = paperPay();
        payWithPassword(activity);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvRight) != null);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        idle();
        assertEquals(SetTradePsdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The second refusal is supplied and the same activity is reused for another attempt.
        server.supply("/host/api/Mall/PaperBuy", "{\"code\":\"UnRealizedAuthetication\",\"message\":\"请先完成实名认证\"}");
        payWithPassword(activity);
        // Requiring two recorded requests keeps the first refusal's dialog from satisfying this
        // wait.
        await(() -> server.requests().size() == 2 && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvRight) != null);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        idle();
        assertEquals(RealNameVerifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
