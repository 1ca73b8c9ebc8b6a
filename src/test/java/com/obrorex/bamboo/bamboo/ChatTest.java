/*
 * Drives the chat screen against the test server. Each test queues an answer for the
 * offline-history request, opens the main screen so the chat socket exists, and then opens
 * ChatActivity for shop s1. It then checks the history request's body, the rows the adapter shows,
 * and what is written to the local MsgEntity and SessionEntity tables. Socket frames are pushed
 * with supplyChat and read back in order from chatReceived.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.MsgEntity;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.bamboo.widget.ShowImageDialog;
import com.obrorex.bamboo.gen.MsgEntityDao;
import com.obrorex.bamboo.gen.SessionEntityDao;
import com.obrorex.bamboo.single.GreenDaoHelper;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chatting with a shop: history from the chat service, texts over the websocket. */
public class ChatTest extends BambooTestBase {

    /**
     * The shop's id: it is passed as the chat's username extra, sent as the history request's
     * targetUId, and used as the Storeid under which messages and the session are stored.
     */
    private static final String SHOP = "s1";
    /**
     * The history path; request() and count() compare it with any query string removed.
     */
    private static final String HISTORY = "/api/Message/GetOffLineMessage";

    /** The main screen holds the chat socket; the chat is opened from a session row or a shop page. */
    private Activity openChat() {
        openForest();
        return open(ChatActivity.class, new Intent().putExtra("username", SHOP)
                .putExtra("HeardPhoto", "https://image.shop.example/image/s1.png").putExtra("NickName", "店铺一"));
    }

    /**
     * Messages stored for this user and this shop, matched on both Sid and Storeid, so rows from
     * other conversations are not counted.
     */
    private List<MsgEntity> stored() {
        return GreenDaoHelper.getInstances().getDaoSession().getMsgEntityDao().queryBuilder()
                .where(MsgEntityDao.Properties.Sid.eq(ME), MsgEntityDao.Properties.Storeid.eq(SHOP)).list();
    }

    @Test
    public void history_isFetchedStoredAndShownAndAnImageOpensLarge() throws Exception {
        long now = System.currentTimeMillis();
        // The text is dated a minute ago and the image half a minute ago; the test expects the
        // text in row 0 and the image in row 1.
        server.supply(HISTORY, "{\"code\":\"Success\",\"data\":["
                + "{\"content\":\"欢迎光临\",\"mesageType\":\"text\",\"fromUser\":\"s1\",\"tiemSpan\":" + (now - 60000) + "},"
                + "{\"content\":\"https://image.shop.example/image/p.png\",\"mesageType\":\"image\",\"fromUser\":\"s1\",\"tiemSpan\":" + (now - 30000) + "}]}");
        Activity chat = openChat();
        assertEquals("店铺一", text(chat, R.id.title));
        // awaitRequest runs the looper until the chat screen has posted for history. The body
        // names the shop as a shopadmin target and the signed-in user with the default role.
        JSONObject asked = body(awaitRequest(HISTORY));
        assertEquals(SHOP, asked.getString("targetUId"));
        assertEquals("shopadmin", asked.getString("targetRole"));
        assertEquals(ME, asked.getString("uId"));
        assertEquals("default", asked.getString("role"));
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_recycler);
        // Each try moves the main looper's clock 500 ms, so posted delayed work runs as well as
        // ready work; await fails after 30 s.
        await(() -> {
            idleFor(500);
            return list.getAdapter().getItemCount() == 2;
        });
        assertEquals("欢迎光临", text(row(list, 0), R.id.tv_chat_msg));
        // Both history messages are written to the local table as well as shown.
        assertEquals(2, stored().size());

        // row lays the list out first, so the image row's view exists before it is clicked.
        click(row(list, 1).findViewById(R.id.iv_msg_img));
        assertTrue(shownDialog() instanceof ShowImageDialog);
    }

    @Test
    public void texts_receivedAndSentOverTheSocket() throws Exception {
        // An empty history, so the only row that appears comes from the socket.
        server.supply(HISTORY, "{\"code\":\"Success\",\"data\":[]}");
        Activity chat = openChat();
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_recycler);
        awaitRequest(HISTORY);
        // awaitAnswers keeps the looper running past the reply delay, so the history reply is
        // handled before the socket text arrives.
        awaitAnswers();
        // chatMessage sets MessId to m-s1, which the acknowledgement checked below echoes back.
        server.supplyChat(chatMessage(SHOP, "店铺一", "在吗"));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("在吗", text(row(list, 0), R.id.tv_chat_msg));
        // the main screen acknowledges every chat message by its id
        await(() -> server.chatReceived().contains("{\"MessId\":\"m-s1\",\"Event\":\"messresponse\"}"));

        EditText input = (EditText) chat.findViewById(R.id.chat_text);
        // Whitespace-only input is refused with a toast and adds no row; the count of 2 below is
        // one received and one sent text.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("不能发送空消息", toastText());
        input.setText("有货吗");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent text clears the input and adds its row at once, before any socket traffic is
        // checked.
        assertEquals("", input.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // Two frames in all: the acknowledgement of m-s1 at index 0 and the sent text at index 1.
        await(() -> server.chatReceived().size() == 2);
        JSONObject sent = new JSONObject(server.chatReceived().get(1));
        assertEquals("message", sent.getString("Event"));
        assertEquals("text", sent.getString("MesageType"));
        assertEquals("有货吗", sent.getString("Content"));
        assertEquals(ME, sent.getString("FromUser"));
        assertEquals(SHOP, sent.getString("ToUser"));
        assertEquals("shopadmin", sent.getString("ToUserRole"));
        assertEquals("default", sent.getString("FromUserRole"));
        // Both the received and the sent text are stored.
        assertEquals(2, stored().size());
        // The session row for this shop holds the last text sent and a count of 0.
        SessionEntity session = GreenDaoHelper.getInstances().getDaoSession().getSessionEntityDao().queryBuilder()
                .where(SessionEntityDao.Properties.Sid.eq(ME), SessionEntityDao.Properties.Storeid.eq(SHOP)).unique();
        assertEquals("有货吗", session.Content);
        assertEquals(0, session.count);
    }

    @Test
    public void shopPageAndMessageListEntries() {
        server.supply(HISTORY, "{\"code\":\"Success\",\"data\":[]}");
        Activity chat = openChat();
        // The shop button builds the shop page URL from the shop id and the stored token, with
        // back=1.
        click(chat, R.id.shop_jump);
        Intent shop = next(chat);
        assertEquals(ShopwebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop.example/host/UserH5/ShopPage?id=s1&token=" + JWT + "&back=1", shop.getStringExtra("shopurl"));
        // The message-list button opens the message centre and finishes the chat.
        click(chat, R.id.chat_list);
        assertEquals(MsgCenterActivity.class.getName(), next(chat).getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    /** A message of a type other than text or image still gets a row and does not crash the chat. */
    @Test
    public void history_withAMessageOfAnotherTypeStillShows() {
        long now = System.currentTimeMillis();
        // The voice entry is neither text nor image.
        server.supply(HISTORY, "{\"code\":\"Success\",\"data\":["
                + "{\"content\":\"欢迎光临\",\"mesageType\":\"text\",\"fromUser\":\"s1\",\"tiemSpan\":" + (now - 60000) + "},"
                + "{\"content\":\"v.amr\",\"mesageType\":\"voice\",\"fromUser\":\"s1\",\"tiemSpan\":" + (now - 30000) + "}]}");
        Activity chat = openChat();
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_recycler);
        await(() -> {
            idleFor(500);
            return list.getAdapter().getItemCount() == 2;
        });
        assertEquals("欢迎光临", text(row(list, 0), R.id.tv_chat_msg));
        // row only asserts that a holder exists at position 1, so the test passes as long as
        // binding it does not throw.
        row(list, 1);
    }
}
