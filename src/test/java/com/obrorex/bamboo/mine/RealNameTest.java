/*
 * Checks real-name verification: the form, the upload of the hand-held photo, the submission, and
 * the status screen shown after a refusal. fillForm takes the form through a user's steps,
 * including returning a picked album photo through an activity result. The submit tests then read
 * the upload and identity request bodies the screen sent.
 */
package com.obrorex.bamboo.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification and its review status. */
public class RealNameTest extends MineTestSupport {

    /**
     * Upload path for the hand-held photo; the data array of its answer gives the stored path that
     * the identity request later carries.
     */
    private static final String UPLOAD = "/api/FileUpload/Create";
    private static final String IDENTITY = "/identity/api/User/UserIdentity";

    /** Fills the form as a user does: passport, name, number, long-term, a photo from the album. */
    private RealNameVerifyActivity fillForm() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RealNameVerifyActivity a = open(RealNameVerifyActivity.class);
        // The document type is chosen from a dialog that lists the types.
        click(a, R.id.verified_type_layout);
        clickText(dialog(), a.getString(R.string.passport));
        assertEquals(a.getString(R.string.passport), text(a, R.id.type_txt));
        type(a, R.id.ture_name_edit, "张三");
        type(a, R.id.id_card_edit, "E12345678");
        // Ticking long-term makes the form send 长期有效 as the validity date.
        click(a, R.id.cbLongTime);

        click(a, R.id.iv_alipay_qrcode);
        clickText(dialog(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The result below is delivered against this same pick intent.
        assertEquals(1023, pick.requestCode);
        // An empty temporary file provides the picked photo's URI.
        File photo = File.createTempFile("hand", ".jpg");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The delete button appearing shows the screen accepted the photo.
        assertEquals(View.VISIBLE, a.findViewById(R.id.delete_alipay_qrcode).getVisibility());
        return a;
    }

    @Test
    public void verificationUploadsTheHandHeldPhotoThenSendsTheDocument() throws Exception {
        server.supply(UPLOAD, "{\"code\":\"Success\",\"data\":[\"identity/hand.jpg\"]}");
        server.supply(IDENTITY, OK);
        RealNameVerifyActivity a = fillForm();
        // layout_click ticks the agreement; without it nothing is sent, as the next test shows.
        click(a, R.id.layout_click);
        click(a, R.id.submit);

        // The photo is uploaded first with FileType=identity; the identity request can only
        // follow, since it carries the path the upload returned.
        assertTrue(awaitSent(UPLOAD).path.endsWith("?FileType=identity"));
        JsonObject body = json(awaitSent(IDENTITY));
        assertEquals("passport", body.get("identityType").getAsString());
        assertEquals("张三", body.get("identityName").getAsString());
        assertEquals("E12345678", body.get("identityNumber").getAsString());
        assertEquals("长期有效", body.get("validDate").getAsString());
        assertEquals("identity/hand.jpg", body.get("identityHandPhoto").getAsString());
        await(a::isFinishing);
        // On success the screen finishes with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void nothingIsSentUntilTheAgreementIsTickedAndARefusalIsShown() throws Exception {
        server.supply(UPLOAD, "{\"code\":\"Success\",\"data\":[\"identity/hand.jpg\"]}");
        server.supply(IDENTITY, "{\"code\":\"IdentityExists\",\"message\":\"证件已被使用\"}");
        RealNameVerifyActivity a = fillForm();
        // Neither the submit button nor the title's right button sends anything before the
        // agreement is ticked.
        click(a, R.id.submit);
        clickTitleRight(a);
        assertTrue(server.requests().isEmpty());

        click(a, R.id.layout_click);
        clickTitleRight(a);
        awaitSent(IDENTITY);
        // The server's message becomes the toast text.
        await(() -> "证件已被使用".equals(toastText()));
        // After a refusal the title's submit button is enabled again and the screen stays open, so
        // the user can retry.
        assertTrue(a.findViewById(R.id.normal_title_right).isEnabled());
        assertEquals(false, a.isFinishing());
    }

    /** A camera result reaching a recreated screen, whose photo dialog is gone, is dropped. */
    @Test
    public void cameraResultAfterARecreationIsIgnored() throws Exception {
        signIn();
        RealNameVerifyActivity a = open(RealNameVerifyActivity.class);
        // onActivityResult is protected, so the test calls it through reflection on Activity.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, 1024, Activity.RESULT_OK, null);
        assertEquals(false, a.isFinishing());
    }

    @Test
    public void submissionRequirementsOpenAndClose() {
        signIn();
        RealNameVerifyActivity a = open(RealNameVerifyActivity.class);
        click(a, R.id.check_exple);
        assertTrue(dialog().isShowing());
        // The close button inside the requirements dialog dismisses it.
        click(dialog().findViewById(R.id.check_exple_close));
        assertEquals(false, dialog().isShowing());
    }

    @Test
    public void refusedVerificationShowsTheReasonAndTheMaskedNumberAndOffersAResubmission() {
        signIn();
        server.supply("/identity/api/User/GetIdentityInfo", "{\"code\":\"Success\",\"data\":{\"auditStatus\":\"failed\","
                + "\"auditRemark\":\"照片模糊\",\"identityName\":\"张三\",\"identityNumber\":\"110101199001011234\"}}");
        RealNameStatusActivity a = open(RealNameStatusActivity.class);
        String reason = a.getString(R.string.reject_reason) + "照片模糊";
        await(() -> reason.equals(text(a, R.id.tv_state_text)));
        // The 18-character number keeps its first and last characters and masks the other 16 with
        // asterisks.
        assertEquals("1****************4", text(a, R.id.tv_id_number));
        assertEquals("张三", text(a, R.id.tv_name));
        assertTrue(a.findViewById(R.id.normal_title_right).isShown());

        click(a, R.id.tv_re_upload);
        assertEquals(RealNameVerifyActivity.class.getName(), startedClass(a));
        // Re-uploading opens the verify form and finishes the status screen.
        assertTrue(a.isFinishing());
    }
}
