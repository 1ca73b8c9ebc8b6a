/*
 * Shows a receive screen for contract shells. The screen is built around a QR code that encodes
 * the user's stored address and avatar URL, with the avatar drawn as a logo in the middle. The QR
 * bitmap is built on a new thread, since getting the logo starts with an HTTP check, and it is
 * then set on the main thread. Save, after the storage-permission request, writes the displayed
 * bitmap to the gallery. A LocalBroadcastManager receiver is registered in initView and removed in
 * onDestroy. That receiver parses socket_action JSON, merges transfer notices into the list shared
 * with the RecyclerView adapter, and recomputes the shown total each time.
 */
package com.obrorex.bamboo.contract;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obrorex.bamboo.base.NoticeWsEntity;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.adapter.UseAcceptAdapter;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.obrorex.bamboo.widget.T;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The title comes from titleTv in the layout, which is why getPresenter and getTitleBar both
 * return null.
 */
public class ContractinActivity extends BaseActivity {
    @Bind(R.id.qr_image)
    ImageView qrImage;
    @Bind(R.id.qr_type)
    TextView qrType;
    @Bind(R.id.address_value)
    TextView addressValue;
    @Bind(R.id.save_image)
    TextView saveImage;
    @Bind(R.id.copy_lyout)
    LinearLayout copyLyout;
    @Bind(R.id.totle_quatity)
    TextView totleQuatity;
    @Bind(R.id.totle_ly)
    LinearLayout totleLy;
    @Bind(R.id.user_recycler)
    RecyclerView userRecycler;
    @Bind(R.id.socket_ly)
    LinearLayout socketLy;
    @Bind(R.id.contract_tip)
    TextView contractTip;
    @Bind(R.id.title_tv)
    TextView titleTv;
    /**
     * Read from SPUtils under "useradress". It is shown as text and also built into the QR
     * payload.
     */
    private String address;
    private UseAcceptAdapter acceptAdapter;
    /**
     * Newest entries go in at index 0. The receiver is the only code that changes this list, and
     * it always calls notifyDataSetChanged on acceptAdapter afterwards.
     */
    private List<NoticeWsEntity.TransferBean> data;
    /**
     * Overwritten by each returnBitMap call on the worker thread. The subscriber receives the map
     * result, not this field.
     */
    private Bitmap bitmap;
    private NormalTitleBar titleBar;
    /**
     * Kept so that onDestroy can unregister the same instance that initView registered.
     */
    private LocalBroadReceiver localBroadReceiver;
    private String headurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_in);
        // Binding has to follow setContentView so the views exist, and it has to come before
        // initView, which uses the fields straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headurl = SPUtils.getString(this,"header_image");
        address = SPUtils.getString(ContractinActivity.this, "useradress");
        // The QR build starts before the list and receiver are set up. It only reads address and
        // headurl, so the order does not matter here.
        showData(address, headurl);
        addressValue.setText(address);
        titleTv.setText("收取合约竹贝");
        qrType.setText("二维码收合约竹贝");
        contractTip.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        userRecycler.setLayoutManager(manager);
        // Created before the adapter and the receiver, so the first broadcast always finds a
        // non-null list.
        data = new ArrayList<>();
        acceptAdapter = new UseAcceptAdapter(this, data);
        userRecycler.setAdapter(acceptAdapter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("socket_action");
        localBroadReceiver = new LocalBroadReceiver();
        // Only in-process broadcasts with the action "socket_action" reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(localBroadReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops broadcasts after destroy from changing data or touching the views of
        // a finished activity.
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

    /**
     * Joins five fixed and user fields with "&", plus a trailing "&". For example, address "A1"
     * and headurl "h" give "mixed&bamb&contract&A1&h&". A null value is appended as the text
     * "null".
     */
    private void showData(String address, final String headurl) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("mixed").append("&").append("bamb").append("&").append("contract")
                .append("&").append(address).append("&").append(headurl).append("&");
        L.v(stringBuilder.toString());
        createEnglishQRCodeWithLogo(stringBuilder.toString(), headurl);
    }

    /**
     * map runs on a fresh thread because returnBitMap may open a network connection. The finished
     * bitmap is delivered on the main thread, where it is safe to set on the ImageView.
     */
    private void createEnglishQRCodeWithLogo(final String contnt, final String headurl) {
        Observable.just(contnt)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        Bitmap logoBitmap = returnBitMap(headurl);
                        // The code is 220dp square converted to pixels, black on white, with the
                        // logo bitmap drawn in the centre.
                        return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(ContractinActivity.this, 220), Color.BLACK, Color.WHITE, logoBitmap);
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // Skips the update if encoding gave no bitmap or the view field is no
                        // longer set.
                        if (bitmap != null && qrImage != null) {
                            qrImage.setImageBitmap(bitmap);
                        }
                    }
                });

    }

    /**
     * Returns true only when PhotoHelper reports a successful save. A missing drawable, a missing
     * bitmap and a failed save each call T.showShort with a message and return false.
     */
    private boolean GetandSaveCurrentImage(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            T.showShort(ContractinActivity.this, "二维码生成失败");
            return false;
        }
        // setImageBitmap in createEnglishQRCodeWithLogo installs a BitmapDrawable, so this cast
        // fits the drawable the QR flow puts in the view.
        BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
        Bitmap bm = bd.getBitmap();
        if (bm == null) {
            T.showShort(ContractinActivity.this, "二维码生成失败");
            return false;
        } else {
            if (PhotoHelper.saveImageToGallery(ContractinActivity.this, bm)) {
                T.showShort(ContractinActivity.this, "保存成功");
                return true;
            } else {
                T.showShort(ContractinActivity.this, "保存失败");
                return false;
            }

        }
    }

    /**
     * Picks the logo for the QR code. A blank url, a probe that does not return 200, or any
     * exception in the try all fall back to the ic_mine_head resource. On a 200 the image is read
     * from Fresco's main disk cache under the url string as key, not from the response body.
     */
    private Bitmap returnBitMap(String url) {
        // Resetting the field means a failed decode cannot hand back the bitmap from an earlier
        // call.
        bitmap = null;
        if (!StringUtils.isBlank(url)) {
            Uri uri=Uri.parse(url);
            try {
                if (testWsdlConnection(url)) {
                    ImagePipelineFactory factory = Fresco.getImagePipelineFactory();
                    FileBinaryResource resource = (FileBinaryResource) factory.getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
                    File file = resource.getFile();
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mine_head);
                }
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mine_head);
            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mine_head);
        }

        return bitmap;
    }

    /**
     * Opens an HTTP connection with caching off and a 3000 ms connect timeout, and reports true
     * only for status 200. For example, a 404 gives false. Any failure is printed and rethrown,
     * and returnBitMap turns it into the default logo.
     */
    public static boolean testWsdlConnection(String address) throws Exception {
        URL urlObj;
        HttpURLConnection oc;
        boolean status = false;
        int result = 0;
        try {
            urlObj = new URL(address);
            oc = (HttpURLConnection) urlObj.openConnection();
            oc.setUseCaches(false);
            oc.setConnectTimeout(3000);
            result = oc.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        if (HttpURLConnection.HTTP_OK == result) {
            status = true;
        }
        return status;
    }

    /**
     * Saving runs inside the Runnable passed to PermissionsUtils.requestReadWriteStorage, so
     * writing to the gallery is tied to the storage-permission request. Back just finishes the
     * activity.
     */
    @OnClick({R.id.save_image, R.id.back_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_image:
                PermissionsUtils.requestReadWriteStorage(ContractinActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        GetandSaveCurrentImage(qrImage);
                    }
                });

                break;
            case R.id.back_finish:
                finish();
                break;

        }
    }
    /**
     * Puts content on the system clipboard as plain text with a null label, then calls T.showShort
     * with copy_success_tip1.
     */
    public void CopySuccess(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        T.showShort(ContractinActivity.this, getString(R.string.copy_success_tip1));
    }

    /**
     * An inner class, so it can read data, acceptAdapter and the bound views of the enclosing
     * activity.
     */
    class LocalBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String content = intent.getStringExtra("content");
            // The filter in initView admits only socket_action, so this is the only case reached.
            switch (action) {
                case "socket_action":
                    L.v("====" + content);
                    // The payload is the "content" extra as JSON. Only transfer_notice events with
                    // a non-null Transfer change the list; other events are parsed and then
                    // ignored.
                    NoticeWsEntity entity = new Gson().fromJson(content, NoticeWsEntity.class);
                    // Starts at zero on every broadcast, so the total is rebuilt from the whole
                    // list, never added to.
                    double totlequatity = 0;
                    if (entity.Event.equals("transfer_notice") && entity.Transfer != null) {
                        boolean isexist = false;
                        // Updates the first row from the same FromUserId whose status is not
                        // "success", copying the new status and Vol. A sender's finished rows are
                        // never overwritten, so a later transfer from them adds a new row.
                        for (int i = 0; i < data.size(); i++) {
                            if (entity.Transfer.FromUserId.equals(data.get(i).FromUserId) && !data.get(i).PayStatus.equals("success")) {
                                data.get(i).PayStatus = entity.Transfer.PayStatus;
                                data.get(i).Vol=entity.Transfer.Vol;
                                isexist = true;
                                break;
                            }
                        }
                        // An unmatched notice is added at the top unless its status is "cancel". A
                        // cancel for a sender not pending in the list is dropped.
                        if (!isexist&&!entity.Transfer.PayStatus.equals("cancel")) {
                            data.add(0,entity.Transfer);
                        }
                        if (socketLy != null) {
                            socketLy.setVisibility(View.VISIBLE);
                        }
                        acceptAdapter.notifyDataSetChanged();
                        // The total is summed over every listed row that is not cancelled, e.g.
                        // 1.5 and 2.25 give 3.75.
                        for (int i = 0; i < data.size(); i++) {
                            if (!data.get(i).PayStatus.equals("cancel"))
                                totlequatity += data.get(i).Vol;
                        }
                        // A positive total shows the total row, formatted by
                        // UnitUtil.formaTwoString. Otherwise the row is hidden.
                        if (totlequatity > 0) {
                            if (totleLy != null) {
                                totleLy.setVisibility(View.VISIBLE);
                            }
                            if (totleQuatity != null) {
                                totleQuatity.setText(UnitUtil.formaTwoString(totlequatity));
                            }
                        } else {
                            if (totleQuatity != null) {
                                totleLy.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;


            }

        }
    }

}
