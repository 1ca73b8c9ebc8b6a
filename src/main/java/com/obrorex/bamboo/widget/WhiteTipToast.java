/*
 * A popup that asks for full width and height, shows a top and a bottom line of text and closes
 * itself about four seconds after being shown. Each show variant first calls the base
 * implementation and then starts the countdown. The countdown's finish callback is this object's
 * onFinish, which dismisses the popup.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;

public class WhiteTipToast extends BasePopupwindow implements TipToastCountDown.OnFinish {
    @Bind(R.id.tip_bottom)
    TextView tipBottom;
    @Bind(R.id.tip_top)
    TextView tipTop;
    //4秒后消失
    private TipToastCountDown countDown = new TipToastCountDown(4000, 1000, this);

    public WhiteTipToast(Context context) {
        super(context);
    }

    /**
     * Width and height both MATCH_PARENT ask the base popup to fill its window.
     */
    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.black_tip;
    }

    public void setTipBottom(String tiptv) {
        tipBottom.setText(tiptv);
    }

    public void setTipTop(String tiptv) {
        tipTop.setText(tiptv);
    }

    @Override
    public void show(View anchorView) {
        super.show(anchorView);
        countDown.start();
    }

    @Override
    public void show(View anchorView, int offX, int offY) {
        super.show(anchorView, offX, offY);
        countDown.start();
    }

    @Override
    public void show(View anchorView, int offX, int offY, int gravity) {
        super.show(anchorView, offX, offY, gravity);
        countDown.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        countDown.start();
    }

    /**
     * Runs when the countdown ends and closes the popup through the base class's dismiss.
     */
    @Override
    public void onFinish() {
        dismiss();
    }
}
