/*
 * Success dialog whose two buttons both go through onViewClicked. The clicked id picks the left or
 * right callback of the optional listener, and the dialog closes either way.
 */
package com.obrorex.bamboo.shop.widget;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.obrorex.bamboo.widget.OnDialogButtonClick;

/**
 * 购买成功: shown after a paper purchase; either button runs its callback, if one is set, and then
 * dismisses.
 */
public class PaperSuccessDialog extends DialogViewHolder {

    private OnDialogButtonClick mButtonClick;

    public PaperSuccessDialog(Context context) {
        super(context);
    }

    public void setButtonClick(OnDialogButtonClick buttonClick) {
        mButtonClick = buttonClick;
    }

    @Override
    protected int getWidth() {
        // Four fifths of the screen width, dividing first so the result truncates: 1082 px gives
        // 216 * 4 = 864, not 865.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_paper_success;
    }

    @OnClick({R.id.paper_success_left, R.id.paper_success_right})
    public void onViewClicked(View view) {
        // With no listener set, a click only dismisses the dialog.
        if (mButtonClick != null) {
            if (view.getId() == R.id.paper_success_left) {
                mButtonClick.onLeftButtonClick();
            } else {
                mButtonClick.onRightButtonClick();
            }
        }
        dismiss();
    }
}
