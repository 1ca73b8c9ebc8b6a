package com.obrorex.bamboo.wallet.v;

import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

/**
 * View for uploads: it supplies its own parameters and route and gets its own completion and
 * failure callbacks, apart from the base ones.
 */
public interface ArbitraView extends ICommonView<UploadFileEntity> {
    /**
     * 获取上传的可变参数
     * @return
     */
    public Map<String, Object> getProvideParameters();

    /**
     * 获取路由
     * @return
     */
    public String getProvideUrlAction();

    /**
     * 上传完成回调
     * @param entity
     */
    public void onProvideCompleted(UploadFileEntity entity);

    /**
     * 上传失败回调
     * @param errorcode
     * @param code
     * @param msg
     */
    public void onProvideError(int errorcode, String code, String msg);
}
