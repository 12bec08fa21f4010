/*
 * Builds and at once shows a titleless dialog from the dialog_songli layout and exposes its two
 * images, three text views and a RecyclerView as public fields for callers to fill; dismiss closes
 * it.
 */
package com.ixvafen.youyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.youyou.R;

public class SongLiDialog {
    Dialog ad;
    Context context;
    public ImageView iv_pic,iv_pic1;
    public TextView tv_songli,tv_name,tv_name1;
    public RecyclerView recyclerView;

    public SongLiDialog(Context context) {
        this.context = context;
        ad = new Dialog(context);
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Showing happens in the constructor, so a new SongLiDialog is visible as soon as it is
        // created, before its content view is set.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_songli);
        window.setBackgroundDrawableResource(R.drawable.border_white_4dp);
        ad.setCancelable(true);

        iv_pic=window.findViewById(R.id.iv_pic);
        iv_pic1=window.findViewById(R.id.iv_pic1);
        // The field tv_songli is bound to the view with id tv_songchu, so a search by field name
        // will not find that id.
        tv_songli=window.findViewById(R.id.tv_songchu);
        tv_name1=window.findViewById(R.id.tv_name1);
        tv_name=window.findViewById(R.id.tv_name);
        // findViewById returns null when the layout has no view with that id, so each of these
        // fields depends on the ids in dialog_songli.
        recyclerView=window.findViewById(R.id.recycle_view);

    }

    public void dismiss() {
        ad.dismiss();
    }



}
