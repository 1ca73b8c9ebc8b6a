package com.obrorex.bamboo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Base for compound views: inflates getLayoutId() into itself and binds the subclass's views, so
 * its fields can be used right after super(...).
 */
public abstract class BaseCombinationView extends FrameLayout {

    public BaseCombinationView(Context context) {
        this(context, null);
    }

    public BaseCombinationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs inside this constructor, before subclass fields are set, so it must not
        // depend on them.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
    }

    public abstract int getLayoutId();

    protected View find(int id) {
        return findViewById(id);
    }
}
