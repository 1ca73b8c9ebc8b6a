package com.obrorex.bamboo.mine.widget;

import android.content.Context;

import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogViewHolder;

/**
 * 提交要求: what the real-name photo and document must show, with a button that closes it.
 */
public class CheckExplePopu extends DialogViewHolder {

    public CheckExplePopu(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        // Divides first, so integer rounding applies. For example, 1082 / 5 * 4 = 216 * 4 = 864.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popu_check_exple;
    }

    @OnClick(R.id.check_exple_close)
    public void onClick() {
        dismiss();
    }
}
