/*
 * Models a list of chat records, one DataBean per message. Each holds an event name, a message
 * type, content, a remark, both parties' user fields and a time.
 */
package com.obrorex.bamboo.bamboo.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class ChatRecordEntity extends BaseEntity {

    /**
     * data : [{"event":"IM-RECEIVE","mesageType":"PIC","remark":"备注","content":"kRvld/Oltn6JzU9lqanN1KhkDHDZ1E0DqtL+jufDFvo=","toUser":"","toUserRole":"DEV","toUserName":"","fromUser":"","fromUserRole":"USER","tiemSpan":1523160985000,"fromUserName":""}]
     * message :
     */


    public String message;
    /**
     * Here data is the list itself, so the first record is data.get(0).
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * event : IM-RECEIVE
         * mesageType : PIC
         * remark : 备注
         * content : kRvld/Oltn6JzU9lqanN1KhkDHDZ1E0DqtL+jufDFvo=
         * toUser :
         * toUserRole : DEV
         * toUserName :
         * fromUser :
         * fromUserRole : USER
         * tiemSpan : 1523160985000
         * fromUserName :
         */

        public String event;
        /**
         * A String type code; the sample holds PIC.
         */
        public String mesageType;
        public String remark;
        public String content;
        public String toUser;
        /**
         * toUserRole and fromUserRole are strings, DEV and USER in the sample.
         */
        public String toUserRole;
        public String toUserName;
        public String fromUser;
        public String fromUserRole;
        /**
         * A long, so the thirteen-digit sample value fits.
         */
        public long tiemSpan;
        public String fromUserName;
    }
}
