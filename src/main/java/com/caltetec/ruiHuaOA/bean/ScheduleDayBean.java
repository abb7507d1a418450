/*
 * Models a reply whose body is a list of calendar entries, each with an id, start and end, notice,
 * title and location, all as text.
 */
package com.caltetec.ruiHuaOA.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleDayBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        /**
         * Only the entry type is Serializable, so single entries can go through Java serialization
         * but the enclosing body and reply cannot.
         */
        public static class DataBean implements Serializable {
            private String calendarId, start, end, notice, title, location;
            public String getCalendarId() { return calendarId; }
            public String getStart() { return start; }
            public String getEnd() { return end; }
            public String getNotice() { return notice; }
            public String getTitle() { return title; }
            public String getLocation() { return location; }
        }
    }
}
