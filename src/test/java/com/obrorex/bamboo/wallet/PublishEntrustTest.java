/*
 * Drives PublishTraderActivity. Opening it fetches OTCConfig, whose buy and sell entries set the
 * price, the premium range and the volume limits for each direction; the screen starts on buy.
 * Pressing publish validates the quantity and the single-trade limits on the screen, then checks
 * BaseInfo for a trade password and posts CreateEntrust with the password typed into the sheet.
 */
package com.obrorex.bamboo.wallet;

import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing an entrust with its limits, premium and trade password. */
public class PublishEntrustTest extends WalletTestSupport {

    private PublishTraderActivity openPublish() {
        signIn();
        server.supply("/host/api/OTC/OTCConfig", "{\"code\":\"Success\",\"data\":["
                + "{\"direct\":\"buy\",\"price\":1.5,\"minOverFlow\":0,\"maxOverFlow\":0,\"tradeMinVol\":1,"
                + "\"tradeMaxVol\":100,\"minPublishVol\":1,\"maxPublishVol\":1000},"
                + "{\"direct\":\"sell\",\"price\":2.0,\"minOverFlow\":-5,\"maxOverFlow\":10,\"tradeMinVol\":10,"
                + "\"tradeMaxVol\":500,\"minPublishVol\":100,\"maxPublishVol\":10000}]}");
        // BaseInfo is queued up front so the password check can run on publish; the refusal test
        // shows it is never reached there.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        PublishTraderActivity activity = open(PublishTraderActivity.class, intent(PublishTraderActivity.class));
        awaitSent("/host/api/OTC/OTCConfig");
        // 1.50 is the buy entry's price, so this waits until the config has been applied.
        await(() -> text(activity, R.id.current_price).equals("1.50"));
        return activity;
    }

    @Test
    public void sellEntrustWithPremiumIsPublished() {
        PublishTraderActivity activity = openPublish();
        click(activity, R.id.sell_out);
        // Switching to sell swaps in the sell entry: price 2.00 and a premium starting at 0.00%.
        assertEquals("2.00", text(activity, R.id.current_price));
        assertEquals("0.00%", text(activity, R.id.Premium_vol));
        ((SeekBar) activity.findViewById(R.id.Premium_rate)).setProgress(15);
        // Over the sell range of -5 to 10, progress 15 reads as a 10.00% premium, so 2.00 × 1.10 =
        // 2.20.
        assertEquals("2.20", text(activity, R.id.publish_price));
        assertEquals("10.00%", text(activity, R.id.Premium_vol));
        type(activity, R.id.publish_num, "400");
        type(activity, R.id.min_limint, "10");
        type(activity, R.id.max_limit, "200");
        // 400 at 2.20 gives the ≈880.00 at the end of the total text.
        assertTrue(text(activity, R.id.total_Amount).endsWith("≈880.00"));
        server.supply("/host/api/OTC/CreateEntrust", "{\"code\":\"Success\"}");

        click(activity, R.id.tranfer_order);
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.paying_psd_input) != null);
        type(dialog(), R.id.paying_psd_input, "654321");

        JsonObject body = json(awaitSent("/host/api/OTC/CreateEntrust"));
        assertEquals("sell", body.get("direct").getAsString());
        assertEquals("btt", body.get("accountName").getAsString());
        assertEquals("400", body.get("publishVol").getAsString());
        assertEquals("10", body.get("minVol").getAsString());
        assertEquals("200", body.get("maxVol").getAsString());
        // The premium is sent as a percentage with two decimals, not as a fraction.
        assertEquals("10.00", body.get("overFlow").getAsString());
        assertEquals("654321", body.get("tradePassword").getAsString());
        await(activity::isFinishing);
        assertEquals("发布成功", toastText());
    }

    @Test
    public void limitsThatDoNotFitTheQuantityAreRefused() {
        PublishTraderActivity activity = openPublish();
        click(activity, R.id.sell_out);
        type(activity, R.id.publish_num, "20000");
        type(activity, R.id.min_limint, "10");
        type(activity, R.id.max_limit, "400");
        click(activity, R.id.tranfer_order);
        // 20000 is above the sell entry's maxPublishVol of 10000.
        assertEquals("输入数量要≤10000.00", toastText());
        type(activity, R.id.publish_num, "300");
        type(activity, R.id.max_limit, "400");
        click(activity, R.id.tranfer_order);
        // With 300 the quantity fits, but the single-trade maximum of 400 exceeds it.
        assertEquals("单笔最大要≤输入数量", toastText());
        type(activity, R.id.min_limint, "350");
        type(activity, R.id.max_limit, "200");
        click(activity, R.id.tranfer_order);
        // A minimum of 350 above a maximum of 200 is refused, even though both fit within the
        // quantity of 300.
        assertEquals("单笔最小要≤单笔最大", toastText());
        // Every refusal happens before the password check, so neither BaseInfo nor CreateEntrust
        // is requested.
        assertTrue(sent("/identity/api/User/V2/BaseInfo").isEmpty());
        assertTrue(sent("/host/api/OTC/CreateEntrust").isEmpty());
    }
}
