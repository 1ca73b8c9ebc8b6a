/*
 * Exercises the free-contract screens on a simulated device, against a stub server that answers by
 * request path and records each request body. Each test signs in and queues the replies the screen
 * will need with server.supply before the action that sends them. It then opens one activity with
 * the extras it reads, drives its views, and checks both the JSON sent and what the screen does
 * next. The shared CONFIG reply and the detail(...) reply describe one contract, c5, and later
 * tests check the figures derived from them.
 */
package com.obrorex.bamboo.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.mine.AdressListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting, filling in, paying for and signing a free contract. */
public class FreeContractTest extends ScreenTestBase {

    /**
     * Contract settings reply with a fee rate of 0.1 and two term tiers, 3 months with a discount
     * of 0.5 and 6 months with 0.2. The totals asserted in this class match mallFee × feeRate × (1
     * − discount): 200 × 0.1 × (1 − 0.2) = 16 for the 6-month detail, and 200 × 0.1 × (1 − 0.5) =
     * 10 for the 3-month tier.
     */
    private static final String CONFIG = "{\"code\":\"Success\",\"data\":{\"contractConfig\":{\"feeRate\":0.1,"
            + "\"freeMinCount\":0,\"freeLimits\":["
            + "{\"limitMonth\":3,\"limitMonthStr\":\"3个月\",\"levelDisccounts\":[{\"minVol\":0,\"maxVol\":-1,\"disccount\":0.5}]},"
            + "{\"limitMonth\":6,\"limitMonthStr\":\"6个月\",\"levelDisccounts\":[{\"minVol\":0,\"maxVol\":-1,\"disccount\":0.2}]}]}}}";

    /**
     * Detail reply for contract c5, with one goods line of 2 at 100 (mallFee 200), a total of 16,
     * location 42 and a 6-month term. The argument is pasted inside the data object just before it
     * closes, so it must start with a comma, as in ",\"canEdit\":true"; an empty string gives the
     * bare detail.
     */
    private static String detail(String more) {
        return "{\"code\":\"Success\",\"data\":{\"contractId\":\"c5\",\"makerName\":\"张三\",\"makerPhoneNumber\":\"13800000000\","
                + "\"takerName\":\"李四\",\"takerPhoneNumber\":\"13811112222\",\"totalFee\":16,\"mallFee\":200,"
                + "\"mallCount\":1,\"malls\":[{\"productId\":\"p1\",\"productName\":\"竹笋\",\"skuId\":\"s1\",\"amount\":2,"
                + "\"singleBuyFee\":100}],\"locationId\":42,\"locationDetail\":\"杭州西湖\",\"limitMonth\":6,"
                + "\"extra\":\"旧条款\"" + more + "}}";
    }

    /**
     * Builds the launch intent the contract screens read: the contract id, the contract's state
     * and the user's side of it, such as "wait_pay" with "free_recv".
     */
    private static Intent contract(String state, String userstate) {
        return new Intent().putExtra("contractid", "c5").putExtra("state", state).putExtra("userstate", userstate);
    }

    /** Answers the screen's last startActivityForResult with data. */
    private void answer(Activity activity, Class<?> expected, Intent data) {
        // Takes the page the screen asked to open for a result; the class check fails the test if
        // the screen opened some other page instead.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), asked.intent.getComponent().getClassName());
        // Returns RESULT_OK with the given data as if that page had closed, and idle() lets the
        // screen handle the result before the test reads its views.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void startsAFreeContractWithTheFoundThirdParty() throws Exception {
        signIn();
        pref("real_name", "张三");
        PublishFreedomActivity activity = open(PublishFreedomActivity.class, new Intent());
        // Seven digits are not a whole number, so the lookup button stays disabled; typing all
        // eleven digits below enables it.
        type(activity, R.id.party_c_information, "1381111");
        assertFalse(activity.findViewById(R.id.choose_type).isEnabled());
        type(activity, R.id.party_c_information, "13811112222");
        server.supply("/host/api/Contract/FindTaker",
                "{\"code\":\"Success\",\"data\":{\"takerName\":\"李四\",\"eUserStatus\":\"success\"}}");
        click(activity, R.id.choose_type);
        // The lookup sends the typed number as phoneNumber, and publishing stays disabled until
        // its reply has been shown.
        assertEquals("13811112222", body("/host/api/Contract/FindTaker").getString("phoneNumber"));
        await(() -> activity.findViewById(R.id.creat_contract).isEnabled());
        assertEquals("丙方姓名  李四", text(activity, R.id.party_c_name));
        // An eUserStatus of "success" shows as the verified badge next to the looked-up name.
        assertEquals("已认证", text(activity, R.id.e_tv_state));

        server.supply("/host/api/Contract/FreeOrderCreate", "{\"code\":\"Success\",\"data\":{}}");
        click(activity, R.id.creat_contract);
        // Publishing sends the same number that was looked up.
        assertEquals("13811112222", body("/host/api/Contract/FreeOrderCreate").getString("phoneNumber"));
        // The publishing screen closes with RESULT_OK, and follow() opens the success screen from
        // the intent it started.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        PublishFreeSuccessActivity sent = follow(activity, PublishFreeSuccessActivity.class);
        assertEquals("张三", text(sent, R.id.party_our));
        assertEquals("李四", text(sent, R.id.party_c_name));
        assertEquals("13811112222", text(sent, R.id.party_c_information));
        // Reached after publishing, the success screen closes itself within five seconds. Compare
        // sentViewLoadsThePartiesOfTheGivenContract, where a success screen opened with only a
        // contract id is still open after six.
        later(5000);
        assertTrue(sent.isFinishing());
    }

    /** After a lookup, typing another number needs a new lookup before it can be published. */
    @Test
    public void changingTheNumberAfterALookupNeedsANewLookup() {
        signIn();
        PublishFreedomActivity activity = open(PublishFreedomActivity.class, new Intent());
        type(activity, R.id.party_c_information, "13811112222");
        server.supply("/host/api/Contract/FindTaker",
                "{\"code\":\"Success\",\"data\":{\"takerName\":\"李四\",\"eUserStatus\":\"success\"}}");
        click(activity, R.id.choose_type);
        await(() -> activity.findViewById(R.id.creat_contract).isEnabled());
        // Changing the number after a good lookup disables publishing at once, so the earlier
        // result cannot be used for a different party.
        type(activity, R.id.party_c_information, "13899998888");
        assertFalse(activity.findViewById(R.id.creat_contract).isEnabled());

        // the new party has no e-sign: the badge no longer says verified and the tip shows
        server.supply("/host/api/Contract/FindTaker",
                "{\"code\":\"Success\",\"data\":{\"takerName\":\"王五\",\"eUserStatus\":\"fail\"}}");
        click(activity, R.id.choose_type);
        await(() -> activity.findViewById(R.id.creat_contract).isEnabled());
        assertEquals("", text(activity, R.id.e_tv_state));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.esign_tip).getVisibility());
    }

    @Test
    public void editsAFreeContractAndSendsTheChangedTerms() throws Exception {
        signIn();
        // The edit screen requests both the contract settings and the contract detail, so both
        // replies are queued before it opens.
        server.supply("/host/api/Contract/MyContractInfo", CONFIG);
        server.supply("/host/api/Contract/FreeOrderDetail", detail(",\"canEdit\":true"));
        // The state "edit" with "free_recv" and canEdit true is the case in which submit_changes
        // is shown.
        FreedomEditActivity activity = open(FreedomEditActivity.class, contract("edit", "free_recv"));
        assertEquals("c5", body("/host/api/Contract/FreeOrderDetail").getString("contractId"));
        await(() -> "李四".equals(text(activity, R.id.party_c_name)));
        // The total of 16 from the detail is shown with two decimals.
        assertEquals("16.00", text(activity, R.id.mortgage_bamboo));
        assertTrue(visible(activity, R.id.submit_changes));

        // Only the terms text is changed; the rest of the edit body must carry the loaded detail
        // unchanged: term 6, location 42, total 16 and the goods line s1 × 2.
        type(activity, R.id.edit_content, "新条款");
        server.supply("/host/api/Contract/FreeOrderEdit", "{\"code\":\"Success\"}");
        click(activity, R.id.submit_changes);
        JSONObject body = body("/host/api/Contract/FreeOrderEdit");
        assertEquals("c5", body.getString("contractId"));
        assertEquals("新条款", body.getString("extra"));
        assertEquals(6, body.getInt("limitMonth"));
        assertEquals(42, body.getInt("locationId"));
        assertEquals(16.0, body.getDouble("totalFee"), 0);
        JSONArray malls = body.getJSONArray("malls");
        assertEquals("s1", malls.getJSONObject(0).getString("skuId"));
        assertEquals(2, malls.getJSONObject(0).getInt("amount"));
        await(activity::isFinishing);
        // A success toast and RESULT_OK follow a "Success" reply.
        assertEquals("提交成功", toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void confirmingSendsOnlyTheContract() throws Exception {
        signIn();
        server.supply("/host/api/Contract/MyContractInfo", CONFIG);
        server.supply("/host/api/Contract/FreeOrderDetail", detail(",\"canEdit\":true"));
        FreedomEditActivity activity = open(FreedomEditActivity.class, contract("edit", "free_send"));
        // With userstate "free_send" the screen offers confirm_contract.
        await(() -> visible(activity, R.id.confirm_contract));
        server.supply("/host/api/Contract/FreeOrderComfirm", "{\"code\":\"Success\"}");
        click(activity, R.id.confirm_contract);
        // The confirm button opens a dialog, and the request is only sent once that dialog is
        // accepted.
        confirmDialog();
        JSONObject body = body("/host/api/Contract/FreeOrderComfirm");
        assertEquals("c5", body.getString("contractId"));
        // A length of 1 proves the body holds contractId and nothing else.
        assertEquals(1, body.length());
        await(activity::isFinishing);
    }

    @Test
    public void providingNeedsGoodsAndAnAddress() throws Exception {
        signIn();
        server.supply("/host/api/Contract/MyContractInfo", CONFIG);
        // The replace empties the goods list, so the test has to pick goods itself. The search
        // text must match the detail fixture character for character, or replace leaves the list
        // as it was.
        server.supply("/host/api/Contract/FreeOrderDetail", detail(",\"canEdit\":true").replace(
                "\"malls\":[{\"productId\":\"p1\",\"productName\":\"竹笋\",\"skuId\":\"s1\",\"amount\":2,\"singleBuyFee\":100}]",
                "\"malls\":[]"));
        FreedomEditActivity activity = open(FreedomEditActivity.class, contract("apply", "free_recv"));
        await(() -> "李四".equals(text(activity, R.id.party_c_name)));
        // In the "apply" state, provide stays disabled until both goods and an address are chosen;
        // each answer below fills in one of them.
        assertFalse(activity.findViewById(R.id.provide).isEnabled());
        click(activity, R.id.choose_goods);
        // One checked item, 2 at 100 each, so the goods again come to 200.
        answer(activity, ChooseGoodsActivity.class, new Intent().putExtra("checkgoods",
                "[{\"productId\":\"p1\",\"skuId\":\"s1\",\"currentPrice\":100,\"minCount\":1,\"quatity\":2,\"ischeck\":true}]"));
        assertFalse(activity.findViewById(R.id.provide).isEnabled());
        click(activity, R.id.choose_adress);
        // The address page returns id 7, which the provide request must use in place of the
        // detail's 42.
        answer(activity, AdressListActivity.class, new Intent().putExtra("addressId", 7)
                .putExtra("name", "王五").putExtra("phone", "139").putExtra("area", "杭州"));
        assertTrue(activity.findViewById(R.id.provide).isEnabled());

        server.supply("/host/api/Contract/FreeOrderTake", "{\"code\":\"Success\"}");
        click(activity, R.id.provide);
        // The request uses the new address 7 and the 3-month term, the first tier in CONFIG. Its
        // 10 matches 200 × 0.1 × (1 − 0.5) from that tier, not the 16 of the loaded 6-month
        // detail.
        JSONObject body = body("/host/api/Contract/FreeOrderTake");
        assertEquals(7, body.getInt("locationId"));
        assertEquals(3, body.getInt("limitMonth"));
        assertEquals(10.0, body.getDouble("totalFee"), 0);
        await(activity::isFinishing);
    }

    @Test
    public void paysForAFreeContractAfterSigning() throws Exception {
        signIn();
        server.supply("/host/api/Contract/FreeOrderDetail", detail(",\"signLimitTime\":60"));
        FreedomDetailActivity activity = open(FreedomDetailActivity.class, contract("wait_pay", "free_recv"));
        await(() -> "16.00".equals(text(activity, R.id.contract_bamboo)));
        // One second of clock runs before the pay button is checked.
        later(1000);
        assertTrue(visible(activity, R.id.confirm_pay));

        server.supply("/host/api/Contract/FreeOrderPay", "{\"code\":\"Success\"}");
        click(activity, R.id.confirm_pay);
        // Paying first opens the signing page, whose answer carries the saved signature path; the
        // trade password is entered after that.
        answer(activity, ShopwebActivity.class, new Intent().putExtra("path", "sign/b.png"));
        enterPassword("445566");
        // The pay request joins the contract id, the signature path and the trade password.
        JSONObject body = body("/host/api/Contract/FreeOrderPay");
        assertEquals("c5", body.getString("contractId"));
        assertEquals("sign/b.png", body.getString("signPath"));
        assertEquals("445566", body.getString("tradePassword"));
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theSenderSignsWithoutPasswordAndTheSigningTimeClosesThePage() throws Exception {
        signIn();
        server.supply("/host/api/Contract/FreeOrderDetail", detail(",\"signLimitTime\":60"));
        FreedomDetailActivity activity = open(FreedomDetailActivity.class, contract("wait_sign", "free_send"));
        await(() -> "16.00".equals(text(activity, R.id.contract_bamboo)));
        assertTrue(visible(activity, R.id.contract_sign));
        // The server refuses the signature here, to show that a failure only toasts the message
        // and leaves the page open.
        server.supply("/host/api/Contract/FreeOrderMakerSign", "{\"code\":\"Fail\",\"message\":\"签名失败\"}");
        click(activity, R.id.contract_sign);
        answer(activity, ShopwebActivity.class, new Intent().putExtra("path", "sign/c.png"));
        JSONObject body = body("/host/api/Contract/FreeOrderMakerSign");
        assertEquals("c5", body.getString("contractId"));
        assertEquals("sign/c.png", body.getString("signPath"));
        // The sending side signs without a trade password, so the body has no such key at all.
        assertFalse(body.has("tradePassword"));
        await(() -> "签名失败".equals(toastText()));
        assertFalse(activity.isFinishing());

        // After 66 seconds, past the 60 given in signLimitTime, the page closes with RESULT_OK
        // even though the signature was refused.
        later(66000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A refused detail request hides the progress and shows the server's message. */
    @Test
    public void sentViewShowsARefusedDetailRequest() {
        signIn();
        server.supply("/host/api/Contract/FreeOrderDetail", "{\"code\":\"Fail\",\"message\":\"合约不存在\"}");
        PublishFreeSuccessActivity activity = open(PublishFreeSuccessActivity.class,
                new Intent().putExtra("contractid", "c5"));
        await(() -> "合约不存在".equals(toastText()));
        // The progress layout is hidden once the refusal has been handled.
        assertFalse(visible(activity, R.id.progress_ly));
    }

    @Test
    public void sentViewLoadsThePartiesOfTheGivenContract() throws Exception {
        signIn();
        server.supply("/host/api/Contract/FreeOrderDetail", detail(""));
        PublishFreeSuccessActivity activity = open(PublishFreeSuccessActivity.class,
                new Intent().putExtra("contractid", "c5"));
        // Given only a contract id, the screen fetches that contract's detail and shows the
        // parties from the reply.
        assertEquals("c5", body("/host/api/Contract/FreeOrderDetail").getString("contractId"));
        await(() -> "李四".equals(text(activity, R.id.party_c_name)));
        assertEquals("张三", text(activity, R.id.party_our));
        assertEquals("13811112222", text(activity, R.id.party_c_information));
        assertFalse(visible(activity, R.id.progress_ly));
        // Six seconds later this screen is still open, unlike the one reached right after
        // publishing.
        later(6000);
        assertFalse(activity.isFinishing());
    }
}
