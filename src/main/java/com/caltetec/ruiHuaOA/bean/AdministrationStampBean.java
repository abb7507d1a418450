/*
 * Response model for a single record under body.data: eight string fields plus a list of
 * attachments, each a name and url pair.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class AdministrationStampBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            private String notifyId, docType, num, comSign, submiter, submitDate, sealType, remarks;
            /**
             * The attachment list is null rather than empty when nothing populated it, so callers
             * iterating it must check first.
             */
            private List<WorkAttachmentsBean> workAttachments;
            public String getNotifyId() { return notifyId; }
            public String getDocType() { return docType; }
            public String getNum() { return num; }
            public String getComSign() { return comSign; }
            public String getSubmiter() { return submiter; }
            public String getSubmitDate() { return submitDate; }
            public String getSealType() { return sealType; }
            public String getRemarks() { return remarks; }
            public List<WorkAttachmentsBean> getWorkAttachments() { return workAttachments; }

            /**
             * Attachment entries carry only a display name and a url string; the class itself does
             * nothing with either.
             */
            public static class WorkAttachmentsBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }
        }
    }
}
