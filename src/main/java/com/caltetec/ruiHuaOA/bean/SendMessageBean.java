/*
 * Models a reply whose body holds one record with title, number, document type, date, person,
 * summary and remarks, plus three lists: offices with a name only, users with a name and office
 * name, and attachments with a name and url. Each list getter returns the stored list or null.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class SendMessageBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            private String notifyId, title, num, docType, createDate, person, summary, remarks;
            private List<OfficeListBean> officeList;
            private List<UserListBean> userList;
            private List<WorkAttachmentsBean> workAttachments;
            public String getNotifyId() { return notifyId; }
            public String getTitle() { return title; }
            public String getNum() { return num; }
            public String getDocType() { return docType; }
            public String getCreateDate() { return createDate; }
            public String getPerson() { return person; }
            public String getSummary() { return summary; }
            public String getRemarks() { return remarks; }
            public List<OfficeListBean> getOfficeList() { return officeList; }
            public List<UserListBean> getUserList() { return userList; }
            public List<WorkAttachmentsBean> getWorkAttachments() { return workAttachments; }

            public static class OfficeListBean {
                private String name;
                public String getName() { return name; }
            }

            /**
             * Each user entry carries its own officeName; nothing in the class ties that value to
             * the entries of officeList.
             */
            public static class UserListBean {
                private String name, officeName;
                public String getName() { return name; }
                public String getOfficeName() { return officeName; }
            }

            /**
             * A type separate from the WorkAttachmentsBean classes of the report beans, though its
             * fields match.
             */
            public static class WorkAttachmentsBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }
        }
    }
}
