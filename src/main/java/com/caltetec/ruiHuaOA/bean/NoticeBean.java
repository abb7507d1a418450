/*
 * Read-only response whose body lists notices, each with an id, title, author name, creation date,
 * read flag and state. Nothing here sets the fields, so absent values read as null.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class NoticeBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String id;
            private String title;
            private String userName;
            private String createDate;
            /**
             * Read flag and state are both text, so callers compare string values rather than
             * booleans or numbers.
             */
            private String readFlag;
            private String state;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getUserName() { return userName; }
            public String getCreateDate() { return createDate; }
            public String getReadFlag() { return readFlag; }
            public String getState() { return state; }
        }
    }
}
