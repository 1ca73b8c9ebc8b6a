/*
 * Fetches a URL asynchronously with the shared OkHttp client and stores the body in the PDF cache
 * folder under the URL's last path segment. Each outcome calls one listener method, from the
 * network thread. A later download with the same name overwrites the earlier file.
 */
package com.obrorex.bamboo.util;

import com.obrorex.bamboo.Constant;
import com.obrorex.bamboo.request.RequestHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (the contract PDFs) into Constant.APP_CACHE_PDF, named after the last part of
 * its URL. The listener is called on OkHttp's thread, not the main thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        final String path = Constant.APP_CACHE_PDF + File.separator + url.substring(url.lastIndexOf("/") + 1);
        RequestHelper.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    FileUtils.makeFolder(Constant.APP_CACHE_PDF);
                    // writeFile wraps an IOException in a RuntimeException, which the catch below
                    // reports as a failure.
                    FileUtils.writeFile(path, response.body().byteStream());
                } catch (RuntimeException e) {
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Runs on every path, including the early returns, so the response is always
                    // closed.
                    response.close();
                }
                // Reached only after the file is written and the response closed.
                listener.onDownloadSuccess(path);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloadFailed();
    }
}
