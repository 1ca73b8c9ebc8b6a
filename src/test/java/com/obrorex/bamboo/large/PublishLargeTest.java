/*
 * Drives the large-entrust publish screen end to end against the canned backend, covering a sell
 * taken from the user's own planting, the volume bounds, and the type grid's images. Each flow
 * opens the publish screen and taps the type chooser. It then takes the for-result intent it fired
 * and opens the type screen (and, for sells, the order screen) from it. Each result is handed back
 * one level up. The publish screen's fields and the body of the CreateBigEntrust request are then
 * checked.
 */
package com.obrorex.bamboo.large;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.ScreenTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a large buy or sell entrust, with the type pick behind it. */
public class PublishLargeTest extends ScreenTestBase {

    /**
     * Config reply for the type screen with two packages: hz carries every price, volume and fee
     * field the publish screen reads, while cz carries one exList variant.
     */
    private static final String CONFIG = "{\"code\":\"Success\",\"data\":[{\"packageId\":\"hz\",\"packageName\":\"猴竹\","
            + "\"packageImg\":\"hz-big.png\",\"packageNameImg\":\"hz.png\",\"price\":2,\"avgPrice\":2.1,\"maxPrice\":3,"
            + "\"minPrice\":1,\"allowMinPrice\":1.5,\"allowMaxPrice\":2.5,\"growRate\":3,\"plantingVol\":500,"
            + "\"minPublishVol\":10,\"takerFeeRate\":0.01,\"takerMinFee\":5,\"disableStaticFee\":true},"
            + "{\"packageId\":\"cz\",\"packageName\":\"慈竹\",\"growRate\":2,\"minPublishVol\":1000,\"allowMinPrice\":1,"
            + "\"allowMaxPrice\":2,\"exList\":[{\"exName\":\"大窝\",\"img\":\"/cz1.png\",\"packageNameImg\":\"czn.png\","
            + "\"plantingVol\":3000}]}]}";

    /**
     * Every flow here signs in before the publish screen starts.
     */
    private PublishLargeActivity openPublish() {
        signIn();
        return open(PublishLargeActivity.class, new Intent());
    }

    /**
     * Takes the next activity started for result from the given screen and checks its target class
     * and request code, so a wrong screen or code fails here and not at a later step.
     */
    private ShadowActivity.IntentForResult asked(Activity activity, Class<?> cls, int code) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(cls.getName(), asked.intent.getComponent().getClassName());
        assertEquals(code, asked.requestCode);
        return asked;
    }

    /**
     * The config reply is supplied before the type screen opens so its first load finds it;
     * returning only after the list holds one row means callers can tap row 0 right away.
     */
    private LargeTypeActivity openTypes(ShadowActivity.IntentForResult asked) {
        server.supply("/host/api/OTC/GetOTCBigConfig", CONFIG);
        LargeTypeActivity types = open(LargeTypeActivity.class, asked.intent);
        // One row is expected in entrust_type although CONFIG lists two packages; the cz variant
        // is checked in cizu_ly in the last test.
        await(() -> ((RecyclerView) types.findViewById(R.id.entrust_type)).getAdapter().getItemCount() == 1);
        return types;
    }

    @Test
    public void sellsFromOneOfTheUsersOwnPlantings() throws Exception {
        PublishLargeActivity publish = openPublish();
        click(publish, R.id.sell_out);
        click(publish, R.id.choose_type);
        // Choosing a type on the publish screen uses request code 315, and the direction picked
        // with sell_out travels as the "type" extra.
        ShadowActivity.IntentForResult typeAsked = asked(publish, LargeTypeActivity.class, 315);
        assertEquals("sell", typeAsked.intent.getStringExtra("type"));

        LargeTypeActivity types = openTypes(typeAsked);
        // The type screen passes that direction on in its config request.
        assertEquals("sell", body("/host/api/OTC/GetOTCBigConfig").getString("type"));
        click(row(types, R.id.entrust_type, 0).findViewById(R.id.other_type_ly));
        // Tapping a package row while selling opens the order picker with request code 316.
        ShadowActivity.IntentForResult detailAsked = asked(types, LargeTypeDetailActivity.class, 316);

        server.supply("/host/api/OTC/GetPlantList", "{\"code\":\"Success\",\"data\":{\"orderList\":["
                + "{\"orderId\":\"O1\",\"packageName\":\"猴竹\",\"setUpTime\":1500000000,\"status\":\"planting\","
                + "\"packageVol\":100,\"isCanRemove\":true,\"canRemoveVol\":40}]}}");
        LargeTypeDetailActivity orders = open(LargeTypeDetailActivity.class, detailAsked.intent);
        JSONObject plantBody = body("/host/api/OTC/GetPlantList");
        // The order list is asked for the package picked on the type screen; hz has no exList, so
        // exName is sent as a single space.
        assertEquals("hz", plantBody.getString("packageId"));
        assertEquals(" ", plantBody.getString("exName"));
        await(() -> ((RecyclerView) orders.findViewById(R.id.entrust_type)).getAdapter().getItemCount() == 1);
        assertEquals("种植中", text(row(orders, R.id.entrust_type, 0), R.id.plante_state));
        // Picking an order finishes the order screen; its result must reach the type screen first,
        // which then finishes and passes the choice on to the publish screen.
        click(row(orders, R.id.entrust_type, 0).findViewById(R.id.parent_layout));
        assertTrue(orders.isFinishing());
        giveResult(types, detailAsked.intent, orders);
        assertTrue(types.isFinishing());
        giveResult(publish, typeAsked.intent, types);

        assertEquals("O1", text(publish, R.id.sell_orderid));
        // 40.00 comes from the order's canRemoveVol of 40, not its packageVol of 100.
        assertEquals("40.00", text(publish, R.id.sell_num));
        assertEquals("2.00", text(publish, R.id.current_price));
        // The suggested price starts at hz's allowMinPrice of 1.5; current_price shows its price
        // of 2.
        assertEquals("1.50", text(publish, R.id.publish_price));
        type(publish, R.id.publish_num, "20");
        // Total is 20 × 1.50 = 30.00. The fee expected is hz's takerMinFee of 5, because 0.01 × 30
        // = 0.30 is below it.
        assertEquals("30.00", text(publish, R.id.total_Amount));
        assertEquals("5.00", text(publish, R.id.large_fee));

        // With a trade password already set, tapping publish goes on to password entry rather than
        // to setting one.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        server.supply("/host/api/OTC/CreateBigEntrust", "{\"code\":\"Success\"}");
        click(publish, R.id.tranfer_order);
        enterPassword("778899");
        JSONObject body = body("/host/api/OTC/CreateBigEntrust");
        assertEquals("sell", body.getString("direct"));
        assertEquals("btt", body.getString("accountName"));
        assertEquals(20.0, body.getDouble("publishVol"), 0);
        assertEquals("1.50", body.getString("price"));
        assertEquals("hz", body.getString("packageId"));
        assertEquals("猴竹", body.getString("packageName"));
        assertEquals(" ", body.getString("exName"));
        // The chosen order travels as packageOrderId, and the typed password is sent along with
        // the entrust.
        assertEquals("O1", body.getString("packageOrderId"));
        assertEquals("778899", body.getString("tradePassword"));
        await(publish::isFinishing);
        assertEquals("发布成功", toastText());
    }

    @Test
    public void aSellAboveTheChosenOrdersAmountIsRefused() {
        PublishLargeActivity publish = openPublish();
        click(publish, R.id.sell_out);
        click(publish, R.id.choose_type);
        ShadowActivity.IntentForResult typeAsked = shadowOf(publish).getNextStartedActivityForResult();
        // The type screen is skipped and its result is handed back directly, giving a minimum of
        // 10 and a ceiling of 40 taken from the chosen order.
        shadowOf(publish).receiveResult(typeAsked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("allowminprice", 1.5).putExtra("allowmaxprice", 2.5).putExtra("minpublishvol", 10.0)
                .putExtra("buyorsellvol", 40.0).putExtra("packagename", "猴竹").putExtra("packagenameimg", "hz.png")
                .putExtra("packageid", "hz").putExtra("packageorderid", "O1"));
        idle();
        type(publish, R.id.publish_num, "5");
        click(publish, R.id.tranfer_order);
        // 5 is below minpublishvol 10, and 50 above buyorsellvol 40; each is refused with a toast.
        assertEquals("输入数量要≥10.00", toastText());
        type(publish, R.id.publish_num, "50");
        click(publish, R.id.tranfer_order);
        assertEquals("输入数量要≤40.00", toastText());
        // No user-info request was made, so neither refused volume reached the password step.
        assertEquals(null, find("/identity/api/User/V2/BaseInfo"));
    }

    /** The type grid shows each package's name image (LargeConfign's packageNameImg). */
    @Test
    public void typeGridShowsEachPackagesNameImage() {
        PublishLargeActivity publish = openPublish();
        click(publish, R.id.choose_type);
        LargeTypeActivity types = openTypes(asked(publish, LargeTypeActivity.class, 315));
        ImageView image = (ImageView) row(types, R.id.entrust_type, 0).findViewById(R.id.plante_type_name);
        // The grid's image URL is an image host joined with hz's packageNameImg.
        assertEquals("https://image.forest-shop.example/image/hz.png", glideUrl(image));
    }

    /** The publish screen shows the picked type's image from the extra the type screen sets. */
    @Test
    public void buyingACizhuVariantLoadsItsImagesAndCountsInNests() throws Exception {
        PublishLargeActivity publish = openPublish();
        click(publish, R.id.choose_type);
        ShadowActivity.IntentForResult typeAsked = asked(publish, LargeTypeActivity.class, 315);
        LargeTypeActivity types = openTypes(typeAsked);
        // cz's variant shows in the separate cizu_ly section, not in the entrust_type grid.
        assertTrue(visible(types, R.id.cizu_ly));
        // The grid rows hold views with the same id, so the screen's own list is taken from its field.
        RecyclerView variants = ReflectionHelpers.getField(types, "CizhuType");
        // Tapping the first variant finishes the type screen at once, with no order picker, since
        // this is a buy.
        click(row(variants, 0).findViewById(R.id.parent_layout));
        assertTrue(types.isFinishing());
        giveResult(publish, typeAsked.intent, types);

        String typeImage = glideUrl((ImageView) publish.findViewById(R.id.plante_type_name));
        // Only the host prefix and the variant's img suffix are checked, because cz1.png comes
        // with a leading slash.
        assertTrue(typeImage, typeImage.startsWith("https://image.media-host.example/image/")
                && typeImage.endsWith("cz1.png"));
        assertTrue(visible(publish, R.id.cizhu_type_image));
        type(publish, R.id.publish_num, "2");
        // The expected total is a thousand times the entered 2.
        assertEquals("2000.00", text(publish, R.id.total_Amount));
    }
}
