/*
 * Shows a purchase confirmation dialog with a title, a quantity, a total price and two buttons,
 * sized to four fifths of the screen width. Callers fill the texts through the setters once the
 * views are bound, and register an OnDialogButtonClick. A tap on either button notifies that
 * callback and then closes the dialog.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.prilatia.perfectlibrary.util.StringUtils;

public class BuyDialog extends DialogNohideHolder {

    @Bind(R.id.deal_price)
    TextView dealPrice;
    @Bind(R.id.totle_num)
    TextView totleNum;
    private OnDialogButtonClick mButtonClick;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.llContent)
    LinearLayout llContent;

    public BuyDialog(Context context) {
        super(context);
    }

    /**
     * Like every setter below, this skips blank input, which leaves the text from the layout in
     * place.
     */
    public void setTvTitle(String title) {
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
    }
    /**
     * Writes the order's total price into dealPrice; the quantity goes through setDealNum.
     */
    public void settotlePrice(String totalPrice) {
        if (!StringUtils.isBlank(totalPrice)) {
            dealPrice.setText(totalPrice);
        }
    }
    public void setDealNum(String num) {
        if (!StringUtils.isBlank(num)) {
            totleNum.setText(num);
        }
    }

    public void setLeftText(String leftText) {
        if (!StringUtils.isBlank(leftText)) {
            tvLeft.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        if (!StringUtils.isBlank(rightText)) {
            tvRight.setText(rightText);
        }
    }

    @Override
    protected int getWidth() {
        // The division happens before the multiplication, so the result is rounded down. A
        // 1080-pixel screen gives 216 * 4 = 864, and a 1082-pixel screen gives 864 as well.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buy_dialog;
    }

    public void setButtonClick(OnDialogButtonClick buttonClick) {
        mButtonClick = buttonClick;
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onClick(View view) {
        // Both buttons share this handler, and the view id decides which callback runs. The dialog
        // closes whether or not a callback was registered.
        switch (view.getId()) {
            case R.id.tvLeft:
                if (mButtonClick != null) {
                    mButtonClick.onLeftButtonClick();
                }
                dismiss();
                break;
            case R.id.tvRight:
                if (mButtonClick != null) {
                    mButtonClick.onRightButtonClick();
                }
                dismiss();
                break;
        }
    }
}
