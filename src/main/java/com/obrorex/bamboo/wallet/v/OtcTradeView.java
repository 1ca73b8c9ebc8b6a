/*
 * Extends the common view with a second endpoint and its parameter map, both typed for
 * OtcProvideEntity results.
 */
package com.obrorex.bamboo.wallet.v;

import com.obrorex.bamboo.wallet.m.OtcProvideEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface OtcTradeView extends ICommonView<OtcProvideEntity>{
    Map<String, Object> getActionParameters();
    String getActionUrlAction();
}
