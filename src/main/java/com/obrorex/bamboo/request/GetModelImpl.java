/*
 * Builds GET requests on top of BaseModelImpl. Each method logs the target and turns any
 * parameters into a query string or a JSON request body. It then hands the result to the matching
 * getGetSubscription or getGetheaderSubscription overload and returns that Subscription. Type E is
 * only passed through to the ResponseSubscriber callback.
 */
package com.obrorex.bamboo.request;

import com.obrorex.bamboo.base.BaseModelImpl;
import com.prilatia.perfectlibrary.util.L;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

public class GetModelImpl<E> extends BaseModelImpl implements IGetModel<E> {
    /**
     * get 请求数据
     * @param url 请求的链接
     * @param callback 数据回调
     */

    @Override
    public Subscription get(String url, ResponseSubscriber<E> callback) {
        L.v(url);
        return getGetSubscription(url, callback);
    }

    @Override
    public Subscription getheader(String url, ResponseSubscriber<E> callback) {
        // Differs from get(url, callback) only in which base-class method it calls; logging is the
        // same.
        L.v(url);
        return getGetheaderSubscription(url, callback);
    }

    /**
     * get 请求数据
     * @param host 主机地址
     * @param url     请求的链接
     * @param callback 数据回调
     */
    @Override
    public Subscription get(String host, String url, ResponseSubscriber<E> callback) {
        L.v(url);
        return getGetSubscription(host, url, callback);
    }

    @Override
    public Subscription getheadbody(String host, String url, Map<String, Object> maps, ResponseSubscriber<E> callback) {
        // Map values are appended back to back with no separator, keys are dropped and the map's
        // iteration order applies. The joined text is sent as-is under a JSON media type, so a
        // single entry whose value is {"id":7} yields exactly that body.
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, Object>> sets = maps.entrySet();
        for (Iterator<Map.Entry<String, Object>> it = sets.iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            Object value = entry.getValue();
            sb.append(value);
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, sb.toString());
        L.v(url+maps.toString());
        return getGetSubscription(host, url, body, callback);
    }

    /**
     * get 请求数据
     * @param url 请求的链接
     * @param parameters 参数
     * @param callback 数据回调
     */
    @Override
    public Subscription get(String url, Map<String, Object> parameters, ResponseSubscriber<E> callback) {
        // An empty map leaves the URL untouched, so no bare '?' is added.
        if (!parameters.isEmpty()) {
            //遍历集合
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            builder.append("?");
            Set<Map.Entry<String, Object>> sets = parameters.entrySet();
            int i=0;
            for(Iterator<Map.Entry<String, Object>> it = sets.iterator(); it.hasNext(); ){
                // The counter puts '&' before every pair but the first, so {page=1, size=20} on
                // /list gives /list?page=1&size=20 in the map's iteration order, each key and
                // value written through its toString form.
                if (i>0){
                    builder.append("&");
                }
                Map.Entry<String, Object> entry = it.next();
                builder.append(entry.getKey() + "=" + entry.getValue());
                i++;
            }
            url = builder.toString();
        }
        L.v(url);
        return getGetSubscription(url, callback);
    }

    /**
     * Builds the query string the same way as get(url, parameters, callback) but keeps a separate
     * host. It is not declared in IGetModel, so callers need a GetModelImpl reference to use it.
     */
    public Subscription getUrl(String host, String url, Map<String, Object> parameters, ResponseSubscriber<E> callback) {
        if (!parameters.isEmpty()) {
            //遍历集合
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            builder.append("?");
            Set<Map.Entry<String, Object>> sets = parameters.entrySet();
            int i=0;
            for(Iterator<Map.Entry<String, Object>> it = sets.iterator(); it.hasNext(); ){
                if (i>0){
                    builder.append("&");
                }
                Map.Entry<String, Object> entry = it.next();
                builder.append(entry.getKey() + "=" + entry.getValue());
                i++;
            }
            url = builder.toString();
            // Logging sits inside the branch, so a call with an empty map logs nothing.
            L.v(host+url);
        }
        return getGetSubscription(host,url, callback);
    }

}
