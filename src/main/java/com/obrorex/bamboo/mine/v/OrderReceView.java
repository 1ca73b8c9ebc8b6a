/*
 * Extends the common view contract for BaseEntity results with a second endpoint, for cancelling
 * an order.
 */
package com.obrorex.bamboo.mine.v;

import com.obrorex.bamboo.base.BaseEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

public interface OrderReceView extends ICommonView<BaseEntity>{
    public String getCancelUrlAction();
}
