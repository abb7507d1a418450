package com.caltetec.ruiHuaOA.bean;

import java.util.List;

/**
 * Reply of business/dictShow: the business types a backlog item can have (label shown, value sent).
 */
public class BacklogDictBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String label, value;
            public String getLabel() { return label; }
            public String getValue() { return value; }
        }
    }
}
