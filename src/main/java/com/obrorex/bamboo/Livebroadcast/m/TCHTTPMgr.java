package com.obrorex.bamboo.Livebroadcast.m;

import org.json.JSONObject;

/**
 * Requests to the live service; callers use only its answer callback.
 */
public class TCHTTPMgr {

    /**
     * In TCUserMgr.login exactly one of the two runs per call, on the main thread.
     */
    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
