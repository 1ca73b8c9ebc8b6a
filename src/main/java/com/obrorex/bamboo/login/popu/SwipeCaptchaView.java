/*
 * Draws an image with a puzzle piece cut from a random spot. createCaptcha picks the spot and
 * copies the image inside the piece outline into its own bitmap. onDraw shades the hole and paints
 * that bitmap shifted by the swipe value, and matchCaptcha compares the swipe value with the
 * hole's x. A new puzzle is made whenever the view's size changes.
 */
package com.obrorex.bamboo.login.popu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * 滑动拼图验证：从图片上切下一块拼图，原处留下阴影，拼图随滑动条左右移动，松手时判断是否对准
 */
public class SwipeCaptchaView extends ImageView {

    private final Random random = new Random();
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The piece may stop this many pixels off the hole and still match.
    private final float tolerance;
    private Path captchaPath;
    private Bitmap pieceBitmap;
    private int captchaX;
    private int captchaSize;
    private int swipeValue;
    private OnCaptchaMatchCallback callback;

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint.setColor(0x99000000);
        // Tolerance is in pixels, scaled from dp: at density 2, a stop within 10 px of the hole
        // matches.
        tolerance = 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    /**
     * 随机位置生成拼图缺口；还没有图片或尺寸时只清掉旧拼图
     */
    public void createCaptcha() {
        captchaPath = null;
        pieceBitmap = null;
        swipeValue = 0;
        int w = getWidth();
        int h = getHeight();
        // With no image or no size yet, the old puzzle stays cleared and onDraw draws only the
        // image.
        if (getDrawable() != null && w > 0 && h > 0) {
            captchaSize = Math.min(w / 5, h / 2);
            int bump = captchaSize / 6;
            // The bounds are kept at 1 or more because nextInt rejects zero or less. For a 500x200
            // view the piece is 100 px with a 16 px bump margin, so captchaX falls in 100..383 and
            // top in 16..99, and the hole never touches the left edge.
            captchaX = captchaSize + random.nextInt(Math.max(1, w - 2 * captchaSize - bump));
            int top = bump + random.nextInt(Math.max(1, h - captchaSize - bump));
            captchaPath = piecePath(captchaX, top, captchaSize);

            pieceBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(pieceBitmap);
            // The clip is set before the transform, so it stays in view coordinates. The drawable
            // is then drawn through the same padding and image matrix the ImageView uses, which
            // lines the piece up with the shown pixels.
            canvas.clipPath(captchaPath);
            canvas.translate(getPaddingLeft(), getPaddingTop());
            canvas.concat(getImageMatrix());
            getDrawable().draw(canvas);
        }
        invalidate();
    }

    // A square with a half-circle bump on its top and right edges.
    private Path piecePath(int left, int top, int size) {
        Path path = new Path();
        int third = size / 3;
        path.moveTo(left, top);
        path.lineTo(left + third, top);
        DrawHelperUtils.drawPartCircle(new PointF(left + third, top), new PointF(left + 2 * third, top), path, true);
        path.lineTo(left + size, top);
        path.lineTo(left + size, top + third);
        DrawHelperUtils.drawPartCircle(new PointF(left + size, top + third), new PointF(left + size, top + 2 * third), path, true);
        path.lineTo(left + size, top + size);
        path.lineTo(left, top + size);
        path.close();
        return path;
    }

    /**
     * 拼图回到最左边
     */
    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    public int getMaxSwipeValue() {
        // The largest swipe keeps the piece and its right bump inside the view: 384 for the
        // 500-wide example.
        return getWidth() - captchaSize - captchaSize / 6;
    }

    public void matchCaptcha() {
        if (callback == null) {
            return;
        }
        // Without a puzzle the match always fails.
        if (captchaPath != null && Math.abs(swipeValue - captchaX) < tolerance) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (captchaPath != null) {
            canvas.drawPath(captchaPath, shadowPaint);
            // The piece starts at the left edge and moves right with the swipe value.
            canvas.drawBitmap(pieceBitmap, swipeValue - captchaX, 0, null);
        }
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
