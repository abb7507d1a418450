/*
 * Models a reply with success, message and a body of three Strings: user name, company name and
 * remarks; the body is a single object, not a list.
 */
package com.caltetec.ruiHuaOA.bean;

public class TeamApplyBean {
    private boolean success;
    private String msg;
    private BodyBean body;
    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String userName, companyName, remarks;
        public String getUserName() { return userName; }
        public String getCompanyName() { return companyName; }
        public String getRemarks() { return remarks; }
    }
}
