/*
 * Read-only result with a success flag, a message and a body carrying the saved report's id; body
 * stays null unless filled, so check it before getReportId.
 */
package com.caltetec.ruiHuaOA.bean;

public class PostReportBean {
    private boolean success;
    private String msg;
    private BodyBean body;

    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String reportId;

        public String getReportId() { return reportId; }
    }
}
