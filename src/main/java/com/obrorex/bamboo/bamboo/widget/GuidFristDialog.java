/*
 * A full-width, centered dialog built from the guid_frist_popu layout with a single button.
 * Tapping the button dismisses the dialog and then calls the OnBtnlickListener set through
 * setListener. Its show override repositions the top image and enlarges the window when no
 * navigation bar height is reported.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.AppUtil;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.prilatia.perfectlibrary.util.L;

public class GuidFristDialog extends DialogNohideHolder {
    @Bind(R.id.guid_frist_bt)
    ImageView guidFristBt;
    @Bind(R.id.top_img)
    ImageView topImg;
    private OnBtnlickListener Listener;
    private Context mContext;

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guid_frist_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public GuidFristDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        View decorView = getWindow().getDecorView();
        int width = decorView.getWidth();
        int height1 = decorView.getHeight();


    }

    public interface OnBtnlickListener {
        void SelectItem();
    }

    public void setListener(OnBtnlickListener listener) {
        this.Listener = listener;
    }

    /**
     * The listener is called after dismiss, so setListener must be called before the user can tap.
     */
    @OnClick(R.id.guid_frist_bt)
    public void onClick() {
        this.dismiss();
        Listener.SelectItem();
    }

    @Override
    public void show() {
        // A positive navigation bar height leaves the layout alone. Otherwise topImg is moved and
        // the window is set to -1 by -1, which is match-parent in both directions, before showing.
        if (AppUtil.getNavigationBarHeight(getContext()) > 0) {
            L.v("===不全");

            super.show();
        } else {
            L.v("===全面");
            // The cast needs topImg's parent to be a RelativeLayout. setMargins takes left, top,
            // right, bottom, so this gives a 60-pixel top and a 36-pixel right margin.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topImg.getLayoutParams();
            lp.setMargins(0, 60, 36, 0);
            topImg.setLayoutParams(lp);
            this.getWindow().setLayout(-1, -1);
            super.show();
        }
    }
}
