/*
 * A common view for BaseEntity results that adds a cancel route and a getReceptUrlAction route.
 */
package com.obrorex.bamboo.wallet.v;

import com.obrorex.bamboo.base.BaseEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

public interface OtcOprateView extends ICommonView<BaseEntity> {
    public String getCancelUrlAction();

    public String getReceptUrlAction();

}
