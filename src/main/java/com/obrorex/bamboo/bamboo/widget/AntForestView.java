package com.obrorex.bamboo.bamboo.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The forest's water balls: one floating, tappable ball per WaterBallBean showing its amount. A
 * collected ball flies up and fades out, then is removed.
 */
public class AntForestView extends FrameLayout {
    // Where the balls sit, as fractions of the free width and height, in the order they are added.
    private static final float[][] SLOTS = {{0.1f, 0.35f}, {0.3f, 0.1f}, {0.5f, 0.0f}, {0.7f, 0.1f},
            {0.9f, 0.35f}, {0.2f, 0.65f}, {0.8f, 0.65f}, {0.0f, 0.95f}, {1.0f, 0.95f}, {0.5f, 0.4f}};
    // Floating range in px (up and down) and the durations of one sweep, picked at random.
    private static final int RANGE_OF_MOTION = 15;
    private static final int[] FLOAT_DURATIONS = {1800, 2000, 2200, 2400, 2600};
    private Random mRandom = new Random();
    private List<WaterBallBean> mModelList = new ArrayList<>();
    private List<Animator> floatAnimators = new ArrayList<>();
    private OnStopAnimateListener listener;

    public AntForestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnStopAnimateListener {
        /** A collected ball has finished its animation and is gone. */
        void onBallDisappearAnimListener(String id, double number);

        /** The last ball has been collected. */
        void onExitAnimateListener();

        void OnClickwaterView(View view, WaterBallBean bean, int position);
    }

    public void setOnStopAnimateListener(OnStopAnimateListener listener) {
        this.listener = listener;
    }

    /**
     * Adds one ball per bean; the views already shown are kept, so callers clear first
     * (setDataclaer and removeAllViews).
     */
    public void setData(List<WaterBallBean> list) {
        // Balls are appended, so onExitAnimateListener fires only after the balls from every
        // setData call since the last clear are collected.
        mModelList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            final WaterBallBean bean = list.get(i);
            // position is the index within this call's list, not within mModelList or the child
            // views.
            final int position = i;
            TextView ball = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_water_ball, this, false);
            ball.setText(UnitUtil.formaTwoString(bean.number));
            // The slot comes from the number of children already present: the first ball takes
            // slot 0, and the 11th takes slot 0 again.
            ball.setTag(getChildCount() % SLOTS.length);
            ball.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnStopAnimateListener must be called before a ball can be tapped.
                    listener.OnClickwaterView(v, bean, position);
                }
            });
            addView(ball);
            // The ball floats 15 px above and below its laid-out place; onLayout keeps that margin
            // free at the top and bottom.
            ObjectAnimator floating = ObjectAnimator.ofFloat(ball, "translationY", -RANGE_OF_MOTION, RANGE_OF_MOTION);
            floating.setDuration(FLOAT_DURATIONS[mRandom.nextInt(FLOAT_DURATIONS.length)]);
            floating.setRepeatMode(ValueAnimator.REVERSE);
            floating.setRepeatCount(ValueAnimator.INFINITE);
            floating.start();
            floatAnimators.add(floating);
        }
    }

    /**
     * Empties the ball list and stops the floating; the caller removes the views.
     */
    public void setDataclaer() {
        // The views and their click listeners stay until the caller removes them.
        mModelList.clear();
        for (Animator animator : floatAnimators) {
            animator.cancel();
        }
        floatAnimators.clear();
    }

    /**
     * Collects a ball: it stops floating, flies to the top while fading out, and is then removed.
     */
    public void setstartOnClickBallView(final View view, final WaterBallBean bean, int position) {
        // Removing the click first means a second tap during the 800 ms animation cannot start
        // another collect.
        view.setOnClickListener(null);
        for (Animator animator : floatAnimators) {
            // The cast holds because floatAnimators only ever holds ObjectAnimators; cancelled
            // ones stay in the list.
            if (((ObjectAnimator) animator).getTarget() == view) {
                animator.cancel();
            }
        }
        AnimatorSet collect = new AnimatorSet();
        // A translationY of minus the view's bottom lifts it by its full bottom offset, so its
        // bottom edge ends at the top of this layout.
        collect.playTogether(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -view.getBottom()),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f));
        collect.setDuration(800);
        collect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                // remove matches the bean object the ball was created with.
                mModelList.remove(bean);
                listener.onBallDisappearAnimListener(bean.record_id, bean.number);
                // The exit callback comes after the removal callback, and only when no ball is
                // left.
                if (mModelList.isEmpty()) {
                    listener.onExitAnimateListener();
                }
            }
        });
        collect.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child must carry the Integer slot tag set in setData, so a child added any
            // other way fails this cast.
            float[] slot = SLOTS[(Integer) child.getTag()];
            // Example: width 400, ball 60 wide, slot x 0.7 gives 0.7 × 340 = 238.
            int x = (int) (slot[0] * (right - left - child.getMeasuredWidth()));
            // Example: height 300, ball 60 high gives a free height of 300 − 60 − 30 = 210; slot y
            // 0.5 gives 105 + 15 = 120. Slot y 0 gives 15, so floating up 15 px reaches the top
            // edge.
            int y = (int) (slot[1] * (bottom - top - child.getMeasuredHeight() - 2 * RANGE_OF_MOTION)) + RANGE_OF_MOTION;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    // The floating pauses while the view is off screen, so the animators do not run on.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (Animator animator : floatAnimators) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Animator animator : floatAnimators) {
            animator.pause();
        }
        // The animators are paused before the view is detached.
        super.onDetachedFromWindow();
    }
}
