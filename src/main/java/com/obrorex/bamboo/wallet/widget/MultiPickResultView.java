package com.obrorex.bamboo.wallet.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrorex.bamboo.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A row of picked photos. In the pick action (1), while fewer than maxCount photos are shown and
 * a listener is given, an add icon follows them and a tap on it goes to the listener, which picks
 * the photo and calls init again with the longer list.
 */
public class MultiPickResultView extends LinearLayout {

    public MultiPickResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the whole row on every call. photos are file paths, not URIs. maxCount limits only
     * the add icon, never how many photos are drawn.
     */
    public void init(Activity activity, int action, ArrayList<String> photos, int maxCount, final OnPickPhotoIconClick listener) {
        removeAllViews();
        // 80 dp in pixels, e.g. 80 × 3.0 = 240 px.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (String photo : photos) {
            SimpleDraweeView image = new SimpleDraweeView(activity);
            image.setImageURI(Uri.fromFile(new File(photo)));
            addView(image, new LayoutParams(size, size));
        }
        // With any other action, or with no listener, only the photos are shown.
        if (action == 1 && photos.size() < maxCount && listener != null) {
            ImageView add = new ImageView(activity);
            add.setImageResource(R.mipmap.btn_add_img_one);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPickPhotoIconClick();
                }
            });
            addView(add, new LayoutParams(size, size));
        }
    }
}
