/*
 * Adds a nickname request, with its parameters and endpoint, beside the base request of the common
 * view contract.
 */
package com.obrorex.bamboo.mine.v;

import com.obrorex.bamboo.base.BaseEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface UserInfoChangeView extends ICommonView<BaseEntity> {
    public Map<String, Object> getNickParameters();
    public String getNickUrlAction();
}
