/*
 * Read-only response with a success flag, a message and a body listing rows of company id, name,
 * logo, message content and creation date. Nothing here sets a field, so absent values read as
 * null or false and each level needs a null check.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

/** pushInfo/pushCompanyInfoList: one row per company with its latest push message. */
public class PushCompanyInfoListBean {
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
             * Five fields share one declaration and are all strings, including the date, so
             * ordering by date needs parsing first.
             */
            private String companyId, companyName, companyLogo, content, createDate;
            public String getCompanyId() { return companyId; }
            public String getCompanyName() { return companyName; }
            public String getCompanyLogo() { return companyLogo; }
            public String getContent() { return content; }
            public String getCreateDate() { return createDate; }
        }
    }
}
