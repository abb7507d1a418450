// Stand-in for com.hyphenate.EMMessageListener (Hyphenate IM SDK): messages that arrive for the logged-in user (the app only declares a field of it).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
