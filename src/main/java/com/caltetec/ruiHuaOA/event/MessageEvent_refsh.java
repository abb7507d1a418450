/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_refsh {
    public final String message;

    public MessageEvent_refsh(String message){
        this.message=message;
    }

}
