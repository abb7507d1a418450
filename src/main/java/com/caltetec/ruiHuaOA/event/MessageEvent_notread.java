/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_notread {
    public final String message;

    public MessageEvent_notread(String message) {
        this.message = message;
    }
}
