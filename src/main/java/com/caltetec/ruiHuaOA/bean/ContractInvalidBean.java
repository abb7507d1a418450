/*
 * Carries one contract record with the same 24 String fields, client-name list and attachment list
 * as the contract-alteration bean. The reply nests it as body, then data, and a missing level
 * reads as null. A chain such as getBody().getData().getContractNum() therefore throws
 * NullPointerException when any level is absent. Its nested classes are separate types from the
 * look-alike beans, so mapping code cannot be shared by type.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class ContractInvalidBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * contractCategory, alterBy and alterDate are the three fields this shape has beyond
             * the apply-for bean. alterDate, like every date here, stays an unparsed String.
             */
            private String notifyId, ext, contractNum, projectName, projectNum, contractName, totalContractName, officeName, contractPrice, contractDate, clientName, closingDate, effectiveDate, investmentAmount, contractOpposite, contractType, recordState, summaryPayment, contractSpecial, contractTypeDoc, remarks, contractCategory, alterBy, alterDate;
            /**
             * Null, not empty, when no such list was set.
             */
            private List<WorkClientInfoListBean> workClientInfoList;
            private List<WorkAttachmentsBeanX> workAttachments;
            public String getNotifyId() { return notifyId; }
            public String getExt() { return ext; }
            public String getContractNum() { return contractNum; }
            public String getProjectName() { return projectName; }
            public String getProjectNum() { return projectNum; }
            public String getContractName() { return contractName; }
            public String getTotalContractName() { return totalContractName; }
            public String getOfficeName() { return officeName; }
            /**
             * Kept as text, so arithmetic needs parsing first, and null or malformed text must be
             * handled.
             */
            public String getContractPrice() { return contractPrice; }
            public String getContractDate() { return contractDate; }
            public String getClientName() { return clientName; }
            public String getClosingDate() { return closingDate; }
            public String getEffectiveDate() { return effectiveDate; }
            public String getInvestmentAmount() { return investmentAmount; }
            public String getContractOpposite() { return contractOpposite; }
            public String getContractType() { return contractType; }
            public String getRecordState() { return recordState; }
            public String getSummaryPayment() { return summaryPayment; }
            public String getContractSpecial() { return contractSpecial; }
            public String getContractTypeDoc() { return contractTypeDoc; }
            public String getRemarks() { return remarks; }
            public String getContractCategory() { return contractCategory; }
            public String getAlterBy() { return alterBy; }
            public String getAlterDate() { return alterDate; }
            /**
             * Returns the list held by the bean, so edits made by callers show through here.
             */
            public List<WorkClientInfoListBean> getWorkClientInfoList() { return workClientInfoList; }
            public List<WorkAttachmentsBeanX> getWorkAttachments() { return workAttachments; }

            public static class WorkClientInfoListBean {
                private String name;
                public String getName() { return name; }
            }

            /**
             * Attachment entries pair attachmentName with url, and neither is validated here.
             */
            public static class WorkAttachmentsBeanX {
                private String attachmentName, url;
                public String getAttachmentName() { return attachmentName; }
                public String getUrl() { return url; }
            }
        }
    }
}
