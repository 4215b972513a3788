/*
 * Loads an image URL into an ImageView through Glide, scaled to fill the view and cropped at the
 * centre, with one drawable resource shown while loading and another on failure.
 */
package com.solvivo.chaoshimerchants.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class ImageLoader {

    /**
     * 居中裁剪加载 url，加载中显示 placeholder，失败显示 error
     */
    public static void loadCenterCrop(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(error))
                .into(imageView);
    }
}
