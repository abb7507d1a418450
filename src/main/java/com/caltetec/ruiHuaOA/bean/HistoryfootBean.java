/*
 * Wraps a reply whose body holds a list of entries, each a time, location and locationInfo String.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class HistoryfootBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            /**
             * time is kept as text, so ordering entries by it needs parsing first.
             */
            private String time, location, locationInfo;
            public String getTime() { return time; }
            public String getLocation() { return location; }
            public String getLocationInfo() { return locationInfo; }
        }
    }
}
