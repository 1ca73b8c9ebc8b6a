/*
 * Cycles through a list of strings one line at a time. A Runnable posted with a 3 s delay starts a
 * 0-to-1 animator, and each frame sets offset and redraws. The final frame advances index, reports
 * it through the callback and posts the next run. onDraw draws the current line moved up by offset
 * times the height, and the next line coming in from below. setTextContent and the attach hooks
 * stop any pending switch first, so switches are not doubled.
 */
package com.obrorex.bamboo.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 单行竖直轮播文字：每隔一段时间当前一行向上移出，下一行从下方移入
 */
public class VerticalSwitchTextView extends TextView {

    private static final long SHOW_TIME = 3000;
    private static final long SWITCH_TIME = 500;

    private ArrayList<String> lists = new ArrayList<>();
    private int index;
    // 0..1: how far the current line has moved out
    private float offset;
    private VerticalSwitchTextViewCbInterface cbInterface;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Runnable switchNext = new Runnable() {
        @Override
        public void run() {
            animator.start();
        }
    };

    public VerticalSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(SWITCH_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                // Only a finished switch reaches 1; a cancelled one stops short of it.
                if (animation.getAnimatedFraction() == 1f) {
                    offset = 0;
                    // Wraps to 0 after the last line: with 3 lines, index goes 0, 1, 2, 0.
                    index = (index + 1) % lists.size();
                    if (cbInterface != null) {
                        cbInterface.showNext(index);
                    }
                    postDelayed(switchNext, SHOW_TIME);
                }
                invalidate();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbInterface != null && !lists.isEmpty()) {
                    cbInterface.onItemClick(index);
                }
            }
        });
    }

    public void setCbInterface(VerticalSwitchTextViewCbInterface cbInterface) {
        this.cbInterface = cbInterface;
    }

    public void setTextContent(ArrayList<String> content) {
        stop();
        lists = content;
        index = 0;
        start();
        invalidate();
    }

    private void stop() {
        removeCallbacks(switchNext);
        animator.cancel();
        offset = 0;
    }

    private void start() {
        // A single line never switches, so nothing is posted for it.
        if (lists.size() > 1) {
            postDelayed(switchNext, SHOW_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stopping first drops a switch already posted, so attaching again does not queue a second
        // one.
        stop();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lists.isEmpty()) {
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = getHeight();
        // Centres the text vertically: with height 40, top -12 and bottom 4, the baseline is (40 -
        // 4 + 12) / 2 = 24.
        float baseline = (height - fm.bottom - fm.top) / 2;
        float x = getPaddingLeft();
        // super.onDraw is not called, so TextView's own text is not drawn. At offset 0.5 and
        // height 40, the current line sits at 4 and the next at 44.
        canvas.drawText(lists.get(index), x, baseline - offset * height, paint);
        if (offset > 0) {
            canvas.drawText(lists.get((index + 1) % lists.size()), x, baseline + (1 - offset) * height, paint);
        }
    }

    public interface VerticalSwitchTextViewCbInterface {
        void showNext(int nowShowIndex);

        void onItemClick(int nowShowIndex);
    }
}
