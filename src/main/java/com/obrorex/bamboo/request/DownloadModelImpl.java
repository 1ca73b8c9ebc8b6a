/*
 * Implements the download model by passing the URL, save path, progress listener and subscriber
 * unchanged to the base class's download subscription.
 */
package com.obrorex.bamboo.request;

import com.obrorex.bamboo.base.BaseModelImpl;
import com.prilatia.perfectlibrary.request.ProgressListener;

import rx.Subscriber;
import rx.Subscription;

public class DownloadModelImpl extends BaseModelImpl implements IDownloadModel {

    @Override
    public Subscription download(String url, String filepath, ProgressListener listener, Subscriber subscriber) {
        return getDownloadSubscription(url,filepath,listener,subscriber);

    }
}
