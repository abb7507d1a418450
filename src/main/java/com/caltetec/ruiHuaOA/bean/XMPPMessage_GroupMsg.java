/*
 * Builds the XML stanza for a group-chat message, in which the sender, receiver, display names,
 * portraits, chat type, timestamp and group id, icon and name travel as custom attributes on the
 * message element. The class extends Smack's Message but keeps its own from, to and body fields,
 * and its overridden getters and setters read and write only those fields. Callers fill the fields
 * through the setters, and toXML then reads them back through the getters and joins them into one
 * string.
 */
package com.caltetec.ruiHuaOA.bean;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;

public class XMPPMessage_GroupMsg extends Message {

    private String bodyType;//消息类型

    /**
     * Holds the sender for this class; getFrom and setFrom below use this field instead of the
     * sender the superclass keeps.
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

    private String groupId;//群聊id

    private String groupIcon;//群聊图标

    private String groupName;//群聊名称
    /**
     * Every field starts as an empty string, so a message on which some setters were never called
     * still yields attributes such as groupName ="" in toXML. The setters accept any value, so
     * these defaults hold only until a setter replaces them.
     */
    public XMPPMessage_GroupMsg() {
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
        this.groupId = "";
        this.groupIcon = "";
        this.groupName = "";
    }

    // 以自定义属性拼接群聊消息
    @Override
    public String toXML() {
        StringBuilder message = new StringBuilder();
        // Each value goes through escapeForXML so quotes and angle brackets in user data cannot
        // end the attribute early, e.g. Tom "T" becomes Tom &quot;T&quot;.
        String bodyType = " bodyType =\"" + StringUtils.escapeForXML(getBodyType()) + "\"";
        String from = " from =\"" + StringUtils.escapeForXML(getFrom()) + "\"";
        String to = " to =\"" + StringUtils.escapeForXML(getTo()) + "\"";
        String fromPortrait = " fromPortrait =\"" + StringUtils.escapeForXML(getFromPortrait()) + "\"";
        String fromUserName = " fromUserName =\"" + StringUtils.escapeForXML(getFromUserName()) + "\"";
        String toPortrait = " toPortrait =\"" + StringUtils.escapeForXML(getToPortrait()) + "\"";
        String toUserName = " toUserName =\"" + StringUtils.escapeForXML(getToUserName()) + "\"";
        String xmppChatType = " xmppChatType =\"" + StringUtils.escapeForXML(getXmppChatType()) + "\"";
        String timeStamp = " timeStamp =\"" + StringUtils.escapeForXML(getTimeStamp()) + "\"";
        String groupId = " groupId =\"" + StringUtils.escapeForXML(getGroupId()) + "\"";
        String groupIcon = " groupIcon =\"" + StringUtils.escapeForXML(getGroupIcon()) + "\"";
        String groupName = " groupName =\"" + StringUtils.escapeForXML(getGroupName()) + "\"";

        // The stanza type is always chat, whatever xmppChatType holds. The custom attributes
        // follow in a fixed order, and the three group attributes come last, after timeStamp.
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
        message.append(groupId);
        message.append(groupIcon);
        message.append(groupName);
        // Closes the start tag so that the body becomes the only child element.
        message.append(">");
        // The body is escaped the same way, so a<b is sent as a&lt;b.
        message.append("<body>").append(StringUtils.escapeForXML(getBody())).append("</body>");
        // For bodyType text, from a, groupId g1, body hi and every other field empty, the result
        // starts <message type ="chat" bodyType ="text" from ="a" to ="" and ends groupId ="g1"
        // groupIcon ="" groupName =""><body>hi</body></message>.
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
        // Writes only this class's field, because no superclass setter is called.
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
        // Stores the text in this class's field only, so the superclass's body value is left as it
        // was.
        this.body = body;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
