/*
 * Carries a group reply: a success flag, a message, and one data object with groupid, name and
 * groupImage Strings.
 */
package com.caltetec.ruiHuaOA.bean;

public class EstablishGroupBean {
    /**
     * A primitive boolean, so an absent flag reads as false, the same as a reported failure.
     */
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
            private String groupid, name, groupImage;
            public String getGroupid() { return groupid; }
            public String getName() { return name; }
            public String getGroupImage() { return groupImage; }
        }
    }
}
