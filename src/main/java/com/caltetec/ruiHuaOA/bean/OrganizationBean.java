/*
 * Read-only response whose body carries two lists: data entries with an office id and type, and
 * parent entries that add an office name. The lists are read independently and either may be null
 * when absent.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class OrganizationBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        private List<ParentsBean> parents;

        public List<DataBean> getData() { return data; }
        public List<ParentsBean> getParents() { return parents; }

        /**
         * Entries here have no office name, so a display name has to come from a parents entry
         * with the same office id.
         */
        public static class DataBean {
            private String officeId;
            private String type;

            public String getOfficeId() { return officeId; }
            public String getType() { return type; }
        }

        public static class ParentsBean {
            private String officeId;
            private String officeName;
            private String type;

            public String getOfficeId() { return officeId; }
            public String getOfficeName() { return officeName; }
            public String getType() { return type; }
        }
    }
}
