package com.obrorex.bamboo.setting;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: switches, cache, update check with APK download, about us. */
public class SettingActivityTest extends AppTestBase {

    /**
     * Compared with the recorded path, which also carries the query the check adds.
     */
    private static final String VERSION_PATH = "/api/Message/AndroidVersion";

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a Success reply around the given version_code; in the tests below, 46 leads to a
     * download and 45 to the no-update toast.
     */
    private String versionReply(String code) {
        return "{\"code\":\"Success\",\"data\":{\"version\":\"2.2.0\",\"version_code\":\"" + code
                + "\",\"apk_url\":\"https://download.example/bamboo.apk\",\"update_content\":\"修复若干问题\"}}";
    }

    @Test
    public void switchesStoreVoiceAndTipPreferences() {
        // Tip is seeded false and voice is left unset, so the screen opens with voice on and tip
        // off.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_tip", false);
        SettingActivity activity = open();
        assertTrue(activity.isVoice.isOpened());
        assertFalse(activity.isTip.isOpened());

        // Each click flips both the switch and its stored preference: voice goes to false, tip to
        // true.
        activity.isVoice.performClick();
        activity.isTip.performClick();

        assertFalse(SPUtils.getBoolean(activity, "is_voice", true));
        assertFalse(activity.isVoice.isOpened());
        assertTrue(SPUtils.getBoolean(activity, "is_tip", false));
        assertTrue(activity.isTip.isOpened());
    }

    @Test
    public void showsCacheSizeAndClearsIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Exactly 2 * 1024 * 1024 bytes, which the screen is expected to show as 2.00MB.
            out.write(new byte[2 * 1024 * 1024]);
        }
        SettingActivity activity = open();
        assertEquals("2.00MB", activity.clearcache.getValue());

        activity.clearcache.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog must show the sureClearCache text before its right button is clicked.
        assertEquals(activity.getString(R.string.sureClearCache), ((TextView) dialog.findViewById(R.id.tag_tv)).getText().toString());
        dialog.findViewById(R.id.tvRight).performClick();
        idle();

        assertFalse(cached.exists());
        // Once the file is gone the size reads 0K, not 0.00MB.
        assertEquals("0K", activity.clearcache.getValue());
    }

    @Test
    public void newerVersionDownloadsTheApkWithProgressAndOpensTheInstaller() {
        // Storage permissions are granted up front so a permission check does not hold up the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.supply(VERSION_PATH, versionReply("46"));
        // A body of 20 * 1024 'a' characters (20480 bytes), made by replacing the NUL chars of a
        // fresh char array.
        server.supply("/bamboo.apk", new String(new char[20 * 1024]).replace('\0', 'a'));
        SettingActivity activity = open();

        activity.currentversion.performClick();
        // The check answers asynchronously, so the test waits until the update dialog is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The first recorded request is the version check, a GET with Language=chinese in its
        // query.
        BackendStandIn.Request check = server.requests().get(0);
        assertEquals("GET", check.method);
        assertEquals(VERSION_PATH + "?Language=chinese", check.path);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", ((TextView) update.findViewById(R.id.tag_tv)).getText().toString());

        // Lets pending main-looper work for the dialog finish before its button is clicked.
        idle();
        update.findViewById(R.id.tvRight).performClick();
        // Read right after the click, when the download's progress dialog is the latest dialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // An install intent being queued marks the end of the download.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("/bamboo.apk", server.requests().get(1).path);
        // 20480 bytes give a max and final progress of 20, so progress counts kilobytes: 20480 /
        // 1024 = 20.
        assertEquals(20, progress.getMax());
        assertEquals(20, progress.getProgress());
        assertFalse(progress.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI uses the app's file provider authority, not a plain file path.
        assertEquals("com.obrorex.bamboo.fileprovider", install.getData().getAuthority());
        // The file lands under download/ in the app's external files dir and keeps all 20480
        // bytes.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/bamboo.apk");
        assertEquals(20 * 1024, apk.length());
    }

    @Test
    public void versionCodeUpToTheBuildsOwnShowsNoUpdate() {
        server.supply(VERSION_PATH, versionReply("45"));
        SettingActivity activity = open();

        activity.currentversion.performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.notNeedUpdate), toastText());
        // Only the version check was sent; no APK request follows when there is no update.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void aboutUsShowsTheQrCodeAndOpensItsPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The QR image loads asynchronously, so the links are tested once it is shown.
        await(() -> about.ivQR.getDrawable() != null);

        about.userAgree.performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        // Both links open FinanceActivity with a weburl path and a urltype: 1 for the user
        // agreement, 3 for the about page.
        assertEquals(FinanceActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("html/protocol.html?protocalType=user", agreement.getStringExtra("weburl"));
        assertEquals(1, agreement.getIntExtra("urltype", 0));
        idle();
        about.aboutBamb.performClick();
        idle();
        Intent aboutPage = shadowOf(about).getNextStartedActivity();
        assertEquals("html/about.html", aboutPage.getStringExtra("weburl"));
        assertEquals(3, aboutPage.getIntExtra("urltype", 0));
    }
}
