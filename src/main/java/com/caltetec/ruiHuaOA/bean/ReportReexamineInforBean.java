/*
 * Models a reply whose body is a list of rows, each with a standard's detail text, a maximum
 * deduction and remarks; maxDeduct is a String, so callers parse it before any arithmetic.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ReportReexamineInforBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String standardDetail, maxDeduct, remarks;
            public String getStandardDetail() { return standardDetail; }
            public String getMaxDeduct() { return maxDeduct; }
            public String getRemarks() { return remarks; }
        }
    }
}
