/*
 * Response model listing per-day entries under body.data, each a type string and a day string.
 * Both stay strings, so callers parse them and handle null.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class AttendanceRecordMonthBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String type, day;
            public String getType() { return type; }
            public String getDay() { return day; }
        }
    }
}
