/*
 * Models a reply with a message and a body carrying a single notifyId String.
 */
package com.caltetec.ruiHuaOA.bean;

public class SendNoticeBean {
    private String msg;
    private BodyBean body;

    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String notifyId;

        public String getNotifyId() { return notifyId; }
    }
}
