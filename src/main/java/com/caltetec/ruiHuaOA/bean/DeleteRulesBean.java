/*
 * Keeps just a reply's msg String, with no success flag; msg is null if none was set.
 */
package com.caltetec.ruiHuaOA.bean;

public class DeleteRulesBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
