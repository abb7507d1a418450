/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_read {
    public final String message;

    public MessageEvent_read(String message) {
        this.message = message;
    }
}
