/*
 * Keeps a final reference to the caller's string list; the list itself is not copied.
 */
package com.caltetec.ruiHuaOA.event;

import java.util.List;

public class MessageEvent_range {
    public final List<String> message;

    public MessageEvent_range(List<String> message) {
        this.message = message;
    }
}
