/*
 * Fills three NumberPicker wheels from nested lists. setPicker stores the lists and fills wheel 1,
 * then fillWheel2 fills wheel 2 and calls fillWheel3. Each refill therefore cascades downward and
 * resets the lower wheels to index 0. While linkage is on, turning wheel 1 or wheel 2 runs that
 * cascade again; with it off, wheels 2 and 3 show the lists at index 0. Confirm passes the three
 * wheel indices, not the items, to the listener.
 */
package com.obrorex.bamboo.widget.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.shop.m.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-wheel picker (for example province, city, district). Linked, the second wheel lists the
 * items under the first wheel's choice and the third those under the second's. Items show
 * getPickerViewText() when they are IPickerViewData, otherwise their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    /**
     * Stays false until setPicker runs, and while it is false the wheel listeners do nothing.
     */
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = findWheel(R.id.picker_options1);
        wheel2 = findWheel(R.id.picker_options2);
        wheel3 = findWheel(R.id.picker_options3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillWheel2();
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillWheel3();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_picker_options;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        setWheelItems(wheel1, texts(options1Items), false);
        // Wheel 1 is reset to index 0 before the cascade, so wheel 2 reads the group for the first
        // item.
        wheel1.setValue(0);
        fillWheel2();
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    private void fillWheel2() {
        // Without linkage, wheel 2 always shows options2Items.get(0), whatever wheel 1 holds.
        int index = linkage ? wheel1.getValue() : 0;
        // An index past the end of options2Items gives null. texts turns null into an empty array,
        // and setWheelItems turns that into one blank item. For example, 3 provinces with only 2
        // city lists leave the third province's city wheel blank. options2Items itself must not be
        // null.
        setWheelItems(wheel2, texts(index < options2Items.size() ? options2Items.get(index) : null), false);
        wheel2.setValue(0);
        fillWheel3();
    }

    private void fillWheel3() {
        int index1 = linkage ? wheel1.getValue() : 0;
        int index2 = linkage ? wheel2.getValue() : 0;
        List<T> items = null;
        // Checking both bounds means a short or ragged options3Items gives a blank wheel instead
        // of an exception. The inner list at index1 must not be null.
        if (index1 < options3Items.size() && index2 < options3Items.get(index1).size()) {
            items = options3Items.get(index1).get(index2);
        }
        setWheelItems(wheel3, texts(items), false);
        wheel3.setValue(0);
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            // String.valueOf writes "null" for a null item instead of throwing.
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            // A blank wheel reports index 0, the same as a real first item, so the listener cannot
            // tell the two apart from these values.
            optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
