/*
 * Robolectric tests of the app's three chat paths. The first is XMPP through XmppConnection, with
 * other users played by plain Smack clients on the Phone.chat server. The second is the Hyphenate
 * EMClient connection listener, and the third is the WsManager web socket through Phone.relay.
 * other logs in extra clients and records them, and tidy disconnects them and closes the app's
 * connection after each test. send builds the JSON body the app uses, and body waits for and
 * parses what a client receives. bubbles reads the open chat's bubbles in view order.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.Phone;
import com.caltetec.ruiHuaOA.bean.MessageBean;
import com.caltetec.ruiHuaOA.bean.MyConversationListItimBean;
import com.caltetec.ruiHuaOA.network.WsManager;
import com.caltetec.ruiHuaOA.network.XmppConnection;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;
import com.caltetec.ruiHuaOA.ui.settings.SettingActivity;
import com.caltetec.ruiHuaOA.util.MD5Utils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_10;
import org.java_websocket.handshake.ServerHandshake;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat on the stand-in XMPP server: the phone's chat service and screens, the other party a plain Smack client. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChatTest {
    /**
     * The Robolectric application, used for intents, preferences and the notification service.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every client opened by other, so that tidy can disconnect it after the test.
     */
    private final List<XMPPConnection> others = new ArrayList<>();
    /**
     * Filled by the EventBus subscriber below, and read only by the web-socket test.
     */
    private final BlockingQueue<MessageBean> wsInbox = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void servers() throws Exception {
        Phone.startServers();
    }

    @After
    public void tidy() {
        // Closes the extra clients before the app's own connection, so no login carries over into
        // the next test.
        for (XMPPConnection c : others) c.disconnect();
        XmppConnection.closeConnection();
    }

    /** Another user's client, logged in as the app logs in; what it receives goes into the queue. */
    private XMPPConnection other(String userId, String password, String resource, final BlockingQueue<Message> inbox) throws Exception {
        // Connects to the local chat server on its port, using the server's service name as the
        // XMPP domain.
        XMPPConnection c = new XMPPConnection(new ConnectionConfiguration("127.0.0.1", Phone.chat.port(), Phone.chat.service));
        c.connect();
        if (inbox != null) {
            // The listener is added before login, so messages the server delivers at login, such
            // as ones queued while the user was away, still reach the queue.
            c.addPacketListener(p -> {
                if (p instanceof Message) inbox.add((Message) p);
            }, null);
        }
        // The password is MD5-hashed before login because the server expects the hashed form.
        c.login(userId, MD5Utils.getMD5(password), resource);
        others.add(c);
        return c;
    }

    /** Sends a message with the body the app sends. */
    private static void send(XMPPConnection from, String to, String name, String text, String groupId) {
        Map<String, Object> body = new HashMap<>();
        body.put("bodyType", "txt");
        body.put("fromPortrait", "");
        body.put("fromUserName", name);
        // A null groupId marks a one-to-one message. Otherwise the group fields are added, and
        // callers address the message to groupId@broadcast.<service>.
        body.put("xmppChatType", groupId == null ? "friend" : "group");
        body.put("msg", text);
        if (groupId != null) {
            body.put("groupId", groupId);
            body.put("groupName", "研发群");
            body.put("groupIcon", "");
        }
        // Even a group message is sent as an XMPP chat message; only the JSON body tells it apart.
        Message m = new Message(to, Message.Type.chat);
        m.setBody(new Gson().toJson(body));
        from.sendPacket(m);
    }

    private static Map<?, ?> body(BlockingQueue<Message> inbox) throws InterruptedException {
        // Waits up to 5 seconds. A null result fails the test with the message below, instead of
        // causing a null pointer error later.
        Message m = inbox.poll(5, TimeUnit.SECONDS);
        assertNotNull("no message arrived", m);
        return new Gson().fromJson(m.getBody(), Map.class);
    }

    /** Waits until the app's chat connection has logged in. */
    private static void chatReady(Phone phone) throws Exception {
        // Polls every 50 ms, at most 100 times, so it waits about 5 seconds for authentication. It
        // then checks that the connection is encrypted.
        for (int i = 0; i < 100 && !XmppConnection.getConnection().isAuthenticated(); i++) phone.waitMs(50);
        assertTrue(XmppConnection.getConnection().isSecureConnection());
    }

    /** The two sides of the open chat as the screen shows them, in order: "me:" for mine, "them:" for the other side's. */
    private static List<String> bubbles(Phone phone) throws Exception {
        List<String> out = new ArrayList<>();
        for (View v : phone.views()) {
            String id = phone.idName(v);
            // Bubbles with id right_msg are this phone's messages; bubbles with id left_msg come
            // from the other side.
            if (id.equals("right_msg")) out.add("me:" + ((TextView) v).getText());
            if (id.equals("left_msg")) out.add("them:" + ((TextView) v).getText());
        }
        return out;
    }

    @Test
    public void theChatServiceStoresAnIncomingMessageNotifiesAndUpdatesTheMessageTab() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        chatReady(phone);
        send(other("u2", "654321", "pc", null), "u1@" + Phone.chat.service, "李四", "下午三点开会", null);
        phone.waitMs(1500);
        assertEquals("李四", phone.text("myconversationlist_username", 0));
        assertEquals("下午三点开会", phone.text("myconversationlist_lastmessage", 0));
        // The unread count is 1 because exactly one message arrived.
        assertEquals("1", phone.text("myconversationlist_msg_number", 0));
        // The message is also stored in preferences under a key built from the sender's id.
        assertTrue(SharedPreferencesUtils.getParam(app, "ChatRecrod_IDu2", "").toString().contains("下午三点开会"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 101 is the one raised for the incoming message.
        assertNotNull(shadowOf(notifications).getNotification(101));
    }

    @Test
    public void theConversationListKeepsTheLatestMessagePerPeerAndGroupAndATapOpensTheChat() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        chatReady(phone);
        XMPPConnection lisi = other("u2", "654321", "pc", null);
        send(lisi, "u1@" + Phone.chat.service, "李四", "第一条", null);
        send(lisi, "u1@" + Phone.chat.service, "李四", "第二条", null);
        send(other("u4", "123456", "pc", null), "g1@broadcast." + Phone.chat.service, "孙七", "群里说一句", "g1");
        phone.waitMs(1500);
        assertEquals("李四", phone.text("myconversationlist_username", 0));
        // Two messages from the same peer keep a single row, which shows the later text.
        assertEquals("第二条", phone.text("myconversationlist_lastmessage", 0));
        MyConversationListItimBean group = (MyConversationListItimBean) ((ListView) phone.find("list", 0)).getItemAtPosition(1);
        // The group row, at position 1, holds the group name, last message and group id in its
        // name, message and user id fields.
        assertEquals("研发群 群里说一句 g1", group.getUserName() + " " + group.getLastMessage() + " " + group.getUserId());
        phone.tap("myconversationlist_username", 0);
        assertTrue(phone.top() instanceof CustomChatActvity);
        assertEquals("李四", phone.text("tv_head_title", 0));
        // Opening the chat replays the stored history in the order it arrived.
        assertEquals(asList("them:第一条", "them:第二条"), bubbles(phone));
    }

    @Test
    public void aMessageToAnOfflineColleagueIsReadAndAnsweredAfterTheyLogInOnThePhone() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        chatReady(phone);
        phone.open(new Intent(app, PersonInfoActivity.class).putExtra("id", "u2"));
        phone.waitMs(1000);
        // The profile's header button opens a chat with that colleague.
        phone.tap("tv_head_right", 0);
        phone.type("input_text", "你好，李四");
        phone.tap("send", 0);
        phone.waitMs(500);
        phone.back();
        phone.open(SettingActivity.class);
        phone.tap("rl_exit", 0);
        phone.tap("btn_queren", 0);
        phone.waitMs(1500);
        // while 张三 is logged out, what is sent to him waits for him and does not land on this phone
        send(other("u3", "123456", "pc", null), "u1@" + Phone.chat.service, "王五", "给张三的", null);
        phone.login("13800000002", "654321");
        chatReady(phone);
        phone.waitMs(1000);
        assertEquals("张三", phone.text("myconversationlist_username", 0));
        // The second user sees only one row, the conversation with the first user; the message
        // sent while the first user was away is not shown here.
        assertEquals(1, ((ListView) phone.find("list", 0)).getCount());
        BlockingQueue<Message> zhangsan = new LinkedBlockingQueue<>();
        // When the first user logs in on a separate client, the queued message is delivered. The
        // listener that catches it is set up before the login.
        other("u1", "123456", "pc", zhangsan);
        assertEquals("给张三的", body(zhangsan).get("msg"));
        phone.tap("myconversationlist_username", 0);
        phone.type("input_text", "收到");
        phone.tap("send", 0);
        Map<?, ?> answer = body(zhangsan);
        assertEquals("收到", answer.get("msg"));
        // A reply from an open one-to-one chat goes out as a friend message.
        assertEquals("friend", answer.get("xmppChatType"));
        assertEquals(asList("them:你好，李四", "me:收到"), bubbles(phone));
    }

    @Test
    public void aGroupMessageReachesTheOtherMembersAndTheOpenGroupShowsOnlyItsOwn() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        chatReady(phone);
        BlockingQueue<Message> lisi = new LinkedBlockingQueue<>(), sunqi = new LinkedBlockingQueue<>();
        other("u2", "654321", "pc", lisi);
        XMPPConnection u4 = other("u4", "123456", "pc", sunqi);
        phone.open(new Intent(app, CustomChatActvity.class).putExtra("type", "group").putExtra("id", "g1").putExtra("name", "研发群").putExtra("icon", ""));
        phone.type("input_text", "今晚聚餐");
        phone.tap("send", 0);
        for (BlockingQueue<Message> member : asList(lisi, sunqi)) {
            Map<?, ?> got = body(member);
            assertEquals("今晚聚餐", got.get("msg"));
            // The group message reaches each member with its group id.
            assertEquals("g1", got.get("groupId"));
        }
        send(u4, "g1@broadcast." + Phone.chat.service, "孙七", "好的", "g1");
        // Sent directly to this user but tagged with group g9, so the open g1 chat must not show
        // it.
        send(u4, "u1@" + Phone.chat.service, "孙七", "别的群", "g9");
        phone.waitMs(1500);
        // The broadcast to g1 also reaches the other member.
        assertEquals("好的", body(lisi).get("msg"));
        assertEquals(asList("me:今晚聚餐", "them:好的"), bubbles(phone));
    }

    @Test
    public void aSecondLoginElsewhereLogsThePhoneOut() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        chatReady(phone);
        // Logs the same user in again, with resource Smack instead of the pc used elsewhere in
        // these tests. The phone answers this by going to the login screen.
        other("u1", "123456", "Smack", null);
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
        assertEquals("您的账号已在其他设备登录！", ShadowToast.getTextOfLatestToast());
        // Logging out clears the stored user id.
        assertEquals("", SPUtils.get(app, "userId", ""));
    }

    @Test
    public void theEaseUiChatScreenChatsInTheGroupOnTheSamePath() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        chatReady(phone);
        BlockingQueue<Message> lisi = new LinkedBlockingQueue<>();
        XMPPConnection lisiClient = other("u2", "654321", "pc", lisi);
        // the member picker with no mode: its confirm makes a group of the ticked people and opens it here
        phone.open(SelectmemberActivity.class);
        phone.waitMs(1500);
        phone.tap("checkbox", 0);
        phone.tap("btn_confirm", 0);
        phone.waitMs(1500);
        assertTrue(phone.top() instanceof ChatActivity);
        String group = phone.top().getIntent().getStringExtra("id");
        phone.type("input_text", "周报已交");
        phone.tap("send", 0);
        assertEquals("周报已交", body(lisi).get("msg"));
        send(lisiClient, group + "@broadcast." + Phone.chat.service, "李四", "辛苦", group);
        phone.waitMs(1500);
        assertEquals(asList("me:周报已交", "them:辛苦"), bubbles(phone));
    }

    @Test
    public void theUsersOwnGroupMessageFromAnotherDeviceIsNotTakenForANewOne() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        chatReady(phone);
        BlockingQueue<Message> lisi = new LinkedBlockingQueue<>();
        other("u2", "654321", "pc", lisi);
        other("u4", "123456", "pc", null);
        send(other("u1", "123456", "pc", null), "g1@broadcast." + Phone.chat.service, "张三", "电脑上发的", "g1");
        // The other member receiving the message shows that it was delivered. The phone, logged in
        // as the sender, still stores no conversation and raises no notification.
        assertEquals("电脑上发的", body(lisi).get("msg"));
        phone.waitMs(1500);
        assertEquals("", SharedPreferencesUtils.getParam(app, "ConversationList", ""));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(notifications).getNotification(101));
    }

    @Test
    public void theImCloudsDisconnectsAreHandledAsItTellsThem() throws Exception {
        Phone phone = new Phone();
        phone.login("13800000001", "123456");
        // Reads EMClient's private listener list by reflection and takes the last one, which the
        // test treats as the main screen's listener.
        Field field = EMClient.class.getDeclaredField("connectionListeners");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<EMConnectionListener> listeners = (List<EMConnectionListener>) field.get(EMClient.getInstance());
        EMConnectionListener mainScreens = listeners.get(listeners.size() - 1);
        mainScreens.onDisconnected(207);
        // pump runs the posted main-thread work, so the toast exists before it is read.
        phone.pump();
        assertEquals("帐号已经被移除", ShadowToast.getTextOfLatestToast());
        // Code 207 only shows a toast, and the main screen stays on top.
        assertTrue(phone.top() instanceof MainActivity);
        // Code 206 logs the user out: the login screen opens and the stored user id is cleared.
        mainScreens.onDisconnected(206);
        assertTrue(phone.waitFor(LoginActivity.class, 3000));
        assertEquals("帐号在其他设备登录,被迫下线", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.get(app, "userId", ""));
    }

    @Subscribe
    public void onWebSocketMessage(MessageBean message) {
        wsInbox.add(message);
    }

    @Test
    public void theWebSocketManagerGoesOnlineAndTradesMessagesThroughTheRelay() throws Exception {
        SPUtils.put(app, "userId", "u1");
        final BlockingQueue<String> lisi = new LinkedBlockingQueue<>();
        WebSocketClient other = new WebSocketClient(new URI(Phone.relay.url()), new Draft_10()) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                // As soon as its connection opens, the other client announces itself online as u2.
                send("{\"userId\":\"u2\",\"useType\":\"_online_user_\"}");
            }

            @Override
            public void onMessage(String message) {
                lisi.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // Waits for the handshake, so u2 is online before the app connects.
        other.connectBlocking();
        EventBus.getDefault().register(this);
        WsManager ws = WsManager.getInstance(app);
        // The app's socket field is read by reflection, so the finally block can close it.
        Field socket = WsManager.class.getDeclaredField("mSocketClient");
        socket.setAccessible(true);
        try {
            ws.initWebSocket();
            MessageBean got = null;
            // Resends every 100 ms, at most 50 times, because the app's socket may not be online
            // when the first message goes out. The first message that arrives ends the loop.
            for (int i = 0; i < 50 && got == null; i++) {
                other.send("{\"useType\":\"_msg_\",\"from\":\"u2\",\"to\":\"u1\",\"chatType\":\"friend\",\"msg\":\"在线吗\"}");
                got = wsInbox.poll(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull(got);
            // The bean is turned into a JSON tree so its msg field can be read by name.
            assertEquals("在线吗", new Gson().toJsonTree(got).getAsJsonObject().get("msg").getAsString());
            ws.sendMessage("李四", "u2", "在的", "friend", "");
            Map<?, ?> answer = new Gson().fromJson(lisi.poll(5, TimeUnit.SECONDS), Map.class);
            assertEquals("在的 u1 _msg_", answer.get("msg") + " " + answer.get("from") + " " + answer.get("useType"));
        } finally {
            EventBus.getDefault().unregister(this);
            other.close();
            ((WebSocketClient) socket.get(ws)).close();
        }
    }
}
