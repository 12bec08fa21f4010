/*
 * Loads image paths into ImageViews with Glide to satisfy the image selector library's ImageLoader
 * contract, plus a circular variant; each method builds request options and binds the request to
 * the given context.
 */
package com.ixvafen.youyou.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.widget.GlideCircleTransform;

/**
 * 图片加载
 */

public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(final Context context, String path, final ImageView imageView) {
        // fitCenter scales the whole image to fit inside the view, and the placeholder shows until
        // loading finishes.
        RequestOptions myOptions = new RequestOptions().fitCenter().placeholder(R.mipmap.zhanweitu);
        Glide.with(context).load(path).apply(myOptions).into(imageView);
    }

    //设置圆形图片的方法
    public void displayCircleImage(Context context, String path, ImageView imageView) {
        // Same flow, but the image is reshaped with GlideCircleTransform and a different
        // placeholder is used.
        RequestOptions myOptions = new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(R.mipmap.zhanweitu1);
        Glide.with(context).load(path).apply(myOptions).into(imageView);
    }
}
