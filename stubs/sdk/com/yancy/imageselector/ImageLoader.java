/*
 * Stand-in for the image selector library's loader hook: the app supplies one in ImageConfig and
 * ImageSelectorActivity (the stand-in) uses it to draw each picture's thumbnail.
 */
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
