/*
 * Wraps a parsed chat message map; the chat service posts it as a sticky EventBus event.
 */
package com.caltetec.ruiHuaOA.event;

import java.util.Map;

public class MessageEvent_chatMessageMap {
    public final Map messageBody;

    public MessageEvent_chatMessageMap(Map messageBody) {
        this.messageBody = messageBody;
    }
}
