/*
 * Carries a company-list reply: a success flag, a message, and a body whose data list holds one
 * entry per company. Nothing here assigns the fields, so each keeps its Java default until it is
 * set from outside.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class CompanyListBean {
    private boolean success;
    private String msg;
    private BodyBean body;
    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String companyId, companyName, officeId, isManager;
            /**
             * An int, so an absent value reads as 0, while the String flags above read as null.
             */
            private int isCurrent;
            public String getCompanyId() { return companyId; }
            public String getCompanyName() { return companyName; }
            public String getOfficeId() { return officeId; }
            public String getIsManager() { return isManager; }
            public int getIsCurrent() { return isCurrent; }
        }
    }
}
