/*
 * Response model with per-date entries under body.data: a date string and ten int counters for
 * overtime, trips, lateness, early leave, duty, reports and the like.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class CalendarMonthBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String date;
            /**
             * The counters are primitive ints, so a count missing from the reply reads 0, which
             * looks the same as a true zero.
             */
            private int workOvertimeFormNum, oaEvectionNum, leaveEarly, late, workOutNum, onDuty, offDut, reportNum, goOutNum, workSealForm;
            public String getDate() { return date; }
            public int getWorkOvertimeFormNum() { return workOvertimeFormNum; }
            public int getOaEvectionNum() { return oaEvectionNum; }
            public int getLeaveEarly() { return leaveEarly; }
            public int getLate() { return late; }
            public int getWorkOutNum() { return workOutNum; }
            public int getOnDuty() { return onDuty; }
            public int getOffDut() { return offDut; }
            public int getReportNum() { return reportNum; }
            public int getGoOutNum() { return goOutNum; }
            public int getWorkSealForm() { return workSealForm; }
        }
    }
}
