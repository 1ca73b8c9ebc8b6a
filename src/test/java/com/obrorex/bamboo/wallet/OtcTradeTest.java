/*
 * Drives TraderActionActivity through taking an OTC entrust. Each test builds the entrust as JSON,
 * opens the screen with a direction of buy or sell, types a quantity and confirms it in the
 * dialog. Buying posts CreateBuyOrder straight from the dialog and hands the returned order id to
 * the order detail screen. Selling first reads BaseInfo for whether a trade password is set, then
 * either asks for the password and posts CreateSellOrder, or offers the screen for setting one.
 * Replies are queued with server.supply before the click that sends the request, and requests are
 * read back as JSON bodies.
 */
package com.obrorex.bamboo.wallet;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.widget.PayingPasswordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking a sell entrust (buy) or a buy entrust (sell) from the OTC market. */
public class OtcTradeTest extends WalletTestSupport {

    /** A market row as OtcFragment passes it: the entrust as JSON, the user's direction, the time. */
    private TraderActionActivity openTrade(String direct) {
        // The default maximum of 500 is above remainVol 320, so in the refusal test the remaining
        // quantity, not the per-trade maximum, is the tighter cap.
        return openTrade(direct, 500);
    }

    private TraderActionActivity openTrade(String direct, int tradeMaxVol) {
        signIn();
        String bean = "{\"entrustId\":\"E9\",\"nickName\":\"竹农\",\"dealPrice\":2.0,\"remainVol\":320,"
                + "\"tradeMinVol\":10,\"tradeMaxVol\":" + tradeMaxVol + ",\"payments\":\"wechat|alipay\",\"otcFinishCount\":3,"
                + "\"completionRate\":0.5}";
        // The entrust travels as a JSON string under "bean"; its tradeMinVol and tradeMaxVol feed
        // the limit text and the button check, and dealPrice feeds the totals.
        return open(TraderActionActivity.class, intent(TraderActionActivity.class)
                .putExtra("bean", bean).putExtra("direct", direct).putExtra("time", 900));
    }

    /** Types the quantity, confirms it and continues in the confirmation dialog. */
    private Dialog confirm(TraderActionActivity activity, String quantity) {
        type(activity, R.id.trade_num, quantity);
        click(activity, R.id.action_sure);
        // The confirmation dialog is returned so callers can read its totals before pressing
        // tvRight.
        return dialog();
    }

    @Test
    public void buyCreatesAnOrderAndOpensItsDetail() {
        TraderActionActivity activity = openTrade("buy");
        assertEquals("竹农", text(activity, R.id.nick_name));
        assertEquals("10.00~500.00", text(activity, R.id.limit_num));
        // The reply is queued before confirming, because pressing tvRight sends the request at
        // once.
        server.supply("/host/api/OTC/CreateBuyOrder", "{\"code\":\"Success\",\"data\":{\"orderId\":\"O77\"}}");

        Dialog dialog = confirm(activity, "100");
        // 100 × dealPrice 2.0 gives ¥200.00, shown both on the screen and in the dialog.
        assertEquals("¥200.00", text(activity, R.id.total_Amount));
        assertEquals("100.00", text(dialog, R.id.totle_num));
        assertEquals("¥200.00", text(dialog, R.id.deal_price));
        click(dialog.findViewById(R.id.tvRight));

        JsonObject body = json(awaitSent("/host/api/OTC/CreateBuyOrder"));
        assertEquals("E9", body.get("entrustId").getAsString());
        assertEquals("100", body.get("vol").getAsString());
        // The screen finishes before the started intent is read, so the detail screen's intent is
        // already recorded.
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtcOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O77", next.getStringExtra("otcOrderid"));
    }

    @Test
    public void anEntrustWithoutAMaximumCanBeTaken() {
        // A tradeMaxVol of 0 leaves the maximum open: 100 still enables the button instead of
        // failing against a maximum of zero.
        TraderActionActivity activity = openTrade("buy", 0);
        server.supply("/host/api/OTC/CreateBuyOrder", "{\"code\":\"Success\",\"data\":{\"orderId\":\"O77\"}}");
        type(activity, R.id.trade_num, "100");
        assertTrue(activity.findViewById(R.id.action_sure).isEnabled());
        click(activity, R.id.action_sure);
        click(dialog().findViewById(R.id.tvRight));
        assertEquals("100", json(awaitSent("/host/api/OTC/CreateBuyOrder")).get("vol").getAsString());
    }

    @Test
    public void quantityOutsideTheEntrustIsRefused() {
        TraderActionActivity activity = openTrade("buy");
        // 5 is under tradeMinVol 10, so the button stays disabled; 400 is within the maximum of
        // 500 and enables it.
        type(activity, R.id.trade_num, "5");
        assertFalse(activity.findViewById(R.id.action_sure).isEnabled());
        type(activity, R.id.trade_num, "400");
        assertTrue(activity.findViewById(R.id.action_sure).isEnabled());
        click(activity, R.id.action_sure);
        // 400 exceeds remainVol 320, which is checked only on the click: a toast is shown and no
        // confirmation dialog opens.
        assertEquals("交易数量≤剩余数量", toastText());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void sellAsksForTheTradePasswordAndRoutesAnErrorToItsScreen() {
        TraderActionActivity activity = openTrade("sell");
        // isSetTradePassword true lets the sell path go on to the password dialog.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        server.supply("/host/api/OTC/CreateSellOrder",
                "{\"code\":\"UnRealizedAuthetication\",\"message\":\"未实名\"}");

        click(confirm(activity, "50").findViewById(R.id.tvRight));
        awaitSent("/identity/api/User/V2/BaseInfo");
        // Typing waits until the showing dialog is the password input; six digits complete the
        // entry and send the sell order.
        await(() -> dialog().findViewById(R.id.paying_psd_input) != null && dialog().isShowing());
        type(dialog(), R.id.paying_psd_input, "123456");

        JsonObject body = json(awaitSent("/host/api/OTC/CreateSellOrder"));
        assertEquals("E9", body.get("entrustId").getAsString());
        assertEquals("50", body.get("vol").getAsString());
        assertEquals("123456", body.get("tradePassword").getAsString());
        // The UnRealizedAuthetication code is answered with a dialog offering real-name
        // verification rather than a plain toast.
        await(() -> dialogShows(activity.getString(R.string.bind_set_verfity)));
        clickText(dialog(), activity.getString(R.string.go_verfity));
        assertEquals(RealNameVerifyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sellWithoutATradePasswordOffersToSetOne() {
        TraderActionActivity activity = openTrade("sell");
        // With no trade password set, the sell order is never posted, so no reply for it is
        // queued.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":false}}");
        click(confirm(activity, "50").findViewById(R.id.tvRight));
        await(() -> dialogShows(activity.getString(R.string.bind_set_password)));
        clickText(dialog(), activity.getString(R.string.go_set));
        assertEquals(SetTradePsdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Every dialog ever shown is checked, so the password sheet must not have opened even
        // briefly.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof PayingPasswordDialog);
        }
    }

}
