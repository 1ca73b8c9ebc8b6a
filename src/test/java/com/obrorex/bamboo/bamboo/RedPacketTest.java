/*
 * Covers red packets from the choice of friends to payment. The friend screen lists friends from
 * the server and counts the ones checked. The send screen takes its expiry text and blessing words
 * from the notice config. It refuses an amount equal to the minimum before asking the server
 * anything. It sends the packet with the trade password typed into the password dialog. The
 * records screen switches between received and sent totals through a type dialog. The detail
 * screen shows the user's own share only when the stored user address matches a receiver's
 * userName.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.widget.ChooseRedTypeDialog;
import com.obrorex.bamboo.bamboo.widget.RedReMarkDialog;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sending red packets to friends, the sent/received records and one packet's detail. */
public class RedPacketTest extends BambooTestBase {

    /**
     * Create endpoint; it answers Success, after which the send screen is expected to close.
     */
    private static final String CREATE = "/host/api/Wallet/CreateLuckyMoney";

    @Test
    public void sendRedPacket_choosesFriendsChecksAmountAndSendsWithTradePassword() throws Exception {
        // Sending is allowed (canSendMoney true) and two friends, u1 and u2, are listed in that
        // order.
        server.supply("/host/api/Wallet/LuckyMoneyFriends", "{\"code\":\"Success\",\"data\":{\"canSendMoney\":true,\"list\":["
                + "{\"userName\":\"u1\",\"nickName\":\"甲\",\"profilePhoto\":\"a.png\"},"
                + "{\"userName\":\"u2\",\"nickName\":\"乙\",\"profilePhoto\":\"b.png\"}]}}");
        // luckyMoneyConfig gives a minimum of 0.1, a maximum of 100, 3 expiry days and two
        // blessing words. The expiry text quotes the 3, and the first word becomes the default
        // remark.
        server.supply("/api/Message/HomeNotice", "{\"code\":\"Success\",\"data\":{\"luckyMoneyConfig\":"
                + "{\"minVol\":0.1,\"maxVol\":100,\"expriedDays\":3,\"words\":[\"恭喜发财\",\"大吉大利\"]}}}");
        // With isSetTradePassword true, pressing send is expected to bring up the paying-password
        // dialog.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        server.supply(CREATE, "{\"code\":\"Success\"}");

        // With the "friendnum" extra true, the add-friend entry (is_addfriend) is expected to be
        // visible.
        Activity friends = open(SendFriendActivity.class, new Intent().putExtra("friendnum", true));
        assertEquals(View.VISIBLE, friends.findViewById(R.id.is_addfriend).getVisibility());
        RecyclerView list = (RecyclerView) friends.findViewById(R.id.friend_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.parent_layout));
        click(row(list, 1).findViewById(R.id.parent_layout));
        // Taps on two different rows give a checked count of "2".
        assertEquals("2", text(friends, R.id.check_num));
        click(friends, R.id.send_red_bag);
        Intent next = next(friends);
        // The checked friends' user names go in the "data" extra in the order they were tapped,
        // and their count goes in "num".
        assertEquals(Arrays.asList("u1", "u2"), next.getSerializableExtra("data"));
        assertEquals(2, next.getIntExtra("num", 0));

        Activity send = follow(next);
        await(() -> text(send, R.id.exp_time).equals("未领取的红包，将于3天后发起退款"));
        assertEquals("恭喜发财", text(send, R.id.red_mark));
        click(send, R.id.choose_red_mark);
        Dialog words = shownDialog();
        assertTrue(words instanceof RedReMarkDialog);
        // Choosing row 1 of the words dialog replaces the default remark with the second word,
        // "大吉大利".
        click(row((RecyclerView) words.findViewById(R.id.recycler_type), 1));
        assertEquals("大吉大利", text(send, R.id.red_mark));

        EditText amount = (EditText) send.findViewById(R.id.red_vol);
        amount.setText("0.1");
        click(send, R.id.send_red_bag);
        // An amount of 0.1, equal to minVol, is refused with a toast.
        assertEquals("红包金额太小", toastText());
        // No BaseInfo request has been made, so this check runs on the device before any
        // trade-password lookup.
        assertNull(request("/identity/api/User/V2/BaseInfo"));
        amount.setText("5");
        // The typed "5" is shown formatted to two decimals as "5.00".
        assertEquals("5.00", text(send, R.id.input_num));
        click(send, R.id.send_red_bag);
        await(() -> shownDialog() instanceof PayingPasswordDialog);
        ((EditText) shownDialog().findViewById(R.id.paying_psd_input)).setText("123456");

        // Entering six digits sends the packet; the body carries type random, total 5.0, the
        // friends in tapped order, the password and the chosen remark.
        JSONObject sent = body(awaitRequest(CREATE));
        assertEquals("random", sent.getString("orderType"));
        assertEquals(5.0, sent.getDouble("totalVol"), 0);
        assertEquals("[\"u1\",\"u2\"]", sent.getJSONArray("friends").toString());
        assertEquals("123456", sent.getString("tradePassword"));
        assertEquals("大吉大利", sent.getString("remark"));
        await(send::isFinishing);
    }

    @Test
    public void records_showReceivedThenSentAndOpenAPacket() throws Exception {
        // The received record holds 3 packets received, 1 luckiest and a total of 12.5, with one
        // entry.
        server.supply("/host/api/Wallet/LuckyMoneyRecvRecord", "{\"code\":\"Success\",\"data\":{\"totalCount\":3,"
                + "\"luckyCount\":1,\"totalVol\":12.5,\"totalPage\":1,\"list\":[{\"orderId\":\"r1\",\"nickName\":\"甲\","
                + "\"vol\":2,\"orderType\":\"random\",\"timeStamp\":1534731682857}]}}");
        server.supply("/host/api/Wallet/LuckyMoneySendRecord", "{\"code\":\"Success\",\"data\":{\"totalCount\":4,"
                + "\"totalVol\":20,\"totalPage\":1,\"list\":[{\"orderId\":\"s1\",\"nickName\":\"乙\","
                + "\"totalVol\":20,\"gotCount\":1,\"totalCount\":2,\"orderType\":\"static\",\"timeStamp\":1}]}}");
        Activity records = open(RedBagRecordActivity.class);
        JSONObject asked = body(awaitRequest("/host/api/Wallet/LuckyMoneyRecvRecord"));
        assertEquals("2020", asked.getString("year"));
        // The first page is requested, with 10 records per page.
        assertEquals("10", asked.getString("pageSize"));
        assertEquals(1, asked.getInt("pageNo"));
        // The total 12.5 is shown with two decimals as "12.50".
        await(() -> text(records, R.id.red_bag_quatity).equals("12.50"));
        assertEquals("3", text(records, R.id.accept_num));
        assertEquals("1", text(records, R.id.best_num));

        click(records, R.id.choose_type);
        Dialog type = shownDialog();
        assertTrue(type instanceof ChooseRedTypeDialog);
        // Choosing "sent" closes the dialog and loads the send record. Its total of 20 is shown as
        // "20.00", the title changes and the received-only block is hidden.
        click(type.findViewById(R.id.red_type_send));
        assertFalse(type.isShowing());
        await(() -> text(records, R.id.red_bag_quatity).equals("20.00"));
        assertEquals("发出的红包", text(records, R.id.title));
        assertEquals("4", text(records, R.id.send_num));
        assertEquals(View.GONE, records.findViewById(R.id.accept_ly).getVisibility());

        RecyclerView list = (RecyclerView) records.findViewById(R.id.red_bag_reycler);
        // Tapping a sent record starts the detail screen with that record's orderId "s1" as the
        // "orderid" extra.
        click(row(list, 0).findViewById(R.id.parent_layout));
        Intent detail = next(records);
        assertEquals(RedBagDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("orderid"));
    }

    @Test
    public void detail_showsSenderCountsAndMyShareOnlyWhenIAmAReceiver() throws Exception {
        // The user address stored under "useradress" is what the detail screen compares with each
        // receiver's userName.
        SPUtils.putString(app, "useradress", "zhulin01");
        // The %s fills the only receiver's userName, so the same answer serves both the case where
        // the user is a receiver and the case where they are not.
        String detail = "{\"code\":\"Success\",\"data\":{\"senderNickName\":\"官方\",\"senderPhoto\":\"p.png\","
                + "\"orderType\":\"random\",\"remark\":\"恭喜发财\",\"gotCount\":1,\"totalCount\":2,\"gotTotal\":3,"
                + "\"total\":10,\"recvs\":[{\"userName\":\"%s\",\"nickName\":\"竹林\",\"profilePhoto\":\"z.png\",\"vol\":3,\"timeStamp\":1534225395683}]}}";
        server.supply("/host/api/Wallet/LuckyMoneyDetail", String.format(detail, "zhulin01"));
        Activity mine = open(RedBagDetailActivity.class, new Intent().putExtra("orderid", "o1"));
        assertEquals("o1", body(awaitRequest("/host/api/Wallet/LuckyMoneyDetail")).getString("orderId"));
        await(() -> text(mine, R.id.red_bag_username).equals("官方"));
        assertEquals("恭喜发财", text(mine, R.id.red_spc));
        // The counts 1 of 2 and the sums 3 of 10 are shown with the sums in two-decimal form.
        assertEquals("已领取1/2个，共3.00/10.00竹贝", text(mine, R.id.red_accept_end));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.red_bag_type).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.accept_ly).getVisibility());
        // The user's own share, vol 3, is shown as "3.00".
        assertEquals("3.00", text(mine, R.id.accept_quatity));

        // The same detail, but the receiver is someone other than the stored address, so the
        // user's share block is expected to be hidden.
        server.supply("/host/api/Wallet/LuckyMoneyDetail", String.format(detail, "someoneElse"));
        Activity other = open(RedBagDetailActivity.class, new Intent().putExtra("orderid", "o2"));
        await(() -> text(other, R.id.red_bag_username).equals("官方"));
        assertEquals(View.GONE, other.findViewById(R.id.accept_ly).getVisibility());
        click(other, R.id.red_bag_record);
        // The record button opens the records screen.
        assertEquals(RedBagRecordActivity.class.getName(), next(other).getComponent().getClassName());
    }
}
