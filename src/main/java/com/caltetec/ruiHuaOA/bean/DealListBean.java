/*
 * Wraps a reply whose body holds a list of entries. Each entry carries a process key, times, a
 * leave type, a status and an approvalId, all as Strings.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class DealListBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String procDefKey;
            /**
             * All time values are unparsed Strings, so sorting or comparing them needs parsing
             * first, and any of them may be null.
             */
            private String createTime;
            private String leaveType;
            private String startTime;
            private String endTime;
            private String status;
            private String approvalId;

            public String getProcDefKey() { return procDefKey; }
            public String getCreateTime() { return createTime; }
            public String getLeaveType() { return leaveType; }
            public String getStartTime() { return startTime; }
            public String getEndTime() { return endTime; }
            public String getStatus() { return status; }
            public String getApprovalId() { return approvalId; }
        }
    }
}
