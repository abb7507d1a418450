/*
 * Wraps a reply whose body holds a list of offices, each an officeId paired with an officeName.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class DepartmentBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        /**
         * Returns the stored list itself, or null when none was set.
         */
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String officeId;
            private String officeName;

            public String getOfficeId() { return officeId; }
            public String getOfficeName() { return officeName; }
        }
    }
}
