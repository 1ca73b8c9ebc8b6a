/*
 * Tests the main screen after sign-in: five tabs and their pages, the user load, socket messages
 * and notices, cart upload, update and notice dialogs, and back handling. Further tests cover
 * token renewal and what the mall, plan, OTC and mine tabs do. Before each test, setUp signs in,
 * stores a refresh token and opens the database, and supplies default replies for the user,
 * version and notice requests. Each test then starts MainActivity, often on a chosen tab through
 * the "index" extra. It waits on requests, views, preferences or database rows by moving the
 * clock, because the screen's work finishes asynchronously.
 */
package com.obrorex.bamboo.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.BambwebActivity;
import com.obrorex.bamboo.bamboo.BusinesswebActivity;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.bamboo.m.MsgEntity;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.base.NoticeDateEntity;
import com.obrorex.bamboo.large.LargeEntrustActivity;
import com.obrorex.bamboo.login.LoginTypeActivity;
import com.obrorex.bamboo.login.ScreenTestBase;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.main.fragment.MineFragment;
import com.obrorex.bamboo.main.fragment.OtcFragment;
import com.obrorex.bamboo.main.fragment.PlanFragment;
import com.obrorex.bamboo.main.fragment.ShopFragment;
import com.obrorex.bamboo.main.widget.TabView;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.SefaCenterActivity;
import com.obrorex.bamboo.mine.UserManegerActivity;
import com.obrorex.bamboo.shop.m.GoodsCountEntity;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.obrorex.bamboo.wallet.TraderActionActivity;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (main shell, session upkeep) and what its mall, plan, OTC and mine tabs do. */
public class MainScreenTest extends ScreenTestBase {

    /**
     * The user-info request path, used for both the canned reply and waiting on the request.
     */
    private static final String USER_PATH = "/identity/api/User/V2/BaseInfo";
    /**
     * User reply whose %s sets isBindWechat, so one test can leave WeChat unbound.
     */
    private static final String USER = "{\"code\":\"Success\",\"data\":{\"userName\":\"1001\",\"nickName\":\"竹子\","
            + "\"phoneNumber\":\"13800000000\",\"agentStatus\":\"success\",\"isBindWechat\":%s}}";
    private static final String NOTICE_PATH = "/api/Message/HomeNotice";
    /**
     * Home notice without an imagePath, used when a test expects no notice dialog.
     */
    private static final String NO_NOTICE = "{\"code\":\"Success\",\"data\":{\"luckyMoneyConfig\":{\"startTime\":0,\"endTime\":0}}}";

    @Before
    public void signIn() {
        // Adds on to the base sign-in: "ref1" is the refresh token the renewal test expects to be
        // sent.
        super.signIn();
        SPUtils.putString(app, "refresh_token", "ref1");
        // the splash screen opens the database before the main screen runs
        GreenDaoHelper.getInstances().setDatabase();
        // Version 45 brings no update dialog; the update test raises it to 46.
        server.supply(USER_PATH, String.format(USER, "true"));
        server.supply("/api/Message/AndroidVersion", version(45));
        server.supply(NOTICE_PATH, NO_NOTICE);
    }

    // ---- main shell ----

    @Test
    public void mainShell_fiveTabsInOrder_userFromTokenAndServer_socketOpened() {
        MainActivity main = start(MainActivity.class, new Intent());
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        String[] titles = {"竹林", "商城", "扶贫计划", "交易", "我的"};
        Class<?>[] pages = {BambooFragment.class, ShopFragment.class, PlanFragment.class, OtcFragment.class, MineFragment.class};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            TabView tab = (TabView) tabs.getTabAt(i).getCustomView();
            // each title names the page under it (the first commit swapped 竹林 and 我的)
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tvTabName)).getText().toString());
            // The pager's adapter is cast to FragmentPagerAdapter to read the page class at each
            // position.
            assertEquals(pages[i], ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        assertEquals(0, pager.getCurrentItem());

        assertEquals("1001", SPUtils.getString(app, "user_sub"));
        awaitRequest("/btt");
        // The socket request's query carries the signed-in user's sub, 1001.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/btt?n=zhulin&u=1001&tm=Android")));
        TextView nickname = fragment(main, MineFragment.class).getView().findViewById(R.id.tv_nick_name);
        awaitClock(() -> "竹子".contentEquals(nickname.getText()));
        assertEquals("13800000000", SPUtils.getString(app, "phone_mine"));
        // The user request carries the JWT as a Bearer token.
        assertEquals("Bearer " + JWT, awaitRequest(USER_PATH).header("Authorization"));

        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        // An index of -1 in a new intent leaves the current tab as it is; a valid index switches
        // to it.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("index", -1));
        assertEquals(3, pager.getCurrentItem());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("index", 1));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void mainShell_coldStartShowsTheAccountOnTheMineTabWithoutComingBack() {
        MainActivity main = start(MainActivity.class, new Intent());
        TextView nickname = fragment(main, MineFragment.class).getView().findViewById(R.id.tv_nick_name);
        awaitClock(() -> "竹子".contentEquals(nickname.getText()));
        // The account is stored under "useradress" when the screen is first started.
        assertEquals("1001", SPUtils.getString(app, "useradress"));
    }

    @Test
    public void mainShell_newerVersionOffersTheUpdate_elseTheHomeNoticeOpensItsLink() {
        server.supply("/api/Message/AndroidVersion", version(46));
        start(MainActivity.class, new Intent());
        awaitClock(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", text(update, R.id.tvTitle));
        assertEquals("修复问题", text(update, R.id.tag_tv));
        // While the update is offered, the home notice is never requested.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals(NOTICE_PATH)));

        server.supply("/api/Message/AndroidVersion", version(45));
        server.supply(NOTICE_PATH, "{\"code\":\"Success\",\"data\":{\"imagePath\":\"http://img/ad.png\",\"noticeId\":\"n1\","
                + "\"linkUrl\":\"http://site/act?id=1\",\"luckyMoneyConfig\":{\"startTime\":0,\"endTime\":0}}}");
        MainActivity main = start(MainActivity.class, new Intent());
        awaitRequest(NOTICE_PATH);
        // Waits for a dialog other than the update dialog from the first start, and for it to be
        // showing.
        awaitClock(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ad_image).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(FinanceActivity.class.getName(), link.getComponent().getClassName());
        // The token is joined with '&' because the link already has a query string.
        assertEquals("http://site/act?id=1&token=" + JWT, link.getStringExtra("weburl"));
        assertEquals(2, link.getIntExtra("urltype", 0));
    }

    @Test
    public void mainShell_userWithoutWeChatIsAskedToBindIt() {
        server.supply(USER_PATH, String.format(USER, "false"));
        MainActivity main = start(MainActivity.class, new Intent());
        awaitClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("检测您的账户安全还未绑定微信，请前往绑定", text(bind, R.id.tag_tv));
        bind.findViewById(R.id.tvRight).performClick();
        assertEquals(SefaCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tapping through to bind sets "iswxchat" false; the default passed is true, so the false
        // must have been stored.
        assertFalse(SPUtils.getBoolean(app, "iswxchat", true));
    }

    @Test
    public void mainShell_backGoesToTheFirstTabThenExitsOnASecondPress() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 4));
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getCurrentItem());
        // First back returns to tab 0; the second only shows the press-again toast; the third
        // finishes.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertEquals(main.getString(R.string.again_press), toastText());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The default here is false, so a true result shows that exiting stored the flag.
        assertTrue(SPUtils.getBoolean(app, "iswxchat", false));
    }

    @Test
    public void mainShell_socketMessagesAreStoredCountedAndAcknowledged_noticesStoredForTheUser() {
        start(MainActivity.class, new Intent());
        String message = "{\"Event\":\"message\",\"MessId\":\"m1\",\"FromUser\":\"2002\",\"ToUser\":\"1001\","
                + "\"FromUserName\":\"老竹\",\"MesageType\":\"USER\",\"Content\":\"你好\",\"TiemSpan\":100}";
        // Two messages from the same sender, m1 and m2, are sent to the screen over the chat
        // socket.
        server.supplyChat(message);
        server.supplyChat(message.replace("m1", "m2").replace("你好", "在吗"));
        awaitClock(() -> server.chatReceived().size() >= 2);
        // The first frame the screen sends back acknowledges m1 with a messresponse event.
        assertEquals("messresponse", json(server.chatReceived().get(0)).get("Event"));
        assertEquals("m1", json(server.chatReceived().get(0)).get("MessId"));
        List<MsgEntity> messages = GreenDaoHelper.getInstances().getDaoSession().getMsgEntityDao().loadAll();
        // Both messages are stored for user 1001 under sender 2002, and they fold into one session
        // whose count is 2 and whose content is the later message.
        assertEquals(2, messages.size());
        assertEquals("1001", messages.get(0).sid);
        assertEquals("2002", messages.get(0).storeid);
        List<SessionEntity> sessions = GreenDaoHelper.getInstances().getDaoSession().getSessionEntityDao().loadAll();
        assertEquals(1, sessions.size());
        assertEquals(2, sessions.get(0).count);
        assertEquals("在吗", sessions.get(0).Content);

        server.supplyChat("{\"Event\":\"notice\",\"Data\":[{\"Title\":\"到账\",\"Content\":\"收到10竹子\",\"IsShow\":true,\"IsPlay\":false}]}");
        awaitClock(() -> !GreenDaoHelper.getInstances().getDaoSession().getNoticeDateEntityDao().loadAll().isEmpty());
        NoticeDateEntity notice = GreenDaoHelper.getInstances().getDaoSession().getNoticeDateEntityDao().loadAll().get(0);
        assertEquals("到账", notice.Title);
        // A notice event is stored under the signed-in user's sub.
        assertEquals("1001", notice.sub);
    }

    @Test
    public void mainShell_cachedCartRowsAreUploadedThenCleared() {
        // A cached cart row is inserted before start so the screen finds it at launch.
        GreenDaoHelper.getInstances().getDaoSession().getGoodsCountEntityDao().insert(new GoodsCountEntity("g1", 2, 100));
        server.supply("/host/api/Mall/ReadRecord", "{\"code\":\"Success\"}");
        start(MainActivity.class, new Intent());
        Map<?, ?> upload = json(awaitRequest("/host/api/Mall/ReadRecord").body);
        assertEquals("g1", ((Map<?, ?>) ((List<?>) upload.get("list")).get(0)).get("Id"));
        // The rows are removed only after the upload, so the test waits for the table to empty.
        awaitClock(() -> GreenDaoHelper.getInstances().getDaoSession().getGoodsCountEntityDao().loadAll().isEmpty());
    }

    // ---- session upkeep ----

    @Test
    public void session_aRefusedRequestRenewsTheToken() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        // The first user request must have gone out before its reply is switched to 401, so
        // startup itself is not refused.
        awaitRequest(USER_PATH);
        server.supply(USER_PATH, 401, "");
        server.supply("/identity/connect/token", "{\"access_token\":\"tok2\",\"expires_in\":3600,\"refresh_token\":\"ref2\",\"ApiId\":\"api2\"}");
        Thread.sleep(1000); // the bus subscribes the screen's receivers on an io thread
        // The refresh makes a user request that is refused with 401, which starts the renewal.
        main.RefreshData();
        Map<String, String> form = form(awaitRequest("/identity/connect/token").body);
        // A successful user reply is restored so the request retried after renewal succeeds.
        server.supply(USER_PATH, String.format(USER, "true"));
        assertEquals("refresh_token", form.get("grant_type"));
        assertEquals("ref1", form.get("refresh_token"));
        // The renewal is a refresh_token grant sending the stored "ref1" with this scope.
        assertEquals("XSvrServer offline_access", form.get("Scope"));
        // Waits for the rotated refresh token ref2; the access token is stored with its Bearer
        // prefix, the bare token without it.
        awaitClock(() -> "ref2".equals(SPUtils.getString(app, "refresh_token")));
        assertEquals("Bearer tok2", SPUtils.getString(app, "access_token"));
        assertEquals("tok2", SPUtils.getString(app, "token"));
        assertTrue(SPUtils.getBoolean(app, "isLogin"));
    }

    @Test
    public void session_aFailedRenewalSignsOutAndClearsTheMineTab() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        TextView nickname = fragment(main, MineFragment.class).getView().findViewById(R.id.tv_nick_name);
        awaitClock(() -> "竹子".contentEquals(nickname.getText()));
        server.supply(USER_PATH, 401, "");
        // Renewal itself is refused with invalid_grant, which must sign the user out.
        server.supply("/identity/connect/token", 400, "{\"error\":\"invalid_grant\"}");
        Thread.sleep(1000); // the bus subscribes the screen's receivers on an io thread
        main.RefreshData();
        awaitClock(() -> !SPUtils.getBoolean(app, "isLogin"));
        // Signing out empties the access token and puts the not-logged-in text on the mine tab.
        assertEquals("", SPUtils.getString(app, "access_token"));
        awaitClock(() -> main.getString(R.string.Not_logged_in).contentEquals(nickname.getText()));
    }

    // ---- mall tab ----

    @Test
    public void mallTab_loadsTheMallWithTheTokenAndRoutesItsLinks() {
        MainActivity main = start(MainActivity.class, new Intent());
        WebView web = fragment(main, ShopFragment.class).getView().findViewById(R.id.shop_web);
        // The mall page is loaded with the JWT in its query.
        assertEquals("https://shop.example/host/h5/v2/mallIndex?token=" + JWT, shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        // A goods link is taken over (true) and opens the goods screen with the same URL.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://shop.example/goods/detail?id=7"));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopwebActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("https://shop.example/goods/detail?id=7", goods.getStringExtra("shopurl"));
        client.shouldOverrideUrlLoading(web, "https://shop.example/shopList?type=1");
        assertEquals(BusinesswebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        client.shouldOverrideUrlLoading(web, "my://mine");
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    // ---- plan tab ----

    @Test
    public void planTab_claimableStateActivatesThePlan_applicationShowsBankDetails() {
        // The be_usable state shows the activate button and hides the bank details.
        server.supply("/host/api/PovertyAssist/Index", plan("be_usable"));
        server.supply("/host/api/PovertyAssist/Activation", "{\"code\":\"Success\"}");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 2));
        View page = fragment(main, PlanFragment.class).getView();
        awaitRequest("/host/api/PovertyAssist/Index");
        awaitAnswers();
        assertEquals(View.VISIBLE, page.findViewById(R.id.go_plan).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bank_info).getVisibility());

        click(page.findViewById(R.id.go_plan));
        Dialog activate = ShadowDialog.getLatestDialog();
        assertTrue(activate.isShowing());
        click(activate.findViewById(R.id.protocol_agree));
        // The next Index reply is changed before confirming, so the reload after activation sees
        // the application state.
        server.supply("/host/api/PovertyAssist/Index", plan("application"));
        click(activate.findViewById(R.id.tvRight));
        // The activation body sends an empty Code.
        assertEquals("", json(awaitRequest("/host/api/PovertyAssist/Activation").body).get("Code"));
        awaitClock(() -> page.findViewById(R.id.bank_info).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.go_plan).getVisibility());

        click(page.findViewById(R.id.check_detail));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FinanceActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://www.yrcc.gov.cn/", detail.getStringExtra("weburl"));
    }

    // ---- OTC tab ----

    @Test
    public void otcTab_listsSellOffersAndOpensATrade() {
        server.supply("/host/api/OTC/V2/EntrustMarketList", "{\"code\":\"Success\",\"data\":{\"price\":1.5,\"timeOutSeconds\":900,"
                + "\"entrust\":[{\"entrustId\":\"e1\",\"profilePhoto\":\"http://img/p.png\",\"nickName\":\"卖家\",\"payments\":\"Alipay\",\"dealPrice\":1.5,\"remainVol\":100}]}}");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 3));
        Map<?, ?> list = json(awaitRequest("/host/api/OTC/V2/EntrustMarketList").body);
        // The market list asks for normal-market sell offers; Gson parses every JSON number as a
        // Double, so pageNo is compared with 1.0.
        assertEquals("sell", list.get("direct"));
        assertEquals("normal", list.get("marketType"));
        assertEquals("btt", list.get("accountName"));
        assertEquals(1.0, list.get("pageNo"));

        RecyclerView rows = fragment(main, OtcFragment.class).getView().findViewById(R.id.collect_recycler);
        awaitClock(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.deal_item_ly));
        Intent trade = shadowOf(main).getNextStartedActivity();
        assertEquals(TraderActionActivity.class.getName(), trade.getComponent().getClassName());
        assertEquals("e1", json(trade.getStringExtra("bean")).get("entrustId"));
        // Opening a sell offer starts a trade in the buy direction, with the list's timeOutSeconds
        // of 900 passed as "time".
        assertEquals("buy", trade.getStringExtra("direct"));
        assertEquals(900, trade.getIntExtra("time", 0));
    }

    /**
     * Native graphics let the drawer be drawn and slide open frame by frame.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void otcTab_moreOpensTheLeftDrawerAndItsLinks() {
        drawLikeAPhone(); // the drawer slides open as frames are drawn
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 3));
        awaitClock(() -> main.getSupportFragmentManager().getFragments() != null); // first frame
        View page = fragment(main, OtcFragment.class).getView();
        DrawerLayout drawer = page.findViewById(R.id.drawerlayout);
        click(page.findViewById(R.id.otc_more));
        // The drawer is open only after enough frames have passed, so the test waits on the clock
        // before tapping its link.
        awaitClock(() -> drawer.isDrawerOpen(GravityCompat.START));
        click(page.findViewById(R.id.large_entrust));
        assertEquals(LargeEntrustActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otcTab_closedMarketShowsItsHours() {
        // A closed market answers OTCNotOpen, and its message is shown as the trading hours.
        server.supply("/host/api/OTC/V2/EntrustMarketList", "{\"code\":\"OTCNotOpen\",\"message\":\"交易时间 9:00-21:00\"}");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 3));
        View page = fragment(main, OtcFragment.class).getView();
        awaitClock(() -> "交易时间 9:00-21:00".equals(text(page, R.id.rest_time)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rest_layout).getVisibility());
    }

    // ---- mine tab ----

    @Test
    public void mineTab_showsTheUserAndOpensItsPages() {
        // proFollow fills the followed count, waitPay shows the pending-payment badge, and the
        // "trade" activity link is the grid cell that later switches tabs.
        server.supply("/host/api/Mall/V2/HomeIndex", "{\"code\":\"Success\",\"data\":{\"proFollow\":3,\"waitPay\":true,"
                + "\"indexActivity\":[{\"linkUrl\":\"trade\",\"title\":\"交易\"}]}}");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 4));
        View page = fragment(main, MineFragment.class).getView();
        awaitClock(() -> "竹子".contentEquals(((TextView) page.findViewById(R.id.tv_nick_name)).getText()));
        // The account number is shown with a suffix after 1001.
        assertEquals("1001号", text(page, R.id.nick_name_des));
        awaitClock(() -> "3".equals(text(page, R.id.shop_collect_num)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_ispay).getVisibility());

        click(page.findViewById(R.id.user_manager));
        Intent manager = shadowOf(main).getNextStartedActivity();
        assertEquals(UserManegerActivity.class.getName(), manager.getComponent().getClassName());
        // Both pages get the user info as JSON in their "data" extra.
        assertEquals("竹子", json(manager.getStringExtra("data")).get("nickName"));
        click(page.findViewById(R.id.security_center));
        Intent security = shadowOf(main).getNextStartedActivity();
        assertEquals(SefaCenterActivity.class.getName(), security.getComponent().getClassName());
        assertEquals("1001", json(security.getStringExtra("data")).get("userName"));
        click(page.findViewById(R.id.order_pay));
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(BambwebActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("pending_payment", orders.getStringExtra("type"));
        click(page.findViewById(R.id.shop_collect));
        assertEquals("https://mall-host.example/host/userH5/profollow?token=" + JWT,
                shadowOf(main).getNextStartedActivity().getStringExtra("shopurl"));

        RecyclerView grid = page.findViewById(R.id.notice_recy);
        awaitClock(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.goods_parent));
        // The "trade" grid cell switches the pager to the OTC tab at position 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void mineTab_aSignedOutTapOpensSignIn() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 4));
        // The flag is cleared after start, so the tab was built signed in and only the tap sees
        // the signed-out state.
        SPUtils.putBoolean(app, "isLogin", false);
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.order_pay));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private static String version(int code) {
        // Version reply for the given code; the update dialog's tag_tv shows its update_content.
        return "{\"code\":\"Success\",\"data\":{\"version_code\":\"" + code + "\",\"apk_url\":\"http://dl/bamboo.apk\","
                + "\"update_content\":\"修复问题\"}}";
    }

    private static String plan(String state) {
        // Plan Index reply with the given activation status and one record.
        return "{\"code\":\"Success\",\"data\":{\"activationStatus\":\"" + state + "\","
                + "\"record\":[{\"timeStamp\":1577836800,\"userName\":\"竹友\"}]}}";
    }

    /**
     * Finds the attached page of the given class; fails the test if the fragment manager holds
     * none.
     */
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
