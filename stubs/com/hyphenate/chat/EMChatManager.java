// Stand-in for com.hyphenate.chat.EMChatManager (Hyphenate IM SDK): conversations live in memory here, so there is nothing to load.
package com.hyphenate.chat;

public class EMChatManager {
    EMChatManager() {}

    public void loadAllConversations() {}
}
