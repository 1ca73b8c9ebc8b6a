/*
 * Slides a full-width popup up from the bottom of the screen showing a payment QR code image, an
 * amount and a payment type, with buttons to save or share the code. The popup does not save or
 * share anything itself. It forwards each button to the OnlickListener set through setListener and
 * then dismisses. It also holds a helper path that reads a cached image from Fresco's disk cache
 * and stores it in the gallery.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.obrorex.bamboo.widget.T;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.L;

import java.io.File;

public class ImagePopu extends DialogViewHolder {

    @Bind(R.id.save_image_qr)
    TextView saveImageQr;
    @Bind(R.id.share_wechat)
    TextView shareWechat;
    @Bind(R.id.iv_qrcode)
    SimpleDraweeView ivQrcode;
    @Bind(R.id.pay_amount)
    TextView payAmount;
    @Bind(R.id.pay_type)
    TextView paytype;

    private Context context;
    private OnlickListener listener;
    private Uri uri;

    public ImagePopu(Context context) {
        super(context);
        this.context = context;
        // Set once in the constructor, so every show and dismiss of this window uses the
        // bottom-to-top animation style.
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_popu;
    }
    public void setAdressQrcode(String  imaghurl) {
        L.v(imaghurl);
        // SimpleDraweeView fetches and displays the image from this URL string through Fresco's
        // pipeline.
        ivQrcode.setImageURI(imaghurl);
    }
    public void setPayAmount(String  anmount) {
        payAmount.setText(anmount);
    }
    public void setPaytype(String  msg) {
        paytype.setText(msg);
    }

    private boolean GetandSaveCurrentImage() {
        //1、构建Bitmap
        Bitmap bitmap = returnBitmap(uri);
        boolean saved=false;
        if(bitmap!=null){
            if (PhotoHelper.saveImageToGallery(context, bitmap)) {
                T.showShort(context, "保存成功");
                saved=true;
            } else {
                T.showShort(context, "保存失败");
            }
        }
        return saved;
    }

    /**
     * Looks up the encoded image in Fresco's main disk cache under the URI's string key and
     * decodes that file. Any exception along the way shows a toast and returns null.
     */
    private Bitmap returnBitmap(Uri uri) {
        FileBinaryResource resource = null;
        File file = null;
        Bitmap bitmap = null;
        try {
            //传入一个SimpleCacheKey类型的url，返回一个FileBinaryResource类型的资源，可以获取个该uri下的文件
            resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));

            //获取该文件
            file = resource.getFile();
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            T.showShort(context, "图片未加载，保存失败");
        }
        return bitmap;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.save_image_qr, R.id.share_wechat})
    public void onViewClicked(View view) {
        // listener must be set before either button is tapped. Each case calls it and then
        // dismisses the popup.
        switch (view.getId()) {
            case R.id.save_image_qr:
                listener.saveqrcode();
                dismiss();
                break;
            case R.id.share_wechat:
                listener.shareqrcode();
                dismiss();
                break;
        }
    }

    public void setListener(OnlickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the save and share requests; the implementer does the actual saving or sharing of
     * the code.
     */
    public interface OnlickListener{
        void saveqrcode();
        void shareqrcode();
    }
}
