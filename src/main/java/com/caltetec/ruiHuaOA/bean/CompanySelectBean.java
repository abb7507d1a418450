/*
 * Has the same reply shape as the company list, with success, message and a body holding a data
 * list. Each entry here keeps only the company id and the isManager flag.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class CompanySelectBean {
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
            /**
             * isManager is a String, so callers compare its text, and a missing value reads as
             * null.
             */
            private String companyId, isManager;
            public String getCompanyId() { return companyId; }
            public String getIsManager() { return isManager; }
        }
    }
}
