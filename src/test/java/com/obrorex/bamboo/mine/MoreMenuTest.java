/*
 * Drives the mine tab's top-right menu inside a fully set-up main screen and checks which screen
 * each entry starts. openMineTab builds the signed-in main screen, switches to the last tab and
 * waits for the account's nickname. choose then opens the popup, taps one entry and returns the
 * intent that tap started. The controller kept in a field lets closeMain tear the main screen down
 * after each test.
 */
package com.obrorex.bamboo.mine;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.fragment.MineFragment;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.obrorex.bamboo.wallet.BambDetailActivity;
import com.obrorex.bamboo.wallet.CaptureQrActivity;
import com.obrorex.bamboo.wallet.IncomeDetailsActivity;
import com.obrorex.bamboo.wallet.TranferinActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's "more" menu (MineMoreDialog) and the wallet screens it opens. */
public class MoreMenuTest extends MineTestSupport {

    /**
     * Stays null when a test fails before the main screen is built, which is why closeMain checks
     * it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Root view of the MineFragment found in openMineTab; choose looks up the menu button inside
     * it.
     */
    private View mine;

    /** The main screen keeps receivers on process-wide buses and the chat socket; close it. */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The main screen signed in, as the splash screen leaves it, on the mine tab with the account loaded. */
    private void openMineTab() {
        signIn();
        GreenDaoHelper.getInstances().setDatabase();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"nickName\":\"竹林\","
                + "\"userName\":\"1001\",\"phoneNumber\":\"13800000000\",\"profilePhoto\":\"\","
                + "\"agentStatus\":\"notapply\",\"identityStatus\":\"success\"}}");
        controller = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        main = controller.get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        // The mine tab is the last tab, so the tab at count minus one is selected; idle then lets
        // the fragment switch finish before the fragments are searched.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        // The nickname comes from the BaseInfo answer supplied above, so seeing it means the
        // account request has completed.
        await(() -> "竹林".equals(((TextView) mine.findViewById(R.id.tv_nick_name)).getText().toString()));
        // Drains every intent already queued, so each later started(main) returns only what a menu
        // tap started.
        while (started(main) != null) {
            // screens the main screen itself opened on start
        }
    }

    /** Opens the menu from the top-right button and taps one entry. */
    private Intent choose(int entry) {
        click(mine.findViewById(R.id.sacn_jump));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(entry));
        // Each entry dismisses the popup as well as starting a screen.
        assertFalse(menu.isShowing());
        return started(main);
    }

    @Test
    public void moreMenuOpensScanTransfersRecordsAndIncome() {
        openMineTab();
        assertEquals(CaptureQrActivity.class.getName(), choose(R.id.scan).getComponent().getClassName());
        Intent out = choose(R.id.Transfer_out);
        assertEquals(CaptureQrActivity.class.getName(), out.getComponent().getClassName());
        // Both scan and transfer out open the QR scanner; transfer out also passes the scantype
        // extra checked here.
        assertEquals("main", out.getStringExtra("scantype"));
        assertEquals(TranferinActivity.class.getName(), choose(R.id.Transfer_in).getComponent().getClassName());
        Intent records = choose(R.id.tranfer_record);
        assertEquals(BambDetailActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("btt", records.getStringExtra("coinname"));
        assertEquals(IncomeDetailsActivity.class.getName(), choose(R.id.income_detail).getComponent().getClassName());
        // Nothing is left queued, so no entry started a second screen.
        assertNull(started(main));
    }
}
