/*
 * Models a reply whose body holds one record whose fields name project, contract, client, bank,
 * invoice and amount details plus who created it and when. All thirty values are Strings with
 * getters only, so none is set within the class and any missing one reads as null. Callers walk
 * getBody().getData() and must null-check each step, since body and data also start unset.
 */
package com.caltetec.ruiHuaOA.bean;

public class RefundApplyforBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            private String notifyId, invoiceDetail, returnNumber, projectName, projectNum, contractName, officeName, contractClientName, masterName, invoiceType, clientName, uscCode, address, telephone, bank, bankNumber, invoiceDate, totalMoney, tax, taxMoney, taxRate, createBy, createDate, reason, cancleReturn, returnType, code, number, uname, returnDate;
            public String getNotifyId() { return notifyId; }
            public String getInvoiceDetail() { return invoiceDetail; }
            public String getReturnNumber() { return returnNumber; }
            public String getProjectName() { return projectName; }
            public String getProjectNum() { return projectNum; }
            public String getContractName() { return contractName; }
            public String getOfficeName() { return officeName; }
            public String getContractClientName() { return contractClientName; }
            public String getMasterName() { return masterName; }
            public String getInvoiceType() { return invoiceType; }
            public String getClientName() { return clientName; }
            public String getUscCode() { return uscCode; }
            public String getAddress() { return address; }
            public String getTelephone() { return telephone; }
            public String getBank() { return bank; }
            public String getBankNumber() { return bankNumber; }
            public String getInvoiceDate() { return invoiceDate; }
            /**
             * totalMoney, tax, taxMoney and taxRate are kept as text, so sums or comparisons need
             * the caller to parse them first, and a null or non-numeric value makes that parse
             * fail.
             */
            public String getTotalMoney() { return totalMoney; }
            public String getTax() { return tax; }
            public String getTaxMoney() { return taxMoney; }
            public String getTaxRate() { return taxRate; }
            public String getCreateBy() { return createBy; }
            public String getCreateDate() { return createDate; }
            public String getReason() { return reason; }
            /**
             * cancleReturn and returnType are plain Strings, so any state they mark is compared as
             * text, not as a boolean or enum.
             */
            public String getCancleReturn() { return cancleReturn; }
            public String getReturnType() { return returnType; }
            public String getCode() { return code; }
            public String getNumber() { return number; }
            public String getUname() { return uname; }
            public String getReturnDate() { return returnDate; }
        }
    }
}
