/*
 * Response model nested as body, then a data list of users with id, name, compnayName and phone.
 * Nothing in the class assigns its fields, so every getter returns null unless the fields are
 * filled from outside, such as by reflective JSON parsing.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class AddNewFriendUserBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String id;
            private String userName;
            private String compnayName;
            private String userPhone;

            public String getId() { return id; }
            public String getUserName() { return userName; }
            public String getCompnayName() { return compnayName; }
            public String getUserPhone() { return userPhone; }
        }
    }
}
