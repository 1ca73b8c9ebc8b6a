/*
 * A full-width, centered dialog built from the guid_fourth_popu layout with one button. Tapping
 * the button dismisses the dialog and then calls the OnBtnlickListener registered through
 * setListener. Before showing, the dialog adjusts its image and window size when no navigation bar
 * height is reported.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.AppUtil;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.prilatia.perfectlibrary.util.L;

public class GuidFourthDialog extends DialogNohideHolder {
    @Bind(R.id.guid_bt)
    ImageView guidBt;
    @Bind(R.id.frist_imag)
    ImageView fristImag;
    private OnBtnlickListener Listener;
    private Context mContext;

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guid_fourth_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public GuidFourthDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }


    public interface OnBtnlickListener {
        void SelectItem();
    }

    public void setListener(OnBtnlickListener listener) {
        this.Listener = listener;
    }

    /**
     * Dismisses first, then notifies, so setListener must have been called before the button is
     * tapped.
     */
    @OnClick(R.id.guid_bt)
    public void onClick() {
        this.dismiss();
        Listener.SelectItem();
    }

    @Override
    public void show() {
        // When the reported navigation bar height is positive, the layout is shown unchanged. When
        // it is zero or less, fristImag gets a fixed 240-pixel top margin, and the window is set
        // to match its parent (-1) in both width and height.
        if (AppUtil.getNavigationBarHeight(getContext()) > 0) {
            L.v("===不全");

            super.show();
        } else {
            L.v("===全面");
            // This cast works only if fristImag sits directly in a RelativeLayout. The same
            // margins are set on every call, so showing the dialog again gives the same layout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fristImag.getLayoutParams();
            lp.setMargins(0, 240, 0, 0);
            fristImag.setLayoutParams(lp);
            this.getWindow().setLayout(-1, -1);
            super.show();
        }
    }
}
