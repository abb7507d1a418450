/*
 * Keeps only the msg String of a reply, which is null when it was never set.
 */
package com.caltetec.ruiHuaOA.bean;

public class DeletePlaceBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
