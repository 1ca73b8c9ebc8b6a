/*
 * Loads banner data through postHeadnoBody and caches the raw JSON in shared preferences under the
 * key new_mine_banner. getViews separately turns a caller-supplied list of IndexBannerBean entries
 * into HomeBannerView pages.
 */
package com.obrorex.bamboo.bamboo.p;

import android.view.View;

import com.obrorex.bamboo.bamboo.m.AbnnerEntity;
import com.obrorex.bamboo.bamboo.widget.HomeBannerView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;

import rx.Subscription;

public class BannerPresenter extends BasePresenter<UploadModelImpl<AbnnerEntity>, ICommonView<AbnnerEntity>> {

    public void GetBanner(){
        Subscription subscrip = model.postHeadnoBody(view.getUrlAction(), new ResponseSubscriber<AbnnerEntity>(view.getEClass(), new IPresenterCallback<AbnnerEntity>() {
            @Override
            public void onCompleted(AbnnerEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {
                //这个地方做缓存
                String bannerjson = SPUtils.getString(view.getContext(), "new_mine_banner");
                // Writes only when the stored value is blank or differs. Stored "A" with response
                // "A" skips the write, stored "A" with response "B" overwrites it, and nothing
                // stored writes the response.
                if(!StringUtils.isBlank(bannerjson)){
                    if(!bannerjson.equals(json)){
                        SPUtils.putString(view.getContext(),"new_mine_banner",json);
                    }
                }else{
                    SPUtils.putString(view.getContext(),"new_mine_banner",json);
                }
            }
        }));
        addSub(subscrip);
    }

    /**
     * Builds one HomeBannerView per entry, in list order. An empty list yields an empty result,
     * and a null list throws a NullPointerException.
     */
    public Collection<? extends View> getViews(ArrayList<AbnnerEntity.DataBean.IndexBannerBean> data) {
        ArrayList<View> mViews = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            HomeBannerView itemView = new HomeBannerView(view.getContext());
            // substring(1) drops the first character of bannerImgUrl before appending it to the
            // fixed image base, so "/x.png" becomes the base followed by "x.png". An empty
            // bannerImgUrl throws StringIndexOutOfBoundsException.
            L.v("https://image.example/image/"+data.get(i).bannerImgUrl.substring(1));
            itemView.setGuideBackGroud("https://image.example/image/"+data.get(i).bannerImgUrl.substring(1));
            mViews.add(itemView);
        }
        return mViews;
    }
}
