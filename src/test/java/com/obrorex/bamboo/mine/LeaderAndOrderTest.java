package com.obrorex.bamboo.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.adapter.GoodsOrderAdapter;
import com.obrorex.bamboo.mine.fragment.LeaderDetailActivity;
import com.obrorex.bamboo.mine.fragment.LuckLeaderActivity;
import com.obrorex.bamboo.mine.fragment.PlanteLeaderActivity;
import com.obrorex.bamboo.shop.OrderPaycenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The leader tasks, and mall orders and their detail. */
public class LeaderAndOrderTest extends MineTestSupport {

    /**
     * Reads a ProgressBar's current value; the cast throws if the id names another kind of view.
     */
    private static int progress(Activity a, int id) {
        return ((ProgressBar) a.findViewById(id)).getProgress();
    }

    @Test
    public void plantingLeaderShowsTheThreeTasksAndWhereEachUnfinishedOneLeads() {
        signIn();
        server.supply("/identity/api/User/PackageLordInfo", "{\"code\":\"Success\",\"data\":{\"cfgPlantingAmount\":1000,"
                + "\"plantingAmount\":250,\"downPackageCount\":3,\"cfgDownPackageCount\":10,"
                + "\"teamPlantingAmount\":5000,\"cfgTeamPlantingAmount\":5000}}");
        PlanteLeaderActivity a = open(PlanteLeaderActivity.class, intent(PlanteLeaderActivity.class).putExtra("type", false));
        // The heading is set from the reply, so waiting on it means the reply has arrived before
        // the other fields are read.
        await(() -> "个人种植1000竹贝".equals(text(a, R.id.self_plante)));
        // The expected values are percents of the reply's figures: 250 of 1000 gives 25, 3 of 10
        // gives 30, and 5000 of 5000 gives 100.
        assertEquals(25, progress(a, R.id.self_progress));
        assertEquals("250.00", text(a, R.id.self_planted_quatity));
        assertEquals("推荐的会员有10人参与种植", text(a, R.id.recommend_quatity));
        assertEquals(30, progress(a, R.id.recommend_progress));
        assertEquals(100, progress(a, R.id.team_progress));

        // The team task is already complete (5000 of 5000), so its button is expected to start
        // nothing.
        click(a, R.id.team_state);
        assertNull(started(a));
        click(a, R.id.recommend_state);
        // The unfinished recommend task opens the detail screen. The reply's figures are passed as
        // strings ("3", and "/10" with its slash), and the progress is passed as the int 30.
        Intent detail = started(a);
        assertEquals(LeaderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("3", detail.getStringExtra("quatity"));
        assertEquals("/10", detail.getStringExtra("totle"));
        assertEquals(30, detail.getIntExtra("progress", 0));

        // The personal task starts no screen; it ends this one with RESULT_OK instead.
        click(a, R.id.self_plante_state);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void luckyLeaderOpensTheTaskDetailWhichLeadsToTheInvitePoster() {
        signIn();
        server.supply("/identity/api/User/LuckyLordInfo", "{\"code\":\"Success\",\"data\":{\"luckyCount\":5,"
                + "\"cfgLuckyCount\":20,\"teamLuckyCount\":200,\"cfgTeamLuckyCount\":200}}");
        LuckLeaderActivity a = open(LuckLeaderActivity.class, intent(LuckLeaderActivity.class).putExtra("type", false));
        // Here 5 of 20 lucky bags sold gives the 25 asserted next; the team total of 200 is
        // reached, so its button starts nothing.
        await(() -> "个人销量20个福袋".equals(text(a, R.id.self_quatity)));
        assertEquals(25, progress(a, R.id.self_progress));
        assertEquals("/200", text(a, R.id.team_quatity_totle));
        click(a, R.id.team_state);
        assertNull(started(a));
        click(a, R.id.self_recomment_state);
        Intent next = started(a);
        assertEquals("3", next.getStringExtra("type"));

        // Opens the detail screen with the intent it was sent, so it shows exactly the extras the
        // leader screen passed.
        LeaderDetailActivity detail = open(LeaderDetailActivity.class, next);
        assertEquals("个人销量20个福袋", text(detail, R.id.self_totle));
        assertEquals("已销售", text(detail, R.id.self_spc));
        assertEquals("5", text(detail, R.id.self_quatity));
        assertTrue(text(detail, R.id.detial_spc).startsWith("通过您的邀请码成功注册的用户达到20人"));
        click(detail, R.id.go_work);
        assertEquals(RecruitPosterActivity.class.getName(), startedClass(detail));
    }

    /**
     * Order in the shape of a list row: status "sending", 99.0 in cash, no bamboo, and one line of
     * goods.
     */
    private static final String ORDER = "{\"mallOrderId\":\"M1\",\"orderStatus\":\"sending\",\"paymentTypeStr\":\"wechat\","
            + "\"cashVol\":99.0,\"bubbleVol\":0,\"goodsCount\":1,\"timeStamp\":1546300800,\"goods\":[{\"goodsVol\":1,"
            + "\"goodsCover\":\"/goods/1.png\",\"goodsTitle\":\"竹纤维纸巾\",\"goodsPrice\":99.0,\"isBubble\":false,"
            + "\"productSpecification\":\"10包\"}]}";

    /**
     * Builds a detail reply in which only the status and the paid cash vary. A double is
     * concatenated into the JSON, so 99 becomes "99.0".
     */
    private static String detail(String status, double paidCash) {
        return "{\"code\":\"Success\",\"data\":{\"orderStatus\":\"" + status + "\",\"paidCashVol\":" + paidCash
                + ",\"paidBubbleVol\":0,\"integrity\":5,\"adr\":{\"contactName\":\"张三\",\"contactNumber\":\"13800000000\","
                + "\"area\":\"浙江省杭州市西湖区\",\"detailed\":\"文三路1号\"},\"express\":{\"expressName\":\"顺丰\",\"expressNo\":\"SF100\"}}}";
    }

    @Test
    public void orderListLoadsTheChosenStatusAndOpensAnOrdersDetail() {
        signIn();
        server.supply("/api/Mall/OrderList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"order\":[" + ORDER + "]}}");
        // The fragment needs a host, so a plain FragmentActivity is built, and commitNow adds the
        // fragment before the next line runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OrderRecordFragment.newInstance("sending")).commitNow();
        idle();
        // The first page is asked for: PageNo 1 and PageSize "10", the latter sent as a string,
        // with the status given to newInstance.
        JsonObject body = json(awaitSent("/api/Mall/OrderList"));
        assertEquals("sending", body.get("OrderStatus").getAsString());
        assertEquals("10", body.get("PageSize").getAsString());
        assertEquals(1, body.get("PageNo").getAsInt());
        RecyclerView rows = (RecyclerView) host.findViewById(R.id.collect_recycler);
        // Waits for the adapter to hold the row and for the RecyclerView to have laid it out,
        // because getChildAt(0) below returns null until then.
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        TextView price = (TextView) rows.getChildAt(0).findViewById(R.id.totle_price);
        assertEquals("¥99.00", price.getText().toString());
        // the row reused for an order of no cash and no bamboo keeps no earlier price
        ((GoodsOrderAdapter) rows.getAdapter()).setRightDrawable(price, 0, 0);
        assertEquals("", price.getText().toString());

        // Tapping the row opens the detail screen and passes the order as the DataBean JSON
        // string.
        click(rows.getChildAt(0).findViewById(R.id.goods_parent));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("DataBean").contains("\"mallOrderId\":\"M1\""));
    }

    @Test
    public void shippedOrderShowsTheDeliveryAndConfirmsReceipt() {
        signIn();
        server.supply("/api/Mall/MallOrderDetail", detail("sending", 99));
        server.supply("/api/Mall/Confirm", OK);
        OrderDetailActivity a = open(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("DataBean", ORDER));
        assertEquals("M1", json(awaitSent("/api/Mall/MallOrderDetail")).get("MallOrderId").getAsString());
        await(() -> "张三".equals(text(a, R.id.order_address_name)));
        assertEquals("浙江省杭州市西湖区文三路1号", text(a, R.id.order_address_place));
        assertEquals("SF100", text(a, R.id.track_number));
        assertEquals("¥99.00", text(a, R.id.totle_price));
        // A status of "sending" is shown with order_state_three, and the pay button stays hidden.
        assertEquals(a.getString(R.string.order_state_three), text(a, R.id.order_state));
        assertEquals(View.GONE, a.findViewById(R.id.now_pay).getVisibility());

        // The next detail reply is replaced before confirming. The screen is then expected to load
        // the detail again (the second request awaited below), and that load shows the "confirm"
        // status.
        server.supply("/api/Mall/MallOrderDetail", detail("confirm", 99));
        click(a, R.id.confirm_receipt);
        // The right-hand dialog button confirms; the Confirm request is expected only after it is
        // tapped.
        click(dialog().findViewById(R.id.tvRight));
        assertEquals("M1", json(awaitSent("/api/Mall/Confirm")).get("MallOrderId").getAsString());
        awaitSent("/api/Mall/MallOrderDetail", 2);
        await(() -> a.findViewById(R.id.confirm_receipt).getVisibility() == View.GONE);
        assertEquals(a.getString(R.string.order_state_four), text(a, R.id.order_state));
    }

    @Test
    public void unpaidOrderGoesToPaymentOrIsCancelledAndAnInoperableStateClosesTheScreen() {
        signIn();
        server.supply("/api/Mall/MallOrderDetail", detail("waitForPay", 0));
        // The cancel reply is an error code rather than Success, which exercises the screen's
        // inoperable-state path.
        server.supply("/api/Mall/CancelMallOrder", "{\"code\":\"InoperableState\",\"message\":\"当前状态不可操作\"}");
        OrderDetailActivity a = open(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("DataBean", ORDER));
        await(() -> a.findViewById(R.id.now_pay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cancel_order).getVisibility());

        click(a, R.id.now_pay);
        Intent pay = started(a);
        assertEquals(OrderPaycenterActivity.class.getName(), pay.getComponent().getClassName());
        // The pay center is opened through a URI that carries the order's id, its cashVol as
        // "99.0", and its paymentTypeStr.
        assertEquals("bambpaycenter://paycenter?orderid=M1&totleprice=99.0&type=wechat", pay.getDataString());

        click(a, R.id.cancel_order);
        click(dialog().findViewById(R.id.tvRight));
        assertEquals("M1", json(awaitSent("/api/Mall/CancelMallOrder")).get("MallOrderId").getAsString());
        // The error is shown in a one-button dialog, and tapping that button finishes the detail
        // screen.
        await(() -> dialog() instanceof com.obrorex.bamboo.widget.NormalOneDialog && dialog().isShowing());
        click(dialog().findViewById(R.id.tvRight));
        assertTrue(a.isFinishing());
    }
}
