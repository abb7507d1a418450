/*
 * Pairs a name, passed in as the message argument, with a role id.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_people {
    public final String name;
    public final String roleId;

    public MessageEvent_people( String message,String roleId) {
        this.name=message;
        this.roleId=roleId;
    }
}
