/*
 * Stand-in for the wheel picker library's common dialog part: show() opens an AlertDialog built
 * in code around the picker's wheels, with "确定" (positive button: hands the choice to the
 * picker's listener) and "取消".
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;

abstract class BasePicker {

    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private int topPadding;
    private CharSequence titleText;
    private AlertDialog dialog;

    BasePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /** Space in pixels above the wheels. */
    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
        if (dialog != null) {
            dialog.setTitle(text);
        }
    }

    public void show() {
        View content = makeContent();
        content.setPadding(content.getPaddingLeft(), topPadding, content.getPaddingRight(), content.getPaddingBottom());
        CharSequence title = TextUtils.isEmpty(titleText) ? defaultTitle() : titleText;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /** A wheel that scrolls but cannot be typed into. */
    NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    /** The title shown when none was set; null for none. */
    CharSequence defaultTitle() {
        return null;
    }

    abstract View makeContent();

    abstract void onConfirm();
}
