/*
 * Shows a centered dialog built from claim_tip_popu, and its confirm button calls the listener
 * given to setListener. The layout, width and gravity reach DialogNohideHolder through overrides.
 * The width divides before it multiplies: a 1082-pixel screen gives 1082 / 5 = 216, then 216 * 4 =
 * 864.
 */
package com.obrorex.bamboo.plan;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;

/**
 * Tells the user there is no plan to claim yet; the single button runs the listener.
 */
public class ClaimTipPopu extends DialogNohideHolder {
    private OnBtnlickListener Listener;

    public ClaimTipPopu(Context context) {
        super(context);
        findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener runs; nothing here dismisses the dialog, and Listener is read
                // at tap time, so setListener must come first.
                Listener.SelectItem();
            }
        });
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.claim_tip_popu;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnBtnlickListener {
        void SelectItem();
    }

    public void setListener(OnBtnlickListener listener) {
        this.Listener = listener;
    }
}
