/*
 * Response model for calendar days: body.data is a list of entries, each holding four groups of
 * user lists for reports, sign-ins, attendance states and approvals. Every user in those lists is
 * the same UserBean with a name and photo.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

/** One day of the manager's calendar; data is read by position: 0 workReports, 1 workOutSignIns, 2 attendances, 3 audits. */
public class CalendarDayBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        /**
         * Each entry declares all four group fields, and any group an entry lacks stays null, so
         * callers must check the group they read.
         */
        public static class DataBean {
            private WorkReportsBean workReports;
            private WorkOutSignInsBean workOutSignIns;
            private AttendancesBean attendances;
            private AuditsBean audits;
            public WorkReportsBean getWorkReports() { return workReports; }
            public WorkOutSignInsBean getWorkOutSignIns() { return workOutSignIns; }
            public AttendancesBean getAttendances() { return attendances; }
            public AuditsBean getAudits() { return audits; }

            public static class WorkReportsBean {
                private List<UserBean> workReport;
                public List<UserBean> getWorkReport() { return workReport; }
            }

            public static class WorkOutSignInsBean {
                private List<UserBean> workOutSignIn;
                public List<UserBean> getWorkOutSignIn() { return workOutSignIn; }
            }

            public static class AttendancesBean {
                /**
                 * offDut is spelled as it stands and is a separate list from onDuty; the four
                 * lists split users by attendance state.
                 */
                private List<UserBean> onDuty, offDut, late, leaveEarly;
                public List<UserBean> getOnDuty() { return onDuty; }
                public List<UserBean> getOffDut() { return offDut; }
                public List<UserBean> getLate() { return late; }
                public List<UserBean> getLeaveEarly() { return leaveEarly; }
            }

            public static class AuditsBean {
                /**
                 * The four approval lists share one user type, so the same rendering code can take
                 * any of them.
                 */
                private List<UserBean> leave, oaEvection, workOvertimeForm, workSealFrom;
                public List<UserBean> getLeave() { return leave; }
                public List<UserBean> getOaEvection() { return oaEvection; }
                public List<UserBean> getWorkOvertimeForm() { return workOvertimeForm; }
                public List<UserBean> getWorkSealFrom() { return workSealFrom; }
            }

            /**
             * The one user type used by every list in this file, holding only a name and a photo
             * string.
             */
            public static class UserBean {
                private String userName, photo;
                public String getUserName() { return userName; }
                public String getPhoto() { return photo; }
            }
        }
    }
}
