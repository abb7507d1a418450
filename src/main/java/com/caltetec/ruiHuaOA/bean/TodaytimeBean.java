/*
 * Models a reply with success, message and a single data entry holding a time and a week value,
 * both as Strings that the caller formats or parses.
 */
package com.caltetec.ruiHuaOA.bean;

public class TodaytimeBean {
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
            private String time, week;
            public String getTime() { return time; }
            public String getWeek() { return week; }
        }
    }
}
