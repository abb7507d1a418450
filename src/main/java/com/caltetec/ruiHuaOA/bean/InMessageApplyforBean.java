/*
 * Carries one incoming-document record under body, then data: descriptive Strings, a users list of
 * name and id pairs, and an attachment list.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class InMessageApplyforBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * counts and incomeDate are text, so arithmetic or date checks need parsing and must
             * handle null.
             */
            private String notifyId, title, num, wordSize, incomeDate, incomePart, counts, remarks, opinion;
            /**
             * Each list is null rather than empty when it was not set.
             */
            private List<UsersBean> users;
            private List<WorkAttachmentsBean> workAttachments;
            public String getNotifyId() { return notifyId; }
            public String getTitle() { return title; }
            public String getNum() { return num; }
            public String getWordSize() { return wordSize; }
            public String getIncomeDate() { return incomeDate; }
            public String getIncomePart() { return incomePart; }
            public String getCounts() { return counts; }
            public String getRemarks() { return remarks; }
            public String getOpinion() { return opinion; }
            public List<UsersBean> getUsers() { return users; }
            public List<WorkAttachmentsBean> getWorkAttachments() { return workAttachments; }

            public static class UsersBean {
                private String name, id;
                public String getName() { return name; }
                public String getId() { return id; }
            }

            /**
             * Has the same shape as the contract beans' attachment entries but is a separate type,
             * so the two do not interchange.
             */
            public static class WorkAttachmentsBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }
        }
    }
}
