/*
 * Displays images in Fresco drawee views, either by URI alone or through a controller that
 * autoplays animations.
 */
package com.obrorex.bamboo.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows images in Fresco's SimpleDraweeView.
 */
public class ImageUtil {

    public static void showImage(String url, SimpleDraweeView view) {
        view.setImageURI(Uri.parse(url));
    }

    /** Shows an animated GIF and starts it once loaded. */
    public static void showgifImage(Uri uri, SimpleDraweeView view) {
        // Passing the view's current controller lets Fresco reuse it instead of building a new
        // one.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }
}
