package com.obrorex.bamboo.request;

import com.prilatia.perfectlibrary.LeeJack;
import com.prilatia.perfectlibrary.request.ProgressListener;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services on LeeJack's client: the app's own server (LeeJack.httpUrl), any
 * other host, and file downloads that report progress.
 * <p>
 * The Java system property {@code bamboo.server} (e.g. http://127.0.0.1:8080/) sends every request
 * made here, and the chat websocket (wsUrl), to that server instead, keeping path and query.
 */
public class RequestHelper {

    public static final String SERVER_PROPERTY = "bamboo.server";

    public static IRequestService getRequestService() {
        return getRequestService(LeeJack.httpUrl);
    }

    public static IRequestService getRequestService(String baseUrl) {
        return create(baseUrl, client());
    }

    /**
     * For downloading the file at url; the service's base is the url's host.
     */
    public static IRequestService getRequestService(String url, final ProgressListener listener) {
        // As a network interceptor it sees the body as the server sent it, so the bytes read and
        // contentLength use the same measure.
        OkHttpClient client = client().newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        }).build();
        return create(HttpUrl.get(url).resolve("/").toString(), client);
    }

    private static IRequestService create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IRequestService.class);
    }

    /**
     * LeeJack's client, sending to the bamboo.server host when that property is set.
     */
    public static OkHttpClient client() {
        // The property is read on every call, so setting it affects only clients built afterwards.
        final String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return LeeJack.getClient();
        }
        // HttpUrl.get throws on a malformed value, so a bad property fails here.
        final HttpUrl target = HttpUrl.get(server);
        return LeeJack.getClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }
        }).build();
    }

    /**
     * The websocket address to connect to: url itself, or with bamboo.server set, the same path
     * and query on that host.
     */
    public static String wsUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        // HttpUrl parses only http and https, so ws becomes http and wss becomes https for
        // parsing.
        HttpUrl original = HttpUrl.get(url.replaceFirst("^ws", "http"));
        return "ws://" + target.host() + ":" + target.port() + original.encodedPath()
                + (original.encodedQuery() == null ? "" : "?" + original.encodedQuery());
    }

    /**
     * Passes the body through, telling the listener how much has been read.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is wrapped once, so repeated source() calls share one running count.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // A read of -1 marks the end and adds nothing, so the last call reports
                        // done with the final total.
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        // contentLength is -1 when the size is unknown.
                        listener.progress(totalBytesRead, body.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}
