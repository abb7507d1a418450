/*
 * Response model holding a list under body, each entry with five strings: hint, start and end
 * times, morning and afternoon.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class AttendanceRecordDayBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * The list field and getter are named date and getDate, not data and getData as in the
         * sibling models.
         */
        private List<DateBean> date;
        public List<DateBean> getDate() { return date; }

        public static class DateBean {
            private String hint, startTime, endTime, morning, afternoon;
            public String getHint() { return hint; }
            public String getStartTime() { return startTime; }
            public String getEndTime() { return endTime; }
            public String getMorning() { return morning; }
            public String getAfternoon() { return afternoon; }
        }
    }
}
