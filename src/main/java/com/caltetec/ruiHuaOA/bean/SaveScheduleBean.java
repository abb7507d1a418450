/*
 * Same shape as SaveRulesBean: one message field, null until filled.
 */
package com.caltetec.ruiHuaOA.bean;

public class SaveScheduleBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
