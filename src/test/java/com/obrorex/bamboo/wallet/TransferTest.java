/*
 * Covers the BTT transfer screens from end to end. TranferOutActivity and TranferPayOutActivity
 * take the scanned text as cotent, whose fourth field is the receiver's user name or the house id.
 * Amounts are typed on an on-screen keypad and sent once BaseInfo confirms a trade password and
 * the sheet collects it; the transfer screen also checks them against TransferConfig.
 * TranferinActivity and TranferPayActivity show a QR code and follow transfer_notice and
 * house_notice pushes on the WsManager socket, which tests open after the screen and close after
 * each test. BambDetailActivity lists TransferList records for each direction in tabs.
 */
package com.obrorex.bamboo.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.ws.WsManager;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Giving BTT to a user, receiving, the merchant pay code, paying a merchant, records. */
public class TransferTest extends WalletTestSupport {

    /**
     * Friend code: its fourth field, zhu01, is the receiver's user name.
     */
    private static final String FRIEND = "mixed&bamb&btt&zhu01&https://img.example/h.png&";
    /**
     * Merchant code: its fourth field, H88, is the house id sent with ScanPay.
     */
    private static final String SHOP = "mixed&bamb&btthome&H88&%E7%AB%B9%E5%BA%97&";

    @After
    public void closeSocket() {
        // WsManager is a single shared instance, so without this its socket would stay open into
        // the next test.
        WsManager.getInstance().disconnect();
    }

    /** Opens the chat socket as MainActivity does; the stand-in's pushes then reach the screens. */
    private void connectSocket() {
        WsManager.getInstance().setUsername("me");
        WsManager.getInstance().setUserid("1001");
        // Name and id are set first, before init opens the socket.
        WsManager.getInstance().init();
    }

    private static void keys(Activity activity, int... ids) {
        // Each id is pressed in order, like tapping keypad digits one by one.
        for (int id : ids) {
            click(activity, id);
        }
    }

    /** Sends with the amount typed, waits for the password sheet and enters the password. */
    private void sendWithPassword(Activity activity) {
        // Sending checks BaseInfo first; isSetTradePassword true makes the password sheet open
        // instead of an offer to set one.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        click(activity, R.id.send);
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.paying_psd_input) != null);
        // The sixth digit completes the password and fires the request queued by the caller.
        type(dialog(), R.id.paying_psd_input, "123456");
    }

    private TranferOutActivity openTransferOut() {
        signIn();
        // The btt limits of 1 to 1000 drive both the hint and the refusal toasts.
        server.supply("/Host/api/Wallet/TransferConfig", "{\"code\":\"Success\",\"data\":["
                + "{\"accountName\":\"btt\",\"minTransferVol\":1,\"maxTransferVol\":1000}]}");
        TranferOutActivity activity = open(TranferOutActivity.class, intent(TranferOutActivity.class)
                .putExtra("coinname", "btt").putExtra("cotent", FRIEND));
        awaitSent("/Host/api/Wallet/TransferConfig");
        // The hint shows the configured minimum only once TransferConfig is applied, so this waits
        // for it.
        await(() -> "最小赠送1个竹贝".equals(String.valueOf(((android.widget.TextView) activity.findViewById(R.id.tatal_num)).getHint())));
        return activity;
    }

    @Test
    public void giftToAScannedUserIsSentWithItsRemark() {
        TranferOutActivity activity = openTransferOut();
        assertEquals("zhu01", text(activity, R.id.adress_detail));
        // Keys 1, 2, ., 5, 5 and then delete leave 12.5, because delete removes the last
        // character.
        keys(activity, R.id.tv_num_one, R.id.tv_num_two, R.id.tv_num_dot, R.id.tv_num_five, R.id.tv_num_five, R.id.ic_delete);
        assertEquals("12.5", text(activity, R.id.tatal_num));
        click(activity, R.id.remark_tip);
        type(dialog(), R.id.etNick, "生日快乐");
        // The remark dialog's text is copied onto the screen and later sent as remark.
        click(dialog().findViewById(R.id.mbSure));
        assertEquals("生日快乐", text(activity, R.id.remark_content));
        server.supply("/host/api/Wallet/TransferOut", "{\"code\":\"Success\"}");

        sendWithPassword(activity);
        JsonObject body = json(awaitSent("/host/api/Wallet/TransferOut"));
        assertEquals("btt", body.get("accountName").getAsString());
        // The typed 12.5 is posted as a number, and the receiver comes from the scanned text's
        // fourth field.
        assertEquals(12.5, body.get("vol").getAsDouble(), 0);
        assertEquals("zhu01", body.get("userName").getAsString());
        assertEquals("123456", body.get("tradePassword").getAsString());
        assertEquals("生日快乐", body.get("remark").getAsString());
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranferSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen gets the same scanned text and amount, and shows 12.50 with the
        // receiver.
        assertEquals(FRIEND, next.getStringExtra("cotent"));
        assertEquals(12.5, next.getDoubleExtra("quatity", 0), 0);
        Activity success = open(TranferSuccessActivity.class, next);
        assertEquals("12.50", text(success, R.id.total_num));
        assertEquals("zhu01", text(success, R.id.adress_detail));
    }

    @Test
    public void anAmountOutsideTheLimitsIsRefused() {
        TranferOutActivity activity = openTransferOut();
        // Zero followed by five shows 0.5, so a leading zero takes a decimal point; 0.5 is below
        // the minimum of 1.
        keys(activity, R.id.tv_num_zero, R.id.tv_num_five);
        assertEquals("0.5", text(activity, R.id.tatal_num));
        click(activity, R.id.send);
        assertEquals("最小赠送1.0个竹贝", toastText());
        // Three deletes clear 0.5, then 2000 exceeds the maximum of 1000.
        keys(activity, R.id.ic_delete, R.id.ic_delete, R.id.ic_delete, R.id.tv_num_two, R.id.tv_num_zero,
                R.id.tv_num_zero, R.id.tv_num_zero);
        click(activity, R.id.send);
        assertEquals("最高赠送1000.0个竹贝", toastText());
        // Refusals stop before the password check, so BaseInfo is never requested.
        assertTrue(sent("/identity/api/User/V2/BaseInfo").isEmpty());
    }

    @Test
    public void leavingTheTransferTellsTheReceiverItWasCancelled() {
        // The saved useradress becomes fromUserName in the cancel notice.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "useradress", "me01");
        TranferOutActivity activity = openTransferOut();
        click(activity, R.id.back_finish);
        // Backing out posts PreTransfer with status cancel and both user names before the screen
        // finishes.
        JsonObject body = json(awaitSent("/api/Transfer/PreTransfer"));
        assertEquals("cancel", body.get("status").getAsString());
        assertEquals("zhu01", body.get("toUserName").getAsString());
        assertEquals("me01", body.get("fromUserName").getAsString());
        awaitClock(activity::isFinishing);
    }

    @Test
    public void receivingShowsMyCodeAndTheTransfersComingIn() {
        signIn();
        SPUtils.putString(RuntimeEnvironment.getApplication(), "useradress", "me01");
        TranferinActivity activity = open(TranferinActivity.class, intent(TranferinActivity.class));
        // The address shown is the one saved as useradress.
        assertEquals("me01", text(activity, R.id.address_value));
        await(() -> ((ImageView) activity.findViewById(R.id.qr_image)).getDrawable() != null);

        connectSocket();
        // Pushes are supplied only after the socket is connected.
        server.supplyChat(notice("paying", 2.5));
        View row = row((RecyclerView) activity.findViewById(R.id.user_recycler), 0);
        assertEquals("竹友", text(row, R.id.user_name));
        // A paying notice adds a row for the sender in the in-progress state.
        assertEquals("赠送中...", text(row, R.id.user_state));
        server.supplyChat(notice("success", 3));
        // success with vol 3 from the same sender sets the total to 3.00, so the pending 2.5 is
        // replaced rather than added.
        await(() -> "3.00".equals(text(activity, R.id.totle_quatity)));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.user_recycler);
        // The sender keeps a single row, which now shows the amount.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.user_quatity).getVisibility());
        assertEquals("3.00", text(row(list, 0), R.id.user_quatity));

        click(activity, R.id.jump_shop_qr);
        assertEquals(TranferPayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledTransferStaysListedButIsNotCounted() {
        signIn();
        TranferinActivity activity = open(TranferinActivity.class, intent(TranferinActivity.class));
        connectSocket();
        server.supplyChat(notice("paying", 2.5));
        // A paying notice on its own already counts its 2.5 in the total.
        await(() -> "2.50".equals(text(activity, R.id.totle_quatity)));
        server.supplyChat(notice("cancel", 2.5));
        await(() -> "取消赠送".equals(text(row((RecyclerView) activity.findViewById(R.id.user_recycler), 0), R.id.user_state)));
        // After cancel the row stays listed as 取消赠送, and with nothing counted the total block is
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.totle_ly).getVisibility());
    }

    /**
     * Builds a transfer_notice push with the given PayStatus and Vol from a fixed sender, 2002
     * (竹友), so repeated notices concern the same sender's row.
     */
    static String notice(String status, double vol) {
        return "{\"Event\":\"transfer_notice\",\"Transfer\":{\"FromUserId\":\"2002\",\"FromNickName\":\"竹友\","
                + "\"FromUserName\":\"竹友\",\"FromHeaderUrl\":\"h/2002.png\",\"Vol\":" + vol + ",\"PayStatus\":\"" + status + "\"}}";
    }

    @Test
    public void merchantPayCodeShowsThePaymentAsItHappens() {
        signIn();
        // The pay code reply is the merchant code itself, which the screen draws as the QR image.
        server.supply("/host/api/Wallet/MyPayCode", "{\"code\":\"Success\",\"data\":\"" + SHOP + "\"}");
        TranferPayActivity activity = open(TranferPayActivity.class, intent(TranferPayActivity.class));
        awaitSent("/host/api/Wallet/MyPayCode");
        await(() -> ((ImageView) activity.findViewById(R.id.qr_image)).getDrawable() != null);
        click(activity, R.id.refrsh_image);
        // Pressing refresh fetches the code again, making a second request.
        await(() -> sent("/host/api/Wallet/MyPayCode").size() == 2);

        connectSocket();
        server.supplyChat("{\"Event\":\"house_notice\",\"HouseMessage\":{\"MessageType\":\"house_create\"}}");
        // house_create opens a loading dialog reading 支付中....
        await(() -> loadingText() != null);
        assertEquals("支付中...", loadingText());
        server.supplyChat("{\"Event\":\"house_notice\",\"HouseMessage\":{\"MessageType\":\"house_buy\"}}");
        // house_buy changes that dialog's text to 支付成功.
        awaitClock(() -> "支付成功".equals(loadingText()));
    }

    /** The text of the loading dialog on screen, if one is. */
    private static String loadingText() {
        // Only a dialog still showing counts, since dismissed dialogs stay in the shown list.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.loading_maker_text) != null) {
                return text(shown, R.id.loading_maker_text);
            }
        }
        return null;
    }

    @Test
    public void payingAMerchantSendsTheAmountToItsHouse() {
        signIn();
        TranferPayOutActivity activity = open(TranferPayOutActivity.class, intent(TranferPayOutActivity.class)
                .putExtra("coinname", "btt").putExtra("cotent", SHOP));
        // The single key 8 is the amount; ScanPay is queued before the password completes the
        // payment.
        keys(activity, R.id.tv_num_eight);
        server.supply("/host/api/Wallet/ScanPay", "{\"code\":\"Success\"}");
        sendWithPassword(activity);
        JsonObject body = json(awaitSent("/host/api/Wallet/ScanPay"));
        assertEquals("btt", body.get("accountName").getAsString());
        assertEquals(8, body.get("vol").getAsDouble(), 0);
        // The house id comes from the merchant code's fourth field.
        assertEquals("H88", body.get("houseId").getAsString());
        assertEquals("123456", body.get("tradePassword").getAsString());
        await(activity::isFinishing);
        Activity success = open(TranferSuccessActivity.class, shadowOf(activity).getNextStartedActivity());
        // Merchant payments use the same success screen, with 付款成功 as its tip, the shop name and
        // 8.00.
        assertEquals("付款成功", text(success, R.id.success_tip));
        assertEquals("竹店", text(success, R.id.adress_detail));
        assertEquals("8.00", text(success, R.id.total_num));
    }

    @Test
    public void transferRecordsListEachDirectionForTheCoin() {
        signIn();
        server.supply("/host/api/Wallet/TransferList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
                + "{\"vol\":12.5,\"userName\":\"me01\",\"relUserName\":\"zhu01\",\"transferStatus\":\"success\","
                + "\"remark\":\"生日快乐\",\"timeStamp\":1560000000}]}}");
        BambDetailActivity activity = open(BambDetailActivity.class,
                intent(BambDetailActivity.class).putExtra("coinname", "btt"));
        JsonObject out = json(awaitSent("/host/api/Wallet/TransferList"));
        assertEquals("btt", out.get("accountName").getAsString());
        // The first tab requests transfer_out records, 15 per page, starting at page 1.
        assertEquals("transfer_out", out.get("transferDirect").getAsString());
        assertEquals("15", out.get("pageSize").getAsString());
        assertEquals(1, out.get("pageNo").getAsInt());
        View row = row(activity, 0);
        assertEquals("赠送成功", text(row, R.id.code_state));
        assertEquals("竹贝数量", text(row, R.id.currency_quantity_spc));
        assertEquals("zhu01", text(row, R.id.trafer_to));
        // Tapping a row expands its details, which show the remark.
        click(row.findViewById(R.id.parent_layout));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.more_ly).getVisibility());
        assertEquals("生日快乐", text(row(activity, 0), R.id.remark_content));

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Selecting the second tab requests transfer_in; the same record then reads 收取成功, so the
        // status text depends on the direction.
        tabs.getTabAt(1).select();
        idle();
        await(() -> sent("/host/api/Wallet/TransferList").size() == 2);
        assertEquals("transfer_in", json(sent("/host/api/Wallet/TransferList").get(1)).get("transferDirect").getAsString());
        assertEquals("收取成功", text(row(activity, 0), R.id.code_state));
    }
}
