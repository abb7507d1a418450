/*
 * Runs the XMPP chat session as an Android service. When the service is started, a background
 * thread logs in with the stored credentials and, if authenticated, registers a packet listener.
 * Each incoming message body is parsed from JSON into a map, and system messages are dropped. The
 * rest are merged into the stored conversation list and the per-chat history in shared
 * preferences, raise a notification, and are then posted as a sticky event. A connection listener
 * registered after login reacts to a "conflict" stream error by wiping the stored login data and
 * opening the login screen. The msgList, conversationList, JSON string and messageBody fields are
 * reused from one message to the next.
 */
package com.caltetec.ruiHuaOA.network;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.MyConversationListItimBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_chatMessageMap;
import com.caltetec.ruiHuaOA.ui.chat.ChatMessage;
import com.caltetec.ruiHuaOA.ui.login.LoginActivity;
import com.caltetec.ruiHuaOA.ui.main.mainactivity.MainActivity;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StreamError;

/**
 * 聊天消息服务
 */
public class ChatMessageService extends Service {
    /**
     * Every chat notification uses this id, so each new one replaces the previous one instead of
     * stacking.
     */
    public static int CHAT_MESSAGE_SERVICE_NOTIFY_ID = 101;
    Notification notification;
    private ChatManager chatManager;
    /**
     * Shared across messages: it holds whichever chat history was last loaded or written, so each
     * branch below must reload or clear it before appending.
     */
    private List<ChatMessage> msgList = new ArrayList();//聊天消息列表
    private List<MyConversationListItimBean> conversationList = new ArrayList();
    private String chatJson;
    private String conversationJson;
    /**
     * Reset to an empty map on each start command, then replaced by every parsed incoming message.
     */
    private Map messageBody;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Registered only after a successful login; of the callbacks, only the error-close handler
     * does anything.
     */
    private void initConnectionListener() {
        XmppConnection.getConnection().addConnectionListener(new ConnectionListener() {
            public void connectionClosed() {
            }

            // Acts only on an XMPPException that carries a stream error; other errors and plain
            // closes are ignored.
            public void connectionClosedOnError(Exception e) {
                // 连接错误处理
                if (e instanceof XMPPException) {
                    XMPPException xe = (XMPPException) e;
                    final StreamError error = xe.getStreamError();
                    if (error != null) {
                        // 获取错误代码
                        String errorCode = error.getCode();
                        Log.v("IMXmppManager", "连接断开，错误码" + errorCode);

                        //该用户已在其它设备登录
                        if (errorCode.equalsIgnoreCase("conflict")) {
                            Intent intent = new Intent();
                            intent.setAction("exit_app");
                            getApplication().sendBroadcast(intent);
                            SPUtils.clear(getApplicationContext());
                            SharedPreferencesUtils.clear(getApplicationContext());
                            SharedPreferences sharedPreferences = ChatMessageService.this.getSharedPreferences("user",
                                    Context.MODE_PRIVATE); //私有数据
                            SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                            editor.putBoolean("hadlogin",false);
                            editor.commit();//提交修改
                            Looper.getMainLooper();
                            // Toasts need a looper thread, so the message is posted to the main
                            // looper whatever thread delivers this callback.
                            new Handler(MyApplication.mContext.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MyApplication.mContext, "您的账号已在其他设备登录！", Toast.LENGTH_LONG).show();
                                }
                            });
                            // Stops this service, then opens the login screen. The new-task flag
                            // is required because the start comes from a non-activity context.
                            getApplicationContext().stopService(new Intent().setClass(getApplicationContext(), ChatMessageService.class));
                            MyApplication.mContext.startActivity(new Intent(MyApplication.mContext, LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                }
            }

            public void reconnectingIn(int arg0) {
            }

            public void reconnectionSuccessful() {
            }

            public void reconnectionFailed(Exception arg0) {
            }
        });
    }

    /**
     * 用用户名密码登陆聊天服务器
     */
    private void loginChateService() {
        // Closes any earlier connection before logging in with the stored userId and userPassword
        // values.
        XmppConnection.closeConnection();
        try {
            //登陆
            XmppConnection.getConnection().login(
                    SPUtils.get(MyApplication.mContext, "userId", "").toString(),
                    SPUtils.get(MyApplication.mContext, "userPassword", "").toString());
            //设置自己的在线
            Presence presence = new Presence(Presence.Type.available);
            // Sending an available presence marks this user as online to the server.
            XmppConnection.getConnection().sendPacket(presence);
            Log.i("yu", "聊天服务器登录成功...........");
            // Reached only if login did not throw; on failure the error is only logged, and the
            // authentication check in onStartCommand keeps the packet listener from being added.
            initConnectionListener();
        } catch (Exception e) {
            Log.i("yu", "聊天服务器登录失败..........." + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * 接收聊天消息的监听器
     */
    private void initChatListener() {
        // The null filter delivers every packet, so the type check below discards anything that is
        // not a Message.
        XmppConnection.getConnection().addPacketListener(new PacketListener() {
            @Override
            public void processPacket(Packet packet) {
                if (!(packet instanceof Message)) {
                    return;
                }
                Message message = (Message) packet;
                Map body;
                try {
                    body = new Gson().fromJson(message.getBody(), Map.class);//json字符串转map
                } catch (JsonParseException e) {
                    Log.i("yu", "消息解析失败..........." + e.getMessage());
                    return;
                }
                // Drops a message whose body parsed to null or lacks xmppChatType, or that has no
                // sender or recipient address.
                if (body == null || body.get("xmppChatType") == null
                        || message.getFrom() == null || message.getTo() == null) {
                    return;
                }
                messageBody = body;
                if (!messageBody.get("xmppChatType").toString().equals("sys_me")) {//过滤系统消息
                    // Addresses are cut at the first "@", so "u123@host/res" becomes "u123". This
                    // matches the stored userId and the ChatRecrod_ID key suffixes.
                    messageBody.put("from", message.getFrom().split("@")[0]);
                    messageBody.put("to", message.getTo().split("@")[0]);
                    Log.i("yu", "消息服务收到消息...已过滤系统消息....................." + messageBody.toString());
                    try {
                        // A missing key such as msg or fromPortrait makes toString throw a
                        // NullPointerException. Such a message is logged and is not posted as an
                        // event.
                        popupnotification(messageBody);
                    } catch (RuntimeException e) {
                        Log.i("yu", "消息处理失败..........." + e.getMessage());
                        return;
                    }
                    // Posted sticky so that a subscriber registering later still receives the most
                    // recent message.
                    EventBus.getDefault().postSticky(new MessageEvent_chatMessageMap(messageBody));
                }
            }
        }, null);
    }
    /**
     * 用于接收到消息后发送通知
     *
     * @param messageBody
     */
    private void popupnotification(Map messageBody) {//xmppChatType (群聊：group 单聊：friend)
        // Reads the stored ConversationList JSON and takes one of three paths. If the sender's
        // conversation exists, it updates that entry and its history. If the list is non-empty but
        // has no match, it appends a new entry. If the stored list is empty, it starts the list.
        // Types other than group or friend change nothing.
        Boolean conversationFlag = false;//会话列表中是否已存在发消息者的标记
        // A non-empty stored string is parsed into the conversation list, replacing whatever the
        // field held before.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(ChatMessageService.this, "ConversationList", ""))) {
            conversationJson = (String) SharedPreferencesUtils.getParam(ChatMessageService.this, "ConversationList", "");
            conversationList = new Gson().fromJson(conversationJson, new TypeToken<List<MyConversationListItimBean>>() {//将会话列表json字符串转成bean对象
            }.getType());
            if (messageBody.get("xmppChatType").toString().equals("group")) {
                // Group messages are matched on groupId, not on the sender, and messages whose
                // from equals the current userId are skipped.
                if (!messageBody.get("from").equals(SPUtils.get(MyApplication.mContext, "userId", "").toString())) {//过滤自己发出的消息
                    for (int i = 0; i < conversationList.size(); i++) {//遍历会话列表
                        if (messageBody.get("groupId").equals(conversationList.get(i).getUserId())) {//如果发消息者存在于会话列表
                            // The history key is "ChatRecrod_ID" plus the group id. The stored
                            // list is loaded, the received message is appended, and the whole list
                            // is written back.
                            chatJson = (String) SharedPreferencesUtils.getParam(ChatMessageService.this,
                                    "ChatRecrod_ID" + messageBody.get("groupId"), "");//取对应groupId的聊天记录
                            msgList = new Gson().fromJson(chatJson, new TypeToken<List<ChatMessage>>() {//将聊天记录表json字符串转成bean对象
                            }.getType());
                            msgList.add(new ChatMessage(messageBody.get("msg").toString(), ChatMessage.TYPE_RECEIVED,
                                    messageBody.get("fromPortrait").toString()));//插入新消息
                            chatJson = new Gson().toJson(msgList);//将聊天记录表对象转json字符串
                            SharedPreferencesUtils.setParam(ChatMessageService.this,//覆盖对应key的聊天记录
                                    "ChatRecrod_ID" + messageBody.get("groupId"), chatJson);

                            // Replacing the entry at the same index keeps the conversation's
                            // position. The time is formatted as month-day and hour:minute, and
                            // the last field is always "1".
                            conversationList.remove(i);//移除会话列表中已有的conversation
                            conversationList.add(i, new MyConversationListItimBean(messageBody.get("groupIcon").toString(),
                                    messageBody.get("groupName").toString(), messageBody.get("msg").toString(),
                                    new SimpleDateFormat("MM-dd HH:mm").format(new Date(System.currentTimeMillis())),
                                    messageBody.get("groupId").toString(), messageBody.get("xmppChatType").toString(),
                                    "1"));//插入最新的conversation
                            conversationJson = new Gson().toJson(conversationList);//将会话列表对象转成json字符串
                            SharedPreferencesUtils.setParam(ChatMessageService.this, "ConversationList", conversationJson);//更新会话列表
                            Log.i("yu", "群聊消息....发消息者存在于会话列表插入完毕.............");
                            conversationFlag = true;//会话列表中已存在发消息者
                            activateNotification();//弹出通知栏
                            // Only the first conversation whose id matches is updated.
                            break;
                        }
                    }
                }
            } else if (messageBody.get("xmppChatType").toString().equals("friend")) {
                // Friend messages are matched on the sender id, which is also the suffix of their
                // history key.
                for (int i = 0; i < conversationList.size(); i++) {
                    // Uses the same load, append and save steps as the group branch, but keyed by
                    // from and titled with fromUserName.
                    if (messageBody.get("from").equals(conversationList.get(i).getUserId())) {
                        chatJson = (String) SharedPreferencesUtils.getParam(ChatMessageService.this,
                                "ChatRecrod_ID" + messageBody.get("from"), "");
                        msgList = new Gson().fromJson(chatJson, new TypeToken<List<ChatMessage>>() {
                        }.getType());
                        msgList.add(new ChatMessage(messageBody.get("msg").toString(), ChatMessage.TYPE_RECEIVED,
                                messageBody.get("fromPortrait").toString()));
                        chatJson = new Gson().toJson(msgList);
                        SharedPreferencesUtils.setParam(ChatMessageService.this,
                                "ChatRecrod_ID" + messageBody.get("from"), chatJson);

                        conversationList.remove(i);
                        conversationList.add(i, new MyConversationListItimBean(messageBody.get("fromPortrait").toString(),
                                messageBody.get("fromUserName").toString(), messageBody.get("msg").toString(),
                                new SimpleDateFormat("MM-dd HH:mm").format(new Date(System.currentTimeMillis())),
                                messageBody.get("from").toString(), messageBody.get("xmppChatType").toString(),
                                "1"));
                        conversationJson = new Gson().toJson(conversationList);
                        SharedPreferencesUtils.setParam(ChatMessageService.this, "ConversationList", conversationJson);
                        Log.i("yu", "单聊消息....发消息者存在于会话列表插入完毕.............");
                        conversationFlag = true;
                        activateNotification();
                        break;
                    }
                }
            }
            // With no matching entry, the new conversation is appended at the end of the list. Its
            // history key is overwritten with a one-message list.
            if (!conversationFlag) {
                if (messageBody.get("xmppChatType").toString().equals("group")) {
                    // The own-message filter is repeated here because the flag also stays false
                    // when the earlier group branch skipped the message.
                    if (!messageBody.get("from").equals(SPUtils.get(MyApplication.mContext, "userId", "").toString())) {//过滤自己发出的消息
                        conversationList.add(new MyConversationListItimBean(messageBody.get("groupIcon").toString(),
                                messageBody.get("groupName").toString(), messageBody.get("msg").toString(),
                                new SimpleDateFormat("MM-dd HH:mm").format(new Date(System.currentTimeMillis())),
                                messageBody.get("groupId").toString(), messageBody.get("xmppChatType").toString(),
                                "1"));//插入最新的conversation
                        msgList.clear();//如果不清空则会把上一个会话用户的聊天记录也插入本次聊天记录
                        msgList.add(new ChatMessage(messageBody.get("msg").toString(), ChatMessage.TYPE_RECEIVED, messageBody.get("fromPortrait").toString()));
                        chatJson = new Gson().toJson(msgList);//将聊天记录表对象转json字符串
                        SharedPreferencesUtils.setParam(ChatMessageService.this,//覆盖对应key的聊天记录
                                "ChatRecrod_ID" + messageBody.get("groupId"), chatJson);
                        conversationJson = new Gson().toJson(conversationList);//将会话列表对象转成json字符串
                        SharedPreferencesUtils.setParam(ChatMessageService.this, "ConversationList", conversationJson);//更新会话列表
                        activateNotification();//弹出通知栏
                    }
                } else if (messageBody.get("xmppChatType").toString().equals("friend")) {
                    // The friend entry uses the sender's portrait and name, and its id is the
                    // sender id.
                    conversationList.add(new MyConversationListItimBean(messageBody.get("fromPortrait").toString(),
                            messageBody.get("fromUserName").toString(), messageBody.get("msg").toString(),
                            new SimpleDateFormat("MM-dd HH:mm").format(new Date(System.currentTimeMillis())),
                            messageBody.get("from").toString(), messageBody.get("xmppChatType").toString(),
                            "1"));
                    msgList.clear();
                    msgList.add(new ChatMessage(messageBody.get("msg").toString(), ChatMessage.TYPE_RECEIVED, messageBody.get("fromPortrait").toString()));
                    chatJson = new Gson().toJson(msgList);
                    SharedPreferencesUtils.setParam(ChatMessageService.this, "ChatRecrod_ID" + messageBody.get("from"), chatJson);
                    conversationJson = new Gson().toJson(conversationList);
                    SharedPreferencesUtils.setParam(ChatMessageService.this, "ConversationList", conversationJson);
                    activateNotification();
                }
            }
        } else {//会话列表为空
            // Reached when no conversation list is stored yet; the first message creates the list
            // entry and the chat history.
            if (messageBody.get("xmppChatType").toString().equals("friend")) {
                conversationList.add(new MyConversationListItimBean(messageBody.get("fromPortrait").toString(),
                        messageBody.get("fromUserName").toString(), messageBody.get("msg").toString(),
                        new SimpleDateFormat("MM-dd HH:mm").format(new Date(System.currentTimeMillis())),
                        messageBody.get("from").toString(), messageBody.get("xmppChatType").toString(),
                        "1"));//插入最新的conversation
                conversationJson = new Gson().toJson(conversationList);//将会话列表对象转成json字符串
                SharedPreferencesUtils.setParam(ChatMessageService.this, "ConversationList", conversationJson);//更新会话列表
                msgList.add(new ChatMessage(messageBody.get("msg").toString(), ChatMessage.TYPE_RECEIVED, messageBody.get("fromPortrait").toString()));
                chatJson = new Gson().toJson(msgList);//将聊天记录表对象转json字符串
                SharedPreferencesUtils.setParam(ChatMessageService.this, "ChatRecrod_ID" + messageBody.get("from"), chatJson);//覆盖对应key的聊天记录
                activateNotification();//弹出通知栏
            } else if (messageBody.get("xmppChatType").toString().equals("group")
                    && !messageBody.get("from").equals(SPUtils.get(MyApplication.mContext, "userId", "").toString())) {//过滤自己发出的消息
                conversationList.add(new MyConversationListItimBean(messageBody.get("groupIcon").toString(),
                        messageBody.get("groupName").toString(), messageBody.get("msg").toString(),
                        new SimpleDateFormat("MM-dd HH:mm").format(new Date(System.currentTimeMillis())),
                        messageBody.get("groupId").toString(), messageBody.get("xmppChatType").toString(),
                        "1"));//插入最新的conversation
                conversationJson = new Gson().toJson(conversationList);//将会话列表对象转成json字符串
                SharedPreferencesUtils.setParam(ChatMessageService.this, "ConversationList", conversationJson);//更新会话列表
                msgList.add(new ChatMessage(messageBody.get("msg").toString(), ChatMessage.TYPE_RECEIVED, messageBody.get("fromPortrait").toString()));
                chatJson = new Gson().toJson(msgList);//将聊天记录表对象转json字符串
                SharedPreferencesUtils.setParam(ChatMessageService.this,//覆盖对应key的聊天记录
                        "ChatRecrod_ID" + messageBody.get("groupId"), chatJson);
                activateNotification();//弹出通知栏
            }
        }
    }
    /**
     * 创建通知栏
     */
    private void activateNotification() {
        // Uses the default sound, vibration and lights, closes when tapped, and shows fixed text
        // rather than the message content.
        notification = new Notification.Builder(ChatMessageService.this)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true)
                .setContentTitle(getApplicationContext().getString(R.string.app_name))
                .setContentText("你收到1条新消息").build();
        //点击通知打开主界面
        Intent intent = new Intent(this, MainActivity.class);
        // Request code 0 and flags 0 mean each notification reuses the same pending intent to
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification.contentIntent = pendingIntent;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing the one fixed id replaces any chat notification that is still showing.
        manager.notify(CHAT_MESSAGE_SERVICE_NOTIFY_ID, notification);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread, and Android forbids network calls there, so
        // login happens on a new thread.
        messageBody = new HashMap();
        new Thread() {
            @Override
            public void run() {
                loginChateService();//登录聊天服务器
                // The packet listener is added only when login left the connection authenticated.
                if (XmppConnection.getConnection().isAuthenticated()) {
                    initChatListener();//接收聊天消息的监听器
                }
            }
        }.start();
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        // The connection is closed when the service is destroyed, which also happens on the
        // conflict path after stopService.
        XmppConnection.closeConnection();
        super.onDestroy();
    }
}
