/*
 * Drives the app's live-broadcast screens under Robolectric against the server that AppTestBase
 * starts. Each test supplies JSON replies for the paths it needs, opens a screen with an Intent,
 * clicks its views, and then checks the requests the app sent and what the screens show. Replies
 * arrive on io threads, so checks that depend on them go through await, request or awaitDialog,
 * which run the main looper until the condition holds; idle and click only drain work that is
 * already queued. The shared reply constants carry the numbers behind the limits the tests check.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.Livebroadcast.liveservice.LiveService;
import com.obrorex.bamboo.Livebroadcast.widget.LiveGoodDialog;
import com.obrorex.bamboo.Livebroadcast.widget.SendGiftDialog;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.widget.PickPhototypeDialog;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live shop's tasks, each from the screen where the user starts it. LiteAV's classes (player,
 * video view) are instrumented by Robolectric: their class files carry no stack maps, which the
 * JVM verifier needs, and their native calls have no library under the host.
 */
@Config(instrumentedPackages = {"com.tencent.rtmp", "com.tencent.liteav"})
public class LivebroadcastTest extends AppTestBase {

    // Gift g1 is owned 3 times at a price of 10, with quantities from 1 to 100; g2 is owned 0
    // times. So sending 2 of g1 passes, sending 4 exceeds the 3 owned, buying 3 shows 3 × 10 =
    // 30.00, and 101 is above the maximum of 100.
    private static final String GIFTS = "{\"code\":\"Success\",\"data\":["
            + "{\"giftId\":\"g1\",\"giftName\":\"玫瑰\",\"signPrice\":10,\"minVol\":1,\"maxVol\":100,\"count\":3,\"giftImgUrl\":\"rose\"},"
            + "{\"giftId\":\"g2\",\"giftName\":\"游艇\",\"signPrice\":50,\"minVol\":1,\"maxVol\":100,\"count\":0,\"giftImgUrl\":\"yacht\"}]}";
    // The room holds 2 goods out of a limit of 10, so the goods screen shows "2" and "/10". Row 1
    // is p2, the item the delete and shop-page tests pick.
    private static final String ROOM_GOODS = "{\"code\":\"Success\",\"data\":{\"maxProductCount\":10,\"list\":["
            + "{\"productId\":\"p1\",\"mallType\":\"self\",\"productName\":\"竹笋\",\"imgUrl\":\"/a.jpg\",\"number\":1,\"currentPrice\":12},"
            + "{\"productId\":\"p2\",\"mallType\":\"self\",\"productName\":\"竹炭\",\"imgUrl\":\"/b.jpg\",\"number\":2,\"currentPrice\":30}]}}";
    // A single page with a single item, p7, so a search list is ready once its adapter holds 1
    // row.
    private static final String SEARCH = "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
            + "{\"productId\":\"p7\",\"productName\":\"竹椅\",\"imgUrl\":\"/c.jpg\",\"currentPrice\":99}]}}";
    // A user-info reply saying the trade password is set, which lets a purchase or settlement go
    // on to the pay password sheet.
    private static final String TRADE_PASSWORD_SET = "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}";
    // The smallest success reply, for calls whose data the screens do not read.
    private static final String OK = "{\"code\":\"Success\"}";

    // This overrides AppTestBase.signIn with the same name and is itself a @Before. JUnit runs the
    // superclass's startApp first, so the server and app are ready before these values are stored.
    @Before
    public void signIn() {
        // Unlike the base session, the access token is "Bearer x", and user_sub and NickName are
        // stored as well.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "access_token", "Bearer x");
        // This is the same string as AppTestBase.JWT.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "token", "e30.eyJzdWIiOiIxMDAxIiwiaWRwIjoiemh1bGluIn0.c2ln");
        // 1001 is the same id as the token's sub field that the base class documents.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_sub", "1001");
        SPUtils.putString(RuntimeEnvironment.getApplication(), "NickName", "竹友");
    }

    // The mine tab's live button logs into the live service and opens the room list; a room
    // opens the watching screen, the title bar the user's own room.
    @Test
    public void mineTabEntersLiveAndListsRooms() throws Exception {
        // The room's id and play URL are checked again on the Intent that opens the watching
        // screen.
        LiveService.Room room = new LiveService.Room();
        room.roomId = "88";
        room.roomTitle = "竹林直播";
        room.anchorName = "老王";
        room.playUrl = "rtmp://play.example/live/88";
        // The room list the screen shows comes from this call. No server reply is supplied for it.
        LiveService.setRooms(Collections.singletonList(room));

        // open() runs create, start and resume, then drains the main looper.
        MainActivity main = open(MainActivity.class, new Intent());
        TabLayout tabs = view(main, R.id.tabLayout);
        // Index 4 selects the mine tab. Idling lets that tab's page attach before its live button
        // is looked up.
        tabs.getTabAt(4).select();
        idle();
        // The button's click starts the list screen, which follow() opens from the Intent that
        // MainActivity started.
        click(view(main, R.id.bamboo_live));
        TCVideoListActivity list = (TCVideoListActivity) follow(main);

        RecyclerView rooms = view(list, R.id.live_recycler);
        // row() lays the list out first; without a layout the RecyclerView has no view holder for
        // position 0.
        View row = row(rooms, 0);
        assertEquals("竹林直播", ((TextView) row.findViewById(R.id.room_title)).getText().toString());
        // Clicking the row only records the started Intent. The watching screen itself is not
        // opened here.
        click(row);
        // getNextStartedActivity consumes this Intent, so the check at 415 reads the one started
        // by the title bar.
        Intent watch = shadowOf(list).getNextStartedActivity();
        assertEquals(TCAudienceActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("88", watch.getStringExtra("room_id"));
        assertEquals("rtmp://play.example/live/88", watch.getStringExtra("play_url"));

        // normal_title_right is the title bar's right-hand button, which leads to the user's own
        // room.
        click(view(list, R.id.normal_title_right));
        assertEquals(MyLiveActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // The mall page's livebroadcast:// link enters live the same way.
    @Test
    public void mallPageLinkEntersLive() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        TabLayout tabs = view(main, R.id.tabLayout);
        tabs.getTabAt(1).select();
        idle();
        WebView web = view(main, R.id.shop_web);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "livebroadcast://live"));
        // The activity starts only after other work finishes, so the test polls. peek does not
        // consume the Intent, which leaves it for the next line.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TCVideoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // Watching a room, the gift sheet sends an owned gift to the room.
    @Test
    public void watcherSendsAGift() throws Exception {
        // GiveGift is supplied as well, so the send reaches the server and gets a success reply.
        server.supply("/Live1/api/Live/GetGiftConfig", GIFTS);
        server.supply("/Live1/api/Live/GiveGift", OK);
        // openRoom passes room 88, which the GiveGift body must carry as roomNumber.
        TCAudienceActivity watch = openRoom();

        click(view(watch, R.id.send_gift));
        Dialog sheet = awaitDialog(SendGiftDialog.class);
        // Row 0 is g1, owned 3 times; 2 is typed next, which is within the stock.
        click(row(sheet.findViewById(R.id.send_list), 0).findViewById(R.id.parent_layout));
        ((EditText) sheet.findViewById(R.id.send_num)).setText("2");
        // determine is the sheet's confirm button. The request is sent asynchronously, so body()
        // waits for it to arrive.
        click(sheet.findViewById(R.id.determine));

        // body() waits until the request arrives and parses the last one sent to this path.
        JSONObject body = body("Live1/api/Live/GiveGift");
        assertEquals("g1", body.getString("giftId"));
        assertEquals("88", body.getString("roomNumber"));
        assertEquals(2, body.getInt("giveCount"));
        assertFalse(body.getBoolean("isLinking"));
        // accountName is expected to be "btt" for this call.
        assertEquals("btt", body.getString("accountName"));
        // The success toast follows the reply, which comes back on an io thread, so the test waits
        // for it.
        await(() -> "赠送成功".equals(toastText()));
    }

    // More than the owned count is not sent; the sheet sends the user to buy gifts.
    @Test
    public void giftBeyondStockGoesToBuying() throws Exception {
        // GiveGift is not supplied, because this path must never be called.
        server.supply("/Live1/api/Live/GetGiftConfig", GIFTS);
        TCAudienceActivity watch = openRoom();

        click(view(watch, R.id.send_gift));
        Dialog sheet = awaitDialog(SendGiftDialog.class);
        click(row(sheet.findViewById(R.id.send_list), 0).findViewById(R.id.parent_layout));
        ((EditText) sheet.findViewById(R.id.send_num)).setText("4");
        // 4 is above g1's owned count of 3, so the sheet rejects it before any request is made.
        click(sheet.findViewById(R.id.determine));

        // The toast is read right after the click without waiting, so the stock check happens on
        // the main thread.
        assertEquals("礼物数量不足", toastText());
        assertEquals(BuyGiftActivity.class.getName(), shadowOf(watch).getNextStartedActivity().getComponent().getClassName());
        // find() does not wait; it checks only the requests received up to now.
        assertNull(find("Live1/api/Live/GiveGift"));
    }

    // A goods item in the room opens the shop page with the room's stream beside it; the
    // page's mall:// link goes back to the mall tab.
    @Test
    public void goodsInTheRoomOpenTheShopPage() throws Exception {
        // The goods sheet loads this list when it opens.
        server.supply("/Live1/api/Live/LiveRoomProductList", ROOM_GOODS);
        TCAudienceActivity watch = openRoom();

        click(view(watch, R.id.live_goods));
        Dialog sheet = awaitDialog(LiveGoodDialog.class);
        // The list request names the room the user is watching, 88.
        assertEquals("88", body("Live1/api/Live/LiveRoomProductList").getString("roomNumber"));
        // Row 1 is p2; its goods_layout opens the shop page.
        click(row(sheet.findViewById(R.id.recy_are), 1).findViewById(R.id.goods_layout));
        Activity shop = follow(watch);
        assertEquals(ShopAudienceActivity.class, shop.getClass());
        // The stream URL reaches the shop page under the key "playurl", not the "play_url" the
        // watching screen received.
        assertEquals("rtmp://play.example/live/88", shop.getIntent().getStringExtra("playurl"));

        WebView web = view(shop, R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("productId=p2") && url.contains("mallType=self"));
        // a page that asks for the location gets it only once the user allows it
        boolean[] granted = new boolean[1];
        // The chrome client is called directly, as the WebView would call it. The lambda records
        // the allow flag it is given.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://map.example",
                (origin, allow, retain) -> granted[0] = allow);
        // Nothing is granted until the user answers the dialog.
        assertFalse(granted[0]);
        // tvRight is the dialog's right-hand button, which grants the location for this request.
        click(awaitDialog(NormalDialog.class).findViewById(R.id.tvRight));
        assertTrue(granted[0]);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mall://index"));
        Intent mall = shadowOf(shop).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        // Extra "index" 1 selects the mall tab, the same index the mall tab test selects.
        assertEquals(1, mall.getIntExtra("index", 0));
        // The shop page finishes itself after starting MainActivity.
        assertTrue(shop.isFinishing());
    }

    // The user's own room shows its number and owned gifts, and starts the prepare screen
    // with the room's data.
    @Test
    public void myRoomShowsItselfAndStartsPreparing() throws Exception {
        // The room is in the normal state and carries its number, title, cover and push address,
        // which the prepare Intent must pass on.
        server.supply("/Live1/api/Live/GetUserLive", "{\"code\":\"Success\",\"data\":{\"roomNumber\":\"88\","
                + "\"roomTitle\":\"竹林直播\",\"coverUrl\":\"c.jpg\",\"pushAddress\":\"rtmp://push.example/88\",\"roomState\":\"normal\"}}");
        server.supply("/Live1/api/Live/GetGiftConfig", GIFTS);
        MyLiveActivity my = open(MyLiveActivity.class, new Intent());
        TextView roomNum = view(my, R.id.live_room_num);
        // The room number is filled in from the GetUserLive reply, so the test waits for the text.
        await(() -> "房间号 88".equals(roomNum.getText().toString()));
        assertEquals(View.VISIBLE, view(my, R.id.gift_settlement).getVisibility());
        RecyclerView owned = view(my, R.id.gift_own);
        // Both GIFTS entries are listed, including g2 with a count of 0.
        await(() -> owned.getAdapter().getItemCount() == 2);

        // sart_live is the start button's id as the layout names it.
        click(view(my, R.id.sart_live));
        // The reply's fields map to extras this way: coverUrl to roombg, roomTitle to roomtitle,
        // roomNumber to liveNum, and pushAddress to pushurl.
        Intent prepare = shadowOf(my).getNextStartedActivity();
        assertEquals(TCAnchorPrepareActivity.class.getName(), prepare.getComponent().getClassName());
        assertEquals("c.jpg", prepare.getStringExtra("roombg"));
        assertEquals("竹林直播", prepare.getStringExtra("roomtitle"));
        assertEquals("88", prepare.getStringExtra("liveNum"));
        assertEquals("rtmp://push.example/88", prepare.getStringExtra("pushurl"));
    }

    // A banned room cannot go live.
    @Test
    public void bannedRoomCannotStart() throws Exception {
        // roomState "forbid" marks the room as banned, and unsealTimeSpan travels with it.
        server.supply("/Live1/api/Live/GetUserLive", "{\"code\":\"Success\",\"data\":{\"roomNumber\":\"88\",\"roomState\":\"forbid\",\"unsealTimeSpan\":3600}}");
        MyLiveActivity my = open(MyLiveActivity.class, new Intent());
        TextView roomNum = view(my, R.id.live_room_num);
        await(() -> roomNum.getText().toString().contains("88"));

        click(view(my, R.id.sart_live));
        // The toast is read right after the click, so the ban check uses the room already loaded
        // and makes no new request.
        assertTrue(toastText().startsWith("您已被禁播"));
        // null means no activity was started, so the prepare screen never opens.
        assertNull(shadowOf(my).getNextStartedActivity());
    }

    // A changed title updates the room, then the live starts and the broadcast screen pushes
    // to the room's address until the anchor closes it.
    @Test
    public void anchorUpdatesRoomStartsAndClosesLive() throws Exception {
        // The reply returns room 99 and its push address, which differ from the 88 in the Intent.
        // The checks on the anchor screen can pass only if it uses this reply.
        server.supply("/Live1/api/Live/OperateLiveRoom", "{\"code\":\"Success\",\"data\":{\"roomNumber\":\"99\",\"pushAddress\":\"rtmp://push.example/99\"}}");
        server.supply("/Live1/api/Live/StartLive", OK);
        server.supply("/Live1/api/Live/CloseLive", OK);
        // The permissions are granted before the screen opens, because the prepare screen asks for
        // them.
        grantLivePermissions();
        TCAnchorPrepareActivity prepare = open(TCAnchorPrepareActivity.class, new Intent()
                .putExtra("roombg", "c.jpg").putExtra("roomtitle", "竹林直播")
                .putExtra("liveNum", "88").putExtra("pushurl", "rtmp://push.example/88"));

        ((EditText) view(prepare, R.id.anchor_tv_title)).setText("新竹笋上市");
        // Publishing first sends OperateLiveRoom with the new title, then StartLive.
        click(view(prepare, R.id.anchor_btn_publish));
        JSONObject body = body("Live1/api/Live/OperateLiveRoom");
        assertEquals("新竹笋上市", body.getString("roomTitle"));
        // This waits until StartLive arrives and keeps the call order that the started broadcast
        // screen depends on.
        request("Live1/api/Live/StartLive");
        await(() -> shadowOf(prepare).peekNextStartedActivity() != null);

        // follow() consumes the Intent that peek left in place.
        TCCameraAnchorActivity anchor = (TCCameraAnchorActivity) follow(prepare);
        // "房间号 99" rather than 88 shows the anchor screen takes its number from the
        // OperateLiveRoom reply.
        assertEquals("房间号 99", ((TextView) view(anchor, R.id.live_room_num)).getText().toString());
        assertEquals("rtmp://push.example/99", LiveService.getPushUrl());
        click(view(anchor, R.id.close_live));
        request("Live1/api/Live/CloseLive");
        await(anchor::isFinishing);
        // Closing the live clears the push URL that LiveService held while streaming.
        assertNull(LiveService.getPushUrl());
    }

    // A room with a cover but no title saves the title typed for it before going live.
    @Test
    public void untitledRoomSavesItsNewTitle() throws Exception {
        // The Intent below carries no roomtitle, which is the case this test covers.
        server.supply("/Live1/api/Live/OperateLiveRoom", "{\"code\":\"Success\",\"data\":{\"roomNumber\":\"88\",\"pushAddress\":\"rtmp://push.example/88\"}}");
        server.supply("/Live1/api/Live/StartLive", OK);
        grantLivePermissions();
        // The room has a cover (roombg) but no title.
        TCAnchorPrepareActivity prepare = open(TCAnchorPrepareActivity.class, new Intent()
                .putExtra("roombg", "c.jpg").putExtra("liveNum", "88").putExtra("pushurl", "rtmp://push.example/88"));
        ((EditText) view(prepare, R.id.anchor_tv_title)).setText("新竹笋上市");
        click(view(prepare, R.id.anchor_btn_publish));
        // Only the typed title is checked; StartLive is supplied so publishing can continue.
        assertEquals("新竹笋上市", body("Live1/api/Live/OperateLiveRoom").getString("roomTitle"));
    }

    // A first broadcast needs a cover picked from the album and uploaded as a "live" file;
    // the title keeps at most 15 characters.
    @Test
    public void firstBroadcastUploadsItsCover() throws Exception {
        grantLivePermissions();
        // Reading the album also needs READ_EXTERNAL_STORAGE, on top of the live permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The upload reply names the stored file, live/c.jpg, which must reach OperateLiveRoom as
        // coverUrl.
        server.supply("/api/FileUpload/Create", "{\"code\":\"Success\",\"data\":[\"live/c.jpg\"]}");
        server.supply("/Live1/api/Live/OperateLiveRoom", "{\"code\":\"Success\",\"data\":{\"roomNumber\":\"99\",\"pushAddress\":\"rtmp://push.example/99\"}}");
        TCAnchorPrepareActivity prepare = open(TCAnchorPrepareActivity.class, new Intent());
        EditText title = view(prepare, R.id.anchor_tv_title);
        // 17 characters are typed; the field keeps the first 15, so it ends in 四五 and drops 六七.
        title.setText("一二三四五六七八九十一二三四五六七");
        assertEquals(15, title.getText().length());
        // Publishing stays off while there is no cover.
        assertFalse(view(prepare, R.id.anchor_btn_publish).isEnabled());

        click(view(prepare, R.id.anchor_btn_cover));
        // In the photo type dialog, tvRight picks from the album, as the ACTION_PICK check
        // confirms.
        click(awaitDialog(PickPhototypeDialog.class).findViewById(R.id.tvRight));
        ShadowActivity.IntentForResult pick = shadowOf(prepare).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real temporary file gives the result Intent a file URI that the screen can upload.
        File picked = File.createTempFile("cover", ".jpg");
        // receiveResult delivers the pick to onActivityResult with the request code of the started
        // Intent.
        shadowOf(prepare).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // request() also matches a path followed by a query, so the FileType parameter can be
        // checked here.
        assertTrue(request("api/FileUpload/Create").path.endsWith("?FileType=live"));
        // Publishing turns on only after the upload reply sets the cover.
        await(() -> view(prepare, R.id.anchor_btn_publish).isEnabled());

        click(view(prepare, R.id.anchor_btn_publish));
        JSONObject body = body("Live1/api/Live/OperateLiveRoom");
        assertEquals("live/c.jpg", body.getString("coverUrl"));
        // The stored title is the 15 characters the field kept.
        assertEquals("一二三四五六七八九十一二三四五", body.getString("roomTitle"));
    }

    /** A camera result reaching a recreated prepare screen, whose photo dialog is gone, is dropped. */
    @Test
    public void cameraResultAfterARecreationIsIgnored() throws Exception {
        TCAnchorPrepareActivity prepare = open(TCAnchorPrepareActivity.class, new Intent());
        // onActivityResult is protected on Activity, so it is reached by reflection.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Request code 0x400 and RESULT_OK with null data reach a screen that never opened its
        // photo dialog. An exception inside it would make invoke throw and fail the test.
        result.invoke(prepare, 0x400, Activity.RESULT_OK, null);
        // The screen stays open after the result is dropped.
        assertFalse(prepare.isFinishing());
    }

    // The room's goods are listed; ticked ones are deleted, and success closes with RESULT_OK.
    @Test
    public void roomGoodsAreListedAndTickedOnesDeleted() throws Exception {
        server.supply("/Live1/api/Live/LiveRoomProductList", ROOM_GOODS);
        server.supply("/Live1/api/Live/DelProduct", OK);
        // roomid names the room whose goods are listed and then changed.
        OprateGoodsActivity goods = open(OprateGoodsActivity.class, new Intent().putExtra("roomid", "88"));
        TextView published = view(goods, R.id.publish_quatity);
        await(() -> "2".equals(published.getText().toString()));
        // "/10" is ROOM_GOODS's maxProductCount of 10 shown after a slash.
        assertEquals("/10", ((TextView) view(goods, R.id.totle_quatity)).getText().toString());
        JSONObject list = body("Live1/api/Live/LiveRoomProductList");
        // The list is requested as page 1 with 50 rows.
        assertEquals(1, list.getInt("pageNo"));
        assertEquals(50, list.getInt("pageSize"));

        // Deleting with nothing ticked only shows a toast and sends no request.
        click(view(goods, R.id.delete_shop));
        assertEquals("请先选择商品", toastText());
        assertNull(find("Live1/api/Live/DelProduct"));

        // Row 1 is p2, so p2 must be the only id sent.
        click(row(view(goods, R.id.cart_recycler), 1).findViewById(R.id.check_trade));
        click(view(goods, R.id.delete_shop));
        // The body lists the ticked goods under "list", one object per product.
        JSONArray deleted = body("Live1/api/Live/DelProduct").getJSONArray("list");
        assertEquals(1, deleted.length());
        assertEquals("p2", deleted.getJSONObject(0).getString("productId"));
        await(goods::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(goods).getResultCode());
    }

    // The goods search lists mall goods; the picked ones are added, within the room's limit.
    @Test
    public void searchedGoodsAreAddedWithinTheLimit() throws Exception {
        server.supply("/host/api/Mall/LikeSearch", SEARCH);
        server.supply("/Live1/api/Live/InsertProduct", OK);
        // maxcount 10 and currentlenght 10 mean the room is already full, so adding 1 item would
        // make 11, above the limit.
        SearchResultActivity result = open(SearchResultActivity.class, new Intent()
                .putExtra("word", "竹").putExtra("maxcount", 10).putExtra("currentlenght", 10));
        JSONObject search = body("host/api/Mall/LikeSearch");
        assertEquals("竹", search.getString("word"));
        assertFalse(search.getBoolean("isForAgent"));
        assertEquals(1, search.getInt("pageNo"));
        assertEquals(10, search.getInt("pageSize"));

        RecyclerView list = view(result, R.id.cart_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.check_trade));
        click(view(result, R.id.tvClose));
        // The limit in the toast text is the maxcount extra, 10.
        assertEquals("添加商品数量不能超过10", toastText());
        assertNull(find("Live1/api/Live/InsertProduct"));

        // A fresh screen with currentlenght 2: 2 + 1 = 3 ≤ 10, so the add is sent.
        result = open(SearchResultActivity.class, new Intent()
                .putExtra("word", "竹").putExtra("maxcount", 10).putExtra("currentlenght", 2));
        RecyclerView list2 = view(result, R.id.cart_recycler);
        await(() -> list2.getAdapter().getItemCount() == 1);
        click(row(list2, 0).findViewById(R.id.check_trade));
        click(view(result, R.id.tvClose));
        // The picked search result p7 is sent in the body's list.
        assertEquals("p7", body("Live1/api/Live/InsertProduct").getJSONArray("list").getJSONObject(0).getString("productId"));
        await(result::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
    }

    // Deleting and adding goods tell the server which room they belong to; the room
    // id travels from the goods screen through the search screens.
    @Test
    public void goodsChangesSendTheRoomNumber() throws Exception {
        server.supply("/Live1/api/Live/LiveRoomProductList", ROOM_GOODS);
        server.supply("/Live1/api/Live/DelProduct", OK);
        server.supply("/host/api/Mall/LikeSearch", SEARCH);
        server.supply("/Live1/api/Live/InsertProduct", OK);
        OprateGoodsActivity goods = open(OprateGoodsActivity.class, new Intent().putExtra("roomid", "88"));
        RecyclerView list = view(goods, R.id.cart_recycler);
        // The goods list must load before the search screens open, so that row 0 exists later.
        await(() -> list.getAdapter().getItemCount() == 2);

        click(view(goods, R.id.search));
        SearchGoodsActivity searchGoods = (SearchGoodsActivity) follow(goods);
        EditText word = view(searchGoods, R.id.search);
        word.setText("竹");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key and starts the
        // result screen.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = (SearchResultActivity) follow(searchGoods);
        RecyclerView found = view(result, R.id.cart_recycler);
        await(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0).findViewById(R.id.check_trade));
        click(view(result, R.id.tvClose));
        // Room 88 reached InsertProduct through the goods screen, the search screen and the result
        // screen.
        assertEquals("88", body("Live1/api/Live/InsertProduct").getString("roomNumber"));

        // The goods screen is still live, so its list can be ticked after the search screens.
        click(row(list, 0).findViewById(R.id.check_trade));
        click(view(goods, R.id.delete_shop));
        // Deleting from the same screen also names room 88.
        assertEquals("88", body("Live1/api/Live/DelProduct").getString("roomNumber"));
    }

    // A gift is bought after the trade password is checked and entered.
    @Test
    public void giftIsBoughtWithTheTradePassword() throws Exception {
        server.supply("/Live1/api/Live/GetGiftConfig", GIFTS);
        server.supply("/identity/api/User/V2/BaseInfo", TRADE_PASSWORD_SET);
        server.supply("/Live1/api/Live/BuyGift", OK);
        // Quantity 3 of g1 at 10 each shows as 30.00.
        BuyGiftActivity buy = openBuyGift("3");
        assertEquals("30.00", ((TextView) view(buy, R.id.pay_bamboo)).getText().toString());

        // The confirm click first checks the trade password through BaseInfo, then shows the pay
        // password sheet.
        click(view(buy, R.id.confirm_pay));
        enterPayPassword();
        JSONObject body = body("Live1/api/Live/BuyGift");
        assertEquals("g1", body.getString("giftId"));
        assertEquals(3, body.getInt("buyCount"));
        // The six digits typed into the sheet are sent as tradePassword.
        assertEquals("123456", body.getString("tradePassword"));
        assertEquals("btt", body.getString("accountName"));
        await(buy::isFinishing);
        assertEquals("购买成功", toastText());
        // A successful purchase finishes with RESULT_OK, so the caller can tell a gift was bought.
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
    }

    // When the trade password check fails, the buy button can be tapped again.
    @Test
    public void failedPasswordCheckLeavesBuyingOpen() {
        server.supply("/Live1/api/Live/GetGiftConfig", GIFTS);
        // A non-Success code leads to its message being shown as a toast.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"ServerBusy\",\"message\":\"服务繁忙\"}");
        BuyGiftActivity buy = openBuyGift("3");
        View confirm = view(buy, R.id.confirm_pay);
        click(confirm);
        await(() -> "服务繁忙".equals(toastText()));
        // After the failed check, the buy button can be tapped again.
        assertTrue(confirm.isEnabled());
    }

    // The quantity is whole; a typed decimal point is not taken.
    @Test
    public void giftQuantityTakesNoDecimalPoint() {
        server.supply("/Live1/api/Live/GetGiftConfig", GIFTS);
        BuyGiftActivity buy = openBuyGift("");
        EditText num = view(buy, R.id.buy_num);
        // Key events from the virtual keyboard go through the field's input filter, which setText
        // would not apply.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("1.5".toCharArray())) {
            num.dispatchKeyEvent(key);
        }
        // The '.' key is dropped, and "1", "5" remain as 15.
        assertEquals("15", num.getText().toString());
    }

    // The quantity bounds block the purchase; a missing trade password or real-name
    // check routes to the screen that sets it up.
    @Test
    public void buyingIsBlockedOrRoutedToSetup() throws Exception {
        server.supply("/Live1/api/Live/GetGiftConfig", GIFTS);
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":false}}");
        // 101 is above g1's maxVol of 100.
        BuyGiftActivity buy = openBuyGift("101");
        click(view(buy, R.id.confirm_pay));
        // The bound comes from maxVol and is shown as "100.0".
        assertEquals("输入数量要≤100.0", toastText());
        // The bounds check stops the purchase before the trade password check is made.
        assertNull(find("identity/api/User/V2/BaseInfo"));

        ((EditText) view(buy, R.id.buy_num)).setText("2");
        // 2 is within 1 to 100, so BaseInfo is asked and reports no trade password.
        click(view(buy, R.id.confirm_pay));
        request("identity/api/User/V2/BaseInfo");
        // The right-hand button of the dialog leads to setting a trade password.
        click(awaitDialog(NormalDialog.class).findViewById(R.id.tvRight));
        assertEquals(SetTradePsdActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());

        // New replies for the same paths are supplied for the next round, in which the password is
        // set.
        server.supply("/identity/api/User/V2/BaseInfo", TRADE_PASSWORD_SET);
        // This code makes the purchase fail for a missing real-name check, which the dialog below
        // routes to verification.
        server.supply("/Live1/api/Live/BuyGift", "{\"code\":\"UnRealizedAuthetication\",\"message\":\"未实名\"}");
        click(view(buy, R.id.confirm_pay));
        enterPayPassword();
        // Here the right-hand button leads to the real-name screen.
        click(awaitDialog(NormalDialog.class).findViewById(R.id.tvRight));
        assertEquals(RealNameVerifyActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    // The gift ledger lists buy and use rows.
    @Test
    public void giftLedgerListsBuysAndUses() throws Exception {
        server.supply("/Live1/api/Live/GetGiftBill", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
                + "{\"recordType\":\"buy\",\"giftName\":\"玫瑰\",\"giftCount\":5,\"mark\":\"+\",\"setupTimeSpan\":1600000000},"
                + "{\"recordType\":\"give\",\"giftName\":\"游艇\",\"giftCount\":1,\"mark\":\"-\",\"setupTimeSpan\":1600000100}]}}");
        GiftRecordActivity ledger = open(GiftRecordActivity.class, new Intent());
        JSONObject body = body("Live1/api/Live/GetGiftBill");
        // pageSize is compared as the text "15".
        assertEquals("15", body.getString("pageSize"));
        assertEquals(1, body.getInt("pageNo"));
        RecyclerView list = view(ledger, R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 2);
        // recordType buy shows as "购买" and give as "使用", each followed by the gift name.
        assertTrue(texts(row(list, 0)).contains("购买玫瑰"));
        assertTrue(texts(row(list, 1)).contains("使用游艇"));
        // mark "+" and giftCount 5 show as "+5".
        assertTrue(texts(row(list, 0)).contains("+5"));
    }

    // The sales records open a product's buyers.
    @Test
    public void salesRecordsOpenTheBuyers() throws Exception {
        server.supply("/Live1/api/Live/GetLiveShopBill", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
                + "{\"productId\":\"p1\",\"skuId\":\"s1\",\"productName\":\"竹笋\",\"imgUrl\":\"/a.jpg\",\"price\":12,\"userCount\":2,\"totalBuyCount\":3}]}}");
        server.supply("/Live1/api/Live/GetLiveShopBillDetails", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
                + "{\"userName\":\"张三\",\"count\":2},{\"userName\":\"李四\",\"count\":1}]}}");
        SellRecordActivity records = open(SellRecordActivity.class, new Intent());
        RecyclerView list = view(records, R.id.cart_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("竹笋"));
        click(row(list, 0).findViewById(R.id.goods_layout));

        SellDetailActivity detail = (SellDetailActivity) follow(records);
        // The count shown is the product's totalBuyCount, 3, not its userCount of 2.
        assertEquals("3件", ((TextView) view(detail, R.id.sell_num)).getText().toString());
        JSONObject body = body("Live1/api/Live/GetLiveShopBillDetails");
        assertEquals("p1", body.getString("productId"));
        // The detail request names both the product and its sku from the chosen row.
        assertEquals("s1", body.getString("skuId"));
        assertEquals(1, body.getInt("pageNo"));
        RecyclerView buyers = view(detail, R.id.cart_recycler);
        await(() -> buyers.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(buyers, 0)).contains("张三"));
        // Each buyer's count shows with "件", here 2.
        assertTrue(texts(row(buyers, 0)).contains("2件"));
    }

    // The settleable gifts are applied for with the trade password; the records open from
    // the same screen.
    @Test
    public void giftsAreSettled() throws Exception {
        // canApplySpan 1 opens settling; g1 has 5 gifts to settle and g2 has none; hisList has one
        // earlier entry.
        server.supply("/Live1/api/Live/GetCanBalanceGift", "{\"code\":\"Success\",\"data\":{\"canApplySpan\":1,\"applyStr\":\"每周一可结算\","
                + "\"list\":[{\"giftId\":\"g1\",\"giftName\":\"玫瑰\",\"count\":5,\"giftImgUrl\":\"rose\"},"
                + "{\"giftId\":\"g2\",\"giftName\":\"游艇\",\"count\":0,\"giftImgUrl\":\"yacht\"}],"
                + "\"hisList\":[{\"giftId\":\"g1\",\"giftName\":\"玫瑰\",\"count\":20,\"giftImgUrl\":\"rose\"}]}}");
        server.supply("/identity/api/User/V2/BaseInfo", TRADE_PASSWORD_SET);
        server.supply("/Live1/api/Live/ApplyBalance", OK);
        server.supply("/Live1/api/Live/ApplyBill", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
                + "{\"recordId\":\"r1\",\"applyStatus\":\"waiting\",\"applyTimeSpan\":1600000000,"
                + "\"giftList\":[{\"giftId\":\"g1\",\"giftName\":\"玫瑰\",\"giftImgUrl\":\"rose\",\"count\":5}]}]}}");
        GiftSettleActivity settle = open(GiftSettleActivity.class, new Intent().putExtra("liveNum", "88"));
        TextView confirm = view(settle, R.id.confirm_settle);
        TextView tip = view(settle, R.id.tip_spc);
        await(() -> "每周一可结算".equals(tip.getText().toString()));
        // With settling open, the button reads "确认结算".
        assertEquals("确认结算", confirm.getText().toString());
        // The history list shows the single hisList entry.
        assertEquals(1, ((RecyclerView) view(settle, R.id.history_gift_list)).getAdapter().getItemCount());

        click(confirm);
        click(awaitDialog(NormalDialog.class).findViewById(R.id.tvRight));
        enterPayPassword();
        JSONObject body = body("Live1/api/Live/ApplyBalance");
        JSONArray gifts = body.getJSONArray("list");
        // Only g1 is sent; g2's count of 0 is left out.
        assertEquals(1, gifts.length());
        assertEquals("g1", gifts.getJSONObject(0).getString("giftId"));
        // Each gift is sent with its full count, 5 for g1, under giftCount.
        assertEquals(5, gifts.getJSONObject(0).getInt("giftCount"));
        assertEquals("123456", body.getString("tradePassword"));
        // RESULT_OK is set without finishing the screen, so its record button can still be clicked
        // below.
        await(() -> shadowOf(settle).getResultCode() == Activity.RESULT_OK);

        click(view(settle, R.id.settle_record));
        SettleRecordActivity records = (SettleRecordActivity) follow(settle);
        // The record list is requested with a page size of 15.
        assertEquals("15", body("Live1/api/Live/ApplyBill").getString("pageSize"));
        RecyclerView applied = view(records, R.id.cart_recycler);
        await(() -> applied.getAdapter().getItemCount() == 1);
        // For this waiting record, the settle_ly part of the row is hidden.
        assertEquals(View.GONE, row(applied, 0).findViewById(R.id.settle_ly).getVisibility());
    }

    // Closing the pay password sheet leaves the settlement button usable.
    @Test
    public void closingThePasswordSheetLeavesSettlingOpen() {
        server.supply("/Live1/api/Live/GetCanBalanceGift", "{\"code\":\"Success\",\"data\":{\"canApplySpan\":1,\"applyStr\":\"每周一可结算\","
                + "\"list\":[{\"giftId\":\"g1\",\"giftName\":\"玫瑰\",\"count\":5,\"giftImgUrl\":\"rose\"}],\"hisList\":[]}}");
        server.supply("/identity/api/User/V2/BaseInfo", TRADE_PASSWORD_SET);
        GiftSettleActivity settle = open(GiftSettleActivity.class, new Intent().putExtra("liveNum", "88"));
        TextView confirm = view(settle, R.id.confirm_settle);
        TextView tip = view(settle, R.id.tip_spc);
        await(() -> "每周一可结算".equals(tip.getText().toString()));
        click(confirm);
        click(awaitDialog(NormalDialog.class).findViewById(R.id.tvRight));
        // paying_psd_close closes the sheet without submitting.
        click(awaitDialog(PayingPasswordDialog.class).findViewById(R.id.paying_psd_close));
        // After the sheet is closed, the confirm button is usable again.
        assertTrue(confirm.isEnabled());
        // No settlement request was sent.
        assertNull(find("Live1/api/Live/ApplyBalance"));
    }

    // Outside the settlement window the button is off.
    @Test
    public void settlementClosedOutsideItsWindow() {
        // canApplySpan 0 puts the screen outside its window.
        server.supply("/Live1/api/Live/GetCanBalanceGift", "{\"code\":\"Success\",\"data\":{\"canApplySpan\":0,\"applyStr\":\"每周一可结算\",\"list\":[],\"hisList\":[]}}");
        GiftSettleActivity settle = open(GiftSettleActivity.class, new Intent().putExtra("liveNum", "88"));
        TextView confirm = view(settle, R.id.confirm_settle);
        await(() -> "暂未开放".equals(confirm.getText().toString()));
        // With settling closed, the button is off as well as relabelled.
        assertFalse(confirm.isEnabled());
    }

    // ---- helpers ----

    private TCAudienceActivity openRoom() {
        // Room 88 and its play URL are the values the watching tests check in the requests and
        // Intents.
        return open(TCAudienceActivity.class, new Intent()
                .putExtra("room_id", "88").putExtra("room_title", "竹林直播").putExtra("user_nick", "老王")
                .putExtra("play_url", "rtmp://play.example/live/88"));
    }

    /** Opens the gift shop, picks the first gift and types the quantity. */
    private BuyGiftActivity openBuyGift(String quantity) {
        // The screen loads GIFTS, and its list is read once both gifts are in.
        BuyGiftActivity buy = open(BuyGiftActivity.class, new Intent());
        RecyclerView gifts = view(buy, R.id.gift_list);
        // The list fills from the reply on an io thread, so row 0 exists only after this wait.
        await(() -> gifts.getAdapter().getItemCount() == 2);
        // Row 0 is g1, whose price and limits the buying tests rely on.
        click(row(gifts, 0).findViewById(R.id.parent_layout));
        ((EditText) view(buy, R.id.buy_num)).setText(quantity);
        return buy;
    }

    // Waits for the pay password sheet, types the six digits and drains the looper. The sheet goes
    // on from the typed text alone, without another click.
    private void enterPayPassword() {
        Dialog pay = awaitDialog(PayingPasswordDialog.class);
        ((EditText) pay.findViewById(R.id.paying_psd_input)).setText("123456");
        // Idling runs the sheet's reaction to the typed text on the main thread.
        idle();
    }

    /** The permissions the prepare screen asks for, as the user grants them. */
    private void grantLivePermissions() {
        // These, with the storage permission granted in the cover test, are what the prepare
        // screen is given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume in order.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Draining the looper runs work the screen posted while it started.
        idle();
        return activity;
    }

    /** Opens the activity that the given one started last. */
    private Activity follow(Activity from) throws Exception {
        // The Intent is consumed, so a second call reads the next one. If nothing was started,
        // next is null and the call throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    // The caller's declared type decides the cast; a mismatch surfaces as a ClassCastException
    // where the result is assigned.
    @SuppressWarnings("unchecked")
    private static <V extends View> V view(Activity activity, int id) {
        // Returns null for an id that is not in the activity's layout.
        return (V) activity.findViewById(id);
    }

    // Runs only the tasks already queued on the main looper, without sleeping, so replies still in
    // flight on io threads are not waited for.
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The click and whatever it posts to the main looper both run before the method returns.
    private void click(View view) {
        view.performClick();
        idle();
    }

    /** The latest dialog once one of that class is showing (replies that open it come on io threads). */
    private Dialog awaitDialog(Class<? extends Dialog> cls) {
        // The latest dialog can be an earlier one, or one already dismissed, so both its class and
        // isShowing are checked.
        await(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The row at position, after laying the list out. */
    private View row(RecyclerView list, int position) {
        // Both sizes are EXACTLY, 1080 by 4000 pixels, so the RecyclerView lays out and binds rows
        // without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Throws if the position is outside the adapter or not laid out within 4000 pixels.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All text shown in a view and its children. */
    private String texts(View view) {
        // A TextView returns only its own text; any other view returns its children's texts joined
        // up.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child's text is followed by '|'. For example, texts "a" and "b" give
                // "a|b|", so a checked phrase must come from a single TextView.
                sb.append(texts(group.getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }

    // The path is given without its leading slash. A request matches when its path equals it or
    // continues with a query string.
    private BackendStandIn.Request find(String path) {
        for (BackendStandIn.Request r : server.requests()) {
            // The first match in the order received is returned.
            if (r.path.equals("/" + path) || r.path.startsWith("/" + path + "?")) {
                return r;
            }
        }
        return null;
    }

    /** The last request sent to path, once it has arrived. */
    private BackendStandIn.Request request(String path) {
        // Fails after the 30 seconds that await allows if nothing is ever sent to path.
        await(() -> find(path) != null);
        // The last match wins, so a path called twice, like BaseInfo in the setup routing test,
        // yields the latest request.
        BackendStandIn.Request last = null;
        for (BackendStandIn.Request r : server.requests()) {
            if (r.path.equals("/" + path) || r.path.startsWith("/" + path + "?")) {
                last = r;
            }
        }
        return last;
    }

    // Throws if no request arrives or if its body is not a JSON object.
    private JSONObject body(String path) throws Exception {
        return new JSONObject(request(path).body);
    }
}
