/*
 * Holds a reply with a success flag, a message and a body whose data is a list of entries made
 * only of String fields. Nothing in the class assigns a field, so every value stays null or false
 * unless filled from outside, for instance by reflection.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class PushListBean {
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
             * content and contents are separate fields read independently, so one can be null
             * while the other is set.
             */
            private String id, type, title, content, contents, createDate, img, state, remarks, procDefKey;
            public String getId() { return id; }
            public String getType() { return type; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getContents() { return contents; }
            public String getCreateDate() { return createDate; }
            public String getImg() { return img; }
            public String getState() { return state; }
            public String getRemarks() { return remarks; }
            public String getProcDefKey() { return procDefKey; }
        }
    }
}
