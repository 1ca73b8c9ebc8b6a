/*
 * View contract for GuidePresenter: a Context and a way to open an activity class.
 */
package com.obrorex.bamboo.guide;

import android.content.Context;

import com.prilatia.perfectlibrary.mvp.view.IBaseView;

public interface IGuideView extends IBaseView {
    Context getContext();
    void startActivity(Class mClass);

}
