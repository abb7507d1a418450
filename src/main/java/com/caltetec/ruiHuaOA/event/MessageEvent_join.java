/*
 * Holds one string message, fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_join {
    public final String message;

    public MessageEvent_join(String message){
        this.message=message;
    }

}
