// Stand-in for com.hyphenate.chat.EMPushManager (Hyphenate IM SDK): the hours (0-24) without offline push, in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    private int quietFrom = -1, quietTo = -1;

    EMPushManager() {}

    public synchronized void disableOfflinePush(int startHour, int endHour) throws HyphenateException {
        if (startHour < 0 || startHour > 24 || endHour < 0 || endHour > 24) throw new HyphenateException(205, "invalid hours");
        quietFrom = startHour;
        quietTo = endHour;
    }

    public synchronized void enableOfflinePush() throws HyphenateException {
        quietFrom = quietTo = -1;
    }
}
