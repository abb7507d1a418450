/*
 * Response model with a success flag, a message and, under body.data, a company's name, logo and
 * qrcode strings.
 */
package com.caltetec.ruiHuaOA.bean;

public class CompanyDetailBean {
    /**
     * success defaults to false when absent, so a reply without it reads as failure.
     */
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
            private String companyName, companyLogo, companyQrcode;
            public String getCompanyName() { return companyName; }
            public String getCompanyLogo() { return companyLogo; }
            public String getCompanyQrcode() { return companyQrcode; }
        }
    }
}
