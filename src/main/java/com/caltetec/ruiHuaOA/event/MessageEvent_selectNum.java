/*
 * Holds a message, a checked flag, a photo and a name, all fixed at construction; the constructor
 * takes them in that order.
 */
package com.caltetec.ruiHuaOA.event;

public class MessageEvent_selectNum {
    public  final String name;
    public  final String photo;
    public  final boolean ischecked;
    public final String message;

    public MessageEvent_selectNum( String message,boolean ischecked,String photo,String name) {
        this.ischecked=ischecked;
        this.message = message;
        this.photo=photo;
        this.name=name;
    }
}
