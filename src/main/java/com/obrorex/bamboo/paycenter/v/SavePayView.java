/*
 * Extends the common view contract with the delete parameters and the delete and update action
 * paths for a payment entry.
 */
package com.obrorex.bamboo.paycenter.v;

import com.obrorex.bamboo.paycenter.bean.SavePayTypeEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface SavePayView extends ICommonView<SavePayTypeEntity> {
    Map<String,Object> getDeleteParameters();
    String getDeleteUrlAction();
    String getUpdateUrlAction();
}
