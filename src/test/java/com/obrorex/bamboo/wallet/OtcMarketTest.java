/*
 * Opens MainActivity, selects a tab and finds the OtcFragment's view. It then checks the market
 * query the tab sends, the row it shows, and the TraderActionActivity intent that a row tap
 * starts. Tapping sell_out sends a second query with the opposite direction and flips the row's
 * action. After each test, the WsManager singleton is disconnected so its connection does not
 * carry into the next test.
 */
package com.obrorex.bamboo.wallet;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.fragment.OtcFragment;
import com.obrorex.bamboo.ws.WsManager;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The OTC tab of the main screen, where trading and the order centre start: the market list opens
 * the trade for a row, and the order centre.
 */
public class OtcMarketTest extends WalletTestSupport {

    private static final String MARKET = "/host/api/OTC/V2/EntrustMarketList";

    @After
    public void closeSocket() {
        WsManager.getInstance().disconnect();
    }

    @Test
    public void marketListsEntrustsOfTheOtherSideAndOpensTheTradeForOne() {
        signIn();
        // price feeds the good_price label, and timeOutSeconds reaches the trade intent as the
        // time extra.
        server.supply(MARKET, "{\"code\":\"Success\",\"data\":{\"price\":2.05,\"timeOutSeconds\":900,\"totalPage\":1,"
                + "\"entrust\":[{\"entrustId\":\"E9\",\"nickName\":\"竹农\",\"dealPrice\":2.0,\"remainVol\":320,"
                + "\"tradeMinVol\":10,\"tradeMaxVol\":500,\"payments\":\"wechat\",\"profilePhoto\":\"p/1.png\"}]}}");
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Lets the selected tab's fragment attach and send its first market query.
        idle();
        View tab = otcTab(main);
        JsonObject query = json(awaitSent(MARKET));
        // The default view lists sell entrusts. The row therefore reads as a buy, and the trade
        // opens with direct buy.
        assertEquals("sell", query.get("direct").getAsString());
        assertEquals("normal", query.get("marketType").getAsString());
        assertEquals("btt", query.get("accountName").getAsString());
        assertEquals(1, query.get("pageNo").getAsInt());
        await(() -> text(tab, R.id.good_price).equals("2.05"));

        View row = row((RecyclerView) tab.findViewById(R.id.collect_recycler), 0);
        assertEquals("竹农", text(row, R.id.nick_name));
        assertEquals("买TA的", text(row, R.id.trade_spc));
        click(row.findViewById(R.id.deal_item_ly));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TraderActionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("buy", next.getStringExtra("direct"));
        assertEquals(900, next.getIntExtra("time", 0));
        // The tapped row travels to the trade screen as JSON in the bean extra.
        assertEquals("E9", json(next.getStringExtra("bean")).get("entrustId").getAsString());

        click(tab.findViewById(R.id.sell_out));
        // The direction switch sends a second market query, this time for buy entrusts.
        awaitClock(() -> sent(MARKET).size() == 2);
        assertEquals("buy", json(sent(MARKET).get(1)).get("direct").getAsString());
        // The list is refilled, so the first row is looked up again rather than reusing the old
        // row view.
        await(() -> "卖给TA".equals(text(row((RecyclerView) tab.findViewById(R.id.collect_recycler), 0), R.id.trade_spc)));
        click(row((RecyclerView) tab.findViewById(R.id.collect_recycler), 0).findViewById(R.id.deal_item_ly));
        assertEquals("sell", shadowOf(main).getNextStartedActivity().getStringExtra("direct"));

        click(tab.findViewById(R.id.order_center));
        assertEquals(OtcOrderActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans the activity's fragments for the OtcFragment and returns its view. An AssertionError
     * fails the test when none is attached.
     */
    private static View otcTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtcFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no OTC tab");
    }
}
