/*
 * Stand-in for the wheel picker library's unit helper: toPx turns density-independent pixels into
 * pixels for the context's screen.
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
