package com.obrorex.bamboo.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;

/**
 * The title bar BaseActivity puts above every screen: a back button on the left (finishes the
 * activity unless a left listener is set), a title in the middle and an optional text/icon action
 * on the right. Setters return the bar so callers can chain them.
 */
public class NormalTitleBar extends RelativeLayout {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar.
        LayoutInflater.from(context).inflate(R.layout.layout_normal_title_bar, this, true);
        ivBack = (ImageView) findViewById(R.id.normal_title_back);
        tvTitle = (TextView) findViewById(R.id.normal_title_text);
        tvRight = (TextView) findViewById(R.id.normal_title_right);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; with any other context the back button
                // does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public NormalTitleBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public NormalTitleBar setTitle(int resId) {
        tvTitle.setText(resId);
        return this;
    }

    public NormalTitleBar setRightText(String text) {
        tvRight.setText(text);
        return this;
    }

    public NormalTitleBar setRightText(int resId) {
        tvRight.setText(resId);
        return this;
    }

    public NormalTitleBar setRightDrawable(int resId) {
        // The icon is drawn to the left of the right-hand text.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public NormalTitleBar setRightListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }

    public NormalTitleBar setLeftListener(OnClickListener listener) {
        // Replaces the default finish, so the listener must close the screen itself if that is
        // wanted.
        ivBack.setOnClickListener(listener);
        return this;
    }

    public void hideRight() {
        // GONE, so the hidden action also takes no space.
        tvRight.setVisibility(View.GONE);
    }

    public void showRight() {
        tvRight.setVisibility(View.VISIBLE);
    }

    /** Enables or disables the right action, e.g. while a submit is running. */
    public void SetRightEnble(boolean enable) {
        tvRight.setEnabled(enable);
    }
}
