/*
 * Centered confirmation dialog for an invitation-code transfer. setTagTv puts the target name in
 * its text, the left button only closes it, and the right button calls the registered listener and
 * then closes.
 */
package com.obrorex.bamboo.plan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;

public class TranferTipPopu extends DialogNohideHolder {
    @Bind(R.id.tag_tv)
    TextView tagTv;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;
    private OnBtnlickListener Listener;
    private Context context;

    public TranferTipPopu(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    protected int getWidth() {
        // Integer division runs before the multiply, so a 1080-pixel screen gives 1080 / 5 * 4 =
        // 864, and 1083 gives the same.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tranfer_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                dismiss();
                break;
            case R.id.tvRight:
                // setListener must have been called before this button is pressed, since Listener
                // is called without a check.
                Listener.SelectItem();
                dismiss();
                break;
        }
    }

    public void setTagTv(String msg){
        tagTv.setText(msg);
    }
    public interface OnBtnlickListener {
        void SelectItem();
    }
    public void setListener(OnBtnlickListener listener) {
        this.Listener = listener;
    }
}
