/*
 * The same two-button dialog as NormalDialog, with the same layout, ids, width and blank-text
 * rules, but built on DialogNohideHolder. Callers set texts and an OnDialogButtonClick. Either
 * button notifies the listener and then dismisses the dialog. Its fields are filled by
 * NormalNohideDialog$$ViewBinder and must be bound before the setters are used.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

public class NormalNohideDialog extends DialogNohideHolder {

    private Context context;
    private OnDialogButtonClick mButtonClick;
    /**
     * Left package-private so NormalNohideDialog$$ViewBinder can write these fields.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tag_tv)
    TextView tagTv;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;

    public NormalNohideDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setButtonClick(OnDialogButtonClick buttonClick) {
        mButtonClick = buttonClick;
    }

    @Override
    protected int getWidth() {
        // Integer math divides before multiplying, so a 720-pixel screen gives 144 * 4 = 576, and
        // any remainder from dividing by 5 is lost.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.normal_dialog;
    }

    public void setLeftText(String leftText) {
        // Blank input leaves the label from the layout unchanged; setRightText does the same.
        if (!StringUtils.isBlank(leftText)) {
            tvLeft.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        if (!StringUtils.isBlank(rightText)) {
            tvRight.setText(rightText);
        }
    }

    public void setMsg(String msg) {
        // Blank text hides the message view, and non-blank text makes it visible again; setTitle
        // applies the same rule to the title.
        if (StringUtils.isBlank(msg)) {
            tagTv.setVisibility(View.GONE);
        } else {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(msg);
        }
    }

    public void setTitle(String title) {
        if (StringUtils.isBlank(title)) {
            tvTitle.setVisibility(View.GONE);

        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

    }


    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                // Without a registered listener the tap simply dismisses; with one, the callback
                // runs first and the dialog closes afterwards.
                if (mButtonClick != null) {
                    mButtonClick.onLeftButtonClick();
                }
                this.dismiss();
                break;
            case R.id.tvRight:
                if (mButtonClick != null) {
                    mButtonClick.onRightButtonClick();
                }
                this.dismiss();
                break;
        }
    }
}
