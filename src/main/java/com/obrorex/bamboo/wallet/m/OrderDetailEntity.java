/*
 * Describes one OTC order in full: direction, prices, amounts and fee, status, the other party's
 * profile and trade record, the order's status history and the payment methods attached to it.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class OrderDetailEntity extends BaseEntity {

    public DataBean data;
    public String message;

    public static class DataBean {

        public String direct;
        public String remarkString;
        public int overTimeSeconds;
        public String orderId;
        public boolean isPublisher;
        public double dealPrice;
        public double totalPrice;
        public double orderVol;
        public double fee;
        public String nameUrl;
        public String accountName;
        public String packageName;
        public int growRate;
        public boolean isReceivables;
        /**
         * oppositeUser is the other side of this order, with a completion rate and a finished
         * order count.
         */
        public OppositeUserBean oppositeUser;
        public int timeStamp;
        public String orderStatus;
        /**
         * orderLog keeps status changes in the order the response gives them, each a status name
         * such as PLACE_ORDER with a time.
         */
        public List<OrderLogBean> orderLog;
        /**
         * payment lists payment accounts with holder name, bank, account, type, id, photo and a
         * default flag.
         */
        public List<PaymentBean> payment;

        public static class OppositeUserBean {

            public String nickName;
            public String userName;
            public String phoneNumber;
            public String areaCode;
            public String profilePhoto;
            public double orderRate;
            public int finishOrderCount;
        }

        public static class OrderLogBean {
            /**
             * orderLogStatus : PLACE_ORDER
             * timeStamp : 1505867460
             */

            public String orderLogStatus;
            public int timeStamp;
        }

        public static class PaymentBean {

            public String realName;
            public String bankName;
            public String paymentAccount;
            public String openBankName;
            public String paymentType;
            public int paymentId;
            public String paymentPhoto;
            public boolean isDefault;
        }
    }
}
