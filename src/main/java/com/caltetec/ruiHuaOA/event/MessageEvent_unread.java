/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_unread {
    public final String message;

    public MessageEvent_unread(String message) {
        this.message = message;
    }
}
