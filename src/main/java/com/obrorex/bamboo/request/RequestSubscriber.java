/*
 * Adapts RxJava callbacks to the presenter's IPresenterCallback, forwarding each item to
 * onCompleted and each error to onError with a code and message. A counter on the App singleton
 * rises at construction and falls at termination. It therefore counts subscribers still awaiting a
 * terminal event. For five known HTTP codes the message becomes a localized text, Chinese when the
 * language is zh.
 */
package com.obrorex.bamboo.request;

import com.obrorex.bamboo.App;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.util.L;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * RetrofitHttp & Rxjava 请求完成后的数据响应
 */
public class RequestSubscriber<E> extends Subscriber<E> {

    private IPresenterCallback<E> callback;//回调接口
    private String msg;//过程信息

    public RequestSubscriber(IPresenterCallback<E> callback) {//构造函数
        this.callback = callback;
        // The matching decrement is in dismissLoading, reached from either terminal callback, and
        // RxJava delivers at most one of them.
        ++App.getInstance().requestCount;//请求的轮次
    }

    @Override
    public void onCompleted() {//请求完成
        dismissLoading();//结束进度条
    }

    private void dismissLoading() {//隐藏加载条
        --App.getInstance().requestCount;
        if (App.getInstance().requestCount == 0) {//请求完成
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();//隐藏进度条
        if (e instanceof HttpException) {//网络请求错误
            HttpException httpException = (HttpException) e;//错误异常
            int statusCode = httpException.code();//状态码
            // Default message; httpCode overwrites it only for the listed codes, so a 403 keeps
            // the exception's own text.
            msg = httpException.getMessage();//反馈信息为错误异常
            if (App.getInstance().currentLanguage().equals("zh")) {//当前的语言为中文
                httpCode(statusCode, true);//错误信息为
            } else {//英文
                httpCode(statusCode, false);//英文错误信息
            }
            // For example, a 404 with language zh reaches the presenter as (404, "", the Chinese
            // not-found text).
            callback.onError(statusCode ,"",msg);//回调错误
        } else {
            //TODO 获取错误信息
            L.v(e.getMessage());

            // Non-HTTP failures carry code -1, apart from any real status code.
            callback.onError(-1,"" ,e.getMessage());//回调
        }
    }

    @Override
    public void onNext(E o) {
        // Called for every emitted item, so a stream of several values reaches the presenter's
        // onCompleted several times.
        callback.onCompleted(o);//回调

    }

    public void httpCode(int code, boolean isZh){//httpcode
        App.getInstance().currentLanguage();//当前语言
        // Codes outside the five cases leave msg unchanged and log nothing.
        switch (code){
            case 400:
                if (isZh){
                    msg="错误请求";
                }else {
                    msg = "request fail";
                }
                L.v(code + msg);
                break;
            case 404:
                if (isZh){
                    msg="服务器找不到请求的网页";
                }else {
                    msg = "The server could not find the requested page";
                }
                L.v(code + msg);
                break;
            case 500:
                if (isZh){
                    msg="服务器内部错误";
                }else {
                    msg = "Server internal error";
                }
                L.v(code + msg);
                break;
            case 504:
                if (isZh){
                    msg="当前网络不可用";
                }else {
                    msg = "The current network is not available";
                }
                L.v(code + msg);
                break;
            case 505:
                if (isZh){
                    msg="服务器不支持请求中所使用的 HTTP 协议版本。";
                }else {
                    msg = "The server does not support the HTTP protocol version used in the request.";
                }
                L.v(code + msg);
                break;
        }
    }
}
