/*
 * Keeps zero-based indices on the year, month and day wheels. The year is startYear plus the year
 * index, the month is its index plus one, and the day is its index plus one. Any change to the
 * year or month rebuilds the day wheel with that month's real length, and setRange moves startYear
 * while trying to keep the chosen year. The constructor fills the months, sets the past range and
 * selects today, so the picker opens on the current date.
 */
package com.obrorex.bamboo.widget.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.obrorex.bamboo.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker with year, month and (for YEAR_MONTH_DAY) day wheels. The picked date is reported
 * as text: "2018年12月" for YEAR_MONTH, "2018-12-05" for YEAR_MONTH_DAY, together with the view id
 * given to show(int).
 */
public class TimePickerView extends BasePickerView {

    /** Years offered before (setRange(false)) or after (setRange(true)) the current year. */
    private static final int RANGE_YEARS = 30;

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    private Type type;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private int startYear;
    /**
     * Starts false, so the constructor fills the wheels without wrapping. setCyclic applies
     * wrapping to all three wheels, and updateDays reads this field so a rebuilt day wheel keeps
     * the setting.
     */
    private boolean cyclic;
    private int viewId;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        yearWheel = findWheel(R.id.picker_year);
        monthWheel = findWheel(R.id.picker_month);
        dayWheel = findWheel(R.id.picker_day);
        // In YEAR_MONTH mode the day wheel is hidden but still rebuilt and set; onSubmit does not
        // read it.
        dayWheel.setVisibility(type == Type.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
        }
        setWheelItems(monthWheel, months, cyclic);
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        // Only user scrolls reach this listener, because NumberPicker.setValue does not call it.
        // Code that sets the year or month therefore calls updateDays itself.
        yearWheel.setOnValueChangedListener(dayUpdater);
        monthWheel.setOnValueChangedListener(dayUpdater);
        setRange(false);
        setTime(new Date());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_picker_time;
    }

    /**
     * true: the current year and the years after it (dates to come, such as a validity date);
     * false: the years up to the current one.
     */
    public void setRange(boolean future) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // On the first call, from the constructor, startYear is 0 and the wheel value is 0, so
        // selected is 0. The new index is negative, and the wheel clamps it to its first year;
        // setTime then selects today.
        int selected = startYear + yearWheel.getValue();
        // With current year Y, false offers Y-30 to Y and true offers Y to Y+30.
        startYear = future ? year : year - RANGE_YEARS;
        // RANGE_YEARS + 1 entries, so the list includes both the current year and the year 30
        // away.
        String[] years = new String[RANGE_YEARS + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (startYear + i) + "年";
        }
        setWheelItems(yearWheel, years, cyclic);
        // A year outside the new range is clamped to the nearest end, or wrapped when cyclic is
        // on.
        yearWheel.setValue(selected - startYear);
        updateDays();
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A date outside the 31-year window is clamped or wrapped in the same way as in setRange.
        yearWheel.setValue(calendar.get(Calendar.YEAR) - startYear);
        monthWheel.setValue(calendar.get(Calendar.MONTH));
        // The days are rebuilt for the new year and month before the day is set. Otherwise the
        // 31st could be cut to the length of the month shown before.
        updateDays();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Shows the picker for the view with this id; the id comes back in onTimeSelect.
     */
    public void show(int viewId) {
        this.viewId = viewId;
        show();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the chosen year and month with day 1 are
        // set. getActualMaximum then gives, for example, 29 for February of a leap year and 28 for
        // other years.
        calendar.clear();
        calendar.set(startYear + yearWheel.getValue(), monthWheel.getValue(), 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[dayCount];
        for (int i = 0; i < dayCount; i++) {
            days[i] = (i + 1) + "日";
        }
        // Shrinking the maximum clamps the day. For example, the 31st (index 30) becomes index 29
        // after moving to a 30-day month.
        setWheelItems(dayWheel, days, cyclic);
    }

    @Override
    protected void onSubmit() {
        int year = startYear + yearWheel.getValue();
        int month = monthWheel.getValue() + 1;
        String date;
        if (type == Type.YEAR_MONTH) {
            // Month is not zero-padded here, for example "…年3月".
            date = year + "年" + month + "月";
        } else {
            // %02d pads month and day, so month 3 and day 7 give "-03-07". Locale.US keeps the
            // digits ASCII.
            date = String.format(Locale.US, "%d-%02d-%02d", year, month, dayWheel.getValue() + 1);
        }
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(date, viewId);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String date, int viewID);
    }
}
