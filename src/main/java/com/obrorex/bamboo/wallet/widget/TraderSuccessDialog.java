/*
 * A dialog that shows the dialog_trader_success layout, centred, at four fifths of the screen
 * width. For a 1080 px screen that is 1080 / 5 * 4 = 864 px.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogViewHolder;

/**
 * 交易成功 notice for a placed trade.
 */
public class TraderSuccessDialog extends DialogViewHolder {

    public TraderSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trader_success;
    }
}
