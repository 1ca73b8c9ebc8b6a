/*
 * Scans QR codes with a ZXingView and sends each result to a screen chosen by its kind.
 * onScanQRCodeSuccess sorts the text into btt, btthome, contract or paper, and rejects it if the
 * "scantype" extra forbids that kind. Wallet kinds open their activity at once with the raw text.
 * A paper code first stores mid and type, which getMid and getPaperType return, and then asks
 * PaperOrderPresnter for the order; OnSucccess then opens PaperPayActivity with the amount. The
 * camera follows onStart and onStop, and onDestroy releases the scanner and the presenter's
 * subscriptions.
 */
package com.obrorex.bamboo.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.contract.ContractOutActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.shop.PaperPayActivity;
import com.obrorex.bamboo.shop.m.PaperOrderEntity;
import com.obrorex.bamboo.shop.p.PaperOrderPresnter;
import com.obrorex.bamboo.shop.v.PaperOrderIpml;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

/**
 * 扫一扫. A wallet code reads "mixed&bamb&<kind>&<user>&<avatar>&": kind "btt" opens the transfer
 * out, "btthome" the merchant payment and "contract" the contract transfer, each with the raw text
 * as "cotent". A code carrying "mid" and "type" query parameters is a paper machine: its order is
 * fetched and paid in PaperPayActivity. The "scantype" extra "main" refuses contract codes and
 * "contract" accepts only them; without it every kind is accepted.
 */
public class CaptureQrActivity extends BaseActivity implements QRCodeView.Delegate {

    @Bind(R.id.zxingview)
    ZXingView zxingview;
    private PaperOrderPresnter presnter;
    private String scantype;
    private String mid;
    private String paperType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_qr);
        ButterKnife.bind(this);
        // This stays null when no "scantype" extra is given, and then the check in
        // onScanQRCodeSuccess accepts every kind.
        scantype = getIntent().getStringExtra("scantype");
        zxingview.setDelegate(this);
        presnter = new PaperOrderPresnter();
        presnter.setModelView(new UploadModelImpl(), new PaperOrderIpml(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts in onStart and stops in onStop, so it is released whenever the screen
        // is hidden and restarted when it returns.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        presnter.unRegistRx();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Example: "mixed&bamb&btt&u1&a.png&" splits into five parts, because the trailing empty
        // part is dropped. Five is more than 3 and the first part is "mixed", so kind becomes
        // "btt".
        String[] split = result.split("&");
        String kind = split.length > 3 && split[0].equals("mixed") ? split[2] : "";
        Uri uri = Uri.parse(result);
        // A text that is not a wallet code is tried as a hierarchical URI. For example, a URI
        // whose query is mid=7&type=2 splits into only 2 parts, so kind stays "", and the mid
        // parameter then makes it "paper".
        if (kind.isEmpty() && uri.isHierarchical() && uri.getQueryParameter("mid") != null) {
            kind = "paper";
        }
        Class<?> next = kind.equals("btt") ? TranferOutActivity.class : kind.equals("btthome") ? TranferPayOutActivity.class
                : kind.equals("contract") ? ContractOutActivity.class : kind.equals("paper") ? PaperPayActivity.class : null;
        // Because && binds tighter than ||, this reads as next == null || (scantype set &&
        // mismatch). With scantype "main", a contract code gives true != false and is refused,
        // while a btt code gives false != false and is accepted. With "contract" the rule is
        // reversed.
        if (next == null || scantype != null && kind.equals("contract") != scantype.equals("contract")) {
            T.showShort(this, getString(R.string.capture_qr_invalid));
            // Spotting is started again so that the user can try another code after an invalid
            // one.
            zxingview.startSpot();
        } else if (next == PaperPayActivity.class) {
            // These are stored before the request starts, so getMid and getPaperType return them
            // from this point on.
            mid = uri.getQueryParameter("mid");
            paperType = uri.getQueryParameter("type");
            presnter.GetPaperOrderRecord();
        } else {
            // Both btt and btthome get coinname "btt"; only the contract screen gets "contract".
            // The full scanned text travels under the key "cotent".
            startActivity(new Intent(this, next).putExtra("coinname", next == ContractOutActivity.class ? "contract" : "btt").putExtra("cotent", result));
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        T.showShort(this, getString(R.string.capture_qr_camera_error));
    }

    public String getMid() {
        return mid;
    }

    public String getPaperType() {
        return paperType;
    }

    /**
     * Forwards the stored mid and type, together with the fetched order amount, to the payment
     * screen, then closes the scanner.
     */
    public void OnSucccess(PaperOrderEntity entity) {
        startActivity(new Intent(this, PaperPayActivity.class).putExtra("mid", mid).putExtra("type", paperType)
                .putExtra("amount", entity.data.amount));
        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.capture_qr_title));
    }
}
