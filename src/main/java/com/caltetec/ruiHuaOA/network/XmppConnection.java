/*
 * Holds one XMPP connection per process. The first getConnection call builds it from the
 * xmppService, xmppHost and xmppPort settings, which are read once when the class loads, then
 * connects it and caches it. Later calls get the cached object until closeConnection disconnects
 * it and clears the field; after that, the next call builds a fresh one. Both methods lock the
 * class, so racing first calls create only one connection.
 */
package com.caltetec.ruiHuaOA.network;

import android.util.Log;

import com.caltetec.ruiHuaOA.base.MyApplication;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

/** The one XMPP connection of the app, made and connected on first use (host, port and service from the setting). */
public class XmppConnection {
    public static final String SERVER_NAME = MyApplication.settings.getProperty("xmppService", "localhost");
    private static final String HOST = MyApplication.settings.getProperty("xmppHost", "127.0.0.1");
    /**
     * A port setting that is not a whole number fails class initialisation.
     */
    private static final int PORT = Integer.parseInt(MyApplication.settings.getProperty("xmppPort", "5222").trim());
    private static XMPPConnection connection;

    public static synchronized XMPPConnection getConnection() {
        if (connection == null) {
            ConnectionConfiguration config = new ConnectionConfiguration(HOST, PORT, SERVER_NAME);
            config.setReconnectionAllowed(true);
            config.setSendPresence(false);
            connection = new XMPPConnection(config);
            try {
                connection.connect();
            } catch (XMPPException e) {
                // On failure only a log line is written; the unconnected object stays cached and
                // is still returned.
                Log.i("XmppConnection", "connect failed: " + e.getMessage());
            }
        }
        return connection;
    }

    public static synchronized void closeConnection() {
        if (connection != null) {
            if (connection.isConnected()) connection.disconnect();
            connection = null;
        }
    }
}
