/*
 * Stand-in for the app's XMPP chat server (an Openfire host that can't be had here): the smallest server that
 * the app's Smack 3.2.1 client needs, in-process on a free loopback port. It offers STARTTLS with a self-signed
 * key made at start, then SASL PLAIN against the backend's users, looked up live (user name the userId, password
 * the stored MD5), then resource binding and a session. A message to id@service goes to that user's sessions
 * that have sent presence, else it is kept and handed over at the user's next presence. A message to
 * groupId@broadcast.service is copied to every member of that group in the backend's "groups" table, the
 * sending session excepted, as Openfire's broadcast service does. Binding a resource that another session of
 * the same user holds ends that older session with the stream error "conflict". The server stamps each
 * message's "from" with the sender's own address, and closes a session that has been silent for 90 s. Apache Vysper was tried first; the README says why it could
 * not serve here.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class ChatServer {
    private final Backend backend;
    public final String service;
    private final ServerSocket server;
    private final KeyManager[] key;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Messages kept for users who had no session with presence, by userId. */
    private final Map<String, List<String>> offline = new HashMap<>();

    public static ChatServer start(Backend backend, String service) throws IOException {
        try {
            return new ChatServer(backend, service);
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException("the chat server could not start", e);
        }
    }

    private ChatServer(Backend backend, String service) throws IOException, GeneralSecurityException, InterruptedException {
        this.backend = backend;
        this.service = service;
        key = selfSigned();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Session s = new Session(server.accept());
                    sessions.add(s);
                    Thread t = new Thread(s, "chat-session");
                    t.setDaemon(true);
                    t.start();
                }
            } catch (IOException closed) {
                // stopped
            }
        }, "chat-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** A key pair and self-signed certificate for the service name, made by the JDK's keytool. */
    private KeyManager[] selfSigned() throws IOException, GeneralSecurityException, InterruptedException {
        char[] password = "changeit".toCharArray();
        File file = File.createTempFile("chat", ".p12");
        file.delete();
        file.deleteOnExit();
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                "-keyalg", "RSA", "-keysize", "2048", "-alias", "chat", "-dname", "CN=" + service, "-validity", "3650",
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        while (p.getInputStream().read() >= 0) {
            // keytool's talk is not needed
        }
        if (p.waitFor() != 0) throw new IOException("keytool could not make the chat server's key");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        return keys.getKeyManagers();
    }

    private boolean passwordMatches(String userId, String password) {
        synchronized (backend) {
            JsonObject u = backend.byId("users", userId);
            return u != null && u.get("password").getAsString().equals(password);
        }
    }

    /** Hands a message to the user's sessions with presence but the sender's own, or keeps it for the user's next presence. */
    private synchronized void deliver(String userId, String message, Session from) {
        boolean sent = false;
        for (Session s : sessions) {
            if (userId.equals(s.user) && s.available && s != from) {
                s.send(message);
                sent = true;
            }
        }
        if (!sent && !userId.equals(from.user)) {
            synchronized (backend) {
                if (backend.byId("users", userId) == null) return;
            }
            offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
        }
    }

    private synchronized void available(Session s) {
        s.available = true;
        List<String> kept = offline.remove(s.user);
        if (kept != null) for (String m : kept) s.send(m);
    }

    /** A bound resource is taken over by a new login: the older session ends with the stream error "conflict". */
    private synchronized void bind(Session s, String resource) {
        for (Session other : sessions) {
            if (other != s && s.user.equals(other.user) && resource.equals(other.resource)) {
                other.send("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error></stream:stream>");
                other.close();
            }
        }
        s.resource = resource;
    }

    static String attr(String element, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')").matcher(element.substring(0, element.indexOf('>')));
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(3);
    }

    static String text(String element, String child) {
        Matcher m = Pattern.compile("<" + child + "[^>]*>([^<]*)</" + child + ">").matcher(element);
        return m.find() ? m.group(1).trim() : "";
    }

    /** The message with its from and to set anew. */
    static String addressed(String message, String from, String to) {
        int end = message.indexOf('>');
        String head = message.substring("<message".length(), end).replaceAll("\\s(from|to)\\s*=\\s*(\"[^\"]*\"|'[^']*')", "");
        return "<message from='" + from + "' to='" + to + "'" + head + message.substring(end);
    }

    private class Session implements Runnable {
        private Socket socket;
        private Reader in;
        private Writer out;
        private boolean secure;
        volatile String user, resource;
        volatile boolean available;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            // A session silent for longer than Smack's 30 s keep-alive allows is ended, as a real server's idle
            // timeout ends it: Smack 3.2.1's writer can miss the wake-up of its own disconnect and never send the
            // stream's end, and only the socket's close then frees the client's reader.
            socket.setSoTimeout(90_000);
            streams();
        }

        private void streams() throws IOException {
            in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        String jid() {
            return user + "@" + service + "/" + resource;
        }

        @Override
        public void run() {
            try {
                for (String e; (e = next()) != null; ) {
                    if (e.startsWith("<stream:stream")) open();
                    else handle(e);
                }
                send("</stream:stream>");
            } catch (Exception ended) {
                // the client went away
            } finally {
                close();
            }
        }

        /** The next whole element of the stream as its text, a stream header as its opening tag, or null at the stream's end. */
        private String next() throws IOException {
            StringBuilder element = new StringBuilder();
            int depth = 0;
            for (int c; (c = in.read()) >= 0; ) {
                if (c != '<') {
                    if (depth > 0) element.append((char) c);
                    continue;
                }
                StringBuilder tag = new StringBuilder("<");
                char quote = 0;
                while ((c = in.read()) >= 0) {
                    tag.append((char) c);
                    if (quote != 0) {
                        if (c == quote) quote = 0;
                    } else if (c == '"' || c == '\'') {
                        quote = (char) c;
                    } else if (c == '>') {
                        break;
                    }
                }
                String t = tag.toString();
                if (c < 0 || t.startsWith("</stream:stream")) return null;
                if (t.startsWith("<?") || t.startsWith("<!")) continue;
                if (t.startsWith("<stream:stream")) return t;
                element.append(t);
                if (t.startsWith("</")) depth--;
                else if (!t.endsWith("/>")) depth++;
                if (depth == 0) return element.toString();
            }
            return null;
        }

        private void open() {
            String features = user != null
                    ? "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>"
                    : (secure ? "" : "<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>")
                    + "<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>";
            send("<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                    + " from='" + service + "' id='" + UUID.randomUUID().toString().substring(0, 8) + "' version='1.0'>"
                    + "<stream:features>" + features + "</stream:features>");
        }

        private void handle(String e) throws Exception {
            String name = e.substring(1).split("[\\s/>]")[0];
            if (name.equals("starttls")) {
                send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
                // TLS as the security providers of the moment give it (the phone's stand-in puts its own first)
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(key, null, null);
                SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(socket, socket.getInetAddress().getHostAddress(), socket.getPort(), true);
                s.setUseClientMode(false);
                s.startHandshake();
                socket = s;
                secure = true;
                streams();
            } else if (name.equals("auth")) {
                String[] plain = new String(Base64.getDecoder().decode(text(e, "auth")), StandardCharsets.UTF_8).split("\0", -1);
                if ("PLAIN".equals(attr(e, "mechanism")) && plain.length == 3 && passwordMatches(plain[1], plain[2])) {
                    user = plain[1];
                    send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
                } else {
                    send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
                }
            } else if (user == null) {
                send("<stream:error><not-authorized xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error></stream:stream>");
                close();
            } else if (name.equals("iq")) {
                iq(e);
            } else if (name.equals("presence") && resource != null) {
                String type = attr(e, "type");
                if (type == null) available(this);
                else if (type.equals("unavailable")) available = false;
            } else if (name.equals("message") && resource != null && attr(e, "to") != null) {
                message(e, attr(e, "to").replaceFirst("/.*", ""));
            }
        }

        private void iq(String e) {
            String id = attr(e, "id"), type = attr(e, "type");
            String result = "<iq type='result' id='" + id + "' to='" + (resource == null ? user + "@" + service : jid()) + "'";
            if (e.contains("urn:ietf:params:xml:ns:xmpp-bind")) {
                String asked = text(e, "resource");
                bind(this, asked.isEmpty() ? UUID.randomUUID().toString().substring(0, 8) : asked);
                send(result + "><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + jid() + "</jid></bind></iq>");
            } else if (e.contains("urn:ietf:params:xml:ns:xmpp-session")) {
                send(result + "/>");
            } else if (e.contains("jabber:iq:roster") && "get".equals(type)) {
                send(result + "><query xmlns='jabber:iq:roster'/></iq>");
            } else if ("get".equals(type) || "set".equals(type)) {
                send("<iq type='error' id='" + id + "' to='" + jid() + "'><error type='cancel'>"
                        + "<service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
            }
        }

        private void message(String e, String to) {
            String local = to.contains("@") ? to.substring(0, to.indexOf('@')) : "";
            String domain = to.substring(to.indexOf('@') + 1);
            if (domain.equals("broadcast." + service)) {
                List<String> members = new ArrayList<>();
                synchronized (backend) {
                    JsonObject group = backend.byId("groups", local);
                    if (group == null) return;
                    for (JsonElement m : group.getAsJsonArray("members")) members.add(m.getAsString());
                }
                if (!members.contains(user)) return;
                for (String m : members) deliver(m, addressed(e, jid(), m + "@" + service), this);
            } else if (domain.equals(service)) {
                deliver(local, addressed(e, jid(), to), this);
            }
        }

        void send(String xml) {
            try {
                synchronized (this) {
                    out.write(xml);
                    out.flush();
                }
            } catch (IOException gone) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
