/*
 * Stand-in for the wheel picker library's single-wheel picker: show() opens a dialog (see
 * BasePicker) with one NumberPicker over the items, starting at the selected index; "确定" calls
 * onOptionPicked with the index and item on the wheel.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class OptionPicker extends BasePicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final String[] items;
    private int selectedIndex;
    private boolean cycleDisable;
    private int textSize;
    private OnOptionPickListener listener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    /** No effect: the wheel draws its own dividers. */
    public void setDividerRatio(float ratio) {
    }

    /** No effect: the wheel draws no shadow. */
    public void setShadowColor(int color, int alpha) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** true: the wheel stops at its ends instead of wrapping around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Text size in sp (applied on Android 10 and later). */
    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeContent() {
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        wheel = newWheel();
        if (items.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(items.length - 1);
            wheel.setDisplayedValues(items);
            wheel.setValue(Math.max(0, Math.min(selectedIndex, items.length - 1)));
        }
        wheel.setWrapSelectorWheel(!cycleDisable);
        if (textSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        box.addView(wheel);
        return box;
    }

    @Override
    void onConfirm() {
        if (items.length == 0) {
            return;
        }
        selectedIndex = wheel.getValue();
        if (listener != null) {
            listener.onOptionPicked(selectedIndex, items[selectedIndex]);
        }
    }
}
