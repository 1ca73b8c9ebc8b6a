/*
 * A full-width, centered dialog built from the guid_thrid_popu layout with a single button. A tap
 * on the button dismisses the dialog and then calls the OnBtnlickListener set through setListener.
 * Before showing, the dialog moves its image and fills the window when no navigation bar height is
 * reported.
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

public class GuidThridDialog extends DialogNohideHolder {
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
        return R.layout.guid_thrid_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public GuidThridDialog(@NonNull Context context) {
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
     * setListener must be called before a tap, since the listener is invoked right after dismiss.
     */
    @OnClick(R.id.guid_bt)
    public void onClick() {
        this.dismiss();
        Listener.SelectItem();
    }

    @Override
    public void show() {
        // A positive navigation bar height shows the layout unchanged. Otherwise fristImag gets a
        // fixed 170-pixel top margin, and the window is sized -1 by -1 (match parent) before
        // super.show.
        if (AppUtil.getNavigationBarHeight(getContext())>0){
            L.v("===不全");

            super.show();
        }else {
            L.v("===全面");
            // The cast relies on fristImag's parent being a RelativeLayout. Repeated calls set the
            // same margin, so the result does not drift.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fristImag.getLayoutParams();
            lp.setMargins(0, 170, 0, 0);
            fristImag.setLayoutParams(lp);
            this.getWindow().setLayout(-1, -1);
            super.show();

        }
    }
}
