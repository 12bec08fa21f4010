/*
 * Stand-in for the RongIM chat SDK's conversation screen: a plain screen built in code that shows
 * the chat title and the partner or group id it was opened for (no messages: no chat server).
 * RongIM.startPrivateChat / startGroupChat open it with the extras below.
 */
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConversationActivity extends Activity {

    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";
    /** "PRIVATE" or "GROUP". */
    public static final String EXTRA_TYPE = "conversationType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title == null ? "" : title);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setText(title == null ? "" : title);
        root.addView(titleView);

        TextView idView = new TextView(this);
        idView.setText(targetId == null ? "" : targetId);
        root.addView(idView);

        setContentView(root);
    }
}
