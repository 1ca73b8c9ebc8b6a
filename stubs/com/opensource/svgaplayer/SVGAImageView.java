/*
 * Stand-in for com.opensource.svgaplayer.SVGAImageView (the view that plays an SVGA animation in
 * the SVGA player library, which is not on the build's classpath). A plain ImageView; with no SVGA
 * renderer here, startAnimation() has nothing to play.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the library's starts playback.
     */
    public void startAnimation() {
    }
}
