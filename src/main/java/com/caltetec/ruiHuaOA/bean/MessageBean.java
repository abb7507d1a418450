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
    private String timestamp;
}
