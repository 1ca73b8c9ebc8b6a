/*
 * User profile response with the same DataBean fields as UserAccountEntity except hasAreaProxy and
 * isBaseNode, in a different order. The two are separate types, so a change to one does not reach
 * the other.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

public class UserInfoEntity extends BaseEntity{

    public String message;
    public DataBean data;

    public static class DataBean {

        public String areaCode;
        public boolean hasLongPlant;
        public boolean isBindWechat;
        public String phoneNumber;
        public String identityStatus;
        public boolean isLuckyLord;
        public boolean isSetTradePassword;
        public double totalPlant;
        public boolean hasFriendAsk;
        public boolean isPackageLord;
        public String nickName;
        public String inviteCode;
        public boolean emailConfirmed;
        public boolean hasOtherPlant;
        public String userName;
        public double btt;
        public String profilePhoto;
        public boolean isBindPhoneNumber;
        public String agentStatus;
        public boolean isSetLoginPassword;
        public double integrity;
    }
}
