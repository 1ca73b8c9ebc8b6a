/*
 * Stand-in for com.opensource.svgaplayer.SVGAParser (the SVGA animation player library), which is
 * not on the build's classpath. No SVGA renderer exists here, so parse() decodes nothing and
 * reports onError() to the caller; the app's callers then leave their animation view as it is.
 */
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {

    public SVGAParser(Context context) {
    }

    /**
     * Always fails; the library decodes assets.
     */
    public void parse(String assetsName, ParseCompletion callback) {
        callback.onError();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
