/*
 * Stand-in for the live video service (Tencent MLVB room server, instant messaging and stream
 * push), which can't be had here. Login succeeds for the app's user (any non-blank user id; the
 * password is not checked), the room list is what the run supplies through setRooms, and a push
 * only records its address: there is no camera and no stream.
 */
package com.obrorex.bamboo.Livebroadcast.liveservice;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveService {

    /** One live room as the room list gives it. */
    public static class Room {
        public String roomId;
        public String roomTitle;
        public String anchorName;
        public String coverPic;
        public String playUrl;
    }

    private static final List<Room> rooms = new ArrayList<>();
    private static String pushUrl;

    /** Answers a login: the user's data, or null when there is no user. */
    public static JSONObject login(String userId, String password) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        return new JSONObject(Collections.singletonMap("userId", userId));
    }

    public static synchronized void setRooms(List<Room> list) {
        rooms.clear();
        rooms.addAll(list);
    }

    public static synchronized List<Room> getRooms() {
        return new ArrayList<>(rooms);
    }

    public static synchronized void startPush(String url) {
        pushUrl = url;
    }

    public static synchronized void stopPush() {
        pushUrl = null;
    }

    /** The address being pushed to, or null when no push is running. */
    public static synchronized String getPushUrl() {
        return pushUrl;
    }
}
