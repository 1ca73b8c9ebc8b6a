/*
 * Extends the common view for OTC trade lists with a separate large-trade route and parameter set.
 * It also adds variants of parameters and completion that take a TransaType, so one view can serve
 * several trade types and pages.
 */
package com.obrorex.bamboo.wallet.v;

import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.m.TransaType;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface Itradalist extends ICommonView<OtcTradeListEntity>{

    /**
     * 大额交易用
     * @return
     */
    public String getLargeUrlAction();

    /**
     * 大额交易用
     * @return
     */
    public Map<String,Object> getLargeParameters();

    /**
     * 获取可变参数
     * @return
     */
    public Map<String, Object> getParameters(TransaType transaType, int page);

    /**
     * 按交易类型的请求完成回调
     * @param transaType
     * @param entity
     */
    public void onCompleted(TransaType transaType, OtcTradeListEntity entity);
}
