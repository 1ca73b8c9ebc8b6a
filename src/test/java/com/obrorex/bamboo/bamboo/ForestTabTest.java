/*
 * Exercises the main screen's forest tab and the activation steps screen against the test server.
 * Each test queues JSON answers for the paths the tab requests, opens the screen and taps views.
 * It then checks request bodies, badges, dialogs and the intents of the screens started. Earnings
 * appear as water balls: tapping one opens a word check whose words must be tapped in keyWord
 * order, and only then is the receive request sent and the wallet refreshed. Red packets come
 * either from the unreceived list, which is fetched only while the home notice's time window is
 * open, or from a lucky event on the socket.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.widget.PlanteTypeDialog;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.widget.NormalDialog;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.robinhood.ticker.TickerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forest tab (BambooFragment in MainActivity tab 0): earnings, red packets, badges, entries. */
public class ForestTabTest extends BambooTestBase {

    /**
     * The paths differ in case (Host and host) and request() compares them exactly, so each must
     * be written as the app sends it.
     */
    private static final String EARNINGS = "/Host/api/Activity/TodayEarningList";
    private static final String RECEIVE = "/host/api/Activity/ReceiveEarning";
    private static final String WALLET = "/host/api/Wallet/WalletOverview";

    /**
     * Queues one SCORE earning of 1.5 with hasPlant and hasLucky true. verifyWords becomes the
     * check's keyWord: each space-separated word is one tap, and the receive request sends the
     * words joined without the space.
     */
    private void supplyEarning(String verifyWords) {
        server.supply(EARNINGS, "{\"code\":\"Success\",\"data\":{\"hasPlant\":true,\"hasLucky\":true,"
                + "\"verify\":[{\"keyWord\":\"" + verifyWords + "\",\"imgUrl\":\"/ad.png\",\"link\":\"\"}],"
                + "\"earning\":[{\"vol\":1.5,\"earningType\":\"SCORE\",\"earningsId\":\"e1\"}]}}");
    }

    /** Taps the only water ball, which opens the word check. */
    private void tapBall(View forest) {
        ViewGroup balls = (ViewGroup) forest.findViewById(R.id.id_waterball);
        await(() -> balls.getChildCount() == 1);
        // The ball shows the earning with two decimals, so 1.5 becomes 1.50.
        assertEquals("1.50", ((TextView) balls.getChildAt(0)).getText().toString());
        click(balls.getChildAt(0));
        assertNotNull(shownDialog());
    }

    /** Taps the given words in the open word check. */
    private void answer(String... words) {
        // Each word is looked up among all the choice rows; row lays the list out so the row
        // exists. A word that is not found is skipped without failing.
        RecyclerView choices = (RecyclerView) shownDialog().findViewById(R.id.bottom_recl);
        for (String word : words) {
            for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
                TextView choice = (TextView) row(choices, i).findViewById(R.id.top_value);
                if (choice.getText().toString().equals(word)) {
                    click(choice);
                    break;
                }
            }
        }
    }

    @Test
    public void collectEarning_checksWordsSendsReceiveAndRefreshesWallet() throws Exception {
        supplyEarning("竹 林");
        server.supply(RECEIVE, "{\"code\":\"Success\"}");
        server.supply(WALLET, "{\"code\":\"Success\",\"data\":[{\"accountName\":\"btt\",\"availableAsset\":8.5}]}");
        View forest = openForest();
        // Records the text of each view added to the assets animation layer; the one ball should
        // float a single +1.50.
        List<String> floated = new ArrayList<>();
        ((ViewGroup) forest.findViewById(R.id.id_ll_add_assets_anim)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override public void onChildViewAdded(View parent, View child) {
                        floated.add(((TextView) child).getText().toString());
                    }
                    @Override public void onChildViewRemoved(View parent, View child) { }
                });
        tapBall(forest);
        answer("竹", "林");

        // The body carries the earning's type, the verify entry's imgUrl and the tapped words
        // joined; Version must equal the value the app sends.
        JSONObject sent = body(awaitRequest(RECEIVE));
        assertEquals("SCORE", sent.getString("earningType"));
        assertEquals("/ad.png", sent.getString("imgUrl"));
        assertEquals("竹林", sent.getString("keyWord"));
        assertEquals("20200109", sent.getString("Version"));
        awaitRequest(WALLET);
        assertEquals(Collections.singletonList("+1.50"), floated);
        TickerView balance = (TickerView) forest.findViewById(R.id.account_quatity);
        // The wallet's btt availableAsset of 8.5 is shown with two decimals.
        await(() -> "8.50".equals(balance.getText()));
        ViewGroup balls = (ViewGroup) forest.findViewById(R.id.id_waterball);
        // The collected ball is removed from the ball layer.
        await(() -> balls.getChildCount() == 0);
    }

    @Test
    public void collectEarning_wrongOrderIsRefusedAndUnverifiedUserIsSentToRealName() throws Exception {
        supplyEarning("竹 林");
        // The UnRealizedAuthetication code makes the tab offer real-name verification in a
        // NormalDialog.
        server.supply(RECEIVE, "{\"code\":\"UnRealizedAuthetication\",\"message\":\"未实名\"}");
        tapBall(openForest());
        // Tapping the second word first is refused with a toast, and the check stays open for the
        // correct order that follows.
        answer("林");
        assertEquals("请按照正确的顺序点击", toastText());
        answer("竹", "林");
        awaitRequest(RECEIVE);
        await(() -> shownDialog() instanceof NormalDialog);
        // tvRight is the dialog button that starts RealNameVerifyActivity from the main screen.
        click(shownDialog().findViewById(R.id.tvRight));
        assertEquals(RealNameVerifyActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** The update check finds nothing new, so the home notice (red-packet window) is fetched. */
    private void supplyRedPacketWindow(long start, long end) {
        server.supply("/api/Message/AndroidVersion", "{\"code\":\"Success\",\"data\":{\"version_code\":\"1\"}}");
        // startTime and endTime are in seconds; the callers pass offsets from
        // System.currentTimeMillis() / 1000.
        server.supply("/api/Message/HomeNotice", "{\"code\":\"Success\",\"data\":{\"noticeId\":\"n1\","
                + "\"luckyMoneyConfig\":{\"startTime\":" + start + ",\"endTime\":" + end + "}}}");
    }

    @Test
    public void claimRedPacket_opensItAndShowsItsDetail() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The window opened a minute ago and closes in an hour, so the unreceived list is fetched.
        supplyRedPacketWindow(now - 60, now + 3600);
        server.supply("/host/api/Wallet/UnRecvLuckyMoney", "{\"code\":\"Success\",\"data\":["
                + "{\"orderId\":\"o1\",\"nickName\":\"官方\",\"profilePhoto\":\"p.png\",\"remark\":\"恭喜发财\",\"expriedTime\":0}]}");
        server.supply("/host/api/Wallet/RecvLuckyMoney", "{\"code\":\"Success\"}");
        View forest = openForest();
        View badge = forest.findViewById(R.id.accept_red);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", text(forest, R.id.accept_red_num));
        // send_redenvelope shows inside the window; the next test expects it hidden outside the
        // window.
        assertEquals(View.VISIBLE, forest.findViewById(R.id.send_redenvelope).getVisibility());

        click(badge);
        Dialog packet = shownDialog();
        assertEquals("官方", text(packet.getWindow().getDecorView(), R.id.red_bag_username));
        assertEquals("恭喜发财", text(packet.getWindow().getDecorView(), R.id.red_spc));
        click(packet.findViewById(R.id.open_red_bag));
        // idleFor runs the delayed work after the open tap. The receive request carries the
        // packet's orderId, the badge hides, the dialog closes and the detail screen gets the same
        // orderid.
        idleFor(1000);
        assertEquals("o1", body(awaitRequest("/host/api/Wallet/RecvLuckyMoney")).getString("orderId"));
        await(() -> badge.getVisibility() == View.GONE);
        Intent detail = next(main);
        assertEquals(RedBagDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("orderid"));
        assertFalse(packet.isShowing());
    }

    @Test
    public void redPacket_outsideTheWindowStaysHiddenAndSocketLuckyEventAddsOne() {
        long now = System.currentTimeMillis() / 1000;
        // The window closed an hour ago, so the unreceived list is never requested and sending
        // stays hidden.
        supplyRedPacketWindow(now - 7200, now - 3600);
        View forest = openForest();
        awaitRequest("/api/Message/HomeNotice");
        // A lucky socket event adds one packet by itself; its Source is shown as the sender's name
        // in the packet dialog.
        server.supplyChat("{\"Event\":\"lucky\",\"Data\":[{\"Source\":\"好友甲\",\"OrderId\":\"o2\","
                + "\"Title\":\"大吉\",\"Remark\":\"h.png\",\"SetUpTimeLong\":1}]}");
        View badge = forest.findViewById(R.id.accept_red);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", text(forest, R.id.accept_red_num));
        assertEquals(View.GONE, forest.findViewById(R.id.send_redenvelope).getVisibility());
        assertEquals(null, request("/host/api/Wallet/UnRecvLuckyMoney"));
        click(badge);
        assertEquals("好友甲", text(shownDialog().getWindow().getDecorView(), R.id.red_bag_username));
    }

    @Test
    public void entries_unreadBadgeAndScreensOpenedWithTheFriendRequestFlag() throws Exception {
        // hasFriendAsk true shows the friend dot, and the watering and sending screens are started
        // with friendnum true.
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"userName\":\"zhulin01\","
                + "\"nickName\":\"竹林\",\"hasFriendAsk\":true,\"isBindWechat\":true,\"phoneNumber\":\"13800000000\"}}");
        server.supply("/api/Message/GetOffLineMessageCount", "{\"code\":\"Success\",\"data\":{\"count\":5}}");
        View forest = openForest();
        // The count request names the user and the default role and carries no pageNo.
        JSONObject count = body(awaitRequest("/api/Message/GetOffLineMessageCount"));
        assertEquals(ME, count.getString("uId"));
        assertEquals("default", count.getString("role"));
        assertFalse(count.has("pageNo"));
        View unread = forest.findViewById(R.id.msg_num);
        await(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("5", text(forest, R.id.msg_num));
        View friendDot = forest.findViewById(R.id.friend_num);
        await(() -> friendDot.getVisibility() == View.VISIBLE);

        click(forest.findViewById(R.id.message_center));
        assertEquals(MsgCenterActivity.class.getName(), next(main).getComponent().getClassName());
        // Opening the message centre hides the unread badge.
        assertEquals(View.GONE, unread.getVisibility());

        click(forest.findViewById(R.id.go_watering));
        Intent watering = next(main);
        assertEquals(WateringActivity.class.getName(), watering.getComponent().getClassName());
        assertTrue(watering.getBooleanExtra("friendnum", false));
        // Opening watering hides the friend dot.
        assertEquals(View.GONE, friendDot.getVisibility());

        click(forest.findViewById(R.id.send_redenvelope));
        Intent send = next(main);
        assertEquals(SendFriendActivity.class.getName(), send.getComponent().getClassName());
        assertTrue(send.getBooleanExtra("friendnum", false));

        click(forest.findViewById(R.id.raiders_jump));
        assertEquals(RaidersActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void activation_tapOpensStepsAndPlantStepReopensThePlantTypes() throws Exception {
        // No plant, no lucky money and no balls, while the package config lists one package with
        // isPlanting true.
        server.supply(EARNINGS, "{\"code\":\"Success\",\"data\":{\"hasPlant\":false,\"hasLucky\":false,\"verify\":[],\"earning\":[]}}");
        server.supply("/Host/api/Package/PackageConfig", "{\"code\":\"Success\",\"data\":[{\"packageName\":\"龙竹\",\"isPlanting\":true}]}");
        // The stored phone_mine number is shown on the steps screen, and its phone-binding step is
        // then disabled.
        SPUtils.putString(app, "phone_mine", "13800000000");
        View forest = openForest();
        awaitRequest("/Host/api/Package/PackageConfig");
        awaitRequest(EARNINGS);
        awaitAnswers();
        View activation = forest.findViewById(R.id.svg_image);
        click(activation);
        // The activation image hides on tap, and the steps screen is started for a result with
        // isshop and isplante both false.
        assertEquals(View.GONE, activation.getVisibility());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivatAcitivity.class.getName(), started.intent.getComponent().getClassName());
        assertFalse(started.intent.getBooleanExtra("isshop", true));
        assertFalse(started.intent.getBooleanExtra("isplante", true));

        Activity steps = open(ActivatAcitivity.class, started.intent);
        assertEquals("13800000000", text(steps, R.id.phone_num));
        assertFalse(steps.findViewById(R.id.bind_phone_ly).isEnabled());
        // The plant step finishes the steps screen with RESULT_OK.
        click(steps, R.id.bamb_plant_ly);
        assertTrue(steps.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());

        // receiveResult hands that result to the main screen as the system would; idle then runs
        // what it posts, which shows the plant type dialog.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(shownDialog() instanceof PlanteTypeDialog);
    }

    @Test
    public void activationSteps_pendingPhoneOpensBindingAndShopOpensTheMallTab() {
        // isplante true disables the plant step. With no phone_mine stored, the phone step opens
        // BindPhoneActivity.
        Activity steps = open(ActivatAcitivity.class, new Intent().putExtra("isshop", false).putExtra("isplante", true));
        assertFalse(steps.findViewById(R.id.bamb_plant_ly).isEnabled());
        click(steps, R.id.bind_phone_ly);
        assertEquals(BindPhoneActivity.class.getName(), next(steps).getComponent().getClassName());

        // A second steps screen for the shop step, which opens MainActivity with index 1 and
        // finishes the steps screen.
        steps = open(ActivatAcitivity.class, new Intent().putExtra("isshop", false).putExtra("isplante", true));
        click(steps, R.id.shop_luck_ly);
        Intent mall = next(steps);
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals(1, mall.getIntExtra("index", 0));
        assertTrue(steps.isFinishing());
    }
}
