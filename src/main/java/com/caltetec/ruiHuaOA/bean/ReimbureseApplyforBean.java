/*
 * Models a reply whose body holds one record with header Strings such as project, submitter,
 * office, bank card and money, plus a list of line items, each pairing a money value with its
 * summary text.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ReimbureseApplyforBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            private String notifyId, ext, number, projectName, masterName, submitterName, officeName, submitterDate, bankCard, money;
            private List<WorkAccountListBean> workAccountList;
            public String getNotifyId() { return notifyId; }
            public String getExt() { return ext; }
            public String getNumber() { return number; }
            public String getProjectName() { return projectName; }
            public String getMasterName() { return masterName; }
            public String getSubmitterName() { return submitterName; }
            public String getOfficeName() { return officeName; }
            public String getSubmitterDate() { return submitterDate; }
            public String getBankCard() { return bankCard; }
            /**
             * The record-level money and each line item's money are separate Strings; nothing in
             * the class checks that the items add up to the total.
             */
            public String getMoney() { return money; }
            /**
             * Returns the stored list itself, or null when no list was filled in, so callers must
             * guard before iterating.
             */
            public List<WorkAccountListBean> getWorkAccountList() { return workAccountList; }

            public static class WorkAccountListBean {
                private String moneyAbstract, money;
                public String getMoneyAbstract() { return moneyAbstract; }
                public String getMoney() { return money; }
            }
        }
    }
}
