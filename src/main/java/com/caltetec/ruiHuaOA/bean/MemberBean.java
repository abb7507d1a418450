/*
 * Read-only response whose body holds a list of members, each with an id, name, photo and an int
 * flag; no field is set here, so reading goes body, then data, then each entry, checking for null
 * at every level.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class MemberBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String id;
            private String name;
            /**
             * Typed Object, so whatever shape arrives is kept untyped and callers must check its
             * type before casting.
             */
            private Object photo;
            /**
             * A primitive int, so an absent value reads as 0.
             */
            private int isgly;

            public String getId() { return id; }
            public String getName() { return name; }
            public Object getPhoto() { return photo; }
            public int getIsgly() { return isgly; }
        }
    }
}
