package com.ixvafen.youyou.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;

public class ToolsUtils {
    public static void print(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Multipart body of an uploaded file.
     */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    /**
     * Multipart body of a text parameter.
     */
    public static RequestBody getBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Whether a location answer is a fix (gps, network or cache); a failure's type is none of these
     * and it has no coordinates.
     */
    public static boolean isFix(BDLocation location) {
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeCacheLocation;
    }
}
