/*
 * An agreement dialog that gates its confirm view, tvRight, behind two conditions: the state
 * reported through setIndetifyState must be "success", and the user must have ticked the agreement
 * row. setIndetifyState chooses which status views show and records isVerified. A click on the
 * agreement row toggles isagree and enables tvRight only when both conditions hold. Other clicks
 * are forwarded to the OnSelectionListener, which must be set before any click reaches onClick.
 */
package com.obrorex.bamboo.contract.widget;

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

public class ProtocolDialog extends DialogNohideHolder {
    @Bind(R.id.state_spc)
    TextView stateSpc;
    @Bind(R.id.oprate_indetify)
    TextView oprateIndetify;
    @Bind(R.id.alreade_indetify)
    TextView alreadeIndetify;
    @Bind(R.id.protocal_content)
    TextView protocalContent;
    @Bind(R.id.image_isaccept)
    ImageView imageIsaccept;
    @Bind(R.id.protocol_agree)
    LinearLayout protocolAgree;
    @Bind(R.id.tvRight)
    TextView tvRight;
    /**
     * The agreement checkbox state. Each protocol_agree click flips it and a tvLeft click resets
     * it to false; a tvRight click leaves it as it is.
     */
    private boolean isagree;
    private Context context;
    private OnSelectionListener listener;
    /**
     * True only after setIndetifyState("success"). It is read at the moment the agreement row is
     * ticked, not afterwards.
     */
    private boolean isVerified;

    public ProtocolDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.protocol_dialog;
    }

    public void setIndetifyState(String state) {
        // Every call disables the confirm view, even on success. It is enabled again only by a
        // later agreement tick made while isVerified is true.
        tvRight.setEnabled(false);
        if (state.equals("success")) {//验证成功
            isVerified = true;
            alreadeIndetify.setVisibility(View.VISIBLE);
            stateSpc.setVisibility(View.GONE);
            oprateIndetify.setVisibility(View.GONE);
        } else {//未验证成功
            // This branch first sets a default of hidden status text and a visible action view,
            // then each sub-state overrides parts of it. "incertification" shows the status text
            // and hides the action. "failed" shows both, with retry wording on the action. Any
            // other value shows only the action, with its first-time wording.
            isVerified = false;
            alreadeIndetify.setVisibility(View.GONE);
            stateSpc.setVisibility(View.GONE);
            oprateIndetify.setVisibility(View.VISIBLE);
            if (state.equals("incertification")) {//正在审核中
                stateSpc.setVisibility(View.VISIBLE);
                stateSpc.setText("认证中，请稍后");
                oprateIndetify.setVisibility(View.GONE);
            } else if (state.equals("failed")) {
                stateSpc.setVisibility(View.VISIBLE);
                stateSpc.setText("认证失败");
                oprateIndetify.setText("重新认证");
            } else {//未认证
                oprateIndetify.setText("去认证");
            }
        }
    }

    @OnClick({R.id.tvRight, R.id.tvLeft, R.id.protocol_agree, R.id.protocal_content, R.id.oprate_indetify})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel dismisses, notifies the listener, then resets isagree, the check image and
            // the confirm view to their unticked look, so the next showing starts unticked.
            case R.id.tvLeft:
                dismiss();
                listener.OnclickCancle();
                isagree = false;
                imageIsaccept.setImageResource(R.mipmap.ic_check);
                tvRight.setEnabled(false);
                tvRight.setBackgroundResource(R.drawable.bg_grayse_10);
                break;
            // Confirm only dismisses and notifies; the agreement and verification state are kept
            // for the next showing.
            case R.id.tvRight:
                dismiss();
                listener.OnclickSure();
                break;
            case R.id.protocol_agree:
                // Example: with isVerified false, the first tap sets isagree true and shows the
                // ticked image, but tvRight stays disabled. If setIndetifyState("success") runs
                // after that, it disables tvRight again, so the user must untick and tick once
                // more to enable it.
                isagree = !isagree;
                if (isagree) {//同意
                    imageIsaccept.setImageResource(R.mipmap.ic_checked);
                    if (isVerified) {//认证成功
                        tvRight.setEnabled(true);
                        tvRight.setBackgroundResource(R.drawable.bg_greense_10);
                    }
                } else {//不同意
                    imageIsaccept.setImageResource(R.mipmap.ic_check);
                    tvRight.setEnabled(false);
                    tvRight.setBackgroundResource(R.drawable.bg_grayse_10);
                }
                break;
            // The content and identify clicks only notify the listener and leave the dialog open.
            case R.id.protocal_content:
                listener.OnclickContent();
                break;
            case R.id.oprate_indetify:
                listener.OnclickIndetify();
                break;
        }
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for confirm, viewing the protocol text, starting identification and cancel; none
     * of them take arguments.
     */
    public interface OnSelectionListener {
        void OnclickSure();

        void OnclickContent();

        void OnclickIndetify();

        void OnclickCancle();
    }
}
