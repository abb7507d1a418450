/*
 * Read-only holder for a response whose body wraps a list of role entries, each an id and a name;
 * no code here assigns a field, so every getter returns null until the fields are filled from
 * outside by reflection.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class JobListBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        /**
         * One role entry; both values are kept as text, so callers that compare ids compare
         * strings.
         */
        public static class DataBean {
            private String roleId;
            private String roleName;

            public String getRoleId() { return roleId; }
            public String getRoleName() { return roleName; }
        }
    }
}
