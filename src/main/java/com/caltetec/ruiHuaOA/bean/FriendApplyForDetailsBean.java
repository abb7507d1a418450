/*
 * Carries one friend application in detail, with identity, company, department and phone Strings
 * nested under body, then data.
 */
package com.caltetec.ruiHuaOA.bean;

public class FriendApplyForDetailsBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String id;
            private String userName;
            /**
             * Uses the same field name as the friend-application list bean, so the two shapes stay
             * alike.
             */
            private String compnayName;
            private String department;
            private String userPhone;

            public String getId() { return id; }
            public String getUserName() { return userName; }
            public String getCompnayName() { return compnayName; }
            public String getDepartment() { return department; }
            public String getUserPhone() { return userPhone; }
        }
    }
}
