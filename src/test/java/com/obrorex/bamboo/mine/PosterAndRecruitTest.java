/*
 * Checks the invite and recruit screens for a signed-in user whose phone number is stored in
 * shared preferences, since these screens show that number as the invite code. Each test supplies
 * canned server answers before opening a screen, then reads the request bodies it sent, the views
 * it filled and what it put on the clipboard or in a toast. The recruit record tests follow the
 * list through its first load, a filtered reload, paging on and a month pick.
 */
package com.obrorex.bamboo.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite poster, the banner poster, the recruit records and the recruit link. */
public class PosterAndRecruitTest extends MineTestSupport {

    /**
     * Doubles as the invite code: the screens here show it, copy it and embed it in links.
     */
    private static final String PHONE = "13800000000";

    private void signInWithPhone() {
        signIn();
        // The screens read the invite code from the phone_number preference, so it is written
        // before any screen opens.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "phone_number", PHONE);
    }

    private static String clipboard(Activity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; each copy action below replaces that clip.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void awaitQr(Activity a) {
        // The QR image is filled in after the screen opens, so tests wait for a drawable before
        // tapping anything that depends on it.
        await(() -> ((ImageView) a.findViewById(R.id.promotion_qr)).getDrawable() != null);
    }

    @Test
    public void invitePosterShowsTheCodeAndItsQrAndCopiesOrSharesTheLink() {
        signInWithPhone();
        RecruitPosterActivity a = open(RecruitPosterActivity.class);
        assertEquals("邀请码 " + PHONE, text(a, R.id.code_share));
        awaitQr(a);

        click(a, R.id.share_copy);
        String link = clipboard(a);
        // The copied text is the WeChat authorization link; only its start and its state
        // parameter, which carries the phone number, are checked.
        assertTrue(link, link.startsWith("https://open.weixin.qq.com/connect/oauth2/authorize?"));
        assertTrue(link, link.endsWith("&state=" + PHONE + "&connect_redirect=1#wechat_redirect"));
        assertEquals(a.getString(R.string.copy_success_tip1), toastText());
        click(a, R.id.copy_Link);
        assertEquals(PHONE, clipboard(a));

        click(a, R.id.share_friend);
        // No WeChat app is installed on the host, so sharing to friends ends in this toast.
        assertEquals("您手机尚未安装微信，请安装后再分享", toastText());
        click(a, R.id.vip_share);
        assertEquals(PosterActivity.class.getName(), startedClass(a));
    }

    @Test
    public void invitePosterSavesAScreenshotToTheGallery() {
        signInWithPhone();
        // Saving writes to shared storage, so both storage permissions are granted before the
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecruitPosterActivity a = open(RecruitPosterActivity.class);
        awaitQr(a);
        click(a, R.id.promotion_qr);
        assertEquals("保存成功", toastText());
    }

    @Test
    public void bannerPosterLoadsItsPagesAndSavesThePoster() {
        signInWithPhone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.supply("/api/Message/InviteWheel", "{\"code\":\"Success\",\"data\":{\"list\":["
                + "{\"bannerImgUrl\":\"/poster/a.png\"},{\"bannerImgUrl\":\"/poster/b.png\"}]}}");
        PosterActivity a = open(PosterActivity.class);
        // The banner request asks for page 1 of 10 items of the code_background banner type, all
        // sent as strings.
        JsonObject body = json(awaitSent("/api/Message/InviteWheel"));
        assertEquals("code_background", body.get("bannerType").getAsString());
        assertEquals("1", body.get("pageNo").getAsString());
        assertEquals("10", body.get("pageSize").getAsString());
        // The banner view's first child is its ViewPager; the two list entries supplied above give
        // two pages.
        ViewPager pages = (ViewPager) a.posterBanner.getChildAt(0);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        awaitQr(a);

        click(a, R.id.save_image);
        assertEquals("保存成功", toastText());
        assertEquals(View.VISIBLE, a.findViewById(R.id.save_image).getVisibility());
    }

    /**
     * Builds one invitee row; isLuckyMall is always false and isBuyPlant always true, so only
     * planting and identity vary between calls.
     */
    private static String record(boolean planting, String identity) {
        return "{\"phoneNumber\":\"13900000000\",\"profilePhoto\":\"avatar/1.png\",\"isPlanting\":" + planting
                + ",\"isLuckyMall\":false,\"isBuyPlant\":true,\"identityStatus\":\"" + identity + "\",\"timeStamp\":1546300800}";
    }

    @Test
    public void recruitRecordsListTheInviteesAndReloadWithTheChosenFilters() {
        signInWithPhone();
        server.supply("/identity/api/User/V2/InviteList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":["
                + record(true, "success") + "]}}");
        RecruitRecordActivity a = open(RecruitRecordActivity.class, intent(RecruitRecordActivity.class).putExtra("querytype", " "));
        JsonObject first = json(awaitSent("/identity/api/User/V2/InviteList"));
        assertEquals("10", first.get("pageSize").getAsString());
        // pageSize goes out as a string but pageNo as a number; both forms are asserted.
        assertEquals(1, first.get("pageNo").getAsInt());
        assertEquals("2018", first.get("year").getAsString());
        assertEquals("12", first.get("month").getAsString());
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.collect_recycler);
        await(() -> findText(rows, "13900000000") != null);
        // The row's labels follow the record: identity success shows certified, isPlanting true
        // shows planting open, isLuckyMall false shows not bought.
        assertNotNull(findText(rows, a.getString(R.string.certification_yse)));
        assertNotNull(findText(rows, a.getString(R.string.open_plante)));
        assertNotNull(findText(rows, a.getString(R.string.buy_luck_no)));

        // The next InviteList answer is empty, so the filtered reload must end in the empty
        // layout.
        server.supply("/identity/api/User/V2/InviteList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"list\":[]}}");
        // The filter panel picks lucky mall yes, planting closed and certification no before
        // submitting.
        click(a, R.id.tv_fiflter);
        click(a, R.id.buy_luck_yes);
        click(a, R.id.close_plante);
        click(a, R.id.certification_no);
        click(a, R.id.submit);
        // Advances the main looper by 300 ms so work posted with a delay after submit can run
        // before the second request is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        JsonObject filtered = json(awaitSent("/identity/api/User/V2/InviteList", 2));
        // Traced from the picks above: yes is sent as "1" and no as "2" for each filter, and the
        // reload starts again at page 1.
        assertEquals("1", filtered.get("isLuckyMall").getAsString());
        assertEquals("2", filtered.get("isPlanting").getAsString());
        assertEquals("2", filtered.get("isIdentity").getAsString());
        assertEquals(1, filtered.get("pageNo").getAsInt());
        await(() -> a.findViewById(R.id.null_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** A month picked after paging on loads that month from page 1 and replaces the list. */
    @Test
    public void pickingAMonthAfterPagingOnReplacesTheList() {
        signInWithPhone();
        server.supply("/identity/api/User/V2/InviteList", "{\"code\":\"Success\",\"data\":{\"totalPage\":2,\"list\":["
                + record(true, "success") + "]}}");
        RecruitRecordActivity a = open(RecruitRecordActivity.class, intent(RecruitRecordActivity.class).putExtra("querytype", " "));
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.collect_recycler);
        await(() -> rows.getAdapter().getItemCount() == 1);
        a.onBGARefreshLayoutBeginLoadingMore(null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, json(awaitSent("/identity/api/User/V2/InviteList", 2)).get("pageNo").getAsInt());
        // Page 2 is appended to the first, so the list holds two rows.
        await(() -> rows.getAdapter().getItemCount() == 2);

        click(a, R.id.check_data);
        click(dialog().findViewById(R.id.picker_submit));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, json(awaitSent("/identity/api/User/V2/InviteList", 3)).get("pageNo").getAsInt());
        // The month pick restarts at page 1 and the single-row answer replaces both earlier rows.
        await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void recruitLinkPageShowsTheRegisterLinkAndCopiesIt() {
        signInWithPhone();
        BambooRecruitActivity a = open(BambooRecruitActivity.class);
        assertEquals(PHONE, text(a, R.id.invitation_code));
        // The register link is a fixed page followed by the phone number as invite code.
        String link = "https://app.example/html/register.html#Android&" + PHONE;
        assertEquals(link, text(a, R.id.promotion_link));
        awaitQr(a);
        click(a, R.id.copy);
        assertEquals(link, clipboard(a));
        click(a, R.id.invitation_copy);
        assertEquals(PHONE, clipboard(a));
        click(a, R.id.tvRight);
        assertEquals(RecruitRecordActivity.class.getName(), startedClass(a));
    }
}
