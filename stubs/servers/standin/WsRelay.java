/*
 * Stand-in for the WebSocket IM server of network/WsManager (a host that can't be had here), on Java-WebSocket's
 * server side, in-process on a free loopback port. A text frame is a JSON map: useType "_online_user_" marks its
 * userId as online on that connection; useType "_msg_" is handed as it came to the connection of its "to" user
 * when that user is online. A closed connection takes its user offline.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WsRelay extends WebSocketServer {
    private final Map<String, WebSocket> online = new ConcurrentHashMap<>();

    private WsRelay() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    public static WsRelay open() throws IOException {
        WsRelay relay = new WsRelay();
        relay.start();
        try {
            while (relay.getPort() <= 0) Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IOException("the WebSocket relay could not start", e);
        }
        return relay;
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = new JsonParser().parse(message).getAsJsonObject();
        String useType = m.has("useType") ? m.get("useType").getAsString() : "";
        if (useType.equals("_online_user_")) {
            online.put(m.get("userId").getAsString(), conn);
        } else if (useType.equals("_msg_") && m.has("to")) {
            WebSocket to = online.get(m.get("to").getAsString());
            if (to != null && to.isOpen()) to.send(message);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        online.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
