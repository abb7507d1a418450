// Stand-in for com.hyphenate.EMConnectionListener (Hyphenate IM SDK): errors 206 (logged in elsewhere), 207 (account removed).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
