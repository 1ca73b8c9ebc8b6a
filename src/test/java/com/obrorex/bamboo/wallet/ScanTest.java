/*
 * Feeds CaptureQrActivity synthetic camera frames. Each test opens the scanner with an optional
 * scantype extra, paints a QR code into a preview frame and hands it to the camera's preview
 * callback. It then checks which screen was started and with which extras. Codes shaped
 * mixed&bamb&kind&id&… are routed by their third field, within what scantype allows. A URL with
 * mid and type parameters fetches PaperMachineConfig before the payment screen opens.
 */
package com.obrorex.bamboo.wallet;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.ContractOutActivity;
import com.obrorex.bamboo.shop.PaperPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner (CaptureQrActivity): a camera frame holding a QR code goes through bga-zxing's
 * decoder to the screen that handles the code (giving BTT to a user, paying a merchant and paying
 * a paper machine's order start here).
 */
public class ScanTest extends WalletTestSupport {

    @Before
    public void backCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    private CaptureQrActivity openScanner(String scantype) {
        signIn();
        Intent intent = intent(CaptureQrActivity.class);
        // With no scantype extra the scanner still accepts the merchant and paper machine codes
        // below.
        if (scantype != null) {
            intent.putExtra("scantype", scantype);
        }
        return open(CaptureQrActivity.class, intent);
    }

    /** Shows the camera a frame with the QR code of text, as the preview would. */
    private void scan(CaptureQrActivity activity, String text) throws Exception {
        // Two seconds of looper time let the view open the camera and start its preview before a
        // frame is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ZXingView view = (ZXingView) activity.findViewById(R.id.zxingview);
        // The camera is read from the view's own field, so the frame reaches the camera the view
        // opened.
        Camera camera = ReflectionHelpers.getField(view, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is laid out as YUV 4:2:0: width × height luminance bytes followed by half as
        // many chroma bytes; 640 × 480, for example, gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma; the luminance part is overwritten below.
        Arrays.fill(frame, (byte) 128);
        // The code covers three quarters of the shorter side and is centred: for 640 × 480 that is
        // side 360, left 140, top 60.
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean inCode = x >= left && x < left + side && y >= top && y < top + side;
                // Dark modules become 0 and everything else 255, giving the decoder full contrast.
                frame[y * size.width + x] = (byte) (inCode && code.get(x - left, y - top) ? 0 : 255);
            }
        }
        // The toast count is taken before the frame so that a refusal toast can be told apart from
        // earlier ones.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(camera).invokePreviewCallback(frame);
        // A scan ends in one of three ways: the screen finishes after routing, a toast refuses the
        // code, or the paper machine request goes out.
        await(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts || !sent("/host/api/Mall/PaperMachineConfig").isEmpty());
    }

    private Intent next(CaptureQrActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aFriendsCodeOpensTheTransferToHim() throws Exception {
        CaptureQrActivity activity = openScanner("main");
        String code = "mixed&bamb&btt&zhu01&https://img.example/h.png&";
        scan(activity, code);
        Intent next = next(activity);
        // A btt code under scantype main opens the transfer, passing the coin name and the whole
        // scanned text as cotent.
        assertEquals(TranferOutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("btt", next.getStringExtra("coinname"));
        assertEquals(code, next.getStringExtra("cotent"));
    }

    @Test
    public void aMerchantCodeOpensThePayment() throws Exception {
        CaptureQrActivity activity = openScanner(null);
        String code = "mixed&bamb&btthome&H88&%E7%AB%B9%E5%BA%97&";
        scan(activity, code);
        Intent next = next(activity);
        // btthome in the third field marks a merchant; the payment screen gets the full text as
        // cotent.
        assertEquals(TranferPayOutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("cotent"));
    }

    @Test
    public void theScanTypeLimitsTheKindOfCode() throws Exception {
        String contract = "mixed&bamb&contract&zhu01&&";
        CaptureQrActivity main = openScanner("main");
        scan(main, contract);
        // Under main, a contract code is refused with a toast and the scanner stays open for
        // another try.
        assertEquals(main.getString(R.string.capture_qr_invalid), toastText());
        assertFalse(main.isFinishing());
        assertNull(next(main));

        CaptureQrActivity forContract = openScanner("contract");
        scan(forContract, contract);
        Intent next = next(forContract);
        assertEquals(ContractOutActivity.class.getName(), next.getComponent().getClassName());
        // With scantype contract the same code is accepted, and its kind becomes the coinname
        // extra.
        assertEquals("contract", next.getStringExtra("coinname"));
    }

    @Test
    public void aPaperMachineCodeFetchesItsOrderAndOpensThePayment() throws Exception {
        server.supply("/host/api/Mall/PaperMachineConfig",
                "{\"code\":\"Success\",\"data\":{\"sid\":\"S1\",\"amount\":3.5}}");
        CaptureQrActivity activity = openScanner(null);
        scan(activity, "https://paper.example/pay?mid=M42&type=2");
        JsonObject body = json(awaitSent("/host/api/Mall/PaperMachineConfig"));
        // mid and type come from the URL's query and are posted as strings.
        assertEquals("M42", body.get("mid").getAsString());
        assertEquals("2", body.get("type").getAsString());
        await(activity::isFinishing);
        Intent next = next(activity);
        assertEquals(PaperPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M42", next.getStringExtra("mid"));
        assertEquals("2", next.getStringExtra("type"));
        // amount comes from the config reply, not from the URL.
        assertEquals(3.5, next.getDoubleExtra("amount", 0), 0);
    }
}
