/*
 * Robolectric tests for the contract account screens. ContractinActivity shows the user's address
 * and QR code and lists incoming transfers fed to it as local broadcasts. ContractIncomeActivity
 * loads the month's DebitList record and reloads it with a chosen filter. ContractOutActivity
 * sends an amount to a scanned user through TransferOut after a trade password. Results are
 * checked through the JSON bodies sent to the stub server, view texts, toasts and started
 * activities.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.wallet.TranferSuccessActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receiving contract bamboo, the account's record, sending it out. */
public class ContractAccountTest extends ScreenTestBase {

    /**
     * Builds a transfer_notice event and delivers it as the "content" extra of a "socket_action"
     * local broadcast. idle() lets the receiver run before the caller asserts.
     */
    private void notice(String userId, String name, double vol, String status) {
        String json = "{\"Event\":\"transfer_notice\",\"Transfer\":{\"FromUserId\":\"" + userId
                + "\",\"FromUserName\":\"" + name + "\",\"FromHeaderUrl\":\"h.png\",\"Vol\":" + vol
                + ",\"PayStatus\":\"" + status + "\"}}";
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("socket_action").putExtra("content", json));
        idle();
    }

    @Test
    public void receivingShowsTheQrCodeAndListsIncomingTransfers() {
        signIn();
        // Stored under "useradress", the address is what the screen shows in address_value.
        pref("useradress", "U100");
        ContractinActivity activity = open(ContractinActivity.class, new Intent());
        assertEquals("U100", text(activity, R.id.address_value));
        assertEquals("二维码收合约竹贝", text(activity, R.id.qr_type));
        // The QR image is drawn asynchronously, so the test waits for a drawable rather than
        // checking it at once.
        await(() -> ((ImageView) activity.findViewById(R.id.qr_image)).getDrawable() != null);

        // User 7 sends two notices with the same 1.5, first pending and then success, and user 8
        // sends 2.25. The expected total of 3.75 (1.5 + 2.25) shows the status update is not added
        // again; summing all three would give 5.25.
        notice("7", "阿竹", 1.5, "pending");
        notice("7", "阿竹", 1.5, "success");
        notice("8", "小林", 2.25, "pending");
        assertTrue(visible(activity, R.id.socket_ly));
        assertEquals("3.75", text(activity, R.id.totle_quatity));
        // The newest notice is row 0, still in its pending state.
        View newest = row(activity, R.id.user_recycler, 0);
        assertEquals("小林", text(newest, R.id.user_name));
        assertEquals("赠送中...", text(newest, R.id.user_state));
        View first = row(activity, R.id.user_recycler, 1);
        assertEquals("阿竹", text(first, R.id.user_name));
        // The amount is shown with two decimals, so 1.5 becomes 1.50.
        assertEquals("1.50", text(first, R.id.user_quatity));
    }

    @Test
    public void incomeRecordLoadsTheMonthAndReloadsWithTheChosenFilter() throws Exception {
        signIn();
        server.supply("/host/api/Wallet/V2/DebitList", "{\"code\":\"Success\",\"data\":{\"sumIncome\":12,"
                + "\"sumPay\":3.5,\"totalPage\":1,\"debit\":[{\"debitType\":\"daily\",\"mark\":\"-\",\"vol\":3.5,"
                + "\"timeStamp\":1500000000}]}}");
        ContractIncomeActivity activity = open(ContractIncomeActivity.class, new Intent());
        // In the first request, pageSize is compared as the string "20" and pageNo as the number
        // 1. Calendar months are zero-based, hence the +1 for the month field.
        JSONObject first = body("/host/api/Wallet/V2/DebitList");
        Calendar now = Calendar.getInstance();
        assertEquals("", first.getString("direct"));
        assertEquals("all", first.getString("debitType"));
        assertEquals("contract", first.getString("accountName"));
        assertEquals("20", first.getString("pageSize"));
        assertEquals(1, first.getInt("pageNo"));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), first.getString("year"));
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), first.getString("month"));
        await(() -> text(activity, R.id.totle_detial).startsWith("收益"));
        // sumIncome 12 and sumPay 3.5 are both shown with two decimals.
        assertEquals("收益：≈12.00  支出：≈3.50", text(activity, R.id.totle_detial));
        // A debit marked "-" with vol 3.5 is shown as -3.50.
        assertEquals("-3.50", text(row(activity, R.id.collect_recycler, 0), R.id.detail_quatity));

        // Opens the filter, picks the income type and contract_reward, then submits, which must
        // trigger a second DebitList request.
        click(activity, R.id.tv_fiflter);
        click(activity, R.id.income_type);
        click(activity, R.id.contract_reward);
        click(activity, R.id.submit);
        later(400);
        await(() -> count("/host/api/Wallet/V2/DebitList") == 2);
        JSONObject second = body("/host/api/Wallet/V2/DebitList");
        // The income filter sends direct "+" together with debitType contract_reward.
        assertEquals("+", second.getString("direct"));
        assertEquals("contract_reward", second.getString("debitType"));
    }

    @Test
    public void sendingOutOfTheContractAccountGoesToTheScannedUser() throws Exception {
        signIn();
        // An ampersand-separated scan result. Its fourth field, U200, is shown as the address and
        // sent as userName, and the whole string is passed on unchanged in the success screen's
        // "cotent" extra.
        String content = "mixed&bamb&contract&U200&h.png&";
        ContractOutActivity activity = open(ContractOutActivity.class,
                new Intent().putExtra("coinname", "contract").putExtra("cotent", content));
        assertEquals("U200", text(activity, R.id.adress_detail));
        type(activity, R.id.tatal_num, "5");
        type(activity, R.id.remark_content, "谢谢");
        server.supply("/host/api/Wallet/TransferOut", "{\"code\":\"Success\"}");
        click(activity, R.id.send);
        // The password entered here is what reaches the body as tradePassword.
        enterPassword("654321");

        JSONObject body = body("/host/api/Wallet/TransferOut");
        assertEquals("contract", body.getString("accountName"));
        // The typed text "5" is sent as the number 5.0.
        assertEquals(5.0, body.getDouble("vol"), 0);
        assertEquals("U200", body.getString("userName"));
        assertEquals("654321", body.getString("tradePassword"));
        assertEquals("谢谢", body.getString("remark"));
        await(activity::isFinishing);
        Intent next = started(activity, TranferSuccessActivity.class);
        assertEquals(content, next.getStringExtra("cotent"));
    }

    /** A lone "." as the amount is refused with a message instead of crashing the send button. */
    @Test
    public void aLonePointAsTheAmountIsRefused() {
        signIn();
        ContractOutActivity activity = open(ContractOutActivity.class,
                new Intent().putExtra("coinname", "contract").putExtra("cotent", "mixed&bamb&contract&U200&&"));
        type(activity, R.id.tatal_num, ".");
        // No TransferOut reply is supplied, so the refusal has to come from the screen's own
        // format check.
        click(activity, R.id.send);
        assertEquals("赠送数量格式不正确", toastText());
    }

    @Test
    public void aRefusedSendShowsTheMessageAndAllowsAnotherTry() {
        signIn();
        ContractOutActivity activity = open(ContractOutActivity.class,
                new Intent().putExtra("coinname", "contract").putExtra("cotent", "mixed&bamb&contract&U200&&"));
        // An empty amount is refused with its own message before any request is made.
        click(activity, R.id.send);
        assertEquals("赠送数量不能为空", toastText());
        type(activity, R.id.tatal_num, "5");
        // The server refuses with BalanceNotEnough, and its message field becomes the toast.
        server.supply("/host/api/Wallet/TransferOut", "{\"code\":\"BalanceNotEnough\",\"message\":\"余额不足\"}");
        click(activity, R.id.send);
        enterPassword("654321");
        await(() -> "余额不足".equals(toastText()));
        // After a refusal the send button is enabled again and the screen stays open for another
        // try.
        assertTrue(activity.findViewById(R.id.send).isEnabled());
        assertTrue(!activity.isFinishing());
    }
}
