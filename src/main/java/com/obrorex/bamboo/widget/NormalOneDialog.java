/*
 * A one-button notice dialog on DialogNohideHolder with a title, a message and a right button.
 * Tapping the button notifies an optional OnDialogButtonClick through onRightButtonClick and then
 * dismisses the dialog. Only onRightButtonClick is ever called. The fields are filled by
 * NormalOneDialog$$ViewBinder before the setters can be used.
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

public class NormalOneDialog extends DialogNohideHolder {

    private Context context;
    private OnDialogButtonClick mButtonClick;
    /**
     * Package-private so the binder can assign these fields directly.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tag_tv)
    TextView tagTv;
    @Bind(R.id.tvRight)
    TextView tvRight;

    public NormalOneDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setButtonClick(OnDialogButtonClick buttonClick) {
        mButtonClick = buttonClick;
    }

    @Override
    protected int getWidth() {
        // Four fifths of the screen width, truncated at the division; for example 1440 gives 288 *
        // 4 = 1152.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.normal_one_dialog;
    }

    public void setRightText(String rightText) {
        // A blank label is skipped, keeping the layout's button text.
        if (!StringUtils.isBlank(rightText)) {
            tvRight.setText(rightText);
        }
    }

    public void setMsg(String msg) {
        // Blank text hides the message view; setTitle handles the title the same way.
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


    @OnClick({R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // The listener is optional, and the dialog is dismissed after it runs or when
                // there is none.
                if (mButtonClick != null) {
                    mButtonClick.onRightButtonClick();
                }
                this.dismiss();
                break;
        }
    }
}
