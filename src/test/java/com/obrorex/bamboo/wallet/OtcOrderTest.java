/*
 * Walks through the OTC order flow: the order centre list and its row tap, and the detail screen
 * as buyer (payee accounts, confirm payment, a refused cancel) and as seller (confirm receipt,
 * open an appeal). It also covers the appeal form's validation, its photo upload and submission,
 * including a retry after a failed upload, and the appeal progress screen. openDetail supplies one
 * order detail whose status and isReceivables vary per test. pickFromGallery answers the
 * ACTION_PICK request with a PNG written to the cache. Each test checks the request bodies
 * captured per path and the views after the replies.
 */
package com.obrorex.bamboo.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order centre, an order's detail and actions, the appeal and its progress. */
public class OtcOrderTest extends WalletTestSupport {

    private static final String DETAIL = "/host/api/OTC/UserOrderDetail";

    /**
     * receives sets isReceivables, which only the seller test sets to true. The method returns
     * only after totalPrice 200 renders as 200.00, so callers get a filled screen.
     */
    private OtcOrderDetailActivity openDetail(String status, boolean receives) {
        signIn();
        // The payment list holds wechat first and banktransfer second; the buyer test switches
        // between them.
        server.supply(DETAIL, "{\"code\":\"Success\",\"data\":{\"orderId\":\"O77\",\"direct\":\"buy\",\"orderStatus\":\""
                + status + "\",\"isPublisher\":false,\"isReceivables\":" + receives + ",\"dealPrice\":2.0,\"orderVol\":100,"
                + "\"totalPrice\":200,\"overTimeSeconds\":600,\"timeStamp\":1560000000,"
                + "\"oppositeUser\":{\"nickName\":\"竹农\",\"phoneNumber\":\"13800000000\",\"orderRate\":0.5,\"finishOrderCount\":3},"
                + "\"payment\":[{\"paymentType\":\"wechat\",\"paymentAccount\":\"wx-zhu\",\"realName\":\"张三\"},"
                + "{\"paymentType\":\"banktransfer\",\"paymentAccount\":\"6222\",\"realName\":\"张三\",\"bankName\":\"农业银行\","
                + "\"openBankName\":\"城东支行\"}]}}");
        OtcOrderDetailActivity activity = open(OtcOrderDetailActivity.class,
                intent(OtcOrderDetailActivity.class).putExtra("otcOrderid", "O77"));
        // The detail request carries the id as RecordId, with a capital R.
        assertEquals("O77", json(awaitSent(DETAIL)).get("RecordId").getAsString());
        await(() -> text(activity, R.id.otc_totle_price).equals("200.00"));
        return activity;
    }

    @Test
    public void orderCentreListsTheOrdersAndOpensOne() {
        signIn();
        server.supply("/host/api/OTC/UserOrderList", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"order\":["
                + "{\"orderId\":\"O77\",\"direct\":\"buy\",\"orderStatus\":\"payment\",\"dealPrice\":2.0,\"orderVol\":100,"
                + "\"totalPrice\":200,\"timeStamp\":1560000000}]}}");
        OtcOrderActivity centre = open(OtcOrderActivity.class, intent(OtcOrderActivity.class));
        JsonObject body = json(awaitSent("/host/api/OTC/UserOrderList"));
        // An unfiltered list sends a single space as orderStatus and asks for page 1 with 10
        // orders per page.
        assertEquals(" ", body.get("orderStatus").getAsString());
        assertEquals("btt", body.get("accountName").getAsString());
        assertEquals("10", body.get("PageSize").getAsString());
        assertEquals(1, body.get("PageNo").getAsInt());

        View row = row(centre, 0);
        assertEquals(centre.getString(R.string.Order_payment), text(row, R.id.order_state));
        assertEquals("200.00", text(row, R.id.otc_totle_price));
        click(row.findViewById(R.id.otc_parent));
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(OtcOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O77", next.getStringExtra("otcOrderid"));
    }

    @Test
    public void buyerSeesThePayeeAndConfirmsPayment() {
        // pending_payment shows as Order_submit and offers cancel.
        OtcOrderDetailActivity activity = openDetail("pending_payment", false);
        assertEquals(activity.getString(R.string.Order_submit), text(activity, R.id.order_state));
        // The first payment, wechat, is shown by default.
        assertEquals("wx-zhu", text(activity, R.id.account));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel_order).getVisibility());
        assertTrue(text(activity, R.id.otc_state_dec).contains("内付款，超时自动取消"));
        // Choosing BankTransfer swaps in the bank account and reveals the bank name row.
        click(activity, R.id.BankTransfer);
        assertEquals("6222", text(activity, R.id.account));
        assertEquals("农业银行", text(activity, R.id.bank_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bank_name_layout).getVisibility());

        server.supply("/host/api/OTC/ComfirmPayOrder", "{\"code\":\"Success\"}");
        click(activity, R.id.confirm_pay);
        click(dialog().findViewById(R.id.tvRight));
        assertEquals("O77", json(awaitSent("/host/api/OTC/ComfirmPayOrder")).get("RecordId").getAsString());
        // A successful confirmation refetches the detail, so a second detail request is expected.
        await(() -> sent(DETAIL).size() == 2);
    }

    @Test
    public void aRefusedCancelShowsWhyAndLetsTheBuyerRetry() {
        OtcOrderDetailActivity activity = openDetail("pending_payment", false);
        // A non-Success code comes with a message, and that message is what gets toasted.
        server.supply("/host/api/OTC/CancelOrder", "{\"code\":\"OrderStatusError\",\"message\":\"订单状态已改变\"}");
        click(activity, R.id.cancel_order);
        click(dialog().findViewById(R.id.tvRight));
        assertEquals("O77", json(awaitSent("/host/api/OTC/CancelOrder")).get("RecordId").getAsString());
        // cancel_order is enabled again after the failure, so the buyer can retry.
        await(() -> activity.findViewById(R.id.cancel_order).isEnabled());
        assertEquals("订单状态已改变", toastText());
        // A refused cancel does not refetch the detail.
        assertEquals(1, sent(DETAIL).size());
    }

    @Test
    public void sellerConfirmsReceiptOrAppeals() {
        OtcOrderDetailActivity activity = openDetail("payment", true);
        // On the receiving side, confirm_pay is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.confirm_pay).getVisibility());
        assertTrue(text(activity, R.id.otc_state_dec).startsWith("买方已付款"));
        server.supply("/host/api/OTC/CompleteOrder", "{\"code\":\"Success\"}");
        click(activity, R.id.confirm_accept_pay);
        click(dialog().findViewById(R.id.tvRight));
        assertEquals("O77", json(awaitSent("/host/api/OTC/CompleteOrder")).get("RecordId").getAsString());

        click(activity, R.id.applcation_arbitrament);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArbitramentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O77", next.getStringExtra("OrderNo"));
    }

    @Test
    public void appealUploadsItsPhotoThenSubmitsTheText() throws Exception {
        signIn();
        ArbitramentActivity activity = open(ArbitramentActivity.class,
                intent(ArbitramentActivity.class).putExtra("OrderNo", "O77"));
        // An empty description is checked first, and a missing photo second.
        click(activity, R.id.confrim_provide);
        assertEquals(activity.getString(R.string.applation_content_tip), toastText());
        type(activity, R.id.other_question, "对方未付款");
        click(activity, R.id.confrim_provide);
        assertEquals(activity.getString(R.string.must_add_pic), toastText());

        pickFromGallery(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_one_delete).getVisibility());
        server.supply("/api/FileUpload/Create", "{\"code\":\"Success\",\"data\":[\"otcappeal/a.jpg\"]}");
        server.supply("/host/api/OTC/AppealOrder", "{\"code\":\"Success\"}");
        // The photo is uploaded before the appeal is sent, and the path from the upload reply
        // becomes photos.
        click(activity, R.id.confrim_provide);

        BackendStandIn.Request upload = awaitSent("/api/FileUpload/Create");
        // FileType=otcappeal goes in the query, and the body is multipart with a file part.
        assertEquals("otcappeal", query(upload, "FileType"));
        assertTrue(upload.body.contains("name=\"file\"; filename="));
        JsonObject appeal = json(awaitSent("/host/api/OTC/AppealOrder"));
        assertEquals("O77", appeal.get("orderId").getAsString());
        assertEquals("对方未付款", appeal.get("description").getAsString());
        assertEquals("otcappeal/a.jpg", appeal.get("photos").getAsString());
        await(activity::isFinishing);
        // RESULT_OK is what CheckProgressActivity reacts to by reloading, as the last test shows.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRetriedAppealUploadsEachPhotoOnce() throws Exception {
        signIn();
        ArbitramentActivity activity = open(ArbitramentActivity.class,
                intent(ArbitramentActivity.class).putExtra("OrderNo", "O77"));
        type(activity, R.id.other_question, "对方未付款");
        pickFromGallery(activity);
        // The first upload fails, and the submit button is enabled again afterwards.
        server.supply("/api/FileUpload/Create", "{\"code\":\"UploadFail\",\"message\":\"上传失败\"}");
        click(activity, R.id.confrim_provide);
        awaitSent("/api/FileUpload/Create");
        await(() -> activity.findViewById(R.id.confrim_provide).isEnabled());

        server.supply("/api/FileUpload/Create", "{\"code\":\"Success\",\"data\":[\"otcappeal/a.jpg\"]}");
        server.supply("/host/api/OTC/AppealOrder", "{\"code\":\"Success\"}");
        click(activity, R.id.confrim_provide);
        await(() -> sent("/api/FileUpload/Create").size() == 2);
        // Splitting on the part header gives n + 1 pieces for n parts. Two pieces mean the retry
        // sent the photo once, not twice.
        assertEquals(1, sent("/api/FileUpload/Create").get(1).body.split("name=\"file\"; filename=").length - 1);
        assertEquals("otcappeal/a.jpg", json(awaitSent("/host/api/OTC/AppealOrder")).get("photos").getAsString());
    }

    /** Taps the first photo slot, chooses the album and returns a picture from it. */
    private void pickFromGallery(ArbitramentActivity activity) throws Exception {
        // Storage permissions are granted up front so the picker is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.photo_one);
        click(dialog().findViewById(R.id.tvRight));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40×30 PNG in the cache directory, so the screen has a decodable file to load.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "appeal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Lets the screen process the pick result and show the delete badge.
        idle();
    }

    @Test
    public void appealProgressShowsEachStepWithItsPhotos() {
        signIn();
        // Two steps, with the newer one first. The second step carries two photo URLs.
        server.supply("/host/api/OTC/OrderAppealDetail", "{\"code\":\"Success\",\"data\":["
                + "{\"description\":\"客服处理中\",\"timeStamp\":1560000100,\"photos\":[]},"
                + "{\"description\":\"对方未付款\",\"timeStamp\":1560000000,\"photos\":[\"https://img/a.jpg\",\"https://img/b.jpg\"]}]}");
        CheckProgressActivity activity = open(CheckProgressActivity.class,
                intent(CheckProgressActivity.class).putExtra("OrderNo", "O77").putExtra("type", "sell"));
        assertEquals("O77", json(awaitSent("/host/api/OTC/OrderAppealDetail")).get("recordId").getAsString());
        // Row 1 is the older step, and its nested image list has one item per URL.
        View second = row((RecyclerView) activity.findViewById(R.id.check_recycler), 1);
        assertEquals("对方未付款", text(second, R.id.wuliu_message));
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.image_recycler)).getAdapter().getItemCount());

        click(activity, R.id.provide_information);
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ArbitramentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O77", next.getStringExtra("OrderNo"));
        // The follow-up appeal is opened with ordertype small.
        assertEquals("small", next.getStringExtra("ordertype"));
        // RESULT_OK from the appeal makes the screen fetch the progress again.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        await(() -> sent("/host/api/OTC/OrderAppealDetail").size() == 2);
    }
}
