/*
 * A composite view inflated from the item_abnner layout. Its single image is bound by
 * BannerItemView$$ViewBinder and shows a picture loaded from a URL through ImageUtil.showImage.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ImageUtil;
import com.obrorex.bamboo.widget.BaseCombinationView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerItemView extends BaseCombinationView{
    @Bind(R.id.banner_image)
    SimpleDraweeView bannerImage;

    public BannerItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_abnner;
    }
    public void setGuideBackGroud(String url) {
        ImageUtil.showImage(url, bannerImage);
    }
}
