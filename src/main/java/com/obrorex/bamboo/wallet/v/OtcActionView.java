package com.obrorex.bamboo.wallet.v;

import com.obrorex.bamboo.wallet.m.PublishDetailEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * View for OTC actions with separate parameters, route and callbacks, so an action can share a
 * view with a detail load.
 */
public interface OtcActionView extends ICommonView<PublishDetailEntity> {
    /**
     * 获取上传的可变参数
     * @return
     */
    public Map<String, Object> getActionParameters();

    /**
     * 获取路由
     * @return
     */
    public String getActionUrlAction();

    /**
     * 上传完成回调
     * @param entity
     */
    public void onActionCompleted(PublishDetailEntity entity);

    /**
     * 上传失败回调
     * @param errorcode
     * @param code
     * @param msg
     */
    public void onActionError(int errorcode, String code, String msg);
}
