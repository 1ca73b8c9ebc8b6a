package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页广告弹窗: shows the ad image; tapping it opens the ad, and "不再提示" stops this notice from
 * showing again. Every choice closes the popup.
 */
public class AdPopuDialog extends DialogNohideHolder {
    @Bind(R.id.ad_image)
    SimpleDraweeView adImage;
    private OnSelectionListener selectionListener;

    public AdPopuDialog(Context context) {
        super(context);
    }

    /**
     * A value starting with "http" is used as is; any other value is a path on the image host.
     */
    public void setData(String imagePath) {
        if (!imagePath.startsWith("http")) {
            imagePath = "https://image.app.example/image/" + imagePath;
        }
        adImage.setImageURI(imagePath);
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnSelectionListener {
        void startDetail();

        void noShowpup();
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @OnClick({R.id.ad_image, R.id.ad_no_show, R.id.ad_close})
    public void onClick(View v) {
        // The popup closes first, so ad_close, which has no case below, still closes it.
        dismiss();
        switch (v.getId()) {
            case R.id.ad_image:
                // selectionListener must be set before the image or "不再提示" is tapped; ad_close
                // does not use it.
                selectionListener.startDetail();
                break;
            case R.id.ad_no_show:
                selectionListener.noShowpup();
                break;
        }
    }
}
