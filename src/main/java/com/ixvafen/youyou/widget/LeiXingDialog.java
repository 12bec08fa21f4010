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
    public TextView tv1,tv2,tv3,tv4;

    public LeiXingDialog(Context context) {
        this.context = context;
        ad = new Dialog(context);
        // Must come before setContentView, or Android throws when the feature is requested.
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog becomes visible as soon as it is constructed; there is no separate show
        // method.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_leixing);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        ad.setCancelable(true);

        // Callers attach listeners through these public fields.
        tv1=window.findViewById(R.id.tv_fensi);
        tv2=window.findViewById(R.id.tv_youxi);
        tv3=window.findViewById(R.id.tv_jiaoyou);
        tv4=window.findViewById(R.id.tv_xingqu);

    }

    public void dismiss() {
        ad.dismiss();
    }



}
