/*
 * Tests of the service-provider application form and the application status screen. The detail
 * endpoint is served by detail(status), where only applyStatus varies between tests. openApply
 * serves the "notapply" detail and waits until the node phone number is shown, so the detail has
 * loaded before any typing starts. Submission tests check the request body and then one of two
 * outcomes. On success the screen finishes with RESULT_OK; on a non-Success reply code it shows a
 * toast, re-enables submit and stays open.
 */
package com.obrorex.bamboo.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.wallet.OtcActivity;
import com.obrorex.bamboo.widget.NormalDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to be a service provider and the application's status. */
public class AgentTest extends MineTestSupport {

    private static final String DETAIL = "/identity/api/User/AgentDetail";
    private static final String APPLY = "/identity/api/User/AgentApply";

    /**
     * Every status shares the same node number, contact and refusal remark, so assertions can rely
     * on them whatever the status.
     */
    private static String detail(String status) {
        return "{\"code\":\"Success\",\"data\":{\"applyStatus\":\"" + status + "\",\"nodeUserPhoneNumber\":\"13600000000\","
                + "\"contactName\":\"张三\",\"contactNumber\":\"13800000000\",\"remark\":\"资料不全\"}}";
    }

    private AgentApplyActivity openApply() {
        signIn();
        server.supply(DETAIL, detail("notapply"));
        AgentApplyActivity a = open(AgentApplyActivity.class);
        await(() -> "13600000000".equals(text(a, R.id.apply_agent_phone)));
        return a;
    }

    @Test
    public void applicationSendsTheContactAndReturnsOk() {
        server.supply(APPLY, OK);
        AgentApplyActivity a = openApply();
        // The name is typed with spaces around it and must arrive trimmed; areaCode 86 is added by
        // the form itself.
        type(a, R.id.ture_name_edit, " 张三 ");
        type(a, R.id.id_touch_type, "13800000000");
        click(a, R.id.submit);

        JsonObject body = json(awaitSent(APPLY));
        assertEquals("张三", body.get("contactName").getAsString());
        assertEquals("13800000000", body.get("contactNumber").getAsString());
        assertEquals("86", body.get("areaCode").getAsString());
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void applicationRefusesAShortNumberAndAllowsARetryAfterARefusal() {
        // A reply code other than Success has its message shown as a toast, and the screen is
        // expected to stay open.
        server.supply(APPLY, "{\"code\":\"Applied\",\"message\":\"已提交过申请\"}");
        AgentApplyActivity a = openApply();
        type(a, R.id.ture_name_edit, "张三");
        // A seven-digit number is refused locally with the et_account_tip1 toast and no request.
        // The later eleven-digit number is then sent.
        type(a, R.id.id_touch_type, "1380000");
        click(a, R.id.submit);
        assertEquals(a.getString(R.string.et_account_tip1), toastText());
        assertTrue(sent(APPLY).isEmpty());

        type(a, R.id.id_touch_type, "13800000000");
        click(a, R.id.submit);
        // The toast is read only once submit is enabled again, which marks the refused reply as
        // handled.
        await(() -> a.findViewById(R.id.submit).isEnabled());
        assertEquals("已提交过申请", toastText());
        assertFalse(a.isFinishing());
    }

    @Test
    public void tappingTheNodeNumberDialsItAfterConfirming() {
        // CALL_PHONE is granted so confirming the dialog starts the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AgentApplyActivity a = openApply();
        click(a, R.id.apply_agent_phone);
        Dialog confirm = dialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.tvRight));
        Intent call = started(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the node number from the detail reply, as a tel: URI.
        assertEquals("tel:13600000000", call.getDataString());
    }

    @Test
    public void refusedApplicationShowsTheReasonAndContactAndLeadsBackToTheForm() {
        signIn();
        server.supply(DETAIL, detail("failed"));
        AgentStatusActivity a = open(AgentStatusActivity.class);
        // For a "failed" status, the state text is the reject_reason string followed directly by
        // the remark from the detail.
        String reason = a.getString(R.string.reject_reason) + "资料不全";
        await(() -> reason.equals(text(a, R.id.tv_state_text)));
        assertEquals("张三", text(a, R.id.tv_name));
        assertEquals("13800000000", text(a, R.id.tv_id_number));
        assertTrue(a.findViewById(R.id.normal_title_right).isShown());
        click(a, R.id.tv_re_upload);
        assertEquals(AgentApplyActivity.class.getName(), startedClass(a));
        // Re-uploading opens the application form and finishes the status screen.
        assertTrue(a.isFinishing());
    }

    /** The "notapply" status is recognised: a user who never applied is taken to the application. */
    @Test
    public void otcScreenSendsAUserWhoNeverAppliedToTheApplication() {
        signIn();
        server.supply("/identity/api/User/V2/BaseInfo", "{\"code\":\"Success\",\"data\":{\"agentStatus\":\"notapply\"}}");
        OtcActivity otc = open(OtcActivity.class);
        awaitSent("/identity/api/User/V2/BaseInfo");
        // The click is repeated on each poll until a NormalDialog is showing, since the OTC screen
        // may react only after BaseInfo has been handled.
        await(() -> {
            click(otc, R.id.apply_agent);
            return dialog() instanceof NormalDialog && dialog().isShowing();
        });
        click(dialog().findViewById(R.id.tvRight));
        // The application form is started for a result, not with a plain start.
        ShadowActivity.IntentForResult next = shadowOf(otc).getNextStartedActivityForResult();
        assertEquals(AgentApplyActivity.class.getName(), next.intent.getComponent().getClassName());
    }
}
