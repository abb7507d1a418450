/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_created {
    public final String message;
    public MessageEvent_created(String message){
        this.message=message;
    }

}
