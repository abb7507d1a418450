/*
 * Models a reply whose body carries a list of entries, each with a user name and a photo value;
 * getData hands back the list itself, so edits through it change the bean.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ReadmanListBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String userName;
            private String photo;

            public String getUserName() { return userName; }
            public String getPhoto() { return photo; }
        }
    }
}
