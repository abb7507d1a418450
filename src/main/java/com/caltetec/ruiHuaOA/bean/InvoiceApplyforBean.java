/*
 * Carries one invoice application as 22 String fields under body, then data. The fields cover
 * project and contract references, client details such as clientName, address, telephone, bank and
 * bankNumber, and the money, content and dates. Nothing here sets them, so each stays null until
 * written from outside.
 */
package com.caltetec.ruiHuaOA.bean;

public class InvoiceApplyforBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * money is text, so totals need parsing, and createDate, invoiceDate and takeDate are
             * unparsed date strings.
             */
            private String notifyId, projectNum, invoiceNum, projectName, contractName, contractClientName, officeName, createBy, createDate, ext, invoiceType, clientName, orUnicode, address, telephone, bank, bankNumber, money, content, drawerName, invoiceDate, takeDate;
            public String getNotifyId() { return notifyId; }
            public String getProjectNum() { return projectNum; }
            public String getInvoiceNum() { return invoiceNum; }
            public String getProjectName() { return projectName; }
            public String getContractName() { return contractName; }
            /**
             * contractClientName and clientName are separate fields and may hold different values.
             */
            public String getContractClientName() { return contractClientName; }
            public String getOfficeName() { return officeName; }
            public String getCreateBy() { return createBy; }
            public String getCreateDate() { return createDate; }
            public String getExt() { return ext; }
            public String getInvoiceType() { return invoiceType; }
            public String getClientName() { return clientName; }
            public String getOrUnicode() { return orUnicode; }
            public String getAddress() { return address; }
            public String getTelephone() { return telephone; }
            public String getBank() { return bank; }
            /**
             * bankNumber stays a String, which keeps any leading zeros that a numeric type would
             * drop.
             */
            public String getBankNumber() { return bankNumber; }
            public String getMoney() { return money; }
            public String getContent() { return content; }
            public String getDrawerName() { return drawerName; }
            public String getInvoiceDate() { return invoiceDate; }
            public String getTakeDate() { return takeDate; }
        }
    }
}
