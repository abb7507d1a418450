/*
 * Read-only result with a success flag, a message and a body carrying one id; body stays null
 * unless filled, so check it before calling getId.
 */
package com.caltetec.ruiHuaOA.bean;

public class LeaveBean {
    private boolean success;
    private String msg;
    private BodyBean body;

    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String id;

        public String getId() { return id; }
    }
}
