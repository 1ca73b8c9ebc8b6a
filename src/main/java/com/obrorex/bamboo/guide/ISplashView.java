/*
 * Lets SplashPresenter read preferences through a Context and open the next activity.
 */
package com.obrorex.bamboo.guide;

import android.content.Context;

import com.prilatia.perfectlibrary.mvp.view.IBaseView;

public interface ISplashView extends IBaseView {
    Context getContext();
    void startActivity(Class mClass);

}
