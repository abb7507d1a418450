/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_choosefinsh {
    public final String message;

    public MessageEvent_choosefinsh(String message){
        this.message=message;
    }

}
