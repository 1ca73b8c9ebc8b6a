package com.obrorex.bamboo.request;

import com.obrorex.bamboo.util.JsonUtils;
import com.google.gson.Gson;
import com.lorsalix.apllo.Apollo;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Reads a server reply: a reply JsonUtils.checkResult accepts is parsed into the entity class and
 * given to onCompleted, then its text to OnStringComplete; any other reply goes to
 * onError(0, the server's code, its message). HTTP and network failures are counted and reported
 * by RequestSubscriber; HTTP 401 (token refused) also sends "token_update" so MainActivity
 * refreshes the token.
 */
public class ResponseSubscriber<T> extends Subscriber<ResponseBody> {

    private final Class<T> eClass;
    private final IPresenterCallback<T> callback;
    private final RequestSubscriber<T> requestSubscriber;

    public ResponseSubscriber(Class<T> eClass, IPresenterCallback<T> callback) {
        this.eClass = eClass;
        this.callback = callback;
        // One RequestSubscriber per request does the shared completion and error handling.
        this.requestSubscriber = new RequestSubscriber<>(callback);
    }

    @Override
    public void onNext(ResponseBody body) {
        String json;
        try {
            json = body.string();
        } catch (IOException e) {
            // The failure is rethrown unchecked, because onNext cannot throw a checked exception.
            throw Exceptions.propagate(e);
        }
        if (JsonUtils.checkResult(json)) {
            // onCompleted gets the parsed entity before OnStringComplete gets the raw text.
            callback.onCompleted(new Gson().fromJson(json, eClass));
            callback.OnStringComplete(json);
        } else {
            callback.onError(0, JsonUtils.getCode(json), JsonUtils.getMessage(json));
        }
    }

    @Override
    public void onCompleted() {
        requestSubscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // The 401 check runs before the shared handling, so a token refresh is requested and the
        // error is still reported.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            Apollo.get().send("token_update");
        }
        requestSubscriber.onError(e);
    }
}
