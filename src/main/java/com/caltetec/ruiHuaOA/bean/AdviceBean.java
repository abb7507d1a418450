/*
 * Response model with a single msg string, null unless populated from outside.
 */
package com.caltetec.ruiHuaOA.bean;

public class AdviceBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
