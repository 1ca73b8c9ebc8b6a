/*
 * Tests the trade screen opened from a large-market row, in both directions. openTrade passes the
 * entrust JSON, the direction and a 900-second time, supplies the package detail and waits until
 * its reply sets the growth icon. Buying needs only a confirm. Selling first needs one of the
 * user's own orders with enough volume, picked as an activity result, and then a trade password.
 * Each success finishes the screen and opens the new order's detail.
 */
package com.obrorex.bamboo.large;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.ScreenTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trading against a large market entrust. */
public class LargeTradeTest extends ScreenTestBase {

    /**
     * growRate 3 here is the growth level the own-order list is expected to show.
     */
    private static final String DETAIL = "{\"code\":\"Success\",\"data\":{\"packageId\":\"hz\",\"packageName\":\"猴竹\","
            + "\"exName\":\" \",\"growRate\":3,\"plantedVol\":80,\"nameUrl\":\"hz.png\",\"pacakgeUrl\":\"hzp.png\"}}";

    /** A market row as OtcFragment passes it: the entrust as JSON, the direction, the time in seconds. */
    private LargeTraderActivity openTrade(String direct) {
        signIn();
        server.supply("/host/api/OTC/GetPackageConfigDetails", DETAIL);
        // dealPrice 2.5 × remainVol 20 gives the 50.00 total. payments joins "wechat" and
        // "banktransfer" with "|", and only these methods are expected on screen.
        String bean = "{\"entrustId\":\"E1\",\"nickName\":\"竹农\",\"dealPrice\":2.5,\"remainVol\":20,"
                + "\"packageName\":\"猴竹\",\"packageId\":\"hz\",\"exName\":\" \",\"payments\":\"wechat|banktransfer\","
                + "\"otcFinishCount\":3,\"completionRate\":0.5}";
        LargeTraderActivity activity = open(LargeTraderActivity.class,
                new Intent().putExtra("bean", bean).putExtra("direct", direct).putExtra("time", 900));
        // Waiting for the detail request first means the icon wait below is on its reply.
        request("/host/api/OTC/GetPackageConfigDetails");
        // The detail reply sets the growth icon.
        await(() -> ((ImageView) activity.findViewById(R.id.icon_growing_image)).getDrawable() != null);
        return activity;
    }

    @Test
    public void buyingCreatesAnOrderAndOpensIt() throws Exception {
        LargeTraderActivity activity = openTrade("buy");
        // The detail request carries the entrust id under "enstustId", while the order bodies use
        // "entrustId".
        assertEquals("E1", body("/host/api/OTC/GetPackageConfigDetails").getString("enstustId"));
        assertEquals("竹农", text(activity, R.id.nick_name));
        assertEquals("50.00", text(activity, R.id.total_Amount));
        assertTrue(activity.findViewById(R.id.action_sure).isEnabled());
        assertTrue(visible(activity, R.id.wechat));
        assertFalse(visible(activity, R.id.Alipay));

        server.supply("/host/api/OTC/CreateBuyBigOrder", "{\"code\":\"Success\",\"data\":{\"orderId\":\"BO1\"}}");
        click(activity, R.id.action_sure);
        confirmDialog();
        JSONObject body = body("/host/api/OTC/CreateBuyBigOrder");
        assertEquals("E1", body.getString("entrustId"));
        // vol is sent as a two-decimal string of the whole remainVol, 20.
        assertEquals("20.00", body.getString("vol"));
        await(activity::isFinishing);
        assertEquals("BO1", started(activity, LargeOrderDetailActivity.class).getStringExtra("otcOrderid"));
    }

    @Test
    public void sellingNeedsAnOwnOrderLargeEnoughAndTheTradePassword() throws Exception {
        LargeTraderActivity activity = openTrade("sell");
        // Selling stays disabled until an own order is picked.
        assertFalse(activity.findViewById(R.id.action_sure).isEnabled());
        click(activity, R.id.choose_type);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LargeTypeDetailActivity.class.getName(), asked.intent.getComponent().getClassName());

        // Volume 10 is below the entrust's remaining 20, so the pick is rejected and the button
        // stays disabled.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("packageorderid", "O1").putExtra("buyorsellvol", 10.0).putExtra("plantedvol", 100.0));
        idle();
        assertEquals("所选订单不符合要求", text(activity, R.id.choose_before_tv));
        assertFalse(activity.findViewById(R.id.action_sure).isEnabled());

        // Volume 30 covers the 20, so remain_num shows 30 − 20 = 10.00 and the button is enabled.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("packageorderid", "O2").putExtra("buyorsellvol", 30.0).putExtra("plantedvol", 100.0));
        idle();
        assertEquals("10.00", text(activity, R.id.remain_num));
        assertTrue(activity.findViewById(R.id.action_sure).isEnabled());

        // BaseInfo reporting a set trade password lets the confirm lead on to the password dialog.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        server.supply("/host/api/OTC/CreateSellBigOrder", "{\"code\":\"Success\",\"data\":{\"orderId\":\"SO1\"}}");
        click(activity, R.id.action_sure);
        confirmDialog();
        enterPassword("135790");
        JSONObject body = body("/host/api/OTC/CreateSellBigOrder");
        assertEquals("E1", body.getString("entrustId"));
        assertEquals("O2", body.getString("packageOrderId"));
        // vol is the entrust's 20, not the picked order's 30. The picked order goes in as
        // packageOrderId.
        assertEquals("20.00", body.getString("vol"));
        assertEquals("135790", body.getString("tradePassword"));
        await(activity::isFinishing);
        assertEquals("SO1", started(activity, LargeOrderDetailActivity.class).getStringExtra("otcOrderid"));
    }

    /** The order list shows the growth level the entrust's "growrate" gives, not level ten. */
    @Test
    public void ownOrderListShowsTheEntrustsGrowthLevel() {
        LargeTraderActivity activity = openTrade("sell");
        click(activity, R.id.choose_type);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // An empty order list is enough, since only the screen's growth icon is checked.
        server.supply("/host/api/OTC/GetPlantList", "{\"code\":\"Success\",\"data\":{\"orderList\":[]}}");
        // The own-order screen is built from the intent the trade screen asked with, so the level
        // it shows comes through that intent.
        LargeTypeDetailActivity orders = open(LargeTypeDetailActivity.class, asked.intent);
        assertEquals(R.mipmap.icon_growing_lv_three,
                imageRes((ImageView) orders.findViewById(R.id.icon_growing_image)));
    }
}
