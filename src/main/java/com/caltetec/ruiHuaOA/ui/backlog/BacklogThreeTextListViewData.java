/*
 * Value holder for one contact row; its fields are set only in the constructor and read through
 * getters by BacklogThreeTextListViewAdopter, which puts each one in its own TextView.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

/**
 * One contact row: client name, contact name and mobile number.
 */
public class BacklogThreeTextListViewData {
    private String clientName;
    private String linkman;
    private String linkMobile;

    public BacklogThreeTextListViewData(String clientName, String linkman, String linkMobile) {
        this.clientName = clientName;
        this.linkman = linkman;
        this.linkMobile = linkMobile;
    }

    public String getClientName() {
        return clientName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkMobile() {
        return linkMobile;
    }
}
