/*
 * Shows a centered, full-width dialog for receiving a red packet. Callers fill in the sender's
 * avatar, name and text, and pick the image for the open button. They also register an
 * OnSelectionListener, which learns whether the user opened the packet or closed the dialog.
 * AcceptRedDialog$$ViewBinder fills the view fields. Only setHeadData checks that its field is
 * bound; the other setters assume all fields are already bound.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ImageUtil;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 接受红包，显示dialog
 */

public class AcceptRedDialog extends DialogNohideHolder {
    @Bind(R.id.user_image)
    SimpleDraweeView userImage;
    @Bind(R.id.red_bag_username)
    TextView redBagUsername;
    @Bind(R.id.red_spc)
    TextView redSpc;
    @Bind(R.id.open_red_bag)
    SimpleDraweeView openRedBag;
    private OnSelectionListener selectionListener;
    private Context mContext;


    public AcceptRedDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Any value that does not start with "http" gets a fixed image-host prefix, so "u/7.jpg"
     * becomes that prefix followed by "u/7.jpg". Values starting with "http", including https
     * ones, are used unchanged. A null imageurl fails at startsWith.
     */
    public void setHeadData(String imageurl) {
        String userHeadImage = imageurl;
        if (!userHeadImage.startsWith("http")) {
            userHeadImage = "https://image.sample-host.example/image/" + userHeadImage.substring(0);
        }
        if (userImage != null) {
            userImage.setImageURI(userHeadImage);
        }
    }

    public void setUseename(String useename) {


        redBagUsername.setText(useename);
    }

    public void setRedspc(String spc) {

        redSpc.setText(spc);
    }



    public void setSendImageState(int state) {
        Uri uri = Uri.parse("res://" + mContext.getPackageName() + "/" + state);
        ImageUtil.showgifImage(uri, openRedBag);
    }

    public void setBTopenVisible() {
        openRedBag.setVisibility(View.VISIBLE);
    }

    public void setBTopenGone() {
        openRedBag.setVisibility(View.GONE);
    }



    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accept_red;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    //定义一个自定义的监听器，用于获得Dialog点击的内容
    public interface OnSelectionListener {
        void OpenRedBag();

        void closeRedBag();
    }

    //监听器回调的方法，参数为自定义监听器定义的返回的参数
    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Opening only notifies the listener and leaves the dialog showing. Closing dismisses the
     * dialog first and then notifies. Both paths need a listener set through setSelectionListener
     * beforehand.
     */
    @OnClick({R.id.open_red_bag, R.id.no_show})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_red_bag:
                selectionListener.OpenRedBag();
                //打紅包
                break;
            case R.id.no_show:
                this.dismiss();
                selectionListener.closeRedBag();
                //关闭dialog
                break;
        }
    }
}
