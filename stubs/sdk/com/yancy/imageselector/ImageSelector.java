/*
 * Stand-in for the image selector library's entry point: open() starts the picker screen
 * (ImageSelectorActivity, the stand-in) for the config's request code; the chosen paths come back
 * in onActivityResult under "select_result".
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    /** The config of the picker being shown; the loader it holds cannot travel in an Intent. */
    static ImageConfig current;

    public static void open(Activity activity, ImageConfig config) {
        current = config;
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        activity.startActivityForResult(intent, config.getRequestCode());
    }
}
