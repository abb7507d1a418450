/*
 * Models a reply whose body is a list of entries, each with id, name, photo and office values; the
 * list is returned as stored, so callers check it for null before use.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class SearchResultBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String id;
            private String name;
            private String photo;
            private String office;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getPhoto() { return photo; }
            public String getOffice() { return office; }
        }
    }
}
