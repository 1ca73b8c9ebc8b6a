/*
 * A composite view that supplies the poster item layout and shows one image. The image address is
 * passed as a string to setGuideBackGroud, and ImageUtil loads it into the bound image view.
 */
package com.obrorex.bamboo.mine.widget;

import android.content.Context;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ImageUtil;
import com.obrorex.bamboo.widget.BaseCombinationView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PosterBannerView extends BaseCombinationView {

    @Bind(R.id.sdvIcon)
    SimpleDraweeView sdvIcon;

    public PosterBannerView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.poster_item;
    }


    public void setGuideBackGroud(String uriString){
        ImageUtil.showImage(uriString,sdvIcon);
    }
}
