/*
 * Read-only response with a success flag, a message and a body listing push messages, each only
 * content and a creation date; unset fields read as null or false.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class PushInfoBean {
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
             * Both are strings, so dates must be parsed before any comparison by time.
             */
            private String content, createDate;
            public String getContent() { return content; }
            public String getCreateDate() { return createDate; }
        }
    }
}
