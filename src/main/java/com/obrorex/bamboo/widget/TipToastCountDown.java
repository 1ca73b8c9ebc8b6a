/*
 * A countdown that ignores ticks and only passes the finish on to an OnFinish listener; with a
 * null listener it runs to the end and does nothing.
 */
package com.obrorex.bamboo.widget;

import android.os.CountDownTimer;

public class TipToastCountDown extends CountDownTimer {
    private OnFinish onFinish;

    public TipToastCountDown(long millisInFuture, long countDownInterval, OnFinish onFinish) {
        super(millisInFuture, countDownInterval);
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (onFinish != null) {
            onFinish.onFinish();
        }
    }

    public interface OnFinish {
        void onFinish();
    }
}
