/*
 * Pairs a group id with a name, both fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class Message_jieshouQun {
    public final String groupId;
    public final String name;

    public Message_jieshouQun(String groupId, String name){
        this.groupId=groupId;
        this.name=name;
    }


}
