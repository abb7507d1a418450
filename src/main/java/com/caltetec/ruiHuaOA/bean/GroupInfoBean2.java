/*
 * Carries group details: errorCode and msg at the top, and under body a data object with id,
 * groupName, descriptionq, a status flag and a users list.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class GroupInfoBean2 {
    private String errorCode;
    private String msg;
    private BodyBean body;

    public String getErrorCode() { return errorCode; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String id;
            private String groupName;
            private String descriptionq;
            /**
             * A primitive boolean, so an absent status reads as false.
             */
            private boolean status;
            private List<Users> users;

            public String getId() { return id; }
            public String getGroupName() { return groupName; }
            public String getDescriptionq() { return descriptionq; }
            public boolean getStatus() { return status; }
            public List<Users> getUsers() { return users; }
        }
    }

    /**
     * Declared on the outer class rather than inside DataBean, yet it is the element type of
     * DataBean's users list.
     */
    public static class Users {
        private String member;
        private String name;
        private String imageURl;

        public String getMember() { return member; }
        public String getName() { return name; }
        public String getImageURl() { return imageURl; }
    }
}
