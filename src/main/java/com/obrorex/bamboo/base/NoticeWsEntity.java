/*
 * Plain model of a notice payload with Event, Message, Transfer and Data parts. The public
 * capitalised fields line up with the sample keys in the comment below.
 */
package com.obrorex.bamboo.base;

import java.util.List;

public class NoticeWsEntity {

    /**
     * Data : [{"Type":1,"UserId":"1","Content":"测试消息"}]
     * Event : message
     * Message : {"Content":"您有一个交易请求，请及时确认","Title":"交易请求","Remark":null}
     */

    public String Event;
    public MessageBean Message;
    public TransferBean Transfer;
    public List<NoticeDateEntity> Data;

    public static class MessageBean {
        /**
         * Content : 您有一个交易请求，请及时确认
         * Title : 交易请求
         * Remark : null
         */

        public String Content;
        public String Title;
        public String Remark;
    }

    /**
     * Transfer details of a notice. Vol is a boxed Double, so it stays null rather than 0 when no
     * value is set.
     */
    public static class TransferBean {
        public String FromNickName;
        public String FromUserId;
        public String ToUserName;
        public Double Vol;
        public String PayStatus;
        public String FromHeaderUrl;
        public String FromUserName;
    }
}
