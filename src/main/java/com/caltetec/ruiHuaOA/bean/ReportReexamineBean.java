/*
 * Models a reply whose body holds one record with report name, number, type, review standard,
 * state, date and master name, plus a list of attachments (name and url) and a list of tree
 * entries (id and integer sort). It shares its layout with ReportAlterationBean except that
 * reportDate and masterName take the place of that class's alteration fields.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ReportReexamineBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            private String notifyId, reportName, reportNumber, type, achievementType, reviewStandard, recordState, reportDate, masterName;
            private List<WorkAttachmentsBean> workAttachments;
            private List<TreesBean> trees;
            public String getNotifyId() { return notifyId; }
            public String getReportName() { return reportName; }
            public String getReportNumber() { return reportNumber; }
            public String getType() { return type; }
            public String getAchievementType() { return achievementType; }
            public String getReviewStandard() { return reviewStandard; }
            public String getRecordState() { return recordState; }
            public String getReportDate() { return reportDate; }
            public String getMasterName() { return masterName; }
            /**
             * Returns the list field directly, which is null when no list was filled in.
             */
            public List<WorkAttachmentsBean> getWorkAttachments() { return workAttachments; }
            public List<TreesBean> getTrees() { return trees; }

            public static class WorkAttachmentsBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }

            public static class TreesBean {
                /**
                 * A primitive int, so entries without a value get 0 and, in an ascending order,
                 * come before every positive value.
                 */
                private int sort;
                private String id;
                public int getSort() { return sort; }
                public String getId() { return id; }
            }
        }
    }
}
