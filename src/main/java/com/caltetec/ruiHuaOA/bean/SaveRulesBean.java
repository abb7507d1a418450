/*
 * Carries only a reply's message, which stays null unless filled.
 */
package com.caltetec.ruiHuaOA.bean;

public class SaveRulesBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
