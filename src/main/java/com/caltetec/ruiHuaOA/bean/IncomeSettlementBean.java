/*
 * Carries one income settlement record of seven Strings, including a totalMoney amount and
 * creation data, nested under body, then data.
 */
package com.caltetec.ruiHuaOA.bean;

public class IncomeSettlementBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            private String notifyId, officeName, num, createBy, createDate, remarks, totalMoney;
            public String getNotifyId() { return notifyId; }
            public String getOfficeName() { return officeName; }
            public String getNum() { return num; }
            public String getCreateBy() { return createBy; }
            public String getCreateDate() { return createDate; }
            public String getRemarks() { return remarks; }
            /**
             * totalMoney arrives as text, so sums need parsing and a null check.
             */
            public String getTotalMoney() { return totalMoney; }
        }
    }
}
