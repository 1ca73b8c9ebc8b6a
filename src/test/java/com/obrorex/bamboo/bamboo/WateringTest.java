/*
 * Tests the watering flows against scripted endpoints. friendPage scripts the answers a friend's
 * page loads: status, weekly contest and the friend's watering records. It then opens the page for
 * FRIEND. The weekly result is passed in as JSON built by pk, so each test decides who won.
 * Covered are the watering screen's counts and two tabs, and watering a friend after confirming
 * the cost, which is followed by a reload of status and records. Also covered are the winner's
 * border colours, deleting a friend, and paging through the user's own watering records, including
 * a failed load-more.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.fragment.WaterFragment;
import com.obrorex.bamboo.bamboo.widget.WaterSuccessPopu;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.widget.NormalDialog;

import org.json.JSONObject;
import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Watering friends: the friend and watering lists, one friend's page, and my watering records. */
public class WateringTest extends BambooTestBase {

    /**
     * The friend's user name; the page shows it split as "u600\n123", which is asserted below.
     */
    private static final String FRIEND = "u600123";

    private Activity friendPage(String pk) {
        // All three answers are supplied before the page opens, because the tests wait for the
        // page's status and records requests and read the weekly result right after opening.
        server.supply("/host/api/Water/FriendStatus", "{\"code\":\"Success\",\"data\":{\"gotoWater\":true,"
                + "\"waters\":[{\"vol\":1,\"earningType\":\"planting_reward\",\"expiredTime\":0}]}}");
        server.supply("/host/api/Water/FriendWeekWater", pk);
        // One record with isMyWater true and waterVol 1.5, which the list shows as "我帮助浇水 1.50".
        server.supply("/host/api/Water/FriendBeWaterOrderList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
                + "\"list\":[{\"userName\":\"u7\",\"timeStamp\":1533708910162,\"waterVol\":1.5,\"friendGotVol\":0,\"isMyWater\":true}]}}");
        return open(WaterFriendActivity.class, new Intent().putExtra("userName", FRIEND).putExtra("headurl", "f.png"));
    }

    /**
     * Java prints the doubles with a decimal point, so pk(1, 0) gives a body with "friendGot":1.0
     * and "userGot":0.0.
     */
    private static String pk(double friendGot, double userGot) {
        return "{\"code\":\"Success\",\"data\":{\"friendGot\":" + friendGot + ",\"userGot\":" + userGot + "}}";
    }

    /**
     * Reads the border colour from the avatar's rounding params, which the page uses to mark the
     * weekly winner.
     */
    private int border(Activity page, int id) {
        return ((SimpleDraweeView) page.findViewById(id)).getHierarchy().getRoundingParams().getBorderColor();
    }

    @Test
    public void wateringScreen_listsFriendsAndTodaysWateringAndOpensAFriend() throws Exception {
        // todayWaterCount 3 and todayBeWaterCount 2 are expected in watering_quatity and
        // watered_quatity, and one friend, FRIEND, is listed.
        server.supply("/host/api/Water/FriendList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
                + "\"todayWaterCount\":3,\"todayBeWaterCount\":2,\"list\":[{\"userName\":\"" + FRIEND + "\","
                + "\"nickName\":\"好友六\",\"profilePhoto\":\"f.png\",\"gotoWater\":true,\"timeStamp\":1533630600337}]}}");
        server.supply("/host/api/Water/WaterList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
                + "\"list\":[{\"userName\":\"u8\",\"nickName\":\"好友八\",\"profilePhoto\":\"h.png\",\"todayWater\":2,\"timeStamp\":1533630600337}]}}");
        Activity screen = open(WateringActivity.class, new Intent().putExtra("friendnum", true));
        // The friend list asks for page 1 with 10 entries per page.
        JSONObject asked = body(awaitRequest("/host/api/Water/FriendList"));
        assertEquals("10", asked.getString("pageSize"));
        assertEquals(1, asked.getInt("pageNo"));
        await(() -> text(screen, R.id.watering_quatity).equals("3"));
        assertEquals("2", text(screen, R.id.watered_quatity));
        RecyclerView friends = (RecyclerView) screen.findViewById(R.id.collect_recycler);
        await(() -> friends.getAdapter().getItemCount() == 1);
        click(row(friends, 0).findViewById(R.id.parent_layout));
        Intent friend = next(screen);
        assertEquals(WaterFriendActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals(FRIEND, friend.getStringExtra("userName"));

        // The top area opens the user's own watering records.
        click(screen, R.id.top_ly);
        assertEquals(MyWaterRecordActivity.class.getName(), next(screen).getComponent().getClassName());

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 creates the watering-list fragment, and its request is awaited before
        // its list is read.
        idle();
        awaitRequest("/host/api/Water/WaterList");
        RecyclerView waterList = (RecyclerView) fragment(screen, WaterFragment.class).getView().findViewById(R.id.collect_recycler);
        await(() -> waterList.getAdapter().getItemCount() == 1);
        click(row(waterList, 0).findViewById(R.id.parent_layout));
        assertEquals("u8", next(screen).getStringExtra("userName"));

        // The add-friend mark is visible before the tap and is expected to be hidden once
        // AddFriendActivity has been started.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.is_addfriend).getVisibility());
        click(screen, R.id.add_friend);
        assertEquals(AddFriendActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(View.GONE, screen.findViewById(R.id.is_addfriend).getVisibility());
    }

    @Test
    public void waterFriend_showsStateAndRecordsThenWatersAfterConfirming() throws Exception {
        // waterAsset 1 is the cost quoted in the confirm text as "1.00". The Water answer is a win
        // of 2, which the success popup shows as "2.00".
        server.supply("/host/api/Water/WaterConfig", "{\"code\":\"Success\",\"data\":{\"waterAsset\":1}}");
        server.supply("/host/api/Water/Water", "{\"code\":\"Success\",\"data\":{\"win\":true,\"amount\":2}}");
        // pk(1, 0) means the friend won the week, so friend_gain reads "1.00" and the left winner
        // mark shows.
        Activity page = friendPage(pk(1, 0));
        assertEquals(FRIEND, body(awaitRequest("/host/api/Water/FriendStatus")).getString("userName"));
        JSONObject records = body(awaitRequest("/host/api/Water/FriendBeWaterOrderList"));
        assertEquals(FRIEND, records.getString("userName"));
        assertEquals(1, records.getInt("pageNo"));
        assertEquals("u600\n123", text(page, R.id.friend_name));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.friend_water_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("我帮助浇水 1.50", text(row(list, 0), R.id.water_spc));
        await(() -> text(page, R.id.friend_gain).equals("1.00"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.win_left).getVisibility());

        // Tapping go_watering first fetches WaterConfig, and the confirm dialog appears only after
        // that answer arrives.
        click(page, R.id.go_watering);
        awaitRequest("/host/api/Water/WaterConfig");
        await(() -> shownDialog() instanceof NormalDialog);
        Dialog confirm = shownDialog();
        assertEquals("您确定帮助" + FRIEND + "浇水？\n预计消耗1.00竹贝！", text(confirm.getWindow().getDecorView(), R.id.tag_tv));
        // The right button confirms, and the Water request names the friend.
        click(confirm.findViewById(R.id.tvRight));
        assertEquals(FRIEND, body(awaitRequest("/host/api/Water/Water")).getString("userName"));
        // The watering animation view shows first; idling a second lets the result popup come up.
        await(() -> page.findViewById(R.id.water_doing).getVisibility() == View.VISIBLE);
        idleFor(1000);
        Dialog result = shownDialog();
        assertTrue(result instanceof WaterSuccessPopu);
        assertTrue(text(result.getWindow().getDecorView(), R.id.tv_msg).contains("赠送你2.00竹贝"));
        // After a successful watering, the page requests status and records again, so each
        // endpoint has been asked twice.
        await(() -> count("/host/api/Water/FriendStatus") == 2 && count("/host/api/Water/FriendBeWaterOrderList") == 2);

        click(page, R.id.water_rule);
        Intent rule = next(page);
        assertEquals(FinanceActivity.class.getName(), rule.getComponent().getClassName());
        // The rule link opens the web screen with a relative protocol page path in "weburl".
        assertEquals("html/protocol.html?protocalType=rule", rule.getStringExtra("weburl"));
    }

    /** SetPKDate resets the border of each side, the friend's as well as mine. */
    @Test
    public void weeklyPk_marksOnlyTheWinnerAndResetsTheOtherBorder() {
        // pk(0, 2) means the user won: the right mark shows, the left one hides, the user's avatar
        // border is yellow and the friend's is gray.
        Activity page = friendPage(pk(0, 2));
        await(() -> text(page, R.id.my_gain).equals("2.00"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.win_right).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.win_left).getVisibility());
        assertEquals(page.getResources().getColor(R.color.color_yellow), border(page, R.id.my_head_portrait));
        assertEquals(page.getResources().getColor(R.color.color_gray), border(page, R.id.friend_head_portrait));
    }

    @Test
    public void deleteFriend_confirmsSendsAndCloses() throws Exception {
        // The delete endpoint answers Success with an empty data object.
        server.supply("/identity/api/User/DeleteFriend", "{\"code\":\"Success\",\"data\":{}}");
        Activity page = friendPage(pk(0, 0));
        click(page, R.id.delete_friends);
        // The right button of the confirm dialog confirms; the request must name the friend and
        // the page must close.
        click(shownDialog().findViewById(R.id.tvRight));
        assertEquals(FRIEND, body(awaitRequest("/identity/api/User/DeleteFriend")).getString("userName"));
        await(page::isFinishing);
    }

    @Test
    public void myWaterRecords_loadFirstPageThenTheNextOnLoadMore() throws Exception {
        // Page template whose %d fills timeStamp, so the two pages differ; totalPage 2 makes page
        // 2 the last one.
        String page = "{\"code\":\"Success\",\"data\":{\"totalPage\":2,\"list\":[{\"userName\":\"u9\",\"timeStamp\":%d,"
                + "\"waterVol\":1,\"friendGotVol\":0.5,\"isMyWater\":false}]}}";
        server.supply("/host/api/Water/UserBeWaterOrderList", String.format(page, 100000));
        Activity records = open(MyWaterRecordActivity.class);
        JSONObject asked = body(awaitRequest("/host/api/Water/UserBeWaterOrderList"));
        assertEquals(1, asked.getInt("pageNo"));
        // The user's own records are asked 20 per page, while the friend list is asked 10 per
        // page.
        assertEquals("20", asked.getString("pageSize"));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.friend_water_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        // With one row loaded, the empty-state layout stays hidden.
        assertEquals(View.GONE, records.findViewById(R.id.null_layout).getVisibility());

        server.supply("/host/api/Water/UserBeWaterOrderList", String.format(page, 200000));
        ((BGARefreshLayout) records.findViewById(R.id.collect_refresh)).beginLoadingMore();
        // Gives the load-more time to send its request and add the answer.
        idleFor(1000);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The second request asks for page 2, and its row is added after the first, giving 2 rows.
        assertEquals(2, body(request("/host/api/Water/UserBeWaterOrderList")).getInt("pageNo"));
        ((BGARefreshLayout) records.findViewById(R.id.collect_refresh)).beginLoadingMore();
        idleFor(1000);
        // A third load-more past totalPage 2 sends nothing, so the count stays at 2 and the screen
        // stays open.
        assertEquals(2, count("/host/api/Water/UserBeWaterOrderList"));
        assertFalse(records.isFinishing());
    }

    /** A failed load-more keeps the page number, so the next one asks for that page again. */
    @Test
    public void myWaterRecords_aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // totalPage 3 keeps load-more allowed after page 2 as well.
        String page = "{\"code\":\"Success\",\"data\":{\"totalPage\":3,\"list\":[{\"userName\":\"u9\",\"timeStamp\":100000,"
                + "\"waterVol\":1,\"friendGotVol\":0.5,\"isMyWater\":false}]}}";
        server.supply("/host/api/Water/UserBeWaterOrderList", page);
        Activity records = open(MyWaterRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.friend_water_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        BGARefreshLayout refresh = (BGARefreshLayout) records.findViewById(R.id.collect_refresh);

        // A non-Success code whose message is expected to be shown as a toast.
        server.supply("/host/api/Water/UserBeWaterOrderList", "{\"code\":\"Busy\",\"message\":\"稍后再试\"}");
        refresh.beginLoadingMore();
        idleFor(1000);
        await(() -> "稍后再试".equals(toastText()));
        // The failed request asked for page 2.
        assertEquals(2, body(request("/host/api/Water/UserBeWaterOrderList")).getInt("pageNo"));

        server.supply("/host/api/Water/UserBeWaterOrderList", page);
        idleFor(300);
        refresh.beginLoadingMore();
        idleFor(1000);
        // The third request again asks for page 2, because the failure did not move the page
        // number on.
        await(() -> count("/host/api/Water/UserBeWaterOrderList") == 3);
        assertEquals(2, body(request("/host/api/Water/UserBeWaterOrderList")).getInt("pageNo"));
    }
}
