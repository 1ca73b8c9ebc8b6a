/*
 * Shows the user's receiving address with a QR code that carries the user's avatar as its logo,
 * and lists transfer notices that arrive as local broadcasts. initView reads the stored address
 * and avatar URL and starts building the QR code on a background thread. It then sets up the list
 * adapter over the shared data list and registers the receiver, which onDestroy unregisters. Each
 * broadcast is merged into data, and the receiver then recomputes the total shown. The save button
 * asks for storage permission first, and only then writes the QR bitmap to the gallery.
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
import android.graphics.drawable.BitmapDrawable;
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

public class TranferinActivity extends BaseActivity {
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
    private NormalTitleBar titleBar;
    private UseAcceptAdapter acceptAdapter;
    /**
     * This list is shared by the adapter and the receiver. The receiver changes it in place and
     * then calls notifyDataSetChanged, so it must never be replaced by a new list.
     */
    private List<NoticeWsEntity.TransferBean> data;
    private LocalBroadReceiver localBroadReceiver;
    private String headurl;
    /**
     * returnBitMap overwrites this on the background thread each time a QR code is built.
     */
    private Bitmap bitmap;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_in);
        // Must run before initView, because initView uses the bound addressValue and userRecycler.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headurl = SPUtils.getString(TranferinActivity.this, "header_image");
        address = SPUtils.getString(TranferinActivity.this, "useradress");
        // QR generation starts here but finishes later on another thread. The subscriber checks
        // qrImage for null before using it.
        showData(address, headurl);
        addressValue.setText(address);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        userRecycler.setLayoutManager(manager);
        data = new ArrayList<>();
        acceptAdapter = new UseAcceptAdapter(this, data);
        userRecycler.setAdapter(acceptAdapter);
        //socket
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("socket_action");
        localBroadReceiver = new LocalBroadReceiver();
        // The receiver is registered with the app-local broadcast manager, so it only hears
        // "socket_action" intents sent through LocalBroadcastManager. onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(localBroadReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing if initView never got as far as creating the
        // receiver.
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
        // Fields are joined with "&", with a trailing "&". For example, address "A1" and avatar
        // URL "U" give "mixed&bamb&btt&A1&U&".
        StringBuilder sb = new StringBuilder("mixed&bamb&btt&");
        sb.append(address);
        sb.append("&");
        sb.append(headurl);
        sb.append("&");
        L.v(sb.toString());
        createEnglishQRCodeWithLogo(sb.toString(), headurl);
    }

    private void createEnglishQRCodeWithLogo(final String contnt, final String headurl) {
        // The map step runs on a new thread because returnBitMap may open a network connection.
        // The finished bitmap is handed to the main thread before it is set on the ImageView.
        Observable.just(contnt)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        Bitmap bitmap = returnBitMap(headurl);
                        // The code is 220 dp wide, converted to pixels for this device, drawn
                        // black on white, with the avatar bitmap as the centre logo.
                        return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(TranferinActivity.this, 220), Color.BLACK, Color.WHITE, bitmap);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        if (bitmap != null) {
                            if (qrImage != null) {
                                qrImage.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    /**
     * Takes the bitmap currently shown in the ImageView and saves it to the gallery. It returns
     * true only when PhotoHelper reports success. A missing drawable or bitmap shows the
     * QR-failure toast and returns false.
     */
    private boolean GetandSaveCurrentImage(ImageView imageView) {
        if (imageView.getDrawable() == null) {
            T.showShort(this, "二维码生成失败");
            return false;
        }
        // The cast relies on the drawable being a BitmapDrawable. The drawable set through
        // setImageBitmap in the QR subscriber is one.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        if (null == bitmap) {
            T.showShort(this, "二维码生成失败");
            return false;
        }
        boolean success = false;
        if (PhotoHelper.saveImageToGallery(this, bitmap)) {
            success = true;
            T.showShort(this, "保存成功");

        } else {
            T.showShort(this, "保存失败");
        }
        return success;
    }

    /**
     * Gets the logo for the QR code. A blank URL, a response other than 200, or any exception (for
     * example, when the main disk cache has no file for this key) falls back to the ic_mine_head
     * resource. So a non-null fallback is returned in each of those cases.
     */
    private Bitmap returnBitMap(String url) {
        bitmap = null;
        if (!StringUtils.isBlank(url)) {
            Uri uri = Uri.parse(url);
            try {
                if (testWsdlConnection(url)) {
                    // The image is read from Fresco's main file cache, keyed by the URI string,
                    // not from the connection itself. The connection check only decides whether to
                    // try the cache.
                    FileBinaryResource fileBinaryResource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
                    File file = fileBinaryResource.getFile();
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
     * Returns true only for HTTP 200. Any other code gives false, and an exception is printed and
     * rethrown, which makes returnBitMap use the default avatar.
     */
    public static boolean testWsdlConnection(String addr) throws Exception {
        boolean result = false;
        int code = -1;
        try {
            URL url = new URL(addr);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setUseCaches(false);
            // The 3000 ms limit applies to opening the connection only.
            con.setConnectTimeout(3000);
            code = con.getResponseCode();
            if (HttpURLConnection.HTTP_OK == code) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    @OnClick({R.id.back_finish, R.id.save_image, R.id.jump_shop_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.save_image:
                // The save runs inside the permission callback, so nothing is written until
                // read/write storage access has been granted.
                PermissionsUtils.requestReadWriteStorage(this, new Runnable() {
                    @Override
                    public void run() {
                        GetandSaveCurrentImage(qrImage);
                    }
                });
                break;
            case R.id.jump_shop_qr:
                startActivity(new Intent(this, TranferPayActivity.class));
                break;
        }
    }

    /**
     * Puts content on the clipboard as unlabelled plain text and shows the copy-success toast.
     */
    public void CopySuccess(String content) {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        T.showShort(this, getString(R.string.copy_success_tip1));
    }

    /**
     * Merges transfer notices into the list. A payer's entry that is not yet "success" is updated
     * in place; otherwise a new entry goes to the top unless its status is "cancel". The total is
     * then summed again over every row that is not cancelled.
     */
    class LocalBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "content" extra is expected to hold the notice as JSON, which is parsed into a
            // NoticeWsEntity below.
            String content = intent.getStringExtra("content");
            switch (intent.getAction()) {
                case "socket_action":
                    L.v("====" + content);
                    boolean isexist = false;
                    double totlequatity = 0;
                    Gson gson = new Gson();
                    NoticeWsEntity entity = gson.fromJson(content, NoticeWsEntity.class);
                    // Only "transfer_notice" events that carry a Transfer change the list. Any
                    // other event leaves the list and the total as they are.
                    if (entity.Event.equals("transfer_notice") && entity.Transfer != null) {
                        for (int i = 0; i < data.size(); i++) {
                            // A row is updated only while it is not yet "success". So a later
                            // notice from a payer whose earlier transfer succeeded is added as a
                            // separate row.
                            if (entity.Transfer.FromUserId.equals(data.get(i).FromUserId) && !data.get(i).PayStatus.equals("success")) {
                                data.get(i).PayStatus = entity.Transfer.PayStatus;
                                data.get(i).Vol = entity.Transfer.Vol;
                                isexist = true;
                                break;
                            }
                        }
                        // New payers go to the top of the list. A "cancel" notice with no row to
                        // update is dropped, but a "cancel" that matches an existing row is
                        // written into it.
                        if (!isexist) {
                            if (!entity.Transfer.PayStatus.equals("cancel")) {
                                data.add(0, entity.Transfer);
                            }
                        }
                        // The list area is shown after any transfer notice, even one that added no
                        // row.
                        if (socketLy!=null)
                            socketLy.setVisibility(View.VISIBLE);
                        acceptAdapter.notifyDataSetChanged();
                        // This adds up Vol from all rows except cancelled ones. For example, two
                        // rows of 1.5 and 2 show "3.50" if formaTwoString keeps two decimals.
                        for (int i = 0; i < data.size(); i++) {
                            if (!data.get(i).PayStatus.equals("cancel"))
                                totlequatity += data.get(i).Vol;
                        }
                        // When every row is cancelled, the sum stays 0 and the total bar is
                        // hidden.
                        if (totlequatity > 0) {
                            if (totleLy!=null)
                                totleLy.setVisibility(View.VISIBLE);
                            if (totleQuatity!=null)
                                totleQuatity.setText(UnitUtil.formaTwoString(totlequatity));
                        } else {
                            if (totleLy != null)
                                totleLy.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }
}
