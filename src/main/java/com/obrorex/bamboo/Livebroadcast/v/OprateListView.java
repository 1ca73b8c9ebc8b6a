/*
 * Adds a second request's parameters, endpoint and completion hook to the common view contract, so
 * one view can serve both a search and an add call.
 */
package com.obrorex.bamboo.Livebroadcast.v;

import com.obrorex.bamboo.Livebroadcast.m.LiveGoodsEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface OprateListView extends ICommonView<LiveGoodsEntity> {

    Map<String, Object> getOprateParameters();

    void onOprateCompleted(LiveGoodsEntity e);

    String getAddUrlAction();
}
