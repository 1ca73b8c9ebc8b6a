/*
 * Robolectric tests for the receiving-account screens: PaycenterActivity lists the accounts the
 * server returns, and AddPayTypeActivity adds, edits and deletes one. Each test first supplies
 * canned JSON answers for the endpoint paths it expects. It then builds an activity, drives it
 * through clicks and text, and checks both the UI and the requests recorded by the server field.
 * An edit starts from a JSON record passed in the "DataBean" extra, which is the same extra the
 * list hands over when a card is tapped. Replies and dialogs arrive through the main looper, so
 * each click is followed by idling the looper or by await.
 */
package com.obrorex.bamboo.paycenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receiving accounts: list, add, edit, delete. */
public class PaycenterTest extends AppTestBase {

    /**
     * A bank-transfer record with paymentId 7 and isDefault false. It serves as the list's second
     * row and as the record being edited or deleted, and the edit test relies on its bank and
     * branch names reaching both the form fields and the request body.
     */
    private static final String BANK_ACCOUNT = "{\"paymentId\":7,\"paymentType\":\"banktransfer\",\"isDefault\":false,"
            + "\"realName\":\"张三\",\"paymentAccount\":\"6222000011112222\",\"bankName\":\"工商银行\","
            + "\"openingBankName\":\"北京分行\"}";

    /**
     * Runs every task queued on the main looper, so click handlers, dialogs and replies posted
     * there have taken effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts AddPayTypeActivity in edit mode with the JSON record in the "DataBean" extra, the
     * same key the list's card click is checked to send; setup() takes the activity through
     * create, start and resume.
     */
    private AddPayTypeActivity edit(String dataBean) {
        return Robolectric.buildActivity(AddPayTypeActivity.class, new Intent().putExtra("DataBean", dataBean)).setup().get();
    }

    /**
     * Saves by clicking the title bar's right-hand view, then idles so that a validation toast or
     * the request has been issued before the caller checks.
     */
    private static void save(AddPayTypeActivity activity) {
        activity.findViewById(R.id.normal_title_right).performClick();
        idle();
    }

    /**
     * Parses the body of the most recently recorded request; it throws if nothing was sent or if
     * the body is not JSON.
     */
    private JSONObject lastBody() throws Exception {
        return new JSONObject(server.requests().get(server.requests().size() - 1).body);
    }

    @Test
    public void listShowsTheAccountsAndACardOpensItForEditing() throws Exception {
        // The order of the two records in the answer fixes the row order: child 0 is the default
        // wechat account and child 1 is the bank account.
        server.supply("/identity/api/User/GetUserPayments", "{\"code\":\"Success\",\"data\":["
                + "{\"paymentId\":3,\"paymentType\":\"wechat\",\"isDefault\":true,\"paymentAccount\":\"wx_zhang\"},"
                + BANK_ACCOUNT + "]}");
        PaycenterActivity activity = Robolectric.buildActivity(PaycenterActivity.class).setup().get();
        RecyclerView list = activity.paycenterRecycler;
        // Waits for both the adapter count and the attached children, because getChildAt needs the
        // rows to be laid out, not just counted.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        BackendStandIn.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        // The list request is a POST with an empty body.
        assertEquals("", request.body);
        assertEquals("wx_zhang", ((TextView) list.getChildAt(0).findViewById(R.id.pay_type_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.is_default).getVisibility());
        assertEquals(activity.getString(R.string.BankTransfer),
                ((TextView) list.getChildAt(1).findViewById(R.id.pay_type)).getText().toString());

        // Tapping the bank card must start AddPayTypeActivity with the whole record serialized
        // into "DataBean"; paymentId 7 shows it is the second record, not the first.
        list.getChildAt(1).findViewById(R.id.pay_type_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPayTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, new JSONObject(next.getStringExtra("DataBean")).getInt("paymentId"));
    }

    /** The picker skips a disabled type; the row picked must set the type it shows. */
    @Test
    public void addsABankAccountPickedAfterADisabledType() throws Exception {
        // The first type has disable true, so the picker should show two rows: alipay at index 0
        // and banktransfer at index 1.
        server.supply("/identity/Open/api/user/GetPaymentType", "{\"code\":\"Success\",\"data\":["
                + "{\"paymentType\":\"wechat\",\"disable\":true},{\"paymentType\":\"alipay\"},{\"paymentType\":\"banktransfer\"}]}");
        server.supply("/identity/api/User/SetUserPayment", "{\"code\":\"Success\"}");
        AddPayTypeActivity activity = Robolectric.buildActivity(AddPayTypeActivity.class).setup().get();
        // The types are fetched by GET when the activity is created; awaitAnswers lets that reply
        // fill the picker before the more button is pressed.
        await(() -> server.requests().size() == 1);
        assertEquals("GET", server.requests().get(0).method);
        awaitAnswers();

        activity.ivMore.performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView types = picker.findViewById(R.id.recycler_type);
        assertEquals(2, types.getChildCount());
        // Picking index 1 must select banktransfer; if the index were mapped onto the unfiltered
        // list, index 1 would be alipay and the label check would fail.
        types.getChildAt(1).findViewById(R.id.pay_layout).performClick();
        idle();
        assertEquals(activity.getString(R.string.BankTransfer), activity.payType.getText().toString());
        assertEquals(View.VISIBLE, activity.bankTypeLayout.getVisibility());

        activity.payName.setText("李四");
        activity.payAccount.setText("6222000033334444");
        // Saving with no bank name must stop at the bankname_tip toast; the request count staying
        // at 1 shows that no save was sent.
        save(activity);
        assertEquals(activity.getString(R.string.bankname_tip), toastText());
        assertEquals(1, server.requests().size());

        activity.bankType.setText("建设银行");
        activity.openName.setText("上海分行");
        save(activity);
        // A successful save finishes the activity, so isFinishing signals that the reply was
        // handled.
        await(activity::isFinishing);

        BackendStandIn.Request request = server.requests().get(1);
        assertEquals("/identity/api/User/SetUserPayment", request.path);
        JSONObject body = lastBody();
        assertEquals("banktransfer", body.getString("paymentType"));
        assertEquals("李四", body.getString("realName"));
        assertEquals("6222000033334444", body.getString("paymentAccount"));
        assertEquals("建设银行", body.getString("bankName"));
        assertEquals("上海分行", body.getString("openBank"));
        // A new account is sent with paymentId 0, and isDefault must come out true although the
        // switch was never touched.
        assertEquals(0, body.getInt("paymentId"));
        assertTrue(body.getBoolean("isDefault"));
    }

    /** Editing shows the record and sends back its own default flag unless the switch is moved. */
    @Test
    public void editUpdatesTheRecordKeepingItsDefaultState() throws Exception {
        server.supply("/identity/api/User/UpdateUserPayment", "{\"code\":\"Success\"}");
        AddPayTypeActivity activity = edit(BANK_ACCOUNT);
        // The record's bankName and openingBankName fill the bank and branch fields, and its
        // isDefault false leaves the switch closed.
        assertEquals("工商银行", activity.bankType.getText().toString());
        assertEquals("北京分行", activity.openName.getText().toString());
        assertFalse(activity.isdefault.isOpened());

        activity.payAccount.setText("6222000055556666");
        save(activity);
        await(activity::isFinishing);

        assertEquals("/identity/api/User/UpdateUserPayment", server.requests().get(0).path);
        JSONObject body = lastBody();
        assertEquals(7, body.getInt("paymentId"));
        assertEquals("6222000055556666", body.getString("paymentAccount"));
        // The record's openingBankName goes out under the key openBank, and isDefault false is
        // sent back unchanged because the switch was not moved.
        assertEquals("北京分行", body.getString("openBank"));
        assertFalse(body.getBoolean("isDefault"));
    }

    /** A new QR picked for a record that has one is uploaded and saved in place of the old one. */
    @Test
    public void editWithANewQrUploadsItAndSavesItsPath() throws Exception {
        // The upload answer's data array holds the stored path, and the save must send it as
        // paymentPhoto in place of the record's old path.
        server.supply("/api/FileUpload/Create", "{\"code\":\"Success\",\"data\":[\"payment/new.jpg\"]}");
        server.supply("/identity/api/User/UpdateUserPayment", "{\"code\":\"Success\"}");
        // Granted up front so the image picker can be started without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddPayTypeActivity activity = edit("{\"paymentId\":3,\"paymentType\":\"wechat\",\"isDefault\":true,"
                + "\"paymentAccount\":\"wx_zhang\",\"paymentPhoto\":\"/payment/old.jpg\"}");
        activity.findViewById(R.id.iv_alipay_qrcode).performClick();
        idle();
        // Confirms the dialog shown by the QR tap, which starts an activity for result; the test
        // then delivers a temporary jpg file's Uri as the picked image.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(File.createTempFile("payqr", ".jpg"))));
        save(activity);
        await(activity::isFinishing);

        // The upload goes first and carries FileType=payment in its query, and the update is the
        // last request.
        assertTrue(server.requests().get(0).path.endsWith("?FileType=payment"));
        assertEquals("payment/new.jpg", lastBody().getString("paymentPhoto"));
    }

    @Test
    public void deleteAsksThenSendsTheIdAndShowsARefusal() throws Exception {
        // The first delete is refused with a non-success code; its message must be toasted while
        // the activity stays open.
        server.supply("/identity/api/User/DeleteUserPayment", "{\"code\":\"InUse\",\"message\":\"该收款方式正在使用\"}");
        AddPayTypeActivity activity = edit(BANK_ACCOUNT);

        activity.tvDelUserReceivableType.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        idle();
        await(() -> toastText() != null);

        assertEquals("该收款方式正在使用", toastText());
        assertEquals("/identity/api/User/DeleteUserPayment", server.requests().get(0).path);
        // Only the record's paymentId is sent as the delete body.
        assertEquals("{\"paymentId\":7}", server.requests().get(0).body);
        assertFalse(activity.isFinishing());

        // Supplying the path again replaces the refusal with success, so the second attempt must
        // finish the activity.
        server.supply("/identity/api/User/DeleteUserPayment", "{\"code\":\"Success\"}");
        activity.tvDelUserReceivableType.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        idle();
        await(activity::isFinishing);
    }
}
