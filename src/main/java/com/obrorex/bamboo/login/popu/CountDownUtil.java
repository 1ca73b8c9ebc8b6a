/*
 * Runs a countdown that writes the remaining whole seconds into a TextView on each tick. When it
 * ends, it replaces the text with a retry prompt and notifies an optional listener.
 */
package com.obrorex.bamboo.login.popu;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.obrorex.bamboo.R;

/**
 * 计时
 */
public class CountDownUtil extends CountDownTimer {
    private Context mContext;
    private TextView mTextView;
    private onFinishListener mListener;
    private String tip;

    public CountDownUtil(Context context, TextView textView, long millisInFuture, long countDownInterval, onFinishListener listener) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mTextView = textView;
        this.mListener = listener;
        tip = mContext.getString(R.string.get_again);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,800 ms left shows as 59 followed by the seconds label.
        mTextView.setText(millisUntilFinished / 1000 + mContext.getString(R.string.second));
    }

    public interface onFinishListener {

        void finish();
    }


    @Override
    public void onFinish() {
        mTextView.setText(tip);
        // The listener may be null; in that case only the text is reset.
        if(mListener != null){
            mListener.finish();
        }
    }

}
