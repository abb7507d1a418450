/*
 * Read-only response whose body holds one project-change record: contract and project details as
 * strings, the reason for the change, and four lists for client contacts, construction contacts,
 * leaders and attachments. Reading goes body, then data, then a field or list, and each level may
 * be null when absent. The nested contact, leader and attachment types mirror those in
 * ProjectRegisterBean but are separate types, so values cannot be passed between the two without
 * copying.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ProjectAlterationBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        /**
         * Same fields as ProjectRegisterBean's data plus alterReason.
         */
        public static class DataBean {
            /**
             * All eighteen scalar fields share one declaration and are strings, so the price and
             * scale quantity need parsing before arithmetic, e.g. "12.5" to 12.5.
             */
            private String notifyId, contractNum, projectNum, contractName, contractPrice, clientName, contractType, projectName, scaleType, scaleUnit, scaleQuantity, area, projectSite, createBy, createDate, remarks, projectDesc, alterReason;
            /**
             * Each list may be null or empty when absent; iterate only after a null check.
             */
            private List<WorkClientLinkmanListBean> workClientLinkmanList;
            private List<WorkConstructionLinkmanListBean> workConstructionLinkmanList;
            private List<LeaderNameStrBean> leaderNameStr;
            private List<WorkAttachmentsBean> workAttachments;
            public String getNotifyId() { return notifyId; }
            public String getContractNum() { return contractNum; }
            public String getProjectNum() { return projectNum; }
            public String getContractName() { return contractName; }
            public String getContractPrice() { return contractPrice; }
            public String getClientName() { return clientName; }
            public String getContractType() { return contractType; }
            public String getProjectName() { return projectName; }
            public String getScaleType() { return scaleType; }
            public String getScaleUnit() { return scaleUnit; }
            public String getScaleQuantity() { return scaleQuantity; }
            public String getArea() { return area; }
            public String getProjectSite() { return projectSite; }
            public String getCreateBy() { return createBy; }
            public String getCreateDate() { return createDate; }
            public String getRemarks() { return remarks; }
            public String getProjectDesc() { return projectDesc; }
            public String getAlterReason() { return alterReason; }
            public List<WorkClientLinkmanListBean> getWorkClientLinkmanList() { return workClientLinkmanList; }
            public List<WorkConstructionLinkmanListBean> getWorkConstructionLinkmanList() { return workConstructionLinkmanList; }
            public List<LeaderNameStrBean> getLeaderNameStr() { return leaderNameStr; }
            public List<WorkAttachmentsBean> getWorkAttachments() { return workAttachments; }

            /**
             * One client contact: a nested clientId object holding a name, plus the contact's own
             * name and mobile.
             */
            public static class WorkClientLinkmanListBean {
                private ClientIdBean clientId;
                private String name, linkMobile;
                public ClientIdBean getClientId() { return clientId; }
                public String getName() { return name; }
                public String getLinkMobile() { return linkMobile; }

                /**
                 * Wraps only a name, so getClientId().getName() gives the client's name and fails
                 * if clientId is null.
                 */
                public static class ClientIdBean {
                    private String name;
                    public String getName() { return name; }
                }
            }

            /**
             * Identical fields to the client contact type but distinct, so lists of one cannot
             * hold the other.
             */
            public static class WorkConstructionLinkmanListBean {
                private ClientIdBean clientId;
                private String name, linkMobile;
                public ClientIdBean getClientId() { return clientId; }
                public String getName() { return name; }
                public String getLinkMobile() { return linkMobile; }

                /**
                 * Separate nested type from the client contact's ClientIdBean, though both hold
                 * only a name.
                 */
                public static class ClientIdBean {
                    private String name;
                    public String getName() { return name; }
                }
            }

            /**
             * Despite the field name ending in Str, this is a list of objects, each with a
             * leader's name and id.
             */
            public static class LeaderNameStrBean {
                private String name, id;
                public String getName() { return name; }
                public String getId() { return id; }
            }

            /**
             * One attachment: its display name and a url string.
             */
            public static class WorkAttachmentsBean {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }
        }
    }
}
