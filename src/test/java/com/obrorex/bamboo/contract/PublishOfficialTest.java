/*
 * Drives the official-contract publishing screen as a signed-in user, with a canned contract
 * config and picker results answered by hand. Each test starts from openPublish, which waits until
 * both terms of CONFIG are listed. Goods and an address then come back as activity results. The
 * tests check the goods total, the fee derived from it, the minimum check on tapping next, and the
 * request body sent after the signature and the trade password. CONFIG's one %s takes the minimum
 * as raw JSON, so "0" lets any goods total pass.
 */
package com.obrorex.bamboo.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.mine.AdressListActivity;
import com.obrorex.bamboo.mine.FinanceActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an official contract: its minimum, fee and template preview. */
public class PublishOfficialTest extends ScreenTestBase {

    /** Two terms: 3 months at half the fee, 6 months at 80 %; fee rate 10 %. */
    private static final String CONFIG = "{\"code\":\"Success\",\"data\":{\"contractConfig\":{\"feeRate\":0.1,"
            + "\"officialMinCount\":%s,\"officialLimits\":["
            + "{\"limitMonth\":3,\"limitMonthStr\":\"3个月\",\"levelDisccounts\":[{\"minVol\":0,\"maxVol\":-1,\"disccount\":0.5}]},"
            + "{\"limitMonth\":6,\"limitMonthStr\":\"6个月\",\"levelDisccounts\":[{\"minVol\":0,\"maxVol\":-1,\"disccount\":0.2}]}]}}}";
    /**
     * One checked line worth 100 × 2 = 200.00, the total every test here works from.
     */
    private static final String GOODS = "[{\"productId\":\"p1\",\"productName\":\"竹笋\",\"skuId\":\"s1\","
            + "\"currentPrice\":100,\"minCount\":1,\"quatity\":2,\"ischeck\":true}]";

    /**
     * The profile prefs are stored before the screen opens, which is how the real name reaches the
     * our-party field. The config reply is supplied before open so that the term list can fill.
     */
    private PublishOfficialActivity openPublish(String minCount) {
        signIn();
        pref("real_name", "张三");
        pref("phone_mine", "13800000000");
        pref("identity_number", "110101199001010011");
        server.supply("/host/api/Contract/MyContractInfo", String.format(CONFIG, minCount));
        PublishOfficialActivity activity = open(PublishOfficialActivity.class, new Intent().putExtra("time", 10));
        RecyclerView times = (RecyclerView) activity.findViewById(R.id.time_list);
        // Two rows means the config reply has been parsed into both terms, which the tests that
        // rely on the first term as default, or that tap one, need.
        await(() -> times.getAdapter() != null && times.getAdapter().getItemCount() == 2);
        return activity;
    }

    /** Answers the screen's last startActivityForResult with data. */
    private void answer(Activity activity, Class<?> expected, Intent data) {
        // Fails with a null if the screen started nothing for result, and the class check catches
        // a tap that opened the wrong picker.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), asked.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        // Runs the screen's result handling and any posted updates before the caller reads views.
        idle();
    }

    private void pickAddress(PublishOfficialActivity activity) {
        click(activity, R.id.choose_adress);
        // addressId 42 is what later appears as locationId in the order body.
        answer(activity, AdressListActivity.class, new Intent().putExtra("addressId", 42)
                .putExtra("name", "王五").putExtra("phone", "13900000000").putExtra("area", "杭州西湖"));
    }

    /** Fills in the goods (total 200.00) and the address under a minimum, then taps next. */
    private PublishOfficialActivity goOnWithMinimum(String minCount) {
        // Goods come back through answer without opening the goods screen, so the total is 200.00
        // straight from GOODS and the minimum alone decides what next does.
        PublishOfficialActivity activity = openPublish(minCount);
        click(activity, R.id.choose_goods);
        answer(activity, ChooseGoodsActivity.class, new Intent().putExtra("checkgoods", GOODS));
        pickAddress(activity);
        click(activity, R.id.next_do);
        return activity;
    }

    @Test
    public void publishesWithGoodsAddressSignatureAndPassword() throws Exception {
        PublishOfficialActivity activity = openPublish("0");
        assertEquals("张三", text(activity, R.id.party_our));

        click(activity, R.id.choose_goods);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The mall list marks the item unchecked, so the 200.00 asserted below can only come from
        // the tap on the row's check box.
        server.supply("/host/api/Contract/MallList", "{\"code\":\"Success\",\"data\":" + GOODS.replace("true", "false") + "}");
        ChooseGoodsActivity goods = open(ChooseGoodsActivity.class, asked.intent);
        await(() -> ((RecyclerView) goods.findViewById(R.id.cart_recycler)).getAdapter().getItemCount() == 1);
        click(row(goods, R.id.cart_recycler, 0).findViewById(R.id.check_trade));
        assertEquals("200.00", text(goods, R.id.tvTotalPrice));
        click(goods, R.id.tvClose);
        // The goods screen set its result when it closed. giveResult hands that result to the
        // publisher under the intent it was started with.
        giveResult(activity, asked.intent, goods);

        assertEquals("200.00", text(activity, R.id.totle_bamboo));
        // With no term tapped, the first term applies: 200.00 × 0.1 = 20.00, less its discount of
        // 0.5, gives 10.00.
        assertEquals("10.00", text(activity, R.id.mortgage_bamboo));
        pickAddress(activity);
        assertEquals("杭州西湖", text(activity, R.id.shipping_address));
        assertTrue(activity.findViewById(R.id.next_do).isEnabled());
        click(activity, R.id.next_do);
        // Passing the minimum check brings up the submit step. The minimum tests read the same
        // change from next_do's visibility.
        assertTrue(visible(activity, R.id.contract_submit));

        // Supplied ahead of the submit tap, since the request is only sent once the signature and
        // the password are in.
        server.supply("/host/api/Contract/OfficialOrderCreate", "{\"code\":\"Success\"}");
        click(activity, R.id.contract_submit);
        // Submitting first opens a signature page, and its result path becomes signPath in the
        // body.
        ShadowActivity.IntentForResult sign = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShopwebActivity.class.getName(), sign.intent.getComponent().getClassName());
        assertTrue(sign.intent.getStringExtra("shopurl").endsWith("/host/h5/sign"));
        shadowOf(activity).receiveResult(sign.intent, Activity.RESULT_OK, new Intent().putExtra("path", "sign/a.png"));
        idle();
        // Typing the six digits into the dialog is enough to send the order, with no further tap.
        enterPassword("112233");

        JSONObject body = body("/host/api/Contract/OfficialOrderCreate");
        // limitMonth 3 confirms the first term was the default, amount 2 is the goods' quatity,
        // and totalFee 10.0 is the fee shown earlier.
        assertEquals(3, body.getInt("limitMonth"));
        JSONArray malls = body.getJSONArray("malls");
        assertEquals("s1", malls.getJSONObject(0).getString("skuId"));
        assertEquals(2, malls.getJSONObject(0).getInt("amount"));
        assertEquals(10.0, body.getDouble("totalFee"), 0);
        assertEquals(42, body.getInt("locationId"));
        assertEquals("sign/a.png", body.getString("signPath"));
        assertEquals("112233", body.getString("tradePassword"));
        // On the success reply the screen finishes with a toast and RESULT_OK for its caller.
        await(activity::isFinishing);
        assertEquals("成功", toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aTotalBelowTheMinimumCannotGoOn() {
        // 200.00 is below 300, so next toasts the minimum, printed as a double, keeps next_do on
        // screen and starts no signature page.
        PublishOfficialActivity activity = goOnWithMinimum("300");
        assertEquals("合约商品总价要≥300.0", toastText());
        assertTrue(visible(activity, R.id.next_do));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** The minimum applies to the goods total (200.00), not to the fee (10.00). */
    @Test
    public void aGoodsTotalAboveTheMinimumGoesOnThoughTheFeeIsBelowIt() {
        // 200.00 ≥ 50 passes, so next_do goes away even though the 10.00 fee is under 50.
        PublishOfficialActivity activity = goOnWithMinimum("50");
        assertFalse(visible(activity, R.id.next_do));
    }

    /** The fee uses the tiers of the term picked, not always those of the first term. */
    @Test
    public void feeFollowsTheTermPickedBeforeTheGoods() throws Exception {
        PublishOfficialActivity activity = openPublish("0");
        // Row 1 is the 6-month term with discount 0.2, tapped before any goods come back.
        click(row(activity, R.id.time_list, 1).findViewById(R.id.time_value));
        click(activity, R.id.choose_goods);
        answer(activity, ChooseGoodsActivity.class, new Intent().putExtra("checkgoods", GOODS));
        // 200 × 0.1 = 20.00, less the 6-month discount of 20 %, gives 16.00. The first term's 0.5
        // would have given 10.00.
        assertEquals("16.00", text(activity, R.id.mortgage_bamboo));
    }

    /** The preview opens the template at "…example/html/…", with no doubled "/". */
    @Test
    public void contractPreviewOpensTheTemplatePage() {
        PublishOfficialActivity activity = openPublish("0");
        // The preview starts a FinanceActivity, and follow builds it from that intent so its
        // WebView's last loaded URL can be read.
        click(activity, R.id.contract_preview);
        FinanceActivity page = follow(activity, FinanceActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("https://static.webpages.example/html/officialContractTemplate.html",
                shadowOf(web).getLastLoadedUrl());
    }
}
