/*
 * Each construction overwrites the shared static person list, so every reader sees the latest
 * list.
 */
package com.caltetec.ruiHuaOA.event;

import java.util.List;
import java.util.Map;

public class MessageEvent_establishChat {
    public static List<Map<String,String>> person;
    public  MessageEvent_establishChat(List<Map<String,String>> persons) {
        person=persons;
    }

}
