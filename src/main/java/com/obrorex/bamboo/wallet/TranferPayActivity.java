/*
 * Shows the user's payment QR code and reacts to payment events pushed over a local broadcast.
 * onCreate binds the views, reads the stored head image URL and address, asks a PayCodePresnter
 * for the code, and registers a receiver for socket_action. SetCodeDate encodes the returned code
 * text into a 220 dp QR bitmap on a new thread, using the user's head image, or a default icon, as
 * the logo. The bitmap is then shown on the UI thread. Socket events show and later dismiss
 * progress dialogs for each payment state.
 */
package com.obrorex.bamboo.wallet;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.PayCodeEntity;
import com.obrorex.bamboo.wallet.m.PayHomeEntity;
import com.obrorex.bamboo.wallet.p.PayCodePresnter;
import com.obrorex.bamboo.wallet.v.PayCodeImpl;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TranferPayActivity extends BaseActivity {
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.qr_image)
    ImageView qrImage;
    @Bind(R.id.refrsh_image)
    TextView refrshImage;
    @Bind(R.id.jump_bamboo_qr)
    LinearLayout jumpBambooQr;
    /**
     * Requests the pay code once in initView, and again each time the refresh view is clicked.
     */
    private PayCodePresnter paycodepresnter;
    private String headurl;
    private String address;
    private LocalBroadReceiver localBroadReceiver;
    /**
     * returnBitMap overwrites this on the background thread each time a logo is built, so it holds
     * only the latest logo.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Both values come from shared preferences, and headurl is reused as the logo source for
        // every QR code built later.
        headurl = SPUtils.getString(this, "header_image");
        address = SPUtils.getString(this, "useradress");
        paycodepresnter = new PayCodePresnter();
        // Wires the presenter to an upload model and a PayCodeImpl view built around this
        // activity, then requests the code straight away.
        paycodepresnter.setModelView(new UploadModelImpl<>(), new PayCodeImpl(this));
        paycodepresnter.getPayCode();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("socket_action");
        localBroadReceiver = new LocalBroadReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(localBroadReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView so LocalBroadcastManager stops
        // delivering to a destroyed activity.
        if (localBroadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadReceiver);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    private void showData(String address, String headurl) {
        // Builds a payload in which every part is followed by '&'. For address A and URL U the
        // text is mixed&bamb&btt&A&U&, which is logged and then encoded with U as the logo.
        StringBuilder builder = new StringBuilder();
        builder.append("mixed&bamb&btt&");
        builder.append(address);
        builder.append("&");
        builder.append(headurl);
        builder.append("&");
        L.v(builder.toString());
        createEnglishQRCodeWithLogo(builder.toString(), headurl);
    }

    private void createEnglishQRCodeWithLogo(String contnt, String headurl) {
        // The map step runs on a new thread because returnBitMap may open a network connection.
        // The result is delivered on the main thread so the ImageView can be updated.
        Observable.just(contnt)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        Bitmap logo = returnBitMap(headurl);
                        // Size is 220 dp converted to pixels for this screen, with black on white
                        // and the fetched logo passed to the encoder.
                        return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(TranferPayActivity.this, 220),
                                Color.BLACK,
                                Color.WHITE, logo);
                    }
                })
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // Skips display when either the bitmap or the bound view is null.
                        if (bitmap != null && qrImage != null) {
                            qrImage.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    @OnClick({R.id.back_finish, R.id.refrsh_image, R.id.jump_bamboo_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.refrsh_image:
                // Repeats the same request made in initView.
                paycodepresnter.getPayCode();
                break;
            case R.id.jump_bamboo_qr:
                finish();
                break;
        }
    }


    /**
     * Uses the response's data string as the QR content, with the stored head image as the logo.
     */
    public void SetCodeDate(PayCodeEntity obj) {
        createEnglishQRCodeWithLogo(obj.data, headurl);
    }

    public void SetCodeFail(String erro_code, String mesge) {

    }

    /**
     * Returns the default head icon when the URL is blank, the server does not answer HTTP 200, or
     * any step throws. Otherwise it returns the file Fresco already holds on disk for that URL. It
     * blocks on a network check, and the only caller here is the Rx background map step.
     */
    private Bitmap returnBitMap(String url) {
        bitmap = null;
        if (StringUtils.isBlank(url)) {
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_mine_head);
        } else {
            File file;
            Uri uri = Uri.parse(url);
            try {
                // A non-200 reply falls back to the default icon, while a thrown error lands in
                // the catch below.
                if (testWsdlConnection(url)) {
                    // Looks up Fresco's main disk cache keyed by the URL string. If Fresco has not
                    // stored that image, resource is null, the getFile call throws, and the catch
                    // supplies the default icon.
                    BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
                    file = ((FileBinaryResource) resource).getFile();
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_mine_head);
                }
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_mine_head);
            }
        }
        return bitmap;
    }

    /**
     * Opens a connection with caching off and a 3000 ms connect timeout, and returns true only for
     * HTTP 200. Any failure is printed and rethrown to the caller.
     */
    public static boolean testWsdlConnection(String httpUrl) throws Exception {
        // 检查url是否可访问
        boolean status = false;
        try {
            URL url = null;
            url = new URL(httpUrl);
            HttpURLConnection oc = (HttpURLConnection) url.openConnection();
            oc.setUseCaches(false);
            oc.setConnectTimeout(3000);
            int connResCode = oc.getResponseCode();
            if (HttpURLConnection.HTTP_OK == connResCode)
                status = true;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return status;
    }


    /**
     * Puts text on the clipboard as plain text with a null label, then shows a short confirmation
     * toast.
     */
    public void CopySuccess(String text) {
        ClipboardManager cm;
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText(null,
                text);
        cm.setPrimaryClip(cd);
        T.showShort(this, getString(R.string.copy_success_tip1));
    }


    /**
     * Receives payment events broadcast locally under socket_action. The content extra is JSON
     * parsed into PayHomeEntity, and only house_notice events are acted on.
     */
    class LocalBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("content");
            switch (intent.getAction()) {
                case "socket_action": {
                    final PayHomeEntity entity = new Gson().fromJson(content,
                            PayHomeEntity.class);
                    // The three message types are checked independently. Each schedules dialog
                    // show and hide on the activity's handler, with delays counted from when the
                    // broadcast arrives.
                    if (entity.Event.equals("house_notice")) {
                        if (entity.HouseMessage.MessageType.equals("house_create")) {
                            // house_create shows a paying dialog at once and hides it after 30 *
                            // 1000 = 30000 ms.
                            LoadingMaker.showProgressDialog(TranferPayActivity.this, "支付中...");
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingMaker.dismissProgressDialog();
                                }
                            }, 30 * 1000);
                        }
                        if (entity.HouseMessage.MessageType.equals("house_failed")) {
                            // house_failed shows the event's Remark at 1500 ms and hides the
                            // dialog at 2000 ms, so it stays up for 500 ms.
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingMaker.showProgressDialog(TranferPayActivity.this, entity.HouseMessage.Remark);
                                }
                            }, 1500);
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingMaker.dismissProgressDialog();
                                }
                            }, 2000);
                        }
                        if (entity.HouseMessage.MessageType.equals("house_buy")) {
                            // house_buy shows a success message at 1000 ms and hides the dialog at
                            // 2000 ms, so it stays up for one second.
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingMaker.showProgressDialog(TranferPayActivity.this, "支付成功");
                                }
                            }, 1000);
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingMaker.dismissProgressDialog();
                                }
                            }, 2000);

                        }
                    }
                    break;
                }
            }
        }
    }

}
