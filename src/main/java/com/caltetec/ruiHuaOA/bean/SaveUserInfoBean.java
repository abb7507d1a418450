/*
 * Carries a reply's success flag and message; an unfilled reply reads as not successful.
 */
package com.caltetec.ruiHuaOA.bean;

public class SaveUserInfoBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
