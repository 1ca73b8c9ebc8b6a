/*
 * Confirmation dialog shown before an activation code is used. Tapping the agree row toggles
 * isagree, which enables or disables the confirm button and switches its background. Confirm and
 * the protocol link are passed to an OnSelectionListener, and the cancel button dismisses the
 * dialog and resets the tick and button to the unchecked look.
 */
package com.obrorex.bamboo.plan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;

/**
 * Description:激活码确认
 */

public class PlanDialog extends DialogNohideHolder {
    @Bind(R.id.tag_tv)
    TextView tagTv;
    @Bind(R.id.image_isaccept)
    ImageView imageIsaccept;
    @Bind(R.id.protocal_content)
    TextView protocalContent;
    @Bind(R.id.protocol_agree)
    LinearLayout protocolAgree;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;

    private Context context;
    private OnSelectionListener listener;
    private boolean isagree = false;

    public PlanDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        // Four fifths of the screen width, dividing first so the result truncates: for a width of
        // 1081, 1081 / 5 * 4 = 216 * 4 = 864.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plan_dialog;
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tvLeft, R.id.tvRight, R.id.protocol_agree, R.id.protocal_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                dismiss();
                // Cancel resets the tick image and disables confirm, so the dialog reopens looking
                // unchecked.
                imageIsaccept.setImageResource(R.mipmap.ic_check);
                tvRight.setEnabled(false);
                tvRight.setBackgroundResource(R.drawable.bg_grayse_10);
                break;
            case R.id.tvRight:
                dismiss();
                // The listener must be set before any confirm or protocol-link click, because it
                // is called without a null check.
                listener.OnclickSure();
                break;
            case R.id.protocol_agree:

                // Each tap flips the flag. True shows the checked image and enables confirm with
                // the green background, and false reverts to the unchecked image, disabled button
                // and gray background.
                isagree = !isagree;
                if (isagree) {
                    imageIsaccept.setImageResource(R.mipmap.ic_checked);
                    tvRight.setEnabled(true);
                    tvRight.setBackgroundResource(R.drawable.bg_greense_10);
                } else {
                    imageIsaccept.setImageResource(R.mipmap.ic_check);
                    tvRight.setEnabled(false);
                    tvRight.setBackgroundResource(R.drawable.bg_grayse_10);
                }

                break;
            case R.id.protocal_content:
                listener.OnclickContent();
                break;
        }
    }

    public interface OnSelectionListener {
        void OnclickSure();

        void OnclickContent();
    }
}
