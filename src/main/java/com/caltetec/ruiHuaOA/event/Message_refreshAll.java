/*
 * Stores a refresh string in a package-private field set by the constructor.
 */
package com.caltetec.ruiHuaOA.event;

public class Message_refreshAll {
    String refresh;
    public Message_refreshAll(String refresh){
        this.refresh=refresh;
    }
}
