/*
 * Bundles a user's id, nickname and avatar in public fields that the constructor fills and that
 * stay writable afterwards.
 */
package com.obrorex.bamboo.Livebroadcast.msg;

public class TCSimpleUserInfo {
    public String userid;       //用户id
    public String nickname;     //用户昵称
    public String avatar;       //用户头像

    public TCSimpleUserInfo(String userid, String nickname, String avatar) {
        this.userid = userid;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
