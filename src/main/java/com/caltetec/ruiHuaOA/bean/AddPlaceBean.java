/*
 * Response model carrying only a msg string, null until populated from outside.
 */
package com.caltetec.ruiHuaOA.bean;

public class AddPlaceBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
