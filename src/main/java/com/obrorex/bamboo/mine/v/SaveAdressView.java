/*
 * Extends the common view contract with separate parameter and endpoint pairs for deleting and
 * updating an address, while the base getParameters and getUrlAction cover creating one.
 */
package com.obrorex.bamboo.mine.v;

import com.obrorex.bamboo.paycenter.bean.SavePayTypeEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface SaveAdressView extends ICommonView<SavePayTypeEntity>{
    public Map<String, Object> getDeleteParameters();
    public String getDeleteUrlAction();
    public Map<String, Object> getUpdateParameters();
    public String getUpdateUrlAction();
}
