/*
 * Read-only response whose body holds a single friend-request result: its status, the other user's
 * name and the request id, all strings that stay null unless filled.
 */
package com.caltetec.ruiHuaOA.bean;

public class MyFriendApplyResultBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String status;
            private String userName;
            private String id;

            public String getStatus() { return status; }
            public String getUserName() { return userName; }
            public String getId() { return id; }
        }
    }
}
