/*
 * Holds a message and the data of one live room: its state, owner, number, title, online, fan and
 * praise counts, push and play addresses, cover link and several int time values, in public fields
 * with no logic.
 */
package com.obrorex.bamboo.Livebroadcast.m;

import com.obrorex.bamboo.base.BaseEntity;

public class LiveInfoEntity  extends BaseEntity {

    public String message;
    public DataBean data;

    public static class DataBean {

        public String roomState;
        public String userId;
        public String nickName;
        public String roomNumber;
        public String roomTitle;
        public int onlineCount;
        public int fansCount;
        public int praiseCount;
        public String pushAddress;
        public String playAddress;
        public String publishExpire;
        public String coverUrl;
        public int unsealTimeSpan;
        public int unsealTime;
        public int updateRoomSpan;
    }
}
