// Stand-in for com.hyphenate.chat.EMMessage (Hyphenate IM SDK): the app only names the type (EaseUI's settings provider, a listener field).
package com.hyphenate.chat;

public class EMMessage {
}
