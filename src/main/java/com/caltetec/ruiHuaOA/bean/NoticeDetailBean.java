/*
 * Read-only response whose body holds one notice's details: title, date, read and unread counts,
 * author, two content fields and files. Nothing here sets the fields, so any of them reads as null
 * when absent.
 */
package com.caltetec.ruiHuaOA.bean;

public class NoticeDetailBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String title;
            private String createDate;
            /**
             * Both counts are strings, so a total such as "4" plus "6" must be parsed before
             * adding.
             */
            private String readNum;
            private String unReadNum;
            private String userName;
            /**
             * content and contents are separate fields with separate getters; one may be set while
             * the other is null.
             */
            private String content;
            private String contents;
            /**
             * Files arrive as one string, not a list.
             */
            private String files;

            public String getTitle() { return title; }
            public String getCreateDate() { return createDate; }
            public String getReadNum() { return readNum; }
            public String getUnReadNum() { return unReadNum; }
            public String getUserName() { return userName; }
            public String getContent() { return content; }
            public String getContents() { return contents; }
            public String getFiles() { return files; }
        }
    }
}
