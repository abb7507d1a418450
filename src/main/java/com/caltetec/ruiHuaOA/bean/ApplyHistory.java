/*
 * Response model with a top-level success flag and message. Under body.data is a list of entries
 * that pair company details with workflow task fields such as task, process definition and process
 * instance ids.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ApplyHistory {
    /**
     * success is a primitive, so it reads false when the reply omits it, which looks the same as
     * an explicit false.
     */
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
             * Every field is a string, count included, so callers needing a number must parse it
             * and handle null or non-numeric text.
             */
            private String companyId, companyName, companyLogo, master, glyName, count, status, taskId, taskDefKey,
                    taskName, procDefId, procDefKey, procInsId, approvalId;
            public String getCompanyId() { return companyId; }
            public String getCompanyName() { return companyName; }
            public String getCompanyLogo() { return companyLogo; }
            public String getMaster() { return master; }
            public String getGlyName() { return glyName; }
            public String getCount() { return count; }
            public String getStatus() { return status; }
            public String getTaskId() { return taskId; }
            public String getTaskDefKey() { return taskDefKey; }
            public String getTaskName() { return taskName; }
            public String getProcDefId() { return procDefId; }
            public String getProcDefKey() { return procDefKey; }
            public String getProcInsId() { return procInsId; }
            public String getApprovalId() { return approvalId; }
        }
    }
}
