/*
 * User account response; DataBean carries profile, binding and password flags, role flags, plant
 * totals, btt and integrity as doubles, and the area and invite codes.
 */
package com.obrorex.bamboo.mine.m;

import com.obrorex.bamboo.base.BaseEntity;

public class UserAccountEntity extends BaseEntity{

    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * hasLongPlant : 是否有长期种植
         * totalPlant : 总种植天数
         * isPackageLord : 是否大礼包主
         * isLuckyLord : 是否幸运领主
         * hasAreaProxy : 是否有区域代理
         * isBaseNode : 是否有基层节点
         * btt : BTT
         * integrity : 信用分
         * areaCode : 区域代理
         * inviteCode : 个人邀请码
         */

        public String userName;
        public String nickName;
        public String phoneNumber;
        public boolean emailConfirmed;
        public boolean isSetTradePassword;
        public boolean isSetLoginPassword;
        public boolean isBindWechat;
        public boolean isBindPhoneNumber;
        public String profilePhoto;
        public String identityStatus;
        /**
         * hasOtherPlant and agentStatus are not covered by the field notes above.
         */
        public boolean hasOtherPlant;
        public String agentStatus;
        public boolean hasLongPlant;
        public double totalPlant;
        public boolean isPackageLord;
        public boolean isLuckyLord;
        public boolean hasAreaProxy;
        public boolean isBaseNode;
        public boolean hasFriendAsk;//是否有好友求助

        public double btt;
        /**
         * integrity is a double here but an int in the order and record entities.
         */
        public double integrity;

        public String areaCode;
        public String inviteCode;
    }
}
