/*
 * Models a reply whose body holds one entry with a name and a photo; body and data stay null
 * unless filled, so chained getters need null checks.
 */
package com.caltetec.ruiHuaOA.bean;

public class UserNickNameBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private String name;
            private String photo;

            public String getName() { return name; }
            public String getPhoto() { return photo; }
        }
    }
}
