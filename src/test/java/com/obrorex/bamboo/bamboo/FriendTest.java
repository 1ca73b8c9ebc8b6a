/*
 * Drives the friend screens by clicks and typed text and checks both what they send and what they
 * show. Each test first gives the server its answers, then opens AddFriendActivity, reads back the
 * requests it makes as JSON and follows the intents it starts. The requests test counts list
 * requests to see that each agree or refuse is followed by a reload, and the search tests go from
 * the search row to the detail screen and, for a found user, on to the request screen.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obrorex.bamboo.R;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Friend requests (agree/refuse) and adding a friend by phone number. */
public class FriendTest extends BambooTestBase {

    /**
     * The list path, whose request count shows each reload.
     */
    private static final String REQUESTS = "/identity/api/User/FriendInviteList";

    @Test
    public void friendRequests_listAgreeAndRefuseThenReload() throws Exception {
        // Two pending requests, which become rows 0 and 1.
        server.supply(REQUESTS, "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
                + "{\"userName\":\"u3\",\"nickName\":\"丙\",\"profilePhoto\":\"c.png\",\"inviteStatus\":\"asking\",\"mark\":\"我是丙\",\"timeStamp\":1533700877536},"
                + "{\"userName\":\"u4\",\"nickName\":\"丁\",\"profilePhoto\":\"d.png\",\"inviteStatus\":\"asking\",\"mark\":\"\",\"timeStamp\":1}]}}");
        server.supply("/identity/api/User/AgreeFriend", "{\"code\":\"Success\"}");
        server.supply("/identity/api/User/RefuseFriend", "{\"code\":\"Success\"}");
        Activity screen = open(AddFriendActivity.class);
        JSONObject asked = body(awaitRequest(REQUESTS));
        assertEquals("10", asked.getString("pageSize"));
        assertEquals(1, asked.getInt("pageNo"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.collect_recycler);
        // Waits for both rows before any row is read.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("我是丙", text(row(list, 0), R.id.mark));

        click(row(list, 0).findViewById(R.id.agree));
        assertEquals("u3", body(awaitRequest("/identity/api/User/AgreeFriend")).getString("userName"));
        // Two list requests: one on opening and one after the agree.
        await(() -> count(REQUESTS) == 2);
        // Row 1 is still there after the reload because the server gives the same two-row list
        // again.
        click(row(list, 1).findViewById(R.id.refuse));
        assertEquals("u4", body(awaitRequest("/identity/api/User/RefuseFriend")).getString("userName"));
        // The refuse triggers a third list request.
        await(() -> count(REQUESTS) == 3);
    }

    @Test
    public void addFriend_searchByPhoneShowsTheUserAndSendsTheRequest() throws Exception {
        server.supply("/identity/api/User/SearchFriend", "{\"code\":\"Success\",\"data\":{\"userName\":\"u5\","
                + "\"nickName\":\"戊\",\"profilePhoto\":\"e.png\"}}");
        server.supply("/identity/api/User/AddFriend", "{\"code\":\"Success\",\"data\":{}}");
        Activity screen = open(AddFriendActivity.class);
        ((EditText) screen.findViewById(R.id.search)).setText("13900000000");
        // Typing alone shows the result row echoing the number, before any request is sent.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_result_layout).getVisibility());
        assertEquals("13900000000", text(screen, R.id.tv_search_result));
        click(screen, R.id.search_result_layout);
        assertEquals("13900000000", body(awaitRequest("/identity/api/User/SearchFriend")).getString("phoneNumber"));
        // Waits for the search answer to start the detail screen; the intent is only peeked, so it
        // can be read again below.
        await(() -> shadowNext(screen) != null);
        Intent found = shadowNext(screen);
        assertEquals("success", found.getStringExtra("type"));
        assertEquals("13900000000", found.getStringExtra("phone"));
        assertEquals("u5", found.getStringExtra("userName"));

        // The detail screen is built from the intent that carries the found user.
        Activity detail = follow(found);
        assertEquals("u5", text(detail, R.id.et_username));
        assertEquals("戊", text(detail, R.id.et_nickname));
        assertEquals(View.GONE, detail.findViewById(R.id.no_found).getVisibility());
        click(detail, R.id.Add_Friend);
        Intent verify = next(detail);
        assertEquals("13900000000", verify.getStringExtra("phone"));
        // Opening the request screen finishes the detail screen.
        assertTrue(detail.isFinishing());

        Activity request = follow(verify);
        ((EditText) request.findViewById(R.id.vertify_msg)).setText("我是竹林");
        click(request, R.id.send_vertify);
        JSONObject sent = body(awaitRequest("/identity/api/User/AddFriend"));
        assertEquals("我是竹林", sent.getString("mark"));
        assertEquals("13900000000", sent.getString("phoneNumber"));
        // After the sent toast, the request screen stays open until the 2000 ms idle has passed.
        await(() -> "验证消息已发送".equals(toastText()));
        assertFalse(request.isFinishing());
        idleFor(2000);
        assertTrue(request.isFinishing());
    }

    @Test
    public void addFriend_unknownPhoneShowsNotFound() {
        // A not-found answer still opens the detail screen, which shows no_found, hides Add_Friend
        // and leaves the search field empty.
        server.supply("/identity/api/User/SearchFriend", "{\"code\":\"UserNotFound\",\"message\":\"用户不存在\"}");
        Activity screen = open(AddFriendActivity.class);
        ((EditText) screen.findViewById(R.id.search)).setText("13911111111");
        click(screen, R.id.search_result_layout);
        await(() -> shadowNext(screen) != null);
        Activity detail = follow(shadowNext(screen));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.no_found).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.Add_Friend).getVisibility());
        assertEquals("", text(screen, R.id.search));
    }

    /**
     * Peeks, so the started intent stays queued, unlike getNextStartedActivity, which removes it.
     */
    private Intent shadowNext(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
    }
}
