/*
 * Extends the common view contract with a second address, used for refusing a friend invite.
 */
package com.obrorex.bamboo.bamboo.v;

import com.obrorex.bamboo.base.BaseEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

/**
 * 好友添加页面的按钮操作接口
 */

public interface AddOprateView extends ICommonView<BaseEntity> {
    String getRefuseUrlAction();
}
