/*
 * Robolectric tests for the plan tab and its screens: claiming a plan from the main screen,
 * listing and activating plan codes, transferring a code to another user, and listing transfer
 * records. Each test supplies canned answers for the PovertyAssist paths, signs in and opens a
 * screen with the PlanTestBase helpers. It then clicks through the screen's dialogs and checks the
 * recorded request bodies and the resulting UI. The activationStatus in the plan-state answer
 * decides what the tab offers, so each state test varies only that value. Activation and transfer
 * results are also followed back to the screen that started them.
 */
package com.obrorex.bamboo.plan;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.fragment.PlanFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 扶贫计划 tab: plan status and claim, plan codes, transfers and transfer records. */
public class PlanTest extends PlanTestBase {

    /**
     * These paths are matched by sent(), which drops any query string before comparing.
     */
    private static final String STATE = "/host/api/PovertyAssist/Index";
    private static final String ACTIVATION = "/host/api/PovertyAssist/Activation";
    private static final String CODES = "/host/api/PovertyAssist/AssistCodeList";
    private static final String TRANSFER = "/host/api/PovertyAssist/Transfer";
    private static final String RECORDS = "/host/api/PovertyAssist/TransferList";

    /**
     * Builds a plan-state answer with the given activationStatus and a single record entry;
     * between tests only the status changes.
     */
    private static String state(String status) {
        return "{\"code\":\"Success\",\"data\":{\"activationStatus\":\"" + status + "\","
                + "\"record\":[{\"timeStamp\":1527587170,\"userName\":\"李四\"}]}}";
    }

    /**
     * One page of two codes, C100 then C200, so row 0 and row 1 can be told apart.
     */
    private static final String TWO_CODES = "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
            + "\"list\":[{\"code\":\"C100\"},{\"code\":\"C200\"}]}}";

    /** Opens the main screen on the plan tab and waits for the plan state to show. */
    private View planTab() {
        signIn();
        // The "index" extra 2 selects the plan tab. Waiting for the state request ensures the
        // fragment exists and has asked for its state before it is searched for.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("index", 2));
        await(() -> sent(STATE).size() == 1);
        // Returns the view of the first attached PlanFragment, or null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlanFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Ticks the protocol box of the PlanDialog that is showing and presses its sure button. */
    private void agreeAndConfirm() {
        Dialog dialog = shownDialog();
        // The sure button must start disabled, so the plan cannot be confirmed until the protocol
        // box is ticked, which enables it.
        assertFalse(dialog.findViewById(R.id.tvRight).isEnabled());
        click(dialog.findViewById(R.id.protocol_agree));
        click(dialog.findViewById(R.id.tvRight));
    }

    @Test
    public void claimableStateActivatesThePlanAndReloadsTheState() throws Exception {
        // be_usable is the claimable status: the claim button shows and the bank details stay
        // hidden.
        server.supply(STATE, state("be_usable"));
        server.supply(ACTIVATION, "{\"code\":\"Success\"}");
        View tab = planTab();
        await(() -> tab.findViewById(R.id.go_plan).getVisibility() == View.VISIBLE);
        assertFalse(tab.findViewById(R.id.bank_num).isShown());

        click(tab.findViewById(R.id.go_plan));
        agreeAndConfirm();
        // Activating from the tab sends an empty Code, unlike activating a listed code, and
        // afterwards the state is requested a second time.
        assertEquals("", awaitBody(ACTIVATION, 1).getString("Code"));
        await(() -> sent(STATE).size() == 2);
    }

    @Test
    public void planStatusDecidesWhatTheClaimButtonShows() {
        // With an empty status the claim button is still visible, but tapping it opens a tip
        // dialog with a determine button instead of the activation dialog.
        server.supply(STATE, state(""));
        View tab = planTab();
        await(() -> tab.findViewById(R.id.go_plan).getVisibility() == View.VISIBLE);
        click(tab.findViewById(R.id.go_plan));
        // nothing to claim: the tip, not the activation dialog
        assertNotNull(shownDialog().findViewById(R.id.determine));
        click(shownDialog().findViewById(R.id.determine));
        // Pressing determine closes the tip, and nothing reaches the activation path.
        assertEquals(null, shownDialog());
        assertTrue(sent(ACTIVATION).isEmpty());
    }

    @Test
    public void applicationStateShowsTheBankTransferDetailsToCopy() {
        // The application status swaps the claim button for the application panel with the bank
        // details.
        server.supply(STATE, state("application"));
        View tab = planTab();
        await(() -> tab.findViewById(R.id.bank_num).isShown());
        assertEquals(View.GONE, tab.findViewById(R.id.go_plan).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.plan_application).getVisibility());
        // Copying puts exactly the shown bank number into the clipboard's first item and toasts
        // the success text.
        click(tab.findViewById(R.id.copy_bank_num));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(tab, R.id.bank_num), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toastText());
    }

    @Test
    public void aCodeIsActivatedFromMyCodes() throws Exception {
        signIn();
        server.supply(CODES, TWO_CODES);
        server.supply(ACTIVATION, "{\"code\":\"Success\"}");
        // An empty "state" extra opens the code list, whose first request asks for pageNo 1.
        MyplanCodeActivity codes = open(MyplanCodeActivity.class, new Intent().putExtra("state", ""));
        assertEquals(1, awaitBody(CODES, 1).getInt("pageNo"));
        RecyclerView list = (RecyclerView) codes.findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 2);
        // row() lays the list out first, because findViewByPosition returns null for rows that
        // were never laid out.
        View second = row(list, 1);
        assertEquals("C200", text(second, R.id.code_num));

        click(second.findViewById(R.id.go_activation));
        agreeAndConfirm();
        // The activation dialog sends the code of the row it was opened from, here the second;
        // success then finishes the list with RESULT_OK.
        assertEquals("C200", awaitBody(ACTIVATION, 1).getString("Code"));
        await(codes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codes).getResultCode());
    }

    @Test
    public void aCodeIsTransferredToAUser() throws Exception {
        signIn();
        server.supply(TRANSFER, "{\"code\":\"Success\"}");
        TranferCodeActivity transfer = open(TranferCodeActivity.class, new Intent().putExtra("code", "C100"));
        // A name made only of spaces counts as empty: it gets a toast and no confirmation dialog.
        type((EditText) transfer.findViewById(R.id.tatal_num), "  ");
        click(transfer.findViewById(R.id.confirm_tranfer));
        assertEquals("请输入用户名", toastText());
        assertEquals(null, shownDialog());

        type((EditText) transfer.findViewById(R.id.tatal_num), "bob");
        click(transfer.findViewById(R.id.confirm_tranfer));
        // Before anything is sent, the confirmation dialog echoes the typed user name.
        assertEquals("bob", text(shownDialog().getWindow().getDecorView(), R.id.tag_tv));
        click(shownDialog().findViewById(R.id.tvRight));
        // The transfer body carries the code from the launching intent and the typed user name.
        JSONObject body = awaitBody(TRANSFER, 1);
        assertEquals("C100", body.getString("Code"));
        assertEquals("bob", body.getString("UserName"));
        await(transfer::isFinishing);
    }

    @Test
    public void aRefusedTransferStaysOnTheScreenWithTheMessage() throws Exception {
        signIn();
        // A refused transfer toasts the answer's message and keeps the screen open.
        server.supply(TRANSFER, "{\"code\":\"UserNotExist\",\"message\":\"用户不存在\"}");
        TranferCodeActivity transfer = open(TranferCodeActivity.class, new Intent().putExtra("code", "C100"));
        type((EditText) transfer.findViewById(R.id.tatal_num), "nobody");
        click(transfer.findViewById(R.id.confirm_tranfer));
        click(shownDialog().findViewById(R.id.tvRight));
        await(() -> "用户不存在".equals(toastText()));
        assertFalse(transfer.isFinishing());
    }

    /** The transfer's result reaches the code list, which then reloads. */
    @Test
    public void theCodeListReloadsAfterATransfer() throws Exception {
        signIn();
        server.supply(CODES, TWO_CODES);
        server.supply(TRANSFER, "{\"code\":\"Success\"}");
        MyplanCodeActivity codes = open(MyplanCodeActivity.class, new Intent().putExtra("state", ""));
        RecyclerView list = (RecyclerView) codes.findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Tapping transfer on row 0 starts the transfer screen for result with that row's code;
        // peek leaves the intent in place so follow() can open it.
        click(row(list, 0).findViewById(R.id.go_tranfer));

        Intent started = shadowOf(codes).peekNextStartedActivityForResult().intent;
        assertEquals("C100", started.getStringExtra("code"));
        TranferCodeActivity transfer = (TranferCodeActivity) follow(codes);
        type((EditText) transfer.findViewById(R.id.tatal_num), "bob");
        click(transfer.findViewById(R.id.confirm_tranfer));
        click(shownDialog().findViewById(R.id.tvRight));
        await(transfer::isFinishing);

        // Delivers the transfer screen's own result code back to the list by hand, after which the
        // list must request its codes a second time.
        shadowOf(codes).receiveResult(started, shadowOf(transfer).getResultCode(), null);
        await(() -> sent(CODES).size() == 2);
    }

    @Test
    public void transferRecordsAreListed() throws Exception {
        signIn();
        server.supply(RECORDS, "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
                + "\"list\":[{\"code\":\"C100\",\"userName\":\"bob\",\"timeStamp\":1527587170}]}}");
        // Records are fetched from page 1 when the screen opens, and the single entry's code and
        // user name appear in its row.
        PlanRecordActivity records = open(PlanRecordActivity.class, new Intent());
        JSONObject body = awaitBody(RECORDS, 1);
        assertEquals(1, body.getInt("pageNo"));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("C100", text(first, R.id.code_num));
        assertEquals("bob", text(first, R.id.user_name));
    }
}
