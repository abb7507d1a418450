/*
 * Conversation row built only through its seven-argument constructor; with no setters, a row never
 * changes after construction in the shown code.
 */
package com.caltetec.ruiHuaOA.bean;

/** One row of the conversation list, stored as a Gson list under "ConversationList". */
public class MyConversationListItimBean {
    private String headIconUrl;
    private String userName;
    private String lastMessage;
    private String time;
    private String userId;
    private String chatType;
    /**
     * Unread count kept as text, so a row built with "3" must be parsed before arithmetic and a
     * null count cannot be parsed at all.
     */
    private String msgCount;

    /**
     * Stores each argument as given with no checks, so null or empty strings pass straight through
     * to the getters.
     */
    public MyConversationListItimBean(String headIconUrl, String userName, String lastMessage, String time,
                                      String userId, String chatType, String msgCount) {
        this.headIconUrl = headIconUrl;
        this.userName = userName;
        this.lastMessage = lastMessage;
        this.time = time;
        this.userId = userId;
        this.chatType = chatType;
        this.msgCount = msgCount;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public String getChatType() {
        return chatType;
    }

    public String getMsgCount() {
        return msgCount;
    }
}
