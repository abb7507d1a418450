package com.caltetec.ruiHuaOA.bean;

/** app/show/getAppShow as read for the business grid; only the reply's outcome is kept. */
public class WorkBusinessShowBean {
    private boolean success;
    private String msg;
}
