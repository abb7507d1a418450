/*
 * Read-only response whose body lists friends, each with a user id, name, image, department and
 * company. No field is set here; getters mirror the field spellings exactly, including imageURl
 * and compnayName, so renaming one side alone breaks the pair.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class MyFriendsBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        /**
         * One friend; all values are strings and may be null when absent.
         */
        public static class DataBean {
            private String userId;
            private String userName;
            private String imageURl;
            private String department;
            private String compnayName;

            public String getUserId() { return userId; }
            public String getUserName() { return userName; }
            public String getImageURl() { return imageURl; }
            public String getDepartment() { return department; }
            public String getCompnayName() { return compnayName; }
        }
    }
}
