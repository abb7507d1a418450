/*
 * Models a reply with success, message and one data entry of three status Strings; the getter
 * keeps the field's spelling aduitStatus, so both change together.
 */
package com.caltetec.ruiHuaOA.bean;

public class WorkShowBean {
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
            private String oaNotifyStatus, workReportStatus, aduitStatus;
            public String getOaNotifyStatus() { return oaNotifyStatus; }
            public String getWorkReportStatus() { return workReportStatus; }
            public String getAduitStatus() { return aduitStatus; }
        }
    }
}
