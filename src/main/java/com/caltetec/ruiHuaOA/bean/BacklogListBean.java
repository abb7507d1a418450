/*
 * Response model listing backlog entries under body.data, each with ids, type, status, display
 * fields and a creation date.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class BacklogListBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String id, type, notifyId, appShow, status, userPhoto, userName, title, createDate;
            /**
             * appAudit is the only int field, so it reads 0 when the reply omits it, while every
             * string field reads null.
             */
            private int appAudit;
            public String getId() { return id; }
            public String getType() { return type; }
            public int getAppAudit() { return appAudit; }
            public String getNotifyId() { return notifyId; }
            public String getAppShow() { return appShow; }
            public String getStatus() { return status; }
            public String getUserPhoto() { return userPhoto; }
            public String getUserName() { return userName; }
            public String getTitle() { return title; }
            public String getCreateDate() { return createDate; }
        }
    }
}
