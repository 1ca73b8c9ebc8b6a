/*
 * Signs in, supplies replies per endpoint and opens EntrustActivity. The first test follows the
 * user from the entrust list into one entrust's detail and then pauses it, checking the request
 * bodies and the views after each reply. The second test shows that a user whose agentStatus is
 * notapply is sent to AgentApplyActivity when trying to publish.
 */
package com.obrorex.bamboo.wallet;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.AgentApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My entrusts in tabs, an entrust's detail and pausing it. */
public class EntrustTest extends WalletTestSupport {

    /**
     * The one list row. detail() returns fuller fields for the same entrustId and the same
     * volumes.
     */
    private static final String ENTRUST = "{\"entrustId\":\"W5\",\"direct\":\"sell\",\"entrustStatus\":\"ongoing\","
            + "\"dealPrice\":2.0,\"publishVol\":200,\"remainVol\":50,\"accountName\":\"btt\"}";

    @Test
    public void myEntrustOpensItsDetailAndIsPaused() throws Exception {
        signIn();
        // The screen also asks for BaseInfo when it opens, as the second test awaits, so a reply
        // is ready for it.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"agentStatus\":\"success\"}}");
        server.supply("/host/api/OTC/V2/OwnEntrustList",
                "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"entrust\":[" + ENTRUST + "]}}");
        EntrustActivity list = open(EntrustActivity.class, intent(EntrustActivity.class));
        JsonObject body = json(awaitSent("/host/api/OTC/V2/OwnEntrustList"));
        // With no tab filter, the list sends a single space as entrustStatus and asks for page 1
        // of the btt account.
        assertEquals(" ", body.get("entrustStatus").getAsString());
        assertEquals("btt", body.get("accountName").getAsString());
        assertEquals("1", body.get("PageNo").getAsString());

        View row = row(list, 0);
        assertEquals("委托号 W5", text(row, R.id.entrust_id));
        // Supplied before the tap, so the detail screen finds its reply as soon as it opens.
        server.supply("/host/api/OTC/EntrustDetail", detail("ongoing"));
        click(row.findViewById(R.id.deal_item_ly));
        Activity detail = follow(list);
        assertEquals("W5", json(awaitSent("/host/api/OTC/EntrustDetail")).get("recordId").getAsString());
        // The limit shows minVol and maxVol from detail() with two decimals.
        await(() -> text(detail, R.id.trading_limit).equals("10.00~100.00"));
        // The progress is dealt volume over published volume: (200 − 50) / 200 = 75%.
        assertEquals("/75.00%", text(detail, R.id.progress_rate));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pause_trade).getVisibility());

        server.supply("/host/api/OTC/UpdateEntrustStatus", "{\"code\":\"Success\"}");
        // The refetch after the update returns the suspended state, which drives the view change
        // awaited below.
        server.supply("/host/api/OTC/EntrustDetail", detail("suspended"));
        click(detail, R.id.pause_trade);
        click(dialog().findViewById(R.id.tvRight));
        JsonObject update = json(awaitSent("/host/api/OTC/UpdateEntrustStatus"));
        assertEquals("W5", update.get("entrustId").getAsString());
        assertEquals("suspended", update.get("entrustStatus").getAsString());
        // Recover replaces pause once the refetched detail reads suspended.
        await(() -> detail.findViewById(R.id.recover_trade).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.publish_suspended), text(detail, R.id.otc_publish_state));
        assertEquals(View.GONE, detail.findViewById(R.id.pause_trade).getVisibility());
    }

    @Test
    public void publishingWithoutAgentStatusOffersTheApplication() {
        signIn();
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"agentStatus\":\"notapply\"}}");
        EntrustActivity list = open(EntrustActivity.class, intent(EntrustActivity.class));
        awaitSent("/identity/api/User/V2/BaseInfo");
        // Clicks again until a dialog shows, because the agent status is known only after BaseInfo
        // is answered.
        await(() -> { click(list, R.id.publis_order); return dialog() != null && dialog().isShowing(); });
        clickText(dialog(), "前往");
        assertEquals(AgentApplyActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Detail reply for entrust W5 in the given status. Its volumes match ENTRUST, so the progress
     * rate stays at 75%.
     */
    private static String detail(String status) {
        return "{\"code\":\"Success\",\"data\":{\"entrustId\":\"W5\",\"direct\":\"sell\",\"entrustStatus\":\"" + status
                + "\",\"dealPrice\":2.0,\"publishVol\":200,\"remainVol\":50,\"minVol\":10,\"maxVol\":100,"
                + "\"overFlow\":0.05,\"paymentTypes\":\"wechat\",\"setupTs\":1560000000,\"lastUpdTs\":1560000000}}";
    }
}
