/*
 * A dialog that shows the dialog_trader_notes layout at four fifths of the screen width. Its only
 * control, trader_notes_know, closes it through onClick.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;

import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogViewHolder;

/**
 * 购买须知: the trading and fee rules, with a button that closes it.
 */
public class TraderDialog extends DialogViewHolder {

    public TraderDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        // The division runs first and is an integer division. For example, 1080 / 5 * 4 = 864, and
        // 1082 also gives 864 because the remainder is dropped.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trader_notes;
    }

    @OnClick(R.id.trader_notes_know)
    public void onClick() {
        dismiss();
    }
}
