/*
 * Declares the download contract: a source, a save path, a progress listener and an RxJava
 * subscriber, returning a Subscription.
 */
package com.obrorex.bamboo.request;

import com.prilatia.perfectlibrary.mvp.model.IBaseModel;
import com.prilatia.perfectlibrary.request.ProgressListener;

import rx.Subscriber;
import rx.Subscription;

public interface IDownloadModel  extends IBaseModel {//下载接口

    Subscription download(String host, String filePath, ProgressListener uiProgressResponseListener, Subscriber subscriber);//下载>主机>文件保存位置

}
