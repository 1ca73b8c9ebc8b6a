/*
 * Drives the message centre against a scripted server and the local GreenDao database. Chat
 * sessions already stored on the device are merged with the session list the server returns. Chat
 * messages pushed through the server add or update a session at the top of the list and raise its
 * unread count. Tapping a row starts the chat screen with the shop's id, name and full avatar URL.
 * Other cases detach and reattach a page's fragment to check that a rebuilt page shows what
 * arrived while it had no view, and that the notice list is reloaded without duplicates.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.fragment.ShopmsgFragment;
import com.obrorex.bamboo.bamboo.fragment.SystemMsgFragment;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.gen.NoticeDateEntityDao;
import com.obrorex.bamboo.single.GreenDaoHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The message centre: chat sessions (server list merged with stored ones, live updates) and system notices. */
public class MessageCentreTest extends BambooTestBase {

    /**
     * Path of the request that returns the session list; the tests both script its answer and read
     * back the body the app sent to it.
     */
    private static final String SESSIONS = "/api/Message/GetOffLineMessageSta";

    /** From the forest tab's message entry, as the user gets there. */
    private Activity openMessageCentre() {
        View forest = openForest();
        click(forest.findViewById(R.id.message_center));
        // The intent that the main screen starts from that tap is followed into an activity, so
        // the centre gets the same extras the app gives it.
        return follow(next(main));
    }

    /** The session row showing the given name. */
    private View session(RecyclerView list, String name) {
        // Rows are found by their friend_name text rather than by position, because both server
        // sessions carry the same lastTimeSpan and the test does not rely on their order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.friend_name).equals(name)) {
                return row(list, i);
            }
        }
        // Failing here with the name makes a missing session show clearly in the report, instead
        // of as a later null dereference.
        throw new AssertionError("no session " + name);
    }

    @Test
    public void sessions_mergeServerListWithStoredOnesUpdateLiveAndOpenAChat() throws Exception {
        // The stored session is for the same shop (s1) as the first server entry, with an older
        // text, a time one minute back and a count of 2, so the assertions below can tell that the
        // newer server values are shown.
        SessionEntity stored = new SessionEntity();
        stored.uuidFromClint = "k1";
        stored.sid = ME;
        stored.storeid = "s1";
        stored.fromUser = "s1";
        stored.fromUserName = "店铺一";
        stored.Content = "旧消息";
        stored.messgaeType = "text";
        stored.lastTimeSpan = System.currentTimeMillis() - 60000;
        stored.count = 2;
        GreenDaoHelper.getInstances().getDaoSession().getSessionEntityDao().insert(stored);
        long now = System.currentTimeMillis();
        // Both server entries share the timestamp now; the second has message type image, which
        // the list must show as the placeholder "[图片]" rather than its text "你好".
        server.supply(SESSIONS, "{\"code\":\"Success\",\"data\":["
                + "{\"fromUser\":\"s1\",\"fromUserName\":\"店铺一\",\"count\":3,\"lastMessage\":\"新消息\",\"lastMessgaeType\":\"text\",\"lastTimeSpan\":" + now + "},"
                + "{\"fromUser\":\"s2\",\"fromUserName\":\"店铺二\",\"fromHeadUrl\":\"/s2.png\",\"count\":1,\"lastMessage\":\"你好\",\"lastMessgaeType\":\"image\",\"lastTimeSpan\":" + now + "}]}");

        Activity centre = openMessageCentre();
        JSONObject asked = body(awaitRequest(SESSIONS));
        // The request must name the signed-in user (ME) as uId and send the role "default".
        assertEquals(ME, asked.getString("uId"));
        assertEquals("default", asked.getString("role"));
        RecyclerView list = (RecyclerView) fragment(centre, ShopmsgFragment.class).getView().findViewById(R.id.collect_recycler);
        // Two rows, not three: the stored s1 session and the server's s1 entry end up as a single
        // row.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[图片]", text(session(list, "店铺二"), R.id.last_message));
        assertEquals(View.VISIBLE, session(list, "店铺一").findViewById(R.id.msg_count).getVisibility());
        // The row for s1 shows the server's "新消息", not the stored "旧消息", and its unread badge is
        // visible.
        assertEquals("新消息", text(session(list, "店铺一"), R.id.last_message));

        // A pushed message from a shop with no session yet (s3) adds a third row at the top with
        // an unread count of 1.
        server.supplyChat(chatMessage("s3", "店铺三", "上新了"));
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("店铺三", text(row(list, 0), R.id.friend_name));
        assertEquals("上新了", text(row(list, 0), R.id.last_message));
        assertEquals("1", text(row(list, 0), R.id.msg_count));

        // another live message for the session that began live: one more unread
        server.supplyChat(chatMessage("s3", "店铺三", "又来了"));
        // The test waits on the last-message text rather than on the count, so the second push has
        // been handled before the count (1 becoming 2) is read.
        await(() -> "又来了".equals(text(row(list, 0), R.id.last_message)));
        assertEquals("2", text(row(list, 0), R.id.msg_count));

        click(session(list, "店铺二").findViewById(R.id.parent_layout));
        Intent chat = next(centre);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("s2", chat.getStringExtra("username"));
        assertEquals("店铺二", chat.getStringExtra("NickName"));
        // The relative avatar path "/s2.png" from the server is turned into a full image URL
        // before it is put on the intent.
        assertEquals("https://image.app.example/image/s2.png", chat.getStringExtra("HeardPhoto"));
    }

    /** A live message that comes while the pager has dropped the page's view shows when the view is back. */
    @Test
    public void sessions_liveMessageWhileThePageHasNoViewShowsWhenItIsBack() {
        FragmentActivity centre = (FragmentActivity) openMessageCentre();
        awaitAnswers();
        ShopmsgFragment page = fragment(centre, ShopmsgFragment.class);
        // Detaching destroys the page's view but keeps the fragment in the manager, which is what
        // the pager does with an off-screen page.
        centre.getSupportFragmentManager().beginTransaction().detach(page).commitNow();

        List<Intent> heard = new ArrayList<>();
        // The receiver listens for the "socket_action" local broadcast. Once it has heard one, the
        // push has been handled, and it arrived while the page had no view.
        LocalBroadcastManager.getInstance(centre).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("socket_action"));
        server.supplyChat(chatMessage("s3", "店铺三", "上新了"));
        await(() -> !heard.isEmpty());
        // Reattaching builds the view again. The list must then hold the one live session and be
        // visible, which shows the message was kept while there was no view.
        centre.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("上新了", text(row(list, 0), R.id.last_message));
    }

    /** Each refresh of the notice tab lists the stored notices once, with no copy appended. */
    @Test
    public void systemNotices_fromTheSocketAreListedOnceNewestFirst() {
        View forest = openForest();
        // The notice event carries two notices with SetUpTimeLong 1 and 2; "到账通知", the one with
        // the larger value, is expected in the first row.
        server.supplyChat("{\"Event\":\"notice\",\"Data\":[{\"Title\":\"交易请求\",\"Content\":\"请确认\",\"SetUpTimeLong\":1},"
                + "{\"Title\":\"到账通知\",\"Content\":\"已到账\",\"SetUpTimeLong\":2}]}");
        NoticeDateEntityDao notices = GreenDaoHelper.getInstances().getDaoSession().getNoticeDateEntityDao();
        // Waiting until both notices are stored under the user (Sub equal to ME) before the centre
        // opens means the notice tab has to read them from the database.
        await(() -> notices.queryBuilder().where(NoticeDateEntityDao.Properties.Sub.eq(ME)).count() == 2);

        click(forest.findViewById(R.id.message_center));
        Activity centre = follow(next(main));
        ((TabLayout) centre.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the selected tab's fragment create its view before the test looks the fragment up.
        idle();
        SystemMsgFragment tab = fragment(centre, SystemMsgFragment.class);
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.collect_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("到账通知", text(row(list, 0), R.id.notice_title));
        // Row 1 is the older notice (SetUpTimeLong 1), so it holds the content "请确认".
        assertEquals("请确认", text(row(list, 1), R.id.notice_content));

        // the pager drops the page's view and makes it again: the list is loaded anew
        ((FragmentActivity) centre).getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        ((FragmentActivity) centre).getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // After the detach and reattach, the loading of the view has to finish before the count is
        // read.
        idle();
        // Still 2, not 4: the reload replaces the rows instead of adding the stored notices a
        // second time.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
