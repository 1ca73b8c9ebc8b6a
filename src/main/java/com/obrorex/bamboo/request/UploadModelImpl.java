/*
 * Turns request parameters into OkHttp RequestBody objects and hands each, with an action string
 * and sometimes a base url, to an inherited helper that returns an RxJava Subscription. Bodies
 * come in three shapes: JSON from Gson serialising the whole map, URL-encoded forms built pair by
 * pair with formPair and joined with '&', and multipart forms carrying File parts. Most map-taking
 * methods build a body and then call one of the RequestBody overloads here (upload, uploadHead,
 * uploadFileHead, postUrl, logintoken), which pass the action and body to L.v before delegating.
 * The only shared state is the single gson instance.
 */
package com.obrorex.bamboo.request;

import com.obrorex.bamboo.base.BaseModelImpl;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.L;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class UploadModelImpl<E> extends BaseModelImpl implements IUploadModel<E> {


    /**
     * One Gson instance serves every JSON-building method and keeps no per-request data between
     * calls.
     */
    private Gson gson =new Gson();

    /**
     * Entry point for a body that is already built; the map-based upload and postnoHeadbady both
     * end up here.
     */
    @Override
    public Subscription upload(String action, RequestBody json, ResponseSubscriber<E> responseSubscriber) {
        L.v(action+json.toString());
        return getUploadSubscription(action, json, responseSubscriber);
    }

    /**
     * Passes the raw map to the same base-class helper as post, but skips the L.v call that post
     * makes.
     */
    @Override
    public Subscription uploadbody(String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        return getPostSubscription(action, maps, responseSubscriber);
    }


    /**
     * postJsonHeadbody routes through here, while postHeadbody calls the same helper directly and
     * so skips this method's L.v call.
     */
    public Subscription uploadHead(String action, RequestBody json, ResponseSubscriber<E> responseSubscriber) {
        L.v(action+json.toString());
        return getUploadHeadSubscription(action, json, responseSubscriber);
    }

    /**
     * Despite its name this carries any body type: postHeadFileBody sends a multipart body here
     * and postUrlHeadbody sends a JSON body.
     */
    public Subscription uploadFileHead(String url, String action, RequestBody json, ResponseSubscriber<E> responseSubscriber) {
        L.v(action+json.toString());
        return getFileHeadSubscription(url, action, json, responseSubscriber);
    }

    /**
     * Uses the getUploadSubscription overload that takes a url first; uploadurlHead is the
     * map-based caller.
     */
    public Subscription postUrl(String url, String action, RequestBody json, ResponseSubscriber<E> responseSubscriber) {
        L.v(action+json.toString());
        return getUploadSubscription(url, action, json, responseSubscriber);
    }

    /**
     * Distinct from Logintoken further down, since Java names are case-sensitive; that method
     * builds a form body and then calls this one.
     */
    public Subscription logintoken(String baseurl, String action, RequestBody json, ResponseSubscriber<E> responseSubscriber) {
        L.v(action+json.toString());
        return getLogintoken(baseurl, action, json, responseSubscriber);
    }

    /**
     * One "key=value" pair of a form body, both URL-encoded as UTF-8. The charset goes by name:
     * the Charset overload only exists on Android 13 and later.
     */
    private static String formPair(Map.Entry<String, Object> entry) {
        try {
            return URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // every runtime has UTF-8
        }
    }

    /**
     * Builds a form body "k1=v1&k2=v2" in the map's iteration order, so a HashMap gives no fixed
     * order. Keys and values are URL-encoded as UTF-8. An empty map throws
     * IndexOutOfBoundsException, because the last element is read at index -1.
     */
    public Subscription postnoHeadbady(String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        // The pairs are collected first so the join below can put '&' only between them; for
        // example {a=1, b="x y"} becomes "a=1&b=x+y", because URLEncoder turns a space into '+'.
        List<String> signpara = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            signpara.add(formPair(entry));
        }

        // Stops one short of the end so the last pair goes in after the loop with no trailing '&'.
        for (int i = 0; i < signpara.size() - 1; i++) {

            sb.append(signpara.get(i)).append("&");

        }
        sb.append(signpara.get(signpara.size() - 1));


        // OkHttp encodes the string with the charset named in this media type.
        final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody requestbody = RequestBody.create(FORM, sb.toString());
        // L.v gets the unencoded map text, not the body string that is sent.
        L.v(action+maps.toString());
        return upload(action,requestbody,responseSubscriber );
    }

    /**
     * Builds the same form body as postnoHeadbady, including the empty-map failure, but sends
     * it through postUrl to the given base url.
     */
    public Subscription uploadurlHead(String url, String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        List<String> signpara = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            signpara.add(formPair(entry));
        }

        for (int i = 0; i < signpara.size() - 1; i++) {

            sb.append(signpara.get(i)).append("&");

        }
        sb.append(signpara.get(signpara.size() - 1));


        final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody requestbody = RequestBody.create(FORM, sb.toString());
        L.v(action+maps.toString());
        return postUrl(url,action,requestbody,responseSubscriber );
    }

    /**
     * Appends each value's string form with no key and no separator, so the map must hold a single
     * value that is already JSON text; two values {"a":1} and {"b":2} give {"a":1}{"b":2}, and an
     * empty map gives an empty body.
     */
    public Subscription postJsonHeadbody(String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            sb.append(entry.getValue());
        }




        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestbody = RequestBody.create(JSON, sb.toString());
        L.v(action+maps.toString());
        return uploadHead(action,requestbody,responseSubscriber);
    }

    /**
     * Builds a multipart/form-data body in the key set's iteration order and sends it through
     * uploadFileHead with the given url.
     */
    public Subscription postHeadFileBody(String url, String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Set<String> keys = maps.keySet();



        for (String key : keys) {

            // 对于文件类型的参数应该特殊处理，其他的一律当字符串处理
            Object obj = maps.get(key);
            if (obj instanceof File) {
                File file = (File) obj;
                multipartBodyBuilder.addFormDataPart(key, file.getName(),
                        RequestBody.create(MediaType.parse("*/*"), file));
            } else if (obj instanceof ArrayList) {
                for (int i = 0; i < ((ArrayList) obj).size(); i++) {
                    if (((ArrayList) obj).get(i) instanceof File) {
                        File file = (File) ((ArrayList) obj).get(i);
                        multipartBodyBuilder.addFormDataPart(key, file.getName(),
                                RequestBody.create(MediaType.parse("*/*"), file));
                    }
                }
            } else {
                // Any other value is sent as a text part using its toString().
                multipartBodyBuilder.addFormDataPart(key , obj.toString());

            }

            L.v(obj.toString());
        }
        MultipartBody multipartBody = multipartBodyBuilder.build();


        L.v(action+maps.toString());
        return uploadFileHead(url ,action, multipartBody, responseSubscriber);
    }

    /**
     * Sends the whole map as one JSON object through upload; Gson runs a second time to build the
     * string passed to L.v.
     */
    @Override
    public Subscription upload(String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestbody = RequestBody.create(JSON, gson.toJson(maps));
        L.v(action+gson.toJson(maps).toString());
        return upload(action,requestbody,responseSubscriber );
    }

    /**
     * Builds the same form body as postnoHeadbady and fails the same way on an empty map, then
     * sends it through logintoken with the given base url.
     */
    public Subscription Logintoken(String baseutl ,String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        List<String> signpara = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = maps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            signpara.add(formPair(entry));
        }

        for (int i = 0; i < signpara.size() - 1; i++) {

            sb.append(signpara.get(i)).append("&");

        }
        sb.append(signpara.get(signpara.size() - 1));


        final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody requestbody = RequestBody.create(FORM, sb.toString());
        L.v(action+maps.toString());
       return logintoken(baseutl,action, requestbody, responseSubscriber);
    }

    /**
     * Unlike the methods around it, this builds no body and hands the map itself to the base-class
     * helper.
     */
    @Override
    public Subscription post(String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {




        L.v(action+maps.toString());
        return getPostSubscription(action,maps,responseSubscriber);
    }

    /**
     * Uses the same JSON body as upload(map), but delegates to the inherited Postnotoken.
     */
    public Subscription postnoToken(String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestbody = RequestBody.create(JSON, gson.toJson(maps));
        L.v(action+gson.toJson(maps).toString());
        return Postnotoken(action,requestbody,responseSubscriber );
    }

    /**
     * Goes straight to getUploadHeadSubscription, the same helper that uploadHead wraps.
     */
    public Subscription postHeadbody(String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestbody = RequestBody.create(JSON, gson.toJson(maps));
        L.v(action+gson.toJson(maps).toString());

        return getUploadHeadSubscription(action, requestbody, responseSubscriber);
    }

    /**
     * Sends the JSON body through uploadFileHead so that the given url is used.
     */
    public Subscription postUrlHeadbody(String url, String action, Map<String, Object> maps, ResponseSubscriber<E> responseSubscriber) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestbody = RequestBody.create(JSON, gson.toJson(maps));
        L.v(action+gson.toJson(maps).toString());
        return uploadFileHead(url,action, requestbody, responseSubscriber);
    }

    /**
     * Only the action is sent, so no body is built; the next method differs only in the inherited
     * helper it calls.
     */
    public Subscription postHeadnoBody(String action, ResponseSubscriber<E> responseSubscriber) {
        L.v(action);
        return postHeadnobodySubscription(action,responseSubscriber);
    }

    public Subscription postnoHeadnoBody(String action, ResponseSubscriber<E> responseSubscriber) {
        L.v(action);
        return postnoHeadnobodySubscription(action,responseSubscriber);
    }


}
