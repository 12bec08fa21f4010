/*
 * Stand-in for the SMS code SDK's logger: w(Throwable) writes the throwable to the Android log as
 * a warning under the tag "SMSSDK".
 */
package cn.smssdk.utils;

import android.util.Log;

public class SMSLog {
    private static final SMSLog INSTANCE = new SMSLog();

    public static SMSLog getInstance() {
        return INSTANCE;
    }

    public void w(Throwable t) {
        Log.w("SMSSDK", String.valueOf(t), t);
    }
}
