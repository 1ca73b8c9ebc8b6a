/*
 * A bottom-anchored dialog that shows a title and two choice views from the photo-picking layout.
 * It leaves their text and click handling to callers through the package-visible fields.
 */
package com.obrorex.bamboo.mine.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;

public class DoubleSelectionDialog extends DialogViewHolder {



    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvRight)
    TextView tvRight;

    public DoubleSelectionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {

        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pick_photo;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
