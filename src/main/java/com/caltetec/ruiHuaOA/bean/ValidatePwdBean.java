/*
 * Carries a reply's success flag and message; unfilled, success is false.
 */
package com.caltetec.ruiHuaOA.bean;

public class ValidatePwdBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
