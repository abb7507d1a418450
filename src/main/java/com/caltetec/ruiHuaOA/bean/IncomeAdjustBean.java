/*
 * Carries one income adjustment record made of ten Strings under body, then data, covering office,
 * date, user, type, contract, amount and remarks.
 */
package com.caltetec.ruiHuaOA.bean;

public class IncomeAdjustBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * reviseMoney and reviseDate are text, so adding amounts or comparing dates needs
             * parsing, and null or malformed values must be handled.
             */
            private String notifyId, officeName, officeNum, reviseDate, userName, reviseType, contractName, inreviseOfficeName, reviseMoney, remarks;
            public String getNotifyId() { return notifyId; }
            public String getOfficeName() { return officeName; }
            public String getOfficeNum() { return officeNum; }
            public String getReviseDate() { return reviseDate; }
            public String getUserName() { return userName; }
            public String getReviseType() { return reviseType; }
            public String getContractName() { return contractName; }
            public String getInreviseOfficeName() { return inreviseOfficeName; }
            public String getReviseMoney() { return reviseMoney; }
            public String getRemarks() { return remarks; }
        }
    }
}
