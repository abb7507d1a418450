// Stand-in for com.hyphenate.chat.EMGroupManager (Hyphenate IM SDK): which groups' messages the logged-in user blocks, in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashSet;
import java.util.Set;

public class EMGroupManager {
    private final Set<String> blocked = new HashSet<>();

    EMGroupManager() {}

    /** Everything is in memory already. */
    public void loadAllGroups() {}

    public synchronized void blockGroupMessage(String groupId) throws HyphenateException {
        EMClient.getInstance().checkLogin();
        blocked.add(groupId);
    }

    public synchronized void unblockGroupMessage(String groupId) throws HyphenateException {
        EMClient.getInstance().checkLogin();
        blocked.remove(groupId);
    }
}
