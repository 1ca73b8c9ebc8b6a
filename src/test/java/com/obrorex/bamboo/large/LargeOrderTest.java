/*
 * Exercises the large-order list and the order detail screen from both sides of a trade.
 * order(status, receivables) builds the detail reply: true makes the user the receiving seller
 * (direct "sell"), false the paying buyer. openOrder waits until the counterparty's nickname
 * shows. Each action goes through a confirm dialog and sends the order id as RecordId. The next
 * detail reply is supplied before the tap, and the tests then wait for the order state it carries.
 */
package com.obrorex.bamboo.large;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.ScreenTestBase;
import com.obrorex.bamboo.large.fragment.LargeOrderFragment;
import com.obrorex.bamboo.wallet.ArbitramentActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user's large orders and settling one. */
public class LargeOrderTest extends ScreenTestBase {

    /**
     * Two payment entries, "wechat" first and bank transfer second, let the buyer test switch
     * payee accounts. overTimeSeconds 900 is the payment window behind the count-down text.
     */
    private static String order(String status, boolean receivables) {
        return "{\"code\":\"Success\",\"data\":{\"orderId\":\"BO1\",\"direct\":\"" + (receivables ? "sell" : "buy")
                + "\",\"orderStatus\":\"" + status + "\",\"isPublisher\":false,\"isReceivables\":" + receivables + ","
                + "\"packageName\":\"猴竹\",\"nameUrl\":\"hz.png\",\"growRate\":2,\"dealPrice\":2.5,\"orderVol\":20,"
                + "\"totalPrice\":50,\"fee\":1,\"overTimeSeconds\":900,\"timeStamp\":1500000000,"
                + "\"oppositeUser\":{\"nickName\":\"竹农\",\"phoneNumber\":\"13800000000\",\"orderRate\":0.5,\"finishOrderCount\":3},"
                + "\"payment\":[{\"paymentType\":\"wechat\",\"paymentAccount\":\"wx_zn\",\"realName\":\"王竹农\"},"
                + "{\"paymentType\":\"banktransfer\",\"paymentAccount\":\"6222000011112222\",\"realName\":\"王竹农\","
                + "\"bankName\":\"工商银行\",\"openBankName\":\"西湖支行\"}]}}";
    }

    private LargeOrderDetailActivity openOrder(String status, boolean receivables) {
        signIn();
        server.supply("/host/api/OTC/UserBigOrderDetail", order(status, receivables));
        LargeOrderDetailActivity activity = open(LargeOrderDetailActivity.class, new Intent().putExtra("otcOrderid", "BO1"));
        await(() -> "竹农".equals(text(activity, R.id.nick_name)));
        return activity;
    }

    @Test
    public void ordersAreListedByStatusAndOpenTheirDetail() throws Exception {
        signIn();
        server.supply("/host/api/OTC/UserBigOrderList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"order\":["
                + "{\"orderId\":\"BO1\",\"direct\":\"buy\",\"orderStatus\":\"pending_payment\",\"dealPrice\":2.5,"
                + "\"orderVol\":20,\"totalPrice\":50,\"timeStamp\":1500000000,\"nameUrl\":\"hz.png\"}]}}");
        LargeOrderActivity activity = open(LargeOrderActivity.class, new Intent());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Eight status tabs, the first labelled with R.string.all. Its request sends a single
        // space as orderStatus, page 1, size 10.
        assertEquals(8, tabs.getTabCount());
        assertEquals(activity.getString(R.string.all), tabs.getTabAt(0).getText().toString());
        JSONObject body = body("/host/api/OTC/UserBigOrderList");
        assertEquals(" ", body.getString("orderStatus"));
        assertEquals("btt", body.getString("accountName"));
        assertEquals("10", body.getString("PageSize"));
        assertEquals(1, body.getInt("PageNo"));

        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(all instanceof LargeOrderFragment);
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        // pending_payment is shown with the Order_submit label, in the list as in the detail.
        assertEquals(activity.getString(R.string.Order_submit), text(row, R.id.order_state));
        click(row.findViewById(R.id.otc_parent));
        assertEquals("BO1", started(activity, LargeOrderDetailActivity.class).getStringExtra("otcOrderid"));

        // Tab 2 asks for pending_payment orders. sentWith checks every request to the list path,
        // not just the last one.
        tabs.getTabAt(2).select();
        idle();
        await(() -> sentWith("/host/api/OTC/UserBigOrderList", "\"orderStatus\":\"pending_payment\""));
    }

    @Test
    public void theBuyerSeesThePayeeAndMarksTheOrderPaid() throws Exception {
        LargeOrderDetailActivity activity = openOrder("pending_payment", false);
        assertEquals("BO1", body("/host/api/OTC/UserBigOrderDetail").getString("recordId"));
        assertEquals(activity.getString(R.string.Order_submit), text(activity, R.id.order_state));
        assertEquals("50.00", text(activity, R.id.otc_totle_price));
        assertTrue(visible(activity, R.id.confirm_pay));
        assertTrue(visible(activity, R.id.cancel_order));
        // The first payment entry shows by default. Tapping BankTransfer switches to the bank
        // account and its bank name.
        assertEquals("wx_zn", text(activity, R.id.account));
        click(activity, R.id.BankTransfer);
        assertEquals("6222000011112222", text(activity, R.id.account));
        assertEquals("工商银行", text(activity, R.id.bank_name));
        // A second of looper time lets the count-down tick, so the state line carries the
        // time-limit text.
        later(1000);
        assertTrue(text(activity, R.id.otc_state_dec).contains("内付款，超时自动取消"));

        server.supply("/host/api/OTC/ComfirmPayBigOrder", "{\"code\":\"Success\"}");
        // Supplied before the tap, so the detail read after confirming gets the paid status and
        // confirm_pay goes away.
        server.supply("/host/api/OTC/UserBigOrderDetail", order("payment", false));
        click(activity, R.id.confirm_pay);
        confirmDialog();
        // The pay confirmation names the order RecordId, while the detail request uses recordId.
        assertEquals("BO1", body("/host/api/OTC/ComfirmPayBigOrder").getString("RecordId"));
        await(() -> activity.getString(R.string.Order_payment).equals(text(activity, R.id.order_state)));
        assertFalse(visible(activity, R.id.confirm_pay));
    }

    @Test
    public void aRefusedCancelShowsTheMessageAndEnablesItAgain() throws Exception {
        LargeOrderDetailActivity activity = openOrder("pending_payment", false);
        // A non-success code leaves the order as it was. The message is toasted and the cancel
        // button enabled again.
        server.supply("/host/api/OTC/CancelBigOrder", "{\"code\":\"OrderStateError\",\"message\":\"订单状态错误\"}");
        click(activity, R.id.cancel_order);
        confirmDialog();
        assertEquals("BO1", body("/host/api/OTC/CancelBigOrder").getString("RecordId"));
        await(() -> "订单状态错误".equals(toastText()));
        assertTrue(activity.findViewById(R.id.cancel_order).isEnabled());
    }

    @Test
    public void theSellerConfirmsReceiptOrAppeals() throws Exception {
        // As the receiving side in the payment state, the seller gets both confirm-receipt and
        // appeal.
        LargeOrderDetailActivity activity = openOrder("payment", true);
        assertTrue(visible(activity, R.id.confirm_accept_pay));
        assertTrue(visible(activity, R.id.applcation_arbitrament));
        click(activity, R.id.applcation_arbitrament);
        // The appeal screen gets the order number and "large" as its order type.
        Intent appeal = started(activity, ArbitramentActivity.class);
        assertEquals("BO1", appeal.getStringExtra("OrderNo"));
        assertEquals("large", appeal.getStringExtra("ordertype"));

        server.supply("/host/api/OTC/CompleteBigOrder", "{\"code\":\"Success\"}");
        // This complete reply is what sets trade_complete and clears confirm_accept_pay once the
        // detail is read again.
        server.supply("/host/api/OTC/UserBigOrderDetail", order("complete", true));
        click(activity, R.id.confirm_accept_pay);
        confirmDialog();
        assertEquals("BO1", body("/host/api/OTC/CompleteBigOrder").getString("RecordId"));
        await(() -> activity.getString(R.string.trade_complete).equals(text(activity, R.id.order_state)));
        assertFalse(visible(activity, R.id.confirm_accept_pay));
    }
}
