/*
 * Runs one chat screen for either a contact or a group, chosen by the "type" extra. initData reads
 * the peer from the intent, reloads stored history from SharedPreferences and opens a Smack Chat
 * for each kind; initView fills the header and list from that state. Sending builds a JSON map,
 * shows the bubble at once and sends on a worker thread, taking the bubble back if sending throws.
 * Incoming EventBus events are filtered by messageToUi before they are shown, and on back and on
 * pause the whole history and a conversation-list entry are written back as JSON.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.MyConversationListItimBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_chatMessageMap;
import com.caltetec.ruiHuaOA.network.XmppConnection;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.SharedPreferencesUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.packet.Message;

/**
 * 文件描述：聊天消息界面，处理实时消息，存储聊天记录，存储会话列表
 */
public class CustomChatActvity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;

    private Intent intent;
    private String toUserName;
    private String toHeadUrl;
    private String toUserId;
    private String chatType;//会话类型，"group" 为群聊

    private ListView msgListView;
    private EditText inputText;
    @Bind(R.id.send)
    Button sendMsg;
    /**
     * Found by findViewById in initView and given the send listener; it is the same R.id.send view
     * that ButterKnife binds to sendMsg.
     */
    private Button send;

    private ChatManager chatManager;
    private Chat singleChat;//单聊消息
    private Chat groupChat;//群聊消息

    private MessageAdapter msgAdapter;
    /**
     * Backs the adapter: holds the restored history plus every bubble added on this screen, and
     * saveChateRecord serializes it whole.
     */
    private List<ChatMessage> msgList = new ArrayList<ChatMessage>();
    private List<MyConversationListItimBean> conversationList = new ArrayList<>();

    private String chatJson;//聊天消息json字符串
    private String conversationJson;//会话列表json字符串
    private String content;//发送的信息内容
    /**
     * Shared state: sending clears and refills it for each outgoing message, and onMessage
     * replaces it with the incoming event's map, which messageToUi then reads its chat type from.
     */
    private Map messageBody;//消息实体

    /**
     * getExtras() is used without a check, so the intent must carry extras; each missing key falls
     * back to an empty string. Both chats are created whatever the type is: for id "42" the single
     * chat targets "42@" plus SERVER_NAME and the group chat "42@broadcast." plus SERVER_NAME, and
     * the send listener picks one.
     */
    @Override
    protected void initData() {
        intent = getIntent();
        toUserName = intent.getExtras().getString("name", "");
        toHeadUrl = intent.getExtras().getString("icon", "");
        toUserId = intent.getExtras().getString("id", "");
        chatType = intent.getExtras().getString("type", "");
        messageBody = new HashMap<>();

        //判断是否有聊天记录，有则载入
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(this, "ChatRecrod_ID" + toUserId, ""))) {
            chatJson = (String) SharedPreferencesUtils.getParam(this, "ChatRecrod_ID" + toUserId, "");
            msgList.addAll((Collection<ChatMessage>) new Gson().fromJson(chatJson, new TypeToken<List<ChatMessage>>() {
            }.getType()));
        }

        //获取聊天消息全局管理类
        chatManager = XmppConnection.getConnection().getChatManager();
        //单聊
        singleChat = chatManager.createChat(toUserId + "@" + XmppConnection.SERVER_NAME, null);
        //群聊
        groupChat = chatManager.createChat(toUserId + "@" + "broadcast." + XmppConnection.SERVER_NAME, null);
    }

    /**
     * Reads toUserName, toHeadUrl and msgList, which initData sets, so it must run after initData;
     * selecting the adapter's count scrolls restored history to its end.
     */
    @Override
    protected void initView() {
        mTvHeadTitle.setText(toUserName);//设置标题

        mIvBack.setImageResource(R.drawable.iv_back);

        //右上角按钮设置
        mTvHeadRight.setBackgroundResource(R.drawable.chat_geren_defult);
        // The header's right button leads to the contact or group details, depending on chatType.
        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChatDetails();
            }
        });

        inputText = (EditText) findViewById(R.id.input_text);
        send = (Button) findViewById(R.id.send);
        msgListView = (ListView) findViewById(R.id.msg_list_view);
        msgAdapter = new MessageAdapter(this, R.layout.item_custom_chat, msgList);
        msgListView.setAdapter(msgAdapter);

        msgListView.setSelection(msgAdapter.getCount());

        // The listener goes on the button looked up here, not on the ButterKnife-bound sendMsg
        // field.
        send.setOnClickListener(sendMsgButtonListrner);

    }

    /**
     * Runs on the UI thread. The local bubble is added without waiting for the worker, and notSent
     * removes it only if sendMessage throws.
     */
    View.OnClickListener sendMsgButtonListrner = new View.OnClickListener() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public void onClick(View v) {
            // 获得输入框中的内容
            content = inputText.getText().toString();

            // With no chat type or no text, nothing happens at all, not even the local bubble.
            if (!TextUtils.isEmpty(chatType) && !TextUtils.isEmpty(content)) {
                //显示在自己屏幕上的消息实体
                final ChatMessage myMsg = new ChatMessage(content, ChatMessage.TYPE_SENT,
                        SPUtils.get(MyApplication.mContext, "userIcon", "").toString());
                // The sender address is the stored userId at SERVER_NAME with the resource
                // "mobileClient"; the recipient comes from the Chat the message is sent through.
                final Message msg = new Message();
                msg.setFrom(SPUtils.get(MyApplication.mContext, "userId", "").toString() + "@" + XmppConnection.SERVER_NAME + "/mobileClient");  //xxx@localhost/zzz
                msg.setType(Message.Type.chat);

                // Only the exact value "group" selects the group branch; any other nonempty type,
                // such as "friend", is sent as a single chat.
                if (chatType.equals("group")) {//群聊
                    //封装消息实体
                    messageBody.clear();
                    // On top of the fields both branches share, group bodies carry the group id,
                    // icon and name, and xmppChatType "group"; messageToUi tells the kinds apart
                    // by that key.
                    messageBody.put("groupId", toUserId);
                    messageBody.put("groupIcon", toHeadUrl);
                    messageBody.put("groupName", toUserName);
                    messageBody.put("bodyType", "txt");
                    messageBody.put("fromPortrait", SPUtils.get(MyApplication.mContext, "userIcon", "").toString());
                    messageBody.put("fromUserName", SPUtils.get(MyApplication.mContext, "username", "").toString());
                    messageBody.put("toPortrait", toHeadUrl);
                    messageBody.put("toUserName", toUserName);
                    messageBody.put("xmppChatType", "group");
                    messageBody.put("msg", content);
                    // Milliseconds since the epoch at the moment of sending.
                    messageBody.put("timeStamp", System.currentTimeMillis());
                    msg.setBody(new Gson().toJson(messageBody));

                    // 判断内容是否为空，不为空则发送
                    if (!TextUtils.isEmpty(content)) {
                        //发送消息
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Sending runs on its own thread because Android does not allow
                                // network I/O on the main thread. A failed send takes the local
                                // bubble back.
                                try {
                                    // Goes through the broadcast chat created in initData.
                                    groupChat.sendMessage(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    notSent(myMsg);
                                }
                            }
                        }).start();
                    }
                } else {//单聊
                    //封装消息实体
                    messageBody.clear();
                    messageBody.put("bodyType", "txt");
                    messageBody.put("fromPortrait", SPUtils.get(MyApplication.mContext, "userIcon", "").toString());
                    messageBody.put("fromUserName", SPUtils.get(MyApplication.mContext, "username", "").toString());
                    messageBody.put("toPortrait", toHeadUrl);
                    messageBody.put("toUserName", toUserName);
                    messageBody.put("xmppChatType", "friend");
                    messageBody.put("msg", content);
                    messageBody.put("timeStamp", System.currentTimeMillis());
                    msg.setBody(new Gson().toJson(messageBody));

                    // 判断内容是否为空，不为空则发送
                    if (!TextUtils.isEmpty(content)) {
                        //发送消息
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Same off-main-thread send as the group branch.
                                try {
                                    // Goes through the chat addressed to the peer's own JID.
                                    singleChat.sendMessage(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    notSent(myMsg);
                                }
                            }
                        }).start();
                    }

                }

                // The worker may already be running, but notSent posts its removal to the UI
                // thread, so the removal cannot run before this add has finished.
                msgList.add(myMsg); // 添加一条新消息
                msgAdapter.notifyDataSetChanged();// 当有新消息时，刷新ListView中的显示
                msgListView.setSelection(msgList.size());// 将ListView定位到最后一行

                // Clearing the input prevents the same text from being sent again by another tap.
                inputText.setText("");// 清空输入框中的内容

            }
        }
    };

    /**
     * Called from a worker thread, so the list, adapter and toast changes are posted to the UI
     * thread; it removes exactly the bubble that was passed in.
     */
    private void notSent(final ChatMessage myMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                msgList.remove(myMsg);
                msgAdapter.notifyDataSetChanged();
                ToastUtils.showShortToast(CustomChatActvity.this, "发送失败");
            }
        });
    }

    /**
     * Does nothing when chatType is empty. Otherwise it opens group or contact details and
     * finishes this screen, skipping the back button's saves; the saves in onPause still run as
     * the activity finishes.
     */
    private void toChatDetails() {
        if (!TextUtils.isEmpty(chatType)) {
            if (chatType.equals("group")) {
                startActivity(new Intent(this, GroupDetailActivity.class)//群组详情
                        .putExtra("groupName", toUserName)
                        .putExtra("groupId", toUserId));
                finish();
            } else {
                startActivity(new Intent(this, SingleInfoActivity.class)//联系人
                        .putExtra("name", toUserName)
                        .putExtra("icon", toHeadUrl));
                finish();
            }
        }
    }

    /*接收消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent_chatMessageMap message) {
        // Delivered on the main thread, so messageToUi can update the adapter directly.
        messageBody = message.messageBody;
        messageToUi(messageBody);
        Log.i("chat", "聊天界面收到消息.............");
    }

    /*消息显示*/
    private void messageToUi(Map messageMap) {
        // Expects an xmppChatType key in the map; "friend" selects the single-chat check, and any
        // other nonempty value is handled as a group message.
        if (!TextUtils.isEmpty(messageMap.get("xmppChatType").toString())) {
            if (messageBody.get("xmppChatType").toString().trim().equals("friend")) {//单聊消息
                // A single-chat message is shown only when it comes from this peer to the current
                // user, e.g. from "7" and to "42" with toUserId "7" and stored userId "42".
                if (messageMap.get("from").equals(toUserId) && messageMap.get("to").equals(SPUtils.get(MyApplication.mContext, "userId", "").toString())) {
                    msgList.add(new ChatMessage(messageMap.get("msg").toString(), ChatMessage.TYPE_RECEIVED, toHeadUrl));
                    msgAdapter.notifyDataSetChanged();
                    msgListView.setSelection(msgList.size());
                }

            } else {//群聊消息
                // Only messages of this group are shown. One is skipped when from and to both equal
                // the current userId, e.g. from "42", to "42" with userId "42".
                if (toUserId.equals(messageMap.get("groupId")) && (!messageMap.get("from").equals(messageMap.get("to")) || !messageMap.get("to").equals(SPUtils.get(MyApplication.mContext, "userId", "").toString()))) {

                    // Group bubbles use the sender's portrait from the message body, not
                    // toHeadUrl, because several members share one screen.
                    msgList.add(new ChatMessage(messageMap.get("msg").toString(), ChatMessage.TYPE_RECEIVED, messageMap.get("fromPortrait").toString()));
                    msgAdapter.notifyDataSetChanged();
                    msgListView.setSelection(msgList.size());

                }
            }

        }
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.actvity_custom_chat;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the back-image click once the superclass has set up the
        // activity.
        ButterKnife.bind(this);
        // Registration happens only here; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Saves the history before the conversation entry, then finishes; onPause runs the same two
     * saves again as the activity finishes.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        saveChateRecord();
        saveConversation();
        finish();
    }

    //存储会话列表
    private void saveConversation() {
        // With no messages nothing is saved, so opening and leaving an empty chat adds no
        // conversation entry.
        if (msgList.size() > 0) {

            // The entry's preview is the last message's content, and its time is the save time
            // formatted as month-day hour:minute, not the time of that message.
            MyConversationListItimBean item = new MyConversationListItimBean(toHeadUrl, toUserName,
                    msgList.get(msgList.size() - 1).getContent(),
                    new SimpleDateFormat("MM-dd HH:mm").format(new Date(System.currentTimeMillis())), toUserId, chatType, "");
            conversationList = new ArrayList<>();

            if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(this, "ConversationList", ""))) {
                conversationJson = (String) SharedPreferencesUtils.getParam(this, "ConversationList", "");
                conversationList = new Gson().fromJson(conversationJson, new TypeToken<List<MyConversationListItimBean>>() {
                }.getType());

                for (int i = 0; i < conversationList.size(); i++) {
                    // An entry for this peer is replaced in place, keeping its position; e.g. with
                    // entries for ids "3", "7" and "9" and toUserId "7", index 1 is swapped and
                    // the order stays the same.
                    if (conversationList.get(i).getUserId().equals(toUserId)) {//已有该会话，原位置替换为最新
                        conversationList.remove(i);
                        conversationList.add(i, item);
                        conversationJson = new Gson().toJson(conversationList);
                        SharedPreferencesUtils.setParam(this, "ConversationList", conversationJson);

                        // Returns after the first match, so only the first entry with this id is
                        // updated.
                        return;
                    }
                }

                // A peer not yet in the list is appended, so new conversations go to the end.
                conversationList.add(item);//没有相同，加入列表尾部
                conversationJson = new Gson().toJson(conversationList);
                SharedPreferencesUtils.setParam(this, "ConversationList", conversationJson);


            } else {
                conversationList.clear();
                conversationList.add(item);
                conversationJson = new Gson().toJson(conversationList);
                SharedPreferencesUtils.setParam(this, "ConversationList", conversationJson);
            }


        }
    }

    //存储聊天记录
    private void saveChateRecord() {
        // Writes the whole list, restored history included, over the previous value for this peer;
        // an empty list leaves any stored record unchanged.
        if (msgList.size() > 0) {
            chatJson = new Gson().toJson(msgList);
            SharedPreferencesUtils.setParam(this, "ChatRecrod_ID" + toUserId, chatJson);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause covers leaving by the system back key, by toChatDetails or by going to
        // the background, none of which goes through onClick.
        saveChateRecord();
        saveConversation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so no further events reach this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
