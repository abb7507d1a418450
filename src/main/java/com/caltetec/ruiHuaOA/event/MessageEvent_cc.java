/*
 * Each construction overwrites the shared static message list, which every instance and reader
 * shares.
 */
package com.caltetec.ruiHuaOA.event;

import java.util.List;
import java.util.Map;

public class MessageEvent_cc {
    public static List<Map<String,String>> message;
    public  MessageEvent_cc(List<Map<String,String>> message) {
        this.message=message;
    }

}
