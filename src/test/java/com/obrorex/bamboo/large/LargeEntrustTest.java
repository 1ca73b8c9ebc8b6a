/*
 * Covers the user's own large entrusts: the list, and the detail screen with its pause, close and
 * resume actions. The detail is opened with BEAN as the "bean" extra, its status swapped in by
 * text replacement, while the detail request returns detail(status). openDetail waits until price
 * 2 shows as "2.00" before any check runs. Status changes go to UpdateEntrustBigStatus, and the
 * tests read the request body and the buttons the new status leaves on screen.
 */
package com.obrorex.bamboo.large;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.ScreenTestBase;
import com.obrorex.bamboo.large.fragment.LargeOtcFragment;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user's own large entrusts, their detail, pausing, closing and resuming. */
public class LargeEntrustTest extends ScreenTestBase {

    /**
     * publishVol 40 × dealPrice 2.5 gives the 100.00 total the detail screen is checked for.
     */
    private static final String BEAN = "{\"entrustId\":\"EN1\",\"packageName\":\"猴竹\",\"direct\":\"sell\","
            + "\"entrustStatus\":\"ongoing\",\"publishVol\":40,\"dealPrice\":2.5,\"nameImgUrl\":\"hz.png\"}";

    private static String detail(String status) {
        return "{\"code\":\"Success\",\"data\":{\"entrustId\":\"EN1\",\"entrustStatus\":\"" + status + "\",\"price\":2,"
                + "\"avgPrice\":2.1,\"maxPrice\":3,\"minPrice\":1,\"paymentTypes\":\"wechat\",\"setupTs\":1500000000,"
                + "\"lastUpdTs\":1500000100}}";
    }

    private LargeEntrustDetailActivity openDetail(String status) {
        signIn();
        server.supply("/host/api/OTC/EntrustBigDetail", detail(status));
        LargeEntrustDetailActivity activity = open(LargeEntrustDetailActivity.class,
                new Intent().putExtra("bean", BEAN.replace("ongoing", status)));
        await(() -> "2.00".equals(text(activity, R.id.current_price)));
        return activity;
    }

    @Test
    public void listsTheEntrustsAndOpensOne() throws Exception {
        signIn();
        server.supply("/host/api/OTC/OwnEntrustBigList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
                + "\"entrustList\":[" + BEAN + "]}}");
        LargeEntrustActivity activity = open(LargeEntrustActivity.class, new Intent());
        // Five tabs. The first tab's list request sends a single space as entrustStatus, and asks
        // for page 1 with PageSize 10 as a string.
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        JSONObject body = body("/host/api/OTC/OwnEntrustBigList");
        assertEquals("btt", body.getString("accountName"));
        assertEquals(" ", body.getString("entrustStatus"));
        assertEquals("10", body.getString("PageSize"));
        assertEquals(1, body.getInt("PageNo"));

        // Fragment 0 is the first tab's list. row lays the list out before its views are read.
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(all instanceof LargeOtcFragment);
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("委托号 EN1", text(row, R.id.entrust_id));
        assertEquals(activity.getString(R.string.publish_ongoing), text(row, R.id.otc_publish_state));
        // Tapping the row passes the entrust on as JSON in the "bean" extra, the same form
        // openDetail uses.
        click(row.findViewById(R.id.deal_item_ly));
        Intent next = started(activity, LargeEntrustDetailActivity.class);
        assertEquals("EN1", new JSONObject(next.getStringExtra("bean")).getString("entrustId"));
    }

    @Test
    public void pausingSendsTheNewStatusAndShowsTheResumeButtons() throws Exception {
        LargeEntrustDetailActivity activity = openDetail("ongoing");
        // The detail request names the entrust as recordId, while the status update below names it
        // entrustId.
        assertEquals("EN1", body("/host/api/OTC/EntrustBigDetail").getString("recordId"));
        assertEquals("100.00", text(activity, R.id.total_Amount));
        assertTrue(visible(activity, R.id.pause_trade));
        assertFalse(visible(activity, R.id.recover_trade));

        // Both replies carry the suspended status, so the screen shows it whether it reads the
        // update reply or reloads the detail.
        server.supply("/host/api/OTC/UpdateEntrustBigStatus", detail("suspended"));
        server.supply("/host/api/OTC/EntrustBigDetail", detail("suspended"));
        click(activity, R.id.pause_trade);
        // Pausing asks for confirmation, so nothing is sent until the dialog's right button is
        // tapped.
        confirmDialog();
        JSONObject body = body("/host/api/OTC/UpdateEntrustBigStatus");
        assertEquals("EN1", body.getString("entrustId"));
        assertEquals("suspended", body.getString("entrustStatus"));
        await(() -> visible(activity, R.id.recover_trade));
        // The suspended status replaces pause with the resume and close buttons.
        assertTrue(visible(activity, R.id.stop_trade));
        assertFalse(visible(activity, R.id.pause_trade));
        assertEquals(activity.getString(R.string.publish_suspended), text(activity, R.id.otc_publish_state));
    }

    @Test
    public void closingASuspendedEntrustLeavesTheScreen() throws Exception {
        LargeEntrustDetailActivity activity = openDetail("suspended");
        server.supply("/host/api/OTC/UpdateEntrustBigStatus", detail("deleted"));
        // Closing a suspended entrust sends "deleted", after which the screen finishes.
        click(activity, R.id.stop_trade);
        confirmDialog();
        assertEquals("deleted", body("/host/api/OTC/UpdateEntrustBigStatus").getString("entrustStatus"));
        await(activity::isFinishing);
    }

    /** A failed action shows the server's message and re-enables its button. */
    @Test
    public void aRefusedResumeShowsTheMessageAndEnablesTheButtonAgain() {
        LargeEntrustDetailActivity activity = openDetail("suspended");
        server.supply("/host/api/OTC/UpdateEntrustBigStatus", "{\"code\":\"OTCNotOpen\",\"message\":\"休市中\"}");
        click(activity, R.id.recover_trade);
        // Waits for the request to go out first, so the toast check below can only pass on the
        // reply's message.
        request("/host/api/OTC/UpdateEntrustBigStatus");
        await(() -> "休市中".equals(toastText()));
        // The button is enabled again after the refused reply, and the screen stays open.
        assertTrue(activity.findViewById(R.id.recover_trade).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
