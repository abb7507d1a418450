/*
 * Models a reply with a success flag and one detailed record: the applicant's photo, name and
 * office, start and end times, type, days, time, reason and files, approval and status values,
 * workflow task and process ids, and a list of process steps. Each step names a user id, assignee,
 * activity, end time and state. The layout matches the workflow part of YongyinDetailBean, though
 * the two are separate classes.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class SpLeaveDetailsBean {
    private boolean success;
    private BodyBean body;

    public boolean isSuccess() { return success; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String approvalId;
            private String approvalStatus;
            private String status;
            private String photo;
            private String userName;
            private String officeName;
            private String startTime;
            private String endTime;
            private String leaveType;
            /**
             * leaveDays and leaveTime are both text; nothing here keeps them consistent with
             * startTime and endTime.
             */
            private String leaveDays;
            private String leaveTime;
            private String reason;
            private String files;
            private String ccId;
            /**
             * The task and process values below are plain Strings kept side by side; nothing here
             * checks that they refer to the same workflow instance.
             */
            private String taskId;
            private String taskName;
            private String taskDefKey;
            private String procDefKey;
            private String procDefId;
            private String procInsId;
            /**
             * Typed as Object, so its runtime type depends on how the bean was filled; callers
             * check it with instanceof before casting.
             */
            private Object actStatus;
            private List<ProcessBean> process;

            public String getApprovalId() { return approvalId; }
            public String getApprovalStatus() { return approvalStatus; }
            public String getStatus() { return status; }
            public String getPhoto() { return photo; }
            public String getUserName() { return userName; }
            public String getOfficeName() { return officeName; }
            public String getStartTime() { return startTime; }
            public String getEndTime() { return endTime; }
            public String getLeaveType() { return leaveType; }
            public String getLeaveDays() { return leaveDays; }
            public String getLeaveTime() { return leaveTime; }
            public String getReason() { return reason; }
            public String getFiles() { return files; }
            public String getCcId() { return ccId; }
            public String getTaskId() { return taskId; }
            public String getTaskName() { return taskName; }
            public String getTaskDefKey() { return taskDefKey; }
            public String getProcDefKey() { return procDefKey; }
            public String getProcDefId() { return procDefId; }
            public String getProcInsId() { return procInsId; }
            public Object getActStatus() { return actStatus; }
            /**
             * Returns the stored list of steps or null, in whatever order it was filled in.
             */
            public List<ProcessBean> getProcess() { return process; }

            public static class ProcessBean {
                private String userId;
                private String assigneeName;
                private String activityName;
                private String endTime;
                private String state;

                public String getUserId() { return userId; }
                public String getAssigneeName() { return assigneeName; }
                public String getActivityName() { return activityName; }
                public String getEndTime() { return endTime; }
                public String getState() { return state; }
            }
        }
    }
}
