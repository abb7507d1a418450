/*
 * Keeps one WebSocket chat client per process and opens it on a background thread through
 * initWebSocket. Once the handshake succeeds, login sends an online announcement carrying the
 * stored user id. Each incoming text frame becomes a MessageBean posted on the EventBus.
 * sendMessage builds a text-chat frame and sends it only while the socket is open. It reuses the
 * map that login creates, so initWebSocket must run and the connection must open before it is
 * called.
 */
package com.caltetec.ruiHuaOA.network;

import android.content.Context;
import android.util.Log;

import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.MessageBean;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.Utils;
import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_10;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 利用webSock实现即时通讯
 * */
public class WsManager {
    private final String TAG = "yu....." + getClass().getSimpleName();
    private static WsManager mInstance;
    private static Context mcontext = null;
    private WebSocketClient mSocketClient;
    private Map jsonMap;
    private static final int CONNECT_TIMEOUT = 5000;//连接超时时长
    private static final int FRAME_QUEUE_SIZE = 5;

    /**
     * Read once when the class is initialized, so a changed wsUrl setting only takes effect in a
     * new process.
     */
    private static final String URL = MyApplication.settings.getProperty("wsUrl", "ws://203.0.113.10:8670/");
    /**
     * Double-checked locking creates the single instance; only the first caller's context is
     * stored, and later contexts are ignored.
     */
    public static WsManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if (mInstance == null) {
                    mInstance = new WsManager();
                    mcontext =context;
                }
            }
        }
        return mInstance;
    }

    public void initWebSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The callbacks below run on the library's own connection thread, not on the
                    // thread started here.
                    mSocketClient = new WebSocketClient(new URI(URL),new Draft_10()) {
                        @Override
                        public void onOpen(ServerHandshake handshakedata) {
                            Log.i(TAG, "打开通道"+handshakedata.getHttpStatus());
                            login();
                        }

                        @Override
                        public void onMessage(String message) {
                            Log.i(TAG, "接收消息"+message);
                            receiveMessage(message);
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            Log.i(TAG, "通道关闭");
                        }

                        @Override
                        public void onError(Exception ex) {
                            Log.d(TAG, "链接错误");
                        }
                    };
                    // connect() returns without waiting; login happens later from onOpen, once the
                    // handshake completes.
                    mSocketClient.connect();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
//接收消息
    private void receiveMessage(String message){

        // Gson fills MessageBean fields by matching JSON keys; subscribers receive the post on
        // this socket thread unless they choose another thread mode.
        MessageBean mmessage = new Gson().fromJson(message, MessageBean.class);
        EventBus.getDefault().post(mmessage);
    }
    private void login() {
        //上线登录 广播
        jsonMap=new HashMap();
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored.
        jsonMap.put("userId",SPUtils.get(MyApplication.mContext,"userId","").toString());
        jsonMap.put("useType","_online_user_");
        mSocketClient.send(Utils.mapToJson(jsonMap));
    }

    /**
     * 发送消息
     * @param toUsername 名称
     * @param toUserId   ID
     * @param msg    消息
     * @param chatType  类型(单聊 or群组)
     * @param toHeadUrl 头像地址
     *
     * */
    public void sendMessage(String toUsername,String toUserId,String msg,String chatType,String toHeadUrl) {
        // If the socket is not open, the message is dropped silently, with no queueing or retry.
        if (this.mSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN) {
            // The map is shared with login, so clearing it stops the userId key from that frame
            // leaking into this one.
            jsonMap.clear();
            jsonMap.put("toUserName",toUsername);
            // The time uses the device's default time zone, in 24-hour format.
            jsonMap.put("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            jsonMap.put("sendStatus","0");
            jsonMap.put("longitude", "0");
            jsonMap.put("latitude", "0");
            jsonMap.put("type", "txt");
            jsonMap.put("from", SPUtils.get(MyApplication.mContext, "userId", "").toString());
            jsonMap.put("useType", "_msg_");
            jsonMap.put("chatType", chatType);
            jsonMap.put("duration", "0");
            jsonMap.put("isSendSuccess", "false");//是否发送成功
            jsonMap.put("msg",msg);
            jsonMap.put("toPortrait",toHeadUrl);
            jsonMap.put("to",toUserId);
            mSocketClient.send(Utils.mapToJson(jsonMap));
            // The logged JSON comes from a second serialization of the same map.
            Log.i(TAG, "JSON转换并发送......发送消息...."+new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date())+Utils.mapToJson(jsonMap));
        }
    }

}
