/*
 * Holds one page of OTC entrusts for TraderFragment: paging counts, latest price, an order timeout
 * in seconds and the rows shown in its list.
 */
package com.obrorex.bamboo.wallet.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * des:挂单列表数据
 *
 */

public class OtcTradeListEntity extends BaseEntity {

    public DataBean data;
    public String message;



    public static class DataBean {

        /**
         * TraderFragment stops loading more once its page equals totalPage.
         */
        public int totalPage;
        public int totalCount;
        public double price;//最新成交价
        /**
         * TraderFragment copies timeOutSeconds into the time extra it sends to
         * TraderActionActivity.
         */
        public int timeOutSeconds;
        public List<EntrustBean> entrust;

        /**
         * TraderFragment serializes a tapped row with Gson into the bean extra.
         */
        public static class EntrustBean {

            public String userName;
            public String accountName;
            public int otcFinishCount;
            public String exName;
            public String payments;
            public double dealPrice;
            public double tradeMinVol;
            public String entrustId;
            public double userScore;
            public double tradeMaxVol;
            public int agentLevel;
            public String packageName;
            public int paymentAvgTime;//平均付款时长,单位为分钟
            public int completeAvgTime;//平均放币时差
            public double completionRate;//完成率
            public double remainVol;

            public String nickName;
            public String profilePhoto;
            public int timesStamp;
            public boolean recommend;

            public String packageId;
        }
    }
}
