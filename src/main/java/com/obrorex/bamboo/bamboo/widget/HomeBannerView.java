/*
 * A composite view inflated from the item_home_abnner layout. Its one image is bound by
 * HomeBannerView$$ViewBinder and shows a picture from a URL through ImageUtil.showImage.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ImageUtil;
import com.obrorex.bamboo.widget.BaseCombinationView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeBannerView extends BaseCombinationView{
    @Bind(R.id.banner_image)
    SimpleDraweeView bannerImage;

    public HomeBannerView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_abnner;
    }
    public void setGuideBackGroud(String url) {
        ImageUtil.showImage(url, bannerImage);
    }
}
