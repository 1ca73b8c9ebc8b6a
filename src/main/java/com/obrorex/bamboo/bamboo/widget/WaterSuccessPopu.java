/*
 * Shows a centered message dialog with a title, a body and a confirm button that closes it, built
 * on DialogNohideHolder rather than DialogViewHolder. Callers set the texts through setTvTitle and
 * setTvMsg after construction.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;

/**
 * 带标题和内容的提示dialog
 */

public class WaterSuccessPopu extends DialogNohideHolder {
    @Bind(R.id.determine)
    TextView determine;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    private Context context;

    public WaterSuccessPopu(Context context) {
        super(context);
        this.context=context;

    }

    @Override
    protected int getWidth() {
        // Divides before multiplying, so a 1080-pixel-wide screen gives a width of 864 pixels.
        return ScreenUtils.getScreenWidth(getContext())/5*4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.water_success_popu ;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
    public void setTvTitle(String title){
        tvTitle.setText(title);
    }
    public void setTvMsg(String msg){
        tvMsg.setText(msg);
    }


    @OnClick(R.id.determine)
    public void onClick() {
        // The confirm button only dismisses the dialog; nothing is reported back to the caller.
        dismiss();
    }
}
