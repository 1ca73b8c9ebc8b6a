/*
 * Draws outlined text by painting a stroked copy of the same text first and the normal fill over
 * it. The copy is never added to a layout, so onDraw must size, place and draw it itself on every
 * frame.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;

/**
 * A TextView whose text is drawn with an outline: a second TextView built from the same
 * attributes, drawn with a stroked paint, is painted underneath the normal text.
 */
public class StrokeTextView extends TextView {
    private TextView borderText;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the same attrs so text size, typeface and padding match and the outline lines
        // up with the fill.
        borderText = new TextView(context, attrs);
        borderText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Paint paint = borderText.getPaint();
        // 4 dp in pixels, e.g. density 2.0 gives an 8 px stroke.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(ContextCompat.getColor(context, R.color.stroke_text_border));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps the copy in step with text set after construction.
        if (!TextUtils.equals(borderText.getText(), getText())) {
            borderText.setText(getText());
        }
        // Exact specs at this view's own size make the copy lay its text out in the same box, so
        // lines wrap the same way.
        borderText.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        borderText.layout(0, 0, getWidth(), getHeight());
        borderText.draw(canvas);
        // Drawn after the outline so the fill covers the inner part of the stroke.
        super.onDraw(canvas);
    }
}
