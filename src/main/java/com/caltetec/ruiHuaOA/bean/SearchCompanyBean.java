/*
 * Models a reply with success, message and a list of entries, each naming a company id, name,
 * logo, a count and a master id.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class SearchCompanyBean {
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
            private String companyId, companyName, companyLogo, count, masterId;
            public String getCompanyId() { return companyId; }
            public String getCompanyName() { return companyName; }
            public String getCompanyLogo() { return companyLogo; }
            /**
             * count is a String, so comparing or summing it needs parsing first.
             */
            public String getCount() { return count; }
            public String getMasterId() { return masterId; }
        }
    }
}
