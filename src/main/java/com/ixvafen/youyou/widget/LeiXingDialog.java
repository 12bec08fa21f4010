/*
 * Builds and at once shows a titleless, horizontally centred dialog from the dialog_leixing
 * layout, then exposes its four TextViews as public fields so callers can wire them up; callers
 * close it through dismiss.
 */
package com.ixvafen.youyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.youyou.R;

public class LeiXingDialog {
    Dialog ad;
    Context context;
    public TextView tv_fensi,tv_youxi,tv_jiaoyou,tv_xingqu;

    public LeiXingDialog(Context context) {
        this.context = context;
        ad = new Dialog(context);
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown inside the constructor, so creating a LeiXingDialog displays it
        // right away; the layout and background are then applied to the window that is already
        // showing.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_leixing);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        // Being cancelable lets the back key close the dialog without going through dismiss.
        ad.setCancelable(true);

        tv_fensi=window.findViewById(R.id.tv_fensi);
        tv_youxi=window.findViewById(R.id.tv_youxi);
        tv_jiaoyou=window.findViewById(R.id.tv_jiaoyou);
        tv_xingqu=window.findViewById(R.id.tv_xingqu);

    }

    public void dismiss() {
        ad.dismiss();
    }



}
