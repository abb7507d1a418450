/*
 * Stand-in for com.hyphenate.chat.EMClient (Hyphenate IM SDK; its cloud is not reachable here).
 * Login takes any non-empty user name and password and logout always succeeds; both answer their
 * callback on the main thread, and login tells the connection listeners. The managers keep their
 * state in memory.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() { return INSTANCE; }

    public EMChatManager chatManager() { return chatManager; }

    public EMGroupManager groupManager() { return groupManager; }

    public EMPushManager pushManager() { return pushManager; }

    public String getCurrentUser() { return currentUser; }

    void checkLogin() throws HyphenateException {
        if (currentUser == null) throw new HyphenateException(201, "User is not logged in");
    }

    public void addConnectionListener(EMConnectionListener l) { connectionListeners.add(l); }

    public void removeConnectionListener(EMConnectionListener l) { connectionListeners.remove(l); }

    /**
     * The SDK checks the account with its server and runs these callbacks on a worker thread,
     * while this stub rejects only empty values and calls back on the main thread.
     */
    public void login(final String user, final String password, final EMCallBack callback) {
        main.post(new Runnable() {
            @Override public void run() {
                if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
                    callback.onError(user == null || user.isEmpty() ? 101 : 102, "user name or password is empty");
                    return;
                }
                currentUser = user;
                for (EMConnectionListener l : connectionListeners) l.onConnected();
                callback.onSuccess();
            }
        });
    }

    /**
     * This stub ignores unbindToken, while the SDK uses it to decide whether to unbind the
     * device's push token.
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        main.post(new Runnable() {
            @Override public void run() { if (callback != null) callback.onSuccess(); }
        });
    }
}
