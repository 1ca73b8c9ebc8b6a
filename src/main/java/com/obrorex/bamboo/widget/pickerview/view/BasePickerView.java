package com.obrorex.bamboo.widget.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;

/**
 * Bottom sheet with a cancel and a confirm button over one or more wheels; confirm reports the
 * wheels through onSubmit() and closes the sheet.
 */
public abstract class BasePickerView extends DialogViewHolder {

    public BasePickerView(Context context) {
        super(context);
        // The sheet slides in from the bottom, matching getGravity().
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
        findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the wheels before the sheet closes.
                onSubmit();
                dismiss();
            }
        });
    }

    protected abstract void onSubmit();

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected NumberPicker findWheel(int id) {
        // The id must name a NumberPicker in the subclass layout, or this cast fails.
        NumberPicker wheel = (NumberPicker) findViewById(id);
        // Wheels are turned, not typed into.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    /**
     * Puts the texts on a wheel (an empty list shows one blank item); the selected index is kept
     * where it still fits.
     */
    protected static void setWheelItems(NumberPicker wheel, String[] items, boolean cyclic) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        // Displayed values are cleared before the range changes, so NumberPicker never checks a
        // new min or max against an old array of a different length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // The range is the array indexes; for example, 12 items give 0..11.
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setWrapSelectorWheel(cyclic);
    }
}
