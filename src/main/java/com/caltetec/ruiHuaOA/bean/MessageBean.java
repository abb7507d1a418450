/*
 * Nine String fields with getters only and no setters or constructor, so an instance is filled
 * reflectively and any field that did not arrive reads as null.
 */
package com.caltetec.ruiHuaOA.bean;

/** A message from the WebSocket IM server (network.WsManager posts it on EventBus). */
public class MessageBean {
    private String from;
    private String to;
    private String toUserName;
    private String toPortrait;
    private String msg;
    private String chatType;
    private String type;
    private String useType;
    /**
     * Held as text, so sorting or comparing times numerically needs parsing first.
     */
    private String timestamp;

    public String getFrom() { return from; }
    public String getTo() { return to; }
    public String getToUserName() { return toUserName; }
    public String getToPortrait() { return toPortrait; }
    public String getMsg() { return msg; }
    public String getChatType() { return chatType; }
    public String getType() { return type; }
    public String getUseType() { return useType; }
    public String getTimestamp() { return timestamp; }
}
