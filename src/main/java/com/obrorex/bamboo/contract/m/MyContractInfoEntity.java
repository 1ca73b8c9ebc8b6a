/*
 * Maps the user's contract info reply: identity and status strings, the fristAgree flag, and a
 * contractConfig with timeouts, fee rate, minimum counts, open switches and two term lists.
 * TimeFreeAdapter renders freeLimits and TimeViewAdapter renders officialLimits, each reading
 * limitMonthStr and isSelect from these beans.
 */
package com.obrorex.bamboo.contract.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

public class MyContractInfoEntity extends BaseEntity{

    public String message;
    public DataBean data;

    public static class DataBean {

        public String identityNumber;
        public String identityName;
        public String identityStatus;
        public String eUserStatus;
        public boolean fristAgree;   // 是否同意过
        public ContractConfigBean contractConfig;

        public static class ContractConfigBean {

            public int signTimeout;
            public int fillInfoTimeout;
            public double feeRate;
            public double officialMinCount;
            public double freeMinCount;
            public boolean contract_BttMoveOpen;
            public boolean btt_ContractMoveOpen;
            public boolean officialOpen;
            public boolean freeOpen;
            public int freeExpriedTime;
            /**
             * FreeLimitsBean and OfficialLimitsBean have the same fields but are separate types,
             * so a List of one cannot be handed to the adapter built for the other.
             */
            public List<FreeLimitsBean> freeLimits;
            public List<OfficialLimitsBean> officialLimits;

            public static class FreeLimitsBean {

                public int limitMonth;
                public String limitMonthStr;
                /**
                 * The adapters read this to pick the selected style; a reply without the key
                 * leaves it false, so no option starts selected.
                 */
                public boolean isSelect;
                public List<LevelDisccountsBean> levelDisccounts;

                /**
                 * Each entry pairs a discount with a minVol to maxVol volume band, all held as
                 * doubles.
                 */
                public static class LevelDisccountsBean {

                    public double disccount;  //折扣
                    public double maxVol;     //最多量
                    public double minVol;  //最少量
                }
            }

            public static class OfficialLimitsBean {

                public int limitMonth;
                public String limitMonthStr;
                public boolean isSelect;
                public List<LevelDisccountsBeanX> levelDisccounts;

                public static class LevelDisccountsBeanX {

                    public double disccount;   //折扣
                    public double maxVol;    //量最多
                    public double minVol;    //量最少
                }
            }
        }
    }
}
