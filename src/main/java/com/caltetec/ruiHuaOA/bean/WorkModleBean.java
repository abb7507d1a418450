/*
 * Models a reply with success, message and one data entry of seven status Strings, one each for
 * notify, company rule, report, calendar, audit, sign-in and managed calendar.
 */
package com.caltetec.ruiHuaOA.bean;

public class WorkModleBean {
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
            /**
             * Each status is independent text with no fallback here, so a missing one is null and
             * the caller decides how to treat it.
             */
            private String notifyStatus, companyRuleStatus, reportStatus, calendarStatus, auditStatus, signInStatus,
                    manageCalendarStatus;
            public String getNotifyStatus() { return notifyStatus; }
            public String getCompanyRuleStatus() { return companyRuleStatus; }
            public String getReportStatus() { return reportStatus; }
            public String getCalendarStatus() { return calendarStatus; }
            public String getAuditStatus() { return auditStatus; }
            public String getSignInStatus() { return signInStatus; }
            public String getManageCalendarStatus() { return manageCalendarStatus; }
        }
    }
}
