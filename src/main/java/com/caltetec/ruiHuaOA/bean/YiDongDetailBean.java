/*
 * Models a reply with success, message and one data entry holding an id, a creation date, content
 * and a qrcode value, all as Strings.
 */
package com.caltetec.ruiHuaOA.bean;

public class YiDongDetailBean {
    private boolean success;
    private String msg;
    private BodyBean body;
    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * qrcode is held as text; turning it into an image is left to the caller.
             */
            private String id, createDate, content, qrcode;
            public String getId() { return id; }
            public String getCreateDate() { return createDate; }
            public String getContent() { return content; }
            public String getQrcode() { return qrcode; }
        }
    }
}
