/*
 * Builds the XML stanza for a one-to-one chat message, in which the sender, receiver, display
 * names, portraits, chat type and timestamp travel as custom attributes on the message element. It
 * extends Smack's Message but keeps its own from, to and body fields, and the overridden accessors
 * use only those fields. Callers fill the fields through the setters, and toXML reads them back
 * through the getters. All fields start empty.
 */
package com.caltetec.ruiHuaOA.bean;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;

//自定义的XMPP消息格式
public class XMPPMessage_SingleMsg extends Message {

    private String bodyType;//消息类型

    /**
     * Holds the sender for this class; the overridden getFrom and setFrom read and write this
     * field, not the superclass's sender.
     */
    private String from;//发送方

    private String to;//接收方

    private String fromPortrait;//发送方头像

    private String fromUserName;//发送用户名

    private String toPortrait;//接收方头像

    private String toUserName;//接收用户名

    private String xmppChatType;//聊天类型

    private String timeStamp;//发送时间戳

    private String body;//消息内容

    /**
     * Empty-string defaults mean a fresh message serializes each attribute as "" (for example
     * toUserName =""). A setter can later replace a default with any value.
     */
    public XMPPMessage_SingleMsg() {
        super();
        this.bodyType = "";
        this.from = "";
        this.to = "";
        this.fromPortrait = "";
        this.fromUserName = "";
        this.toPortrait = "";
        this.toUserName = "";
        this.xmppChatType = "";
        this.timeStamp = "";
        this.body = "";
    }

    // 以自定义属性拼接单聊消息
    @Override
    public String toXML() {
        StringBuilder message = new StringBuilder();
        // Values are escaped so user text with quotes or angle brackets stays inside its
        // attribute, e.g. a "b" becomes a &quot;b&quot;.
        String bodyType = " bodyType =\"" + StringUtils.escapeForXML(getBodyType()) + "\"";
        String from = " from =\"" + StringUtils.escapeForXML(getFrom()) + "\"";
        String to = " to =\"" + StringUtils.escapeForXML(getTo()) + "\"";
        String fromPortrait = " fromPortrait =\"" + StringUtils.escapeForXML(getFromPortrait()) + "\"";
        String fromUserName = " fromUserName =\"" + StringUtils.escapeForXML(getFromUserName()) + "\"";
        String toPortrait = " toPortrait =\"" + StringUtils.escapeForXML(getToPortrait()) + "\"";
        String toUserName = " toUserName =\"" + StringUtils.escapeForXML(getToUserName()) + "\"";
        String xmppChatType = " xmppChatType =\"" + StringUtils.escapeForXML(getXmppChatType()) + "\"";
        String timeStamp = " timeStamp =\"" + StringUtils.escapeForXML(getTimeStamp()) + "\"";

        // The type is always chat. The nine custom attributes follow in a fixed order, with
        // bodyType first and timeStamp last.
        message.append("<message type =\"chat\"");
        message.append(bodyType);
        message.append(from);
        message.append(to);
        message.append(fromPortrait);
        message.append(fromUserName);
        message.append(toPortrait);
        message.append(toUserName);
        message.append(xmppChatType);
        message.append(timeStamp);
        message.append(">");
        // The body is escaped too, so x<y goes out as x&lt;y.
        message.append("<body>").append(StringUtils.escapeForXML(getBody())).append("</body>");
        // For from a, to b, body hi and the other fields empty, the output is <message type
        // ="chat" bodyType ="" from ="a" to ="b" ... timeStamp =""><body>hi</body></message>.
        return message.append("</message>").toString();
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public void setFrom(String from) {
        // Only this class's field changes; the superclass's sender is not set.
        this.from = from;

    }

    @Override
    public String getTo() {
        return to;
    }

    @Override
    public void setTo(String to) {
        this.to = to;

    }

    public String getFromPortrait() {
        return fromPortrait;
    }

    public void setFromPortrait(String fromPortrait) {
        this.fromPortrait = fromPortrait;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getToPortrait() {
        return toPortrait;
    }

    public void setToPortrait(String toPortrait) {
        this.toPortrait = toPortrait;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getXmppChatType() {
        return xmppChatType;
    }

    public void setXmppChatType(String xmppChatType) {
        this.xmppChatType = xmppChatType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public void setBody(String body) {
        // Stores the text in this class's field only; toXML reads it through getBody.
        this.body = body;
    }


}
