/*
 * Shows a centred message dialog with a title, a text and one confirm button, laid out from
 * user_locked_popu through the DialogNohideHolder hooks. Callers set the texts and a listener;
 * pressing the button notifies the listener and then dismisses the dialog.
 */
package com.obrorex.bamboo.plante.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;

public class UserIsLockedPopu extends DialogNohideHolder {

    private Context context;
    @Bind(R.id.determine)
    TextView determine;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    private OnBtnlickListener Listener;

    public UserIsLockedPopu(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_locked_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Writes to the bound view directly, so the views must be bound before these setters are
     * called.
     */
    public void setTvTitle(String Title){
        tvTitle.setText(Title);
    }
    public void setTvMsg(String Msg){
        tvMsg.setText(Msg);
    }

    public void setListener(OnBtnlickListener listener) {
        Listener = listener;
    }

    @OnClick(R.id.determine)
    public void onClick() {

        // Listener is used without a null check, so setListener has to run before the button can
        // be pressed.
        Listener.SelectItem();

        dismiss();
    }


    //按钮回调
    public interface OnBtnlickListener {
        void SelectItem();
    }
}
