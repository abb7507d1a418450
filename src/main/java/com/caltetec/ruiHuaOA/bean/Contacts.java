/*
 * Wraps a reply whose body holds a list named group, each item a record of id, name, mobo and
 * photo Strings.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class Contacts {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<GroupBean> group;

        /**
         * Returns the stored list itself, not a copy, so a caller that edits it changes what every
         * other holder of this bean sees.
         */
        public List<GroupBean> getGroup() { return group; }

        public static class GroupBean {
            private String id;
            private String name;
            private String mobo;
            private String photo;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getMobo() { return mobo; }
            public String getPhoto() { return photo; }
        }
    }
}
