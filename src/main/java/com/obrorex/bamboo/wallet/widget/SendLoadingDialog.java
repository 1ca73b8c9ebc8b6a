/*
 * A full-width dialog anchored at the bottom of the screen that shows the progress of a send.
 * Callers update the status text, the tip text and the animated image through the three setters
 * after construction.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ImageUtil;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class SendLoadingDialog extends DialogNohideHolder {
    @Bind(R.id.send_state)
    TextView sendState;
    @Bind(R.id.image_send)
    SimpleDraweeView imageSend;
    @Bind(R.id.tvPaypsdTip)
    TextView tvPaypsdTip;

    /**
     * Kept so the image setter can read the package name for the resource URI.
     */
    private Context mContext;

    public SendLoadingDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setSendState(String msg) {
        sendState.setText(msg);
    }

    public void setSendTip(String title) {
        tvPaypsdTip.setText(title);
    }

    public void setSendImageState(int image) {
        Uri uri = Uri.parse("res://" + mContext.getPackageName() + "/" + image);
        ImageUtil.showgifImage(uri, imageSend);
    }

    @Override
    protected int getWidth() {
        // Spans the whole screen width, unlike the other dialogs here, which use four fifths.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.send_loading_popu;
    }


    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
