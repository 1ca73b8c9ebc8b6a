/*
 * Tests the e-sign identity flow. ConfirmIdentityActivity shows the stored name and id number and
 * starts EsignIdentityActivity for result with request code 917. The check screen submits
 * ESignIdentity and finishes, and returning its result makes the confirm screen finish with
 * RESULT_OK. The tests also cover a refused check, skipping ahead to a publish screen chosen by
 * "type", and the success screen reading stored identity.
 */
package com.obrorex.bamboo.contract;

import android.app.Activity;
import android.content.Intent;

import com.obrorex.bamboo.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-sign identity check and the screens around it. */
public class IdentityTest extends ScreenTestBase {

    @Test
    public void confirmIdentityGoesThroughTheCheckAndReturnsOk() throws Exception {
        signIn();
        // These preferences are what the confirm screen shows in its name and card id fields.
        pref("real_name", "张三");
        pref("identity_number", "110101199001010011");
        ConfirmIdentityActivity confirm = open(ConfirmIdentityActivity.class,
                new Intent().putExtra("type", "official").putExtra("time", 10));
        assertEquals("张三", text(confirm, R.id.ture_name));
        assertEquals("110101199001010011", text(confirm, R.id.card_id));
        click(confirm, R.id.go_certification);
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(917, asked.requestCode);

        // The check screen is opened with the very intent the confirm screen started.
        EsignIdentityActivity check = open(EsignIdentityActivity.class, asked.intent);
        // The name is typed with surrounding spaces but sent trimmed, and the button stays
        // disabled until the id number is filled in too.
        type(check, R.id.ture_name, " 张三 ");
        assertFalse(check.findViewById(R.id.go_certification).isEnabled());
        type(check, R.id.card_id, "110101199001010011");
        assertTrue(check.findViewById(R.id.go_certification).isEnabled());
        server.supply("/host/api/Contract/ESignIdentity", "{\"code\":\"Success\"}");
        click(check, R.id.go_certification);
        JSONObject body = body("/host/api/Contract/ESignIdentity");
        assertEquals("张三", body.getString("identityName"));
        assertEquals("110101199001010011", body.getString("identityNumber"));
        await(check::isFinishing);

        // Passing the check screen's result back to the confirm screen is what makes it finish
        // with RESULT_OK.
        giveResult(confirm, asked.intent, check);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void aRefusedCheckShowsTheMessageAndAllowsAnotherTry() {
        signIn();
        EsignIdentityActivity check = open(EsignIdentityActivity.class, new Intent().putExtra("type", "free"));
        type(check, R.id.ture_name, "张三");
        type(check, R.id.card_id, "1101");
        server.supply("/host/api/Contract/ESignIdentity", "{\"code\":\"IdentityError\",\"message\":\"身份证号错误\"}");
        click(check, R.id.go_certification);
        // The button is disabled while the request is pending and enabled again once the refusal's
        // message is shown.
        assertFalse(check.findViewById(R.id.go_certification).isEnabled());
        await(() -> "身份证号错误".equals(toastText()));
        assertTrue(check.findViewById(R.id.go_certification).isEnabled());
        assertFalse(check.isFinishing());
    }

    @Test
    public void notNowSkipsToThePublishScreenOfTheMarket() {
        signIn();
        ConfirmIdentityActivity official = open(ConfirmIdentityActivity.class,
                new Intent().putExtra("type", "official").putExtra("time", 10));
        // Type "official" leads to PublishOfficialActivity, carrying the time of 10 on, and the
        // confirm screen finishes.
        click(official, R.id.not_certification);
        assertEquals(10, started(official, PublishOfficialActivity.class).getIntExtra("time", 0));
        assertTrue(official.isFinishing());
        // Type "free_recv" leads to PublishFreedomActivity instead.
        ConfirmIdentityActivity free = open(ConfirmIdentityActivity.class, new Intent().putExtra("type", "free_recv"));
        click(free, R.id.not_certification);
        started(free, PublishFreedomActivity.class);
    }

    @Test
    public void successScreenShowsTheStoredIdentity() {
        pref("real_name", "张三");
        pref("identity_number", "110101199001010011");
        // Opened without signing in, the screen shows the identity from the stored preferences.
        EsignSuccessActivity activity = open(EsignSuccessActivity.class, new Intent());
        assertEquals("张三", text(activity, R.id.party_our));
        assertEquals("110101199001010011", text(activity, R.id.party_our_id));
        click(activity, R.id.determine);
        assertTrue(activity.isFinishing());
    }
}
