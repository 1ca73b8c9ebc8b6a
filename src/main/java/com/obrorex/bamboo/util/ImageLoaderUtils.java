package com.obrorex.bamboo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a URL into a plain ImageView with Glide.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        // Glide ties the request to the lifecycle of context.
        Glide.with(context).load(url).into(imageView);
    }
}
