/*
 * Stand-in for the wheel picker library's year-month-day picker: show() opens a dialog (see
 * BasePicker) with three NumberPickers kept within the range (year, then month and day valid for
 * it), starting at the selected date. Turning a wheel reports to the OnWheelListener; "确定"
 * calls onDatePicked with the wheels' date as "1994", "10", "14" (month and day two digits).
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Picks a date on platform NumberPicker wheels: makeContent builds them, and each turn of the year
 * or month wheel makes bindWheels set new ranges on the lower wheels. This differs from the wheel
 * picker library, which draws its own wheel views rather than using NumberPicker.
 */
public class DatePicker extends BasePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    private int year, month, day;
    private boolean useWeight;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR);
        year = endYear;
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** true: the wheels share the dialog's width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** true: turning the year (or month) wheel moves the lower wheels back to their first value. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedYear() {
        readWheels();
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        readWheels();
        return twoDigits(month);
    }

    public String getSelectedDay() {
        readWheels();
        return twoDigits(day);
    }

    @Override
    CharSequence defaultTitle() {
        clamp();
        return year + "-" + twoDigits(month) + "-" + twoDigits(day);
    }

    @Override
    View makeContent() {
        clamp();
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        };
        yearWheel = newWheel();
        monthWheel = newWheel();
        monthWheel.setFormatter(twoDigits);
        dayWheel = newWheel();
        dayWheel.setFormatter(twoDigits);
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            box.addView(wheel, useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bindWheels();
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = newVal;
                if (resetWhileWheel) {
                    month = minMonth();
                    day = minDay();
                }
                bindWheels();
                if (wheelListener != null) {
                    wheelListener.onYearWheeled(year - startYear, String.valueOf(year));
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = newVal;
                if (resetWhileWheel) {
                    day = minDay();
                }
                bindWheels();
                if (wheelListener != null) {
                    wheelListener.onMonthWheeled(month - minMonth(), twoDigits(month));
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = newVal;
                if (wheelListener != null) {
                    wheelListener.onDayWheeled(day - minDay(), twoDigits(day));
                }
            }
        });
        return box;
    }

    @Override
    void onConfirm() {
        readWheels();
        if (pickListener != null) {
            pickListener.onDatePicked(String.valueOf(year), twoDigits(month), twoDigits(day));
        }
    }

    /** Takes the date from the wheels while they are shown, kept within the range. */
    private void readWheels() {
        if (yearWheel != null) {
            year = yearWheel.getValue();
            month = monthWheel.getValue();
            day = dayWheel.getValue();
        }
        clamp();
    }

    private void clamp() {
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(minMonth(), Math.min(maxMonth(), month));
        day = Math.max(minDay(), Math.min(maxDay(), day));
    }

    private void bindWheels() {
        clamp();
        setRange(yearWheel, startYear, endYear, year);
        setRange(monthWheel, minMonth(), maxMonth(), month);
        setRange(dayWheel, minDay(), maxDay(), day);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
