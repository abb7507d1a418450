/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_finish {
    public final String message;

    public MessageEvent_finish(String message){
        this.message=message;
    }

}
