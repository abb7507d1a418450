/*
 * Each construction overwrites the shared static message list, so every reader sees the latest
 * list.
 */
package com.caltetec.ruiHuaOA.event;

import java.util.List;
import java.util.Map;

public class MessageEvent_jieshouren {
    public static List<Map<String,String>> message;
    public  MessageEvent_jieshouren(List<Map<String,String>> message) {
        this.message=message;
    }

}
