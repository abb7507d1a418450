/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_companyName {
    public final String message;

    public MessageEvent_companyName(String message) {
        super();
        this.message = message;
    }
}
