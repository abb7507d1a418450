/*
 * Stores a refresh string in a package-private field set by the constructor.
 */
package com.caltetec.ruiHuaOA.event;

public class Message_refresh_btn {

    String refresh;

    public Message_refresh_btn(String refresh) {
        this.refresh = refresh;
    }
}
