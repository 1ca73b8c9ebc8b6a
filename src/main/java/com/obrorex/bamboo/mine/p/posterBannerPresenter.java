/*
 * Loads the poster-page banner data and turns the banner list items into views. GetBanner posts
 * the view's URL action and parameters through model.upload and logs the raw JSON reply. It
 * forwards the parsed PosterBannerEntity, or the error, to the view. getViews is a separate step:
 * it takes the parsed list items and builds one PosterBannerView per item with the view's Context.
 */
package com.obrorex.bamboo.mine.p;

import android.view.View;

import com.obrorex.bamboo.mine.m.PosterBannerEntity;
import com.obrorex.bamboo.mine.widget.PosterBannerView;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.L;

import java.util.ArrayList;
import java.util.Collection;

import rx.Subscription;

/**
 * 海报页 banner
 */

public class posterBannerPresenter extends BasePresenter<UploadModelImpl<PosterBannerEntity>,ICommonView<PosterBannerEntity>> {
    public void GetBanner(){
        // view.getEClass() tells the subscriber which class to parse the reply into before
        // onCompleted receives it.
        Subscription subscrip=model.upload(view.getUrlAction(), view.getParameters(), new ResponseSubscriber(view.getEClass(), new IPresenterCallback<PosterBannerEntity>() {
            @Override
            public void onCompleted(PosterBannerEntity entity) {
                view.onCompleted(entity);
            }

            @Override
            public void onError(int errorcode, String code, String msg) {
                view.onError(errorcode,code,msg);
            }

            @Override
            public void OnStringComplete(String json) {
                // The raw reply is only logged here.
                L.v(json);
            }
        }));
        addSub(subscrip);
    }

    /**
     * Returns the views in the same order as data, and an empty list gives an empty result. The
     * first character of each bannerImgUrl is dropped and the rest is appended to a fixed image
     * base URL, so "/a/b.png" becomes the base followed by "a/b.png". An empty bannerImgUrl makes
     * substring(1) throw StringIndexOutOfBoundsException, and a null one throws
     * NullPointerException.
     */
    public Collection<? extends View> getViews(ArrayList<PosterBannerEntity.DataBean.ListBean> data) {
        ArrayList<View> mViews=new ArrayList<>();
        for (int i=0;i<data.size();i++){
            // Each item gets its own new PosterBannerView, created with the view's Context.
            PosterBannerView itemView=new PosterBannerView(view.getContext());
            L.v("https://image.media-host.example/image/"+data.get(i).bannerImgUrl.substring(1));
            itemView.setGuideBackGroud("https://image.media-host.example/image/"+data.get(i).bannerImgUrl.substring(1));
            mViews.add(itemView);
        }
        return mViews;
    }
}
