/*
 * Declares the callbacks a download view must provide: open and close the progress prompt, supply
 * a context and a progress listener, and take success or failure; cancel taps go out through the
 * nested OnDownloadCancelListener.
 */
package com.obrorex.bamboo.setting.v;

import android.content.Context;

import com.prilatia.perfectlibrary.mvp.view.IBaseView;
import com.prilatia.perfectlibrary.request.ProgressListener;

public interface IDownloadView extends IBaseView {
    /**
     * 显示下载中的提示框
     */
    void loading();

    /**
     * 关闭下载的弹窗
     */
    void dismiss();

    /**
     * 获取context
     */
    Context getContext();

    /**
     * 获取进度的监听事件
     */

    ProgressListener getProgressListener();

    /**
     * 取消了下载提示
     */
    interface OnDownloadCancelListener {
        void onDownloadCancel();
    }

    /**
     * 下载成功的回调
     */
    void onSuccess();

    /**
     * 下载失败的回调
     */
    void onFailed(Throwable e);
}
