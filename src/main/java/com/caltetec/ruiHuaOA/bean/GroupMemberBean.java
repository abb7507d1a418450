/*
 * Carries a group-member list nested as body, then group, then data. Each member has member, name,
 * imageURl and type Strings, and every level implements Serializable.
 */
package com.caltetec.ruiHuaOA.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any field change
 * makes earlier serialized copies unreadable.
 */
public class GroupMemberBean implements Serializable {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean implements Serializable {
        private GroupBean group;

        public GroupBean getGroup() { return group; }

        public static class GroupBean implements Serializable {
            /**
             * The list instance stored here must itself be serializable, or writing the bean
             * fails.
             */
            private List<DataBean> data;

            public List<DataBean> getData() { return data; }

            public static class DataBean implements Serializable {
                private String member;
                private String name;
                private String imageURl;
                private String type;

                public String getMember() { return member; }
                public String getName() { return name; }
                public String getImageURl() { return imageURl; }
                public String getType() { return type; }
            }
        }
    }
}
