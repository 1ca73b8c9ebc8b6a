/*
 * A full-width popup notice with a top and a bottom text line that closes itself after a countdown
 * or when tapped. Every show overload first shows the popup through BasePopupwindow and then
 * starts the shared countdown. The countdown calls back into onFinish, which dismisses the popup.
 * The text fields are bound by NoticeTipToast$$ViewBinder, so setTipTop and setTipBottom need
 * binding to have happened.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;

public class NoticeTipToast extends BasePopupwindow implements TipToastCountDown.OnFinish{

    @Bind(R.id.tip_bottom)
    TextView tipBottom;
    @Bind(R.id.tip_top)
    TextView tipTop;
    
    /**
     * A total of 4 * 1000L = 4000 ms with 1000 ms ticks, and this one instance is reused by every
     * show overload.
     */
    private TipToastCountDown countDown = new TipToastCountDown(4 * 1000L, 1000L, this);
    
    @Bind(R.id.notice_ly)
    RelativeLayout noticeLy;
    
    public NoticeTipToast(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        // The width matches the parent while the height wraps the content.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_tip;
    }

    public void setTipBottom(String tiptv) {
        tipBottom.setText(tiptv);
    }

    public void setTipTop(String tiptv) {
        tipTop.setText(tiptv);
    }


    @Override
    public void show(View anchor) {
        // The popup is shown before the timer starts, so the four seconds count from when it
        // appears.
        super.show(anchor);
        countDown.start();
    }

    @Override
    public void show(View anchor, int xoff, int yoff) {
        super.show(anchor, xoff, yoff);
        countDown.start();
    }

    @Override
    public void show(View anchor, int xoff, int yoff, int gravity) {
        super.show(anchor, xoff, yoff, gravity);
        countDown.start();
    }

    @Override
    public void showAtLocation(View anchor, int gravity, int xoff, int yoff) {
        super.showAtLocation(anchor, gravity, xoff, yoff);
        countDown.start();
    }

    @Override
    public void onFinish() {
        this.dismiss();
    }
    
    /**
     * Tapping the notice closes it before the countdown ends.
     */
    @OnClick(R.id.notice_ly)
    public void onClick() {
       this.dismiss(); 
    }

}
