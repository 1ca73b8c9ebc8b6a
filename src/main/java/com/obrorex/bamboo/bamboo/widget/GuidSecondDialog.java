/*
 * A full-width, centered dialog built from the guid_second_popu layout with one button. Tapping
 * the button dismisses the dialog and then notifies the OnBtnlickListener registered via
 * setListener. Its show override adjusts the image position and window size when no navigation bar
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

public class GuidSecondDialog extends DialogNohideHolder {
    @Bind(R.id.guid_bt)
    ImageView guidBt;
    @Bind(R.id.frist_img)
    ImageView fristImg;
    private OnBtnlickListener Listener;
    private Context mContext;
    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guid_second_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public GuidSecondDialog(@NonNull Context context) {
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
     * Dismisses before notifying, which requires the listener to be set before any tap.
     */
    @OnClick(R.id.guid_bt)
    public void onClick() {
        this.dismiss();
        Listener.SelectItem();
    }

    @Override
    public void show() {
        // With a positive navigation bar height the dialog shows as laid out. Otherwise fristImg
        // is shifted 60 pixels from the left and 80 from the top, and the window is set to match
        // its parent (-1, -1).
        if (AppUtil.getNavigationBarHeight(getContext())>0){

            super.show();
        }else {
            // fristImg's parent must be a RelativeLayout for this cast to succeed.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fristImg.getLayoutParams();
            lp.setMargins(60, 80, 0, 0);
            fristImg.setLayoutParams(lp);
            this.getWindow().setLayout(-1, -1);
            super.show();

        }
    }
}
