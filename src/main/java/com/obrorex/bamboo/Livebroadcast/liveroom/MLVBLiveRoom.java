package com.obrorex.bamboo.Livebroadcast.liveroom;

import android.content.Context;

import com.obrorex.bamboo.Livebroadcast.liveservice.LiveService;

import java.util.List;

/**
 * The app's side of the live room service: one shared instance that holds the room listener,
 * reads the room list and starts and stops the anchor's stream push.
 */
public class MLVBLiveRoom {
    private static MLVBLiveRoom instance;
    private IMLVBLiveRoomListener listener;

    /**
     * The context is neither used nor kept; every caller gets the same instance.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoom();
        }
        return instance;
    }

    /** Holds the listener for room events (the service here sends none); null clears it. */
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    public List<LiveService.Room> getRoomList() {
        return LiveService.getRooms();
    }

    /**
     * The anchor screen calls this in onCreate and calls stopPush after CloseLive succeeds.
     */
    public void startPush(String pushUrl) {
        LiveService.startPush(pushUrl);
    }

    public void stopPush() {
        LiveService.stopPush();
    }
}
