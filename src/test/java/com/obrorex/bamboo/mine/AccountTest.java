/*
 * Robolectric tests of the account hub screen. Each test signs in and opens the hub with an
 * account JSON extra. It then drives the hub's rows and dialogs with clicks and checks three
 * things: the intents started, the requests the test server recorded, and the preferences left
 * behind. The avatar test answers two started-for-result intents in order. The crop request only
 * appears after the pick result has been delivered, so pick then crop is the order the test must
 * follow.
 */
package com.obrorex.bamboo.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.login.LoginTypeActivity;
import com.obrorex.bamboo.paycenter.PaycenterActivity;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account hub, avatar, nickname and logging out. */
public class AccountTest extends MineTestSupport {

    /**
     * Account payload passed as the "data" extra. Its nickname is what the hub shows and what the
     * security centre gets back inside its own "data" extra.
     */
    private static final String ACCOUNT = "{\"nickName\":\"竹林\",\"phoneNumber\":\"13800000000\",\"profilePhoto\":\"\","
            + "\"identityStatus\":\"success\",\"isSetTradePassword\":true}";

    /** Opened as MineFragment's user_manager row opens it. */
    private UserManegerActivity openHub() {
        // Signing in comes before open so the hub is created in the signed-in state.
        signIn();
        return open(UserManegerActivity.class, intent(UserManegerActivity.class).putExtra("data", ACCOUNT));
    }

    @Test
    public void hubShowsTheNicknameAndOpensSecurityPaymentAndAddresses() {
        UserManegerActivity a = openHub();
        assertEquals("竹林", a.nickNameView.getValue());

        click(a, R.id.security_center);
        Intent security = started(a);
        assertEquals(SefaCenterActivity.class.getName(), security.getComponent().getClassName());
        // Only the nickname pair is checked, so other fields and field order in the forwarded JSON
        // may change without breaking this.
        assertTrue(security.getStringExtra("data").contains("\"nickName\":\"竹林\""));
        click(a, R.id.payment_method);
        assertEquals(PaycenterActivity.class.getName(), startedClass(a));
        click(a, R.id.shipping_address);
        assertEquals(AdressListActivity.class.getName(), startedClass(a));
    }

    @Test
    public void newAvatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        // Both storage permissions are granted before any click, because the album choice follows
        // the avatar click directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first entry of the upload reply's data is the stored path that the SetProfilePhoto
        // body must echo back as ProfilePhoto.
        server.supply("/api/FileUpload/Create", "{\"code\":\"Success\",\"data\":[\"upload/me.jpg\"]}");
        server.supply("/identity/api/User/SetProfilePhoto", OK);
        UserManegerActivity a = openHub();
        click(a.avatarView);
        clickText(dialog(), "从相册选择");

        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Request code 1023 marks the pick and 2048 marks the crop. Passing the same intent to
        // receiveResult lets the shadow route each result to its matching request.
        assertEquals(1023, pick.requestCode);
        File picked = File.createTempFile("picked", ".jpg");
        // Only the URI of this temporary file reaches the activity, as the picked image.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(2048, crop.requestCode);
        // The crop target is read from the activity's own EXTRA_OUTPUT. Three bytes are written
        // there so a non-empty file exists to upload, and the result is then delivered with null
        // data because the image lives in that file.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // endsWith is used because a recorded path still carries its query, here
        // FileType=profilephoto; sent() itself matches on the path without the query.
        assertTrue(awaitSent("/api/FileUpload/Create").path.endsWith("?FileType=profilephoto"));
        JsonObject body = json(awaitSent("/identity/api/User/SetProfilePhoto"));
        assertEquals("upload/me.jpg", body.get("ProfilePhoto").getAsString());
        // Polled, because the upload and the save finish asynchronously before the hub sets
        // RESULT_OK for its caller.
        await(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void nicknameIsSentWithAmpersandsReplacedAndShownInItsRow() {
        server.supply("/identity/api/User/SetNickName", OK);
        UserManegerActivity a = openHub();
        click(a.nickNameView);
        Dialog dialog = dialog();
        ((EditTextMoreIcon) dialog.findViewById(R.id.etNick)).getEditText().setText("竹&贝");
        click(dialog.findViewById(R.id.mbSure));

        // Each ampersand is sent as two dots, so "竹&贝" goes out as "竹..贝", while the row shows the
        // text exactly as typed.
        assertEquals("竹..贝", json(awaitSent("/identity/api/User/SetNickName")).get("NickName").getAsString());
        await(() -> "竹&贝".equals(a.nickNameView.getValue()));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void blankNicknameIsRefused() {
        UserManegerActivity a = openHub();
        click(a.nickNameView);
        Dialog dialog = dialog();
        ((EditTextMoreIcon) dialog.findViewById(R.id.etNick)).getEditText().setText("   ");
        click(dialog.findViewById(R.id.mbSure));
        // Whitespace-only input counts as blank. The result is a not_null toast, no request at
        // all, and an unchanged row.
        assertEquals(a.getString(R.string.not_null), toastText());
        assertTrue(server.requests().isEmpty());
        assertEquals("竹林", a.nickNameView.getValue());
    }

    @Test
    public void logoutAfterConfirmingClearsTheSessionAndOpensTheSignInChoice() {
        UserManegerActivity a = openHub();
        // A non-empty user_info is stored first so the test can see logout reset it to an empty
        // string.
        SPUtils.putString(a, "user_info", "{}");
        click(a, R.id.layout_user);
        click(dialog().findViewById(R.id.tvRight));

        Intent next = started(a);
        assertEquals(LoginTypeActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that NEW_TASK and CLEAR_TASK are set while ignoring any
        // other flags on the intent.
        assertEquals(flags, next.getFlags() & flags);
        assertFalse(SPUtils.getBoolean(a, "isLogin"));
        assertEquals("", SPUtils.getString(a, "user_info"));
        // Logout is purely local, so the server records nothing.
        assertTrue(server.requests().isEmpty());
    }
}
