/*
 * Models a reply with a message and a body holding one entry: date, author name and photo, content
 * for this period and the next, remarks, and a file value for each period.
 */
package com.caltetec.ruiHuaOA.bean;

public class ReportDetailBean {
    private String msg;
    private BodyBean body;

    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String createDate;
            private String userName;
            private String photo;
            private String thisContent;
            private String nextContent;
            private String remarks;
            /**
             * thisFiles and nextFiles are each a single String rather than a list, so several
             * files in one value must be split by the caller.
             */
            private String thisFiles;
            private String nextFiles;

            public String getCreateDate() { return createDate; }
            public String getUserName() { return userName; }
            public String getPhoto() { return photo; }
            public String getThisContent() { return thisContent; }
            public String getNextContent() { return nextContent; }
            public String getRemarks() { return remarks; }
            public String getThisFiles() { return thisFiles; }
            public String getNextFiles() { return nextFiles; }
        }
    }
}
