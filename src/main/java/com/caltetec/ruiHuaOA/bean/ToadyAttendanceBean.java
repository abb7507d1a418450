/*
 * Models a reply with success, message and a body listing entries, each holding start and end
 * times and morning and afternoon values.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ToadyAttendanceBean {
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
             * All four values are text, so callers compare or parse them themselves.
             */
            private String startTime, endTime, morning, afternoon;
            public String getStartTime() { return startTime; }
            public String getEndTime() { return endTime; }
            public String getMorning() { return morning; }
            public String getAfternoon() { return afternoon; }
        }
    }
}
