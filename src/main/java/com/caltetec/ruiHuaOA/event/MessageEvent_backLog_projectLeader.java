/*
 * Each construction overwrites the shared static persons list, so every reader sees the latest
 * list.
 */
package com.caltetec.ruiHuaOA.event;

import java.util.List;
import java.util.Map;

public class MessageEvent_backLog_projectLeader {
    public static List<Map<String,String>> persons;
    public  MessageEvent_backLog_projectLeader(List<Map<String,String>> ids) {
        persons=ids;
    }

}
