/*
 * Carries a company-list reply: a success flag and message, then body, data and a list. Each list
 * entry holds company and office ids and names, a logo, glyName, count and isgly.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class HadJoinComanyBean {
    private boolean success;
    private String msg;
    private BodyBean body;
    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            private List<ListBean> list;
            public List<ListBean> getList() { return list; }

            public static class ListBean {
                /**
                 * count is a String, so numeric use needs parsing, and it reads null when absent.
                 */
                private String companyId, companyName, companyLogo, glyName, count, officeId, officeName;
                /**
                 * isgly is an int and reads 0 when absent, so 0 cannot be told apart from a
                 * missing value.
                 */
                private int isgly;
                public String getCompanyId() { return companyId; }
                public String getCompanyName() { return companyName; }
                public String getCompanyLogo() { return companyLogo; }
                public String getGlyName() { return glyName; }
                public String getCount() { return count; }
                public String getOfficeId() { return officeId; }
                public String getOfficeName() { return officeName; }
                public int getIsgly() { return isgly; }
            }
        }
    }
}
