/*
 * Robolectric tests for bamboo planting: choosing a package type on the forest tab, planting an
 * amount with the trade password, and listing planting and dug-out records. They also cover
 * digging a package out, the dig-out reminder, the introduction screen, the planting overview and
 * the integrity point list. Each test supplies canned answers for the Package and Wallet paths,
 * signs in, opens the screen with the PlanTestBase helpers and drives it by clicks and typing. The
 * amount checks rely on the order the screens enforce: the limits and the balance are checked
 * before the password dialog, and only entering the password sends the request. Results are read
 * from the recorded request bodies, the toasts and the activities' result codes.
 */
package com.obrorex.bamboo.plante;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.widget.PlanteTypeDialog;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.main.fragment.PlanteFragment;
import com.obrorex.bamboo.plan.IntroductActivity;
import com.obrorex.bamboo.plan.PlanTestBase;
import com.obrorex.bamboo.plante.m.PlantTypeEntity;
import com.obrorex.bamboo.wallet.IntegrityDetailActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Planting: package types, planting, records and digging out, reminder, introduction, integrity. */
public class PlanteTest extends PlanTestBase {

    /**
     * TYPES starts with a capital H; sent() compares paths exactly, so this must match the case of
     * the path the request carries.
     */
    private static final String TYPES = "/Host/api/Package/PackageConfig";
    private static final String PLANT = "/host/api/Package/Planing";
    private static final String LIST = "/host/api/Package/PackageList";
    private static final String DETAIL = "/host/api/Package/PackageDetail";
    private static final String DIG = "/host/api/Package/Digout";

    /**
     * P1 is sold out, so its tile starts nothing. P2 is plantable with a minimum of 100 and a
     * remaining quota of 500, which are the limits the amount test checks.
     */
    private static final String TWO_TYPES = "{\"code\":\"Success\",\"data\":["
            + "{\"packageId\":\"P1\",\"packageName\":\"慈竹\",\"isPlanting\":true,\"isSoldout\":true},"
            + "{\"packageId\":\"P2\",\"packageName\":\"龙竹\",\"isPlanting\":true,"
            + "\"userMinPackageVol\":100,\"userRemainPackageVol\":500}]}";

    /**
     * Two records: O1 can be dug out and carries the figures its dialogs show, while O2 has
     * disableDigout, so its dig-out button is hidden.
     */
    private static final String PACKAGES = "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
            + "{\"orderId\":\"O1\",\"packageName\":\"龙竹\",\"vol\":500,\"timeStamp\":1527587170,"
            + "\"lastTimeStamp\":1527601530,\"totalEarning\":17,\"digoutFeeVol\":5},"
            + "{\"orderId\":\"O2\",\"packageName\":\"慈竹\",\"vol\":300,\"disableDigout\":true}]}}";

    /** Opens the main screen on the forest tab and waits for the package types. */
    private View forestTab(MainActivity[] main) {
        signIn();
        server.supply(TYPES, TWO_TYPES);
        // Index 0 opens the forest tab. The caller's one-element array receives the activity, so a
        // test can reach it as well as the returned view.
        main[0] = open(MainActivity.class, new Intent().putExtra("index", 0));
        await(() -> sent(TYPES).size() == 1);
        awaitAnswers();
        for (Fragment f : main[0].getSupportFragmentManager().getFragments()) {
            if (f instanceof BambooFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private PlanteActivity planting(double balance) {
        signIn();
        // Builds the launch intent with the same extras the type dialog is checked to send: the
        // balance in "coinassets" and P2's record serialized to JSON in "datetype".
        PlantTypeEntity.DataBean type = new Gson().fromJson(TWO_TYPES, PlantTypeEntity.class).data.get(1);
        return open(PlanteActivity.class, new Intent().putExtra("coinassets", balance)
                .putExtra("datetype", new Gson().toJson(type)));
    }

    /**
     * Types the amount and presses the sure button; the caller then checks the toast or the dialog
     * that follows.
     */
    private void amount(Activity plante, String vol) {
        type((EditText) plante.findViewById(R.id.plante_num), vol);
        click(plante.findViewById(R.id.plante_sure));
    }

    /** The list of the records tab for the given package status. */
    private RecyclerView records(PlanteRecordActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each tab fragment is matched by its getDirect() value, and one without a view yet is
            // skipped, so the result stays null until that tab has been built.
            if (status.equals(((plantingFragment) f).getDirect()) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.collect_recycler);
            }
        }
        return null;
    }

    @Test
    public void pickingAPackageTypeOpensPlantingForThatType() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View forest = forestTab(main);
        click(forest.findViewById(R.id.go_planting));
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof PlanteTypeDialog);
        RecyclerView grid = (RecyclerView) dialog.findViewById(R.id.plante_type);
        // The sold-out tile shows the sold-out label and clicking it starts nothing; the plantable
        // tile starts PlanteActivity and closes the dialog.
        View soldOut = row(grid, 0);
        assertEquals("已售罄", text(soldOut, R.id.plante_state));
        click(soldOut);
        assertNull(shadowOf(main[0]).getNextStartedActivity());

        click(row(grid, 1));
        Intent started = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(PlanteActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("coinassets"));
        assertEquals("P2", new JSONObject(started.getStringExtra("datetype")).getString("packageId"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void plantingAPackageSendsTheAmountWithTheTradePassword() throws Exception {
        server.supply(PLANT, "{\"code\":\"Success\"}");
        PlanteActivity plante = planting(1000);
        assertEquals("龙竹", text(plante.findViewById(android.R.id.content), R.id.plante_name));
        // An amount of 200 lies within 100 to 500 and under the 1000 balance, so the password
        // dialog opens and typing six digits sends the request at once.
        amount(plante, "200");
        payPassword("123456");
        JSONObject body = awaitBody(PLANT, 1);
        // vol goes out as the number 200.0, together with the password and P2's packageId.
        assertEquals(200.0, body.getDouble("vol"), 0);
        assertEquals("123456", body.getString("tradePassword"));
        assertEquals("P2", body.getString("packageId"));
        await(plante::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(plante).getResultCode());
        assertEquals("种植成功", toastText());
    }

    @Test
    public void anAmountOutsideTheLimitsOrTheBalanceIsNotSent() throws Exception {
        server.supply(PLANT, "{\"code\":\"TradePasswordError\",\"message\":\"交易密码错误\"}");
        // With a balance of 300: an empty field asks for an amount, 50 is below the minimum of
        // 100, and 600 is above the quota of 500. 400 passes both limits but exceeds the balance
        // by 400 − 300 = 100, the shortfall the dialog shows in need_num.
        PlanteActivity plante = planting(300);
        amount(plante, "");
        assertEquals("请输入种植数量", toastText());
        amount(plante, "50");
        assertEquals("种植数量要≥100.00", toastText());
        amount(plante, "600");
        assertEquals("种植数量要≤500.00", toastText());
        amount(plante, "400");
        assertEquals("100.00", text(shownDialog().getWindow().getDecorView(), R.id.need_num));
        assertTrue(sent(PLANT).isEmpty());

        // After cancelling, 300 equals the balance and is accepted; the refusal's message is
        // toasted and the screen stays open.
        click(shownDialog().findViewById(R.id.cancel_action));
        amount(plante, "300");
        payPassword("654321");
        await(() -> "交易密码错误".equals(toastText()));
        assertFalse(plante.isFinishing());
    }

    /** A lone decimal point, which the decimal keyboard allows, asks for the amount again. */
    @Test
    public void aLoneDecimalPointAsksForTheAmount() {
        PlanteActivity plante = planting(300);
        // A lone point gets the same toast as an empty field, and nothing is sent.
        amount(plante, ".");
        assertEquals("请输入种植数量", toastText());
        assertTrue(sent(PLANT).isEmpty());
    }

    @Test
    public void plantingRecordsListBothTabsAndShowADugOutPackagesFigures() throws Exception {
        signIn();
        server.supply(LIST, PACKAGES);
        PlanteRecordActivity activity = open(PlanteRecordActivity.class, new Intent());
        JSONObject body = awaitBody(LIST, 1);
        // The planting tab loads first with packageStatus planting and pageNo 1; selecting tab 1
        // makes a second list request with digout.
        assertEquals("planting", body.getString("packageStatus"));
        assertEquals(1, body.getInt("pageNo"));
        await(() -> records(activity, "planting").getAdapter().getItemCount() == 2);
        View first = row(records(activity, "planting"), 0);
        assertEquals("龙竹", text(first, R.id.package_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.dig_out).getVisibility());
        // O2 has disableDigout true, so its dig-out button is gone.
        assertEquals(View.GONE, row(records(activity, "planting"), 1).findViewById(R.id.dig_out).getVisibility());

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        assertEquals("digout", awaitBody(LIST, 2).getString("packageStatus"));
        // The digout tab's fragment may not have its view yet, so the wait checks for null before
        // counting.
        await(() -> records(activity, "digout") != null && records(activity, "digout").getAdapter().getItemCount() == 2);
        View dug = row(records(activity, "digout"), 0);
        // Rows in the digout tab hide the button; tapping one opens a dialog showing the package's
        // vol of 500 as 500.00.
        assertEquals(View.GONE, dug.findViewById(R.id.dig_out).getVisibility());
        click(dug);
        assertEquals("500.00", text(shownDialog().getWindow().getDecorView(), R.id.plante_num));
    }

    /** The package's detail reaches the dig-out confirmation. */
    @Test
    public void diggingOutShowsThePackagesFiguresThenSendsTheTradePassword() throws Exception {
        signIn();
        server.supply(LIST, PACKAGES);
        server.supply(DETAIL, "{\"code\":\"Success\",\"data\":{\"plantTime\":1527849600,\"plantVol\":500,"
                + "\"todayAward\":2,\"totalAward\":90,\"digoutFeeVol\":5,\"digoutGetVol\":585}}");
        server.supply(DIG, "{\"code\":\"Success\"}");
        PlanteRecordActivity activity = open(PlanteRecordActivity.class, new Intent());
        await(() -> records(activity, "planting").getAdapter().getItemCount() == 2);
        // Dig out on O1 first fetches that order's detail by orderId. The dialog appears only
        // after the answer arrives, and it shows digoutGetVol 585 as 585.00.
        click(row(records(activity, "planting"), 0).findViewById(R.id.dig_out));
        assertEquals("O1", awaitBody(DETAIL, 1).getString("orderId"));
        await(() -> shownDialog() != null && shownDialog().findViewById(R.id.dig_gains) != null);
        assertEquals("585.00", text(shownDialog().getWindow().getDecorView(), R.id.dig_gains));

        // Confirming opens the password dialog. The dig request carries the same orderId, and
        // success reloads the list, which makes a second list request.
        click(shownDialog().findViewById(R.id.tvRight));
        payPassword("123456");
        JSONObject body = awaitBody(DIG, 1);
        assertEquals("O1", body.getString("orderId"));
        assertEquals("123456", body.getString("tradePassword"));
        await(() -> "挖出成功".equals(toastText()));
        await(() -> sent(LIST).size() == 2);
    }

    @Test
    public void theDigOutReminderDigsOutWithTheTradePassword() throws Exception {
        signIn();
        server.supply(DIG, "{\"code\":\"Success\"}");
        // The reminder digs out the order named in its "orderId" extra and finishes with RESULT_OK
        // on success.
        DigRemindActivity remind = open(DigRemindActivity.class, new Intent().putExtra("orderId", "O9"));
        click(remind.findViewById(R.id.dig_out));
        payPassword("123456");
        JSONObject body = awaitBody(DIG, 1);
        assertEquals("O9", body.getString("orderId"));
        assertEquals("123456", body.getString("tradePassword"));
        await(remind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(remind).getResultCode());
    }

    @Test
    public void theIntroductionLeadsBackToThePackageTypes() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View forest = forestTab(main);
        click(forest.findViewById(R.id.about_introduct));
        // The introduction is started for result, and its intent is kept so the result can be
        // delivered back by hand.
        Intent started = shadowOf(main[0]).peekNextStartedActivityForResult().intent;
        Activity intro = follow(main[0]);
        assertTrue(intro instanceof IntroductActivity);
        // The plant button finishes the introduction, and delivering its result to the main screen
        // must open the package type dialog.
        click(intro.findViewById(R.id.go_plante));
        assertTrue(intro.isFinishing());

        shadowOf(main[0]).receiveResult(started, shadowOf(intro).getResultCode(), null);
        idle();
        assertTrue(shownDialog() instanceof PlanteTypeDialog);
    }

    /** With no price cached yet, the planting overview opens. */
    @Test
    public void thePlantingOverviewOpensWithNoCachedPrice() {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent());
        // The fragment is added straight into the main screen's content view and committed at
        // once, so its view exists for the check; with no price cached, the price field is empty.
        PlanteFragment overview = new PlanteFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        idle();
        assertEquals("", text(overview.getView(), R.id.price_bamb));
    }

    @Test
    public void integrityDetailListsThePoints() throws Exception {
        signIn();
        // One integrity entry with vol 12.5 and type TASK. Its row shows the amount signed and
        // with two decimals as +12.50, and the type label must start with the text checked below.
        server.supply("/host/api/Wallet/IntegrityList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
                + "\"order\":[{\"timeStamp\":1527587170,\"expiredTimeStamp\":1530179170,\"vol\":12.5,"
                + "\"integrityType\":\"TASK\",\"integrityStatus\":\"live\"}]}}");
        IntegrityDetailActivity detail = open(IntegrityDetailActivity.class, new Intent());
        JSONObject body = awaitBody("/host/api/Wallet/IntegrityList", 1);
        // The request asks for pages of 15, starting at PageNo 1.
        assertEquals("15", body.getString("PageSize"));
        assertEquals(1, body.getInt("PageNo"));
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("+12.50", text(first, R.id.detail_quatity));
        assertTrue(text(first, R.id.detail_type).startsWith("任务奖励"));
    }
}
