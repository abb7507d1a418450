/*
 * Read-only response whose body lists submitted work reports, each entry pairing the author's name
 * and photo with a nested report object. Reading goes body, then data, then each entry, then its
 * work report, and any of these may be null when absent, so each step needs a check. Content for
 * this period and the next sits side by side with matching file fields.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class MyPostReportBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String userName;
            private String photo;
            /**
             * Nested object rather than flat fields, so an entry without a report returns null
             * here.
             */
            private WorkReportBean workReport;

            public String getUserName() { return userName; }
            public String getPhoto() { return photo; }
            public WorkReportBean getWorkReport() { return workReport; }

            /**
             * Report fields are strings except the two dates, which are typed Object.
             */
            public static class WorkReportBean {
                private String id;
                private String type;
                private String updateDate;
                private String thisContent;
                private String nextContent;
                private String remarks;
                /**
                 * Read state kept as text, so callers compare strings rather than test a boolean.
                 */
                private String readFlag;
                /**
                 * Files for each period are single strings, not lists, so any splitting into
                 * several files happens elsewhere.
                 */
                private String thisFiles;
                private String nextFiles;
                /**
                 * Typed Object, so whatever shape arrives is kept untyped and must be type-checked
                 * before a cast.
                 */
                private Object startDate;
                private Object finishDate;

                public String getId() { return id; }
                public String getType() { return type; }
                public String getUpdateDate() { return updateDate; }
                public String getThisContent() { return thisContent; }
                public String getNextContent() { return nextContent; }
                public String getRemarks() { return remarks; }
                public String getReadFlag() { return readFlag; }
                public String getThisFiles() { return thisFiles; }
                public String getNextFiles() { return nextFiles; }
                public Object getStartDate() { return startDate; }
                public Object getFinishDate() { return finishDate; }
            }
        }
    }
}
