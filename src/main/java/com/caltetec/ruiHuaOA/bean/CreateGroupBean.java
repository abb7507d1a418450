/*
 * Wraps a group-creation reply: a message plus a chain of body, group and data ending in a single
 * groupid String. Reading the id needs a null check at each level.
 */
package com.caltetec.ruiHuaOA.bean;

public class CreateGroupBean {
    private String msg;
    private BodyBean body;

    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private GroupBean group;

        public GroupBean getGroup() { return group; }

        public static class GroupBean {
            private DataBean data;

            public DataBean getData() { return data; }

            public static class DataBean {
                private String groupid;

                public String getGroupid() { return groupid; }
            }
        }
    }
}
