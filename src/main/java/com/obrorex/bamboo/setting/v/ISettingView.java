/*
 * Declares what a settings screen view provides and shows: the action and result class used by the
 * update check, a download prompt with URL and version name, the cache size, a no-update tip and
 * error reports.
 */
package com.obrorex.bamboo.setting.v;

import android.app.Activity;

import com.prilatia.perfectlibrary.mvp.view.IBaseView;

/**
 * E is the type getEClass hands back.
 */
public interface ISettingView<E> extends IBaseView {
    /**
     * 检查更新请求需要的action
     */
    String getUrlAction();

    /**
     * 下载APK请求的路径
     */
    void showDownLoad(String apkdownurl, String versionname);

    /**
     * 显示缓存大小
     */
    public void showCacheSize(String cachepath);

    /**
     * 显示没有更新的提示
     */
    public void showNotUpdateTip();

    /**
     * 获取Activity
     */
    public Activity getActivity();

    /**
     * 获取版本更新的类型
     */
    public Class<E> getEClass();

    /**
     * 当更新失败的时候
     *
     * @param type   错误的类型
     */
    void onError(int type, String msg, String result);
}
