/*
 * Read-only response whose body holds one data object splitting groups into two lists, owned
 * groups and member groups. Both lists carry the same three fields but use separate nested types.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class MyCreatedGroupBean2 {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * The two lists are independent, so a group can be looked for in either; either list
             * may be null when absent.
             */
            private List<OwnerList> ownerList;
            private List<MemberList> memberList;

            public List<OwnerList> getOwnerList() { return ownerList; }
            public List<MemberList> getMemberList() { return memberList; }
        }
    }

    /**
     * Same fields as MemberList but a distinct type, so a list of one cannot be passed where the
     * other is expected without copying.
     */
    public static class OwnerList {
        private String groupid;
        private String name;
        private String groupImage;

        public String getGroupid() { return groupid; }
        public String getName() { return name; }
        public String getGroupImage() { return groupImage; }
    }

    public static class MemberList {
        private String groupid;
        private String name;
        private String groupImage;

        public String getGroupid() { return groupid; }
        public String getName() { return name; }
        public String getGroupImage() { return groupImage; }
    }
}
