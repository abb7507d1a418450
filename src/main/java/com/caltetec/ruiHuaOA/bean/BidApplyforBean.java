/*
 * Response model for one bid application under body.data. It has thirty string fields describing
 * the project, its bid dates and its costs, plus six lists. Two lists hold contact entries and
 * four hold attachment entries, each attachment a name and url pair.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class BidApplyforBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * Money, date and yes-or-no values such as investMoney, bidDate and isBid are all
             * strings. Parsing, formatting or comparing them happens in callers, which must also
             * handle null for any field the reply left out.
             */
            private String notifyId, projectName, projectNumber, projectType, typeExplain, projectSource, sourceExplain, projectScale, scaleType, scaleUnit, investMoney, bidCompany, bidNumber, registrationDate, bidDate, trialDate, trialType, documentCost, bidBond, bondStyle, giveDate, refundDate, officeName, isBid, businessType, subcontractCompany, projectSituation, serviceContent, remarks, isSubcontract;
            /**
             * workClientLinkmanList and workClientLinkmanLists differ by one letter but are
             * separate fields with separate entry types, so mixing them up reads the wrong
             * contacts.
             */
            private List<WorkClientLinkmanListBean> workClientLinkmanList;
            private List<WorkClientLinkmanListsBean> workClientLinkmanLists;
            /**
             * The four attachment lists are kept apart only by field name: general attachments,
             * then the price, bid and open-bid ones, each with its own entry type.
             */
            private List<WorkAttachmentsBean> workAttachments;
            private List<WorkAttachmentspriceBean> workAttachmentsprice;
            private List<WorkAttachmentsbidBean> workAttachmentsbid;
            private List<WorkAttachmentsopenbidBean> workAttachmentsopenbid;
            public String getNotifyId() { return notifyId; }
            public String getProjectName() { return projectName; }
            public String getProjectNumber() { return projectNumber; }
            public String getProjectType() { return projectType; }
            public String getTypeExplain() { return typeExplain; }
            public String getProjectSource() { return projectSource; }
            public String getSourceExplain() { return sourceExplain; }
            public String getProjectScale() { return projectScale; }
            public String getScaleType() { return scaleType; }
            public String getScaleUnit() { return scaleUnit; }
            public String getInvestMoney() { return investMoney; }
            public String getBidCompany() { return bidCompany; }
            public String getBidNumber() { return bidNumber; }
            public String getRegistrationDate() { return registrationDate; }
            public String getBidDate() { return bidDate; }
            public String getTrialDate() { return trialDate; }
            public String getTrialType() { return trialType; }
            public String getDocumentCost() { return documentCost; }
            public String getBidBond() { return bidBond; }
            public String getBondStyle() { return bondStyle; }
            public String getGiveDate() { return giveDate; }
            public String getRefundDate() { return refundDate; }
            public String getOfficeName() { return officeName; }
            public String getIsBid() { return isBid; }
            public String getBusinessType() { return businessType; }
            public String getSubcontractCompany() { return subcontractCompany; }
            public String getProjectSituation() { return projectSituation; }
            public String getServiceContent() { return serviceContent; }
            public String getRemarks() { return remarks; }
            public String getIsSubcontract() { return isSubcontract; }
            /**
             * Getters return the stored list itself, so a change a caller makes to it is seen by
             * every other holder of this object.
             */
            public List<WorkClientLinkmanListBean> getWorkClientLinkmanList() { return workClientLinkmanList; }
            public List<WorkClientLinkmanListsBean> getWorkClientLinkmanLists() { return workClientLinkmanLists; }
            public List<WorkAttachmentsBean> getWorkAttachments() { return workAttachments; }
            public List<WorkAttachmentspriceBean> getWorkAttachmentsprice() { return workAttachmentsprice; }
            public List<WorkAttachmentsbidBean> getWorkAttachmentsbid() { return workAttachmentsbid; }
            public List<WorkAttachmentsopenbidBean> getWorkAttachmentsopenbid() { return workAttachmentsopenbid; }

            /**
             * The two contact entry classes have the same shape, name and linkPhone, but are
             * distinct types, so a list of one cannot be assigned to a field of the other.
             */
            public static class WorkClientLinkmanListBean {
                private String name, linkPhone;
                public String getName() { return name; }
                public String getLinkPhone() { return linkPhone; }
            }

            public static class WorkClientLinkmanListsBean {
                private String name, linkPhone;
                public String getName() { return name; }
                public String getLinkPhone() { return linkPhone; }
            }

            /**
             * The four attachment entry classes likewise share a name and url shape but are not
             * interchangeable; code handling attachments in one place must copy values between the
             * types.
             */
            public static class WorkAttachmentsBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }

            public static class WorkAttachmentspriceBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }

            public static class WorkAttachmentsbidBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }

            /**
             * Entry type for the workAttachmentsopenbid list, shaped like the other attachment
             * entries.
             */
            public static class WorkAttachmentsopenbidBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }
        }
    }
}
