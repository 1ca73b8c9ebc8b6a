package com.obrorex.bamboo.Livebroadcast.m;

import android.os.Handler;
import android.os.Looper;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.Livebroadcast.liveservice.LiveService;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONObject;

/**
 * The user logged into the live service: id, nickname and avatar (the app's own profile) and the
 * room cover picked before going live.
 */
public class TCUserMgr {
    /**
     * Created on first getInstance and kept for the life of the process.
     */
    private static TCUserMgr instance;
    /**
     * Bound to the main looper, so callbacks run on the main thread whatever thread called login.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;
    private String nickname;
    private String avatar;
    private String coverPic;

    public static synchronized TCUserMgr getInstance() {
        if (instance == null) {
            instance = new TCUserMgr();
        }
        return instance;
    }

    /**
     * Logs the user into the live service. The answer comes back later on the main thread.
     */
    public void login(final String userId, String password, final TCHTTPMgr.Callback callback) {
        // The service call runs on the caller's thread. Only the callback is posted. A null answer
        // means failure.
        final JSONObject data = LiveService.login(userId, password);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    // Failure is always reported with code -1 and this fixed message.
                    callback.onFailure(-1, "直播登录失败");
                    return;
                }
                // The user fields change only on success; a failed login keeps the previous user.
                TCUserMgr.this.userId = userId;
                // Nickname and avatar come from the app's saved profile, not from the service
                // answer.
                nickname = SPUtils.getString(App.getInstance(), "NickName");
                avatar = SPUtils.getString(App.getInstance(), "header_image");
                callback.onSuccess(data);
            }
        });
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
