package com.caltetec.ruiHuaOA.ui.chat;

/** One chat line; stored as a Gson list under "ChatRecrod_ID" + peer id. */
public class ChatMessage {
    public static final int TYPE_RECEIVED = 0;
    public static final int TYPE_SENT = 1;
    private String content;
    private int type;
    private String icon;

    public ChatMessage(String content, int type, String icon) {
        this.content = content;
        this.type = type;
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
