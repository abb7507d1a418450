/*
 * Pairs an id with a name, both fixed when the object is built.
 */
package com.caltetec.ruiHuaOA.event;

public class Message_jianbanren {
    public final String id;
    public final String name;
    public Message_jianbanren(String id,String name){
        this.id=id;
        this.name=name;
    }

}
