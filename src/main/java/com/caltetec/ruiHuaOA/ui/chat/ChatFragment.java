/*
 * Runs one single or group XMPP chat page. onCreateView reads the peer from the arguments,
 * restores the stored history into msgList and opens a Smack chat to the peer's address. send
 * shows the message at once and sends a JSON body on a background thread, removing the message
 * again if sending throws. Incoming messages arrive as EventBus events between registration in
 * onCreateView and unregistration in onDestroyView, and are filtered by chat type and ids. save
 * writes the history and this chat's conversation list entry on pause and on back.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.MyConversationListItimBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_chatMessageMap;
import com.caltetec.ruiHuaOA.network.XmppConnection;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.packet.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat page hosted by ChatActivity, on the XMPP path of CustomChatActvity. Arguments: "chatType"
 * 1 (single) or 2 (group), "userId" (the peer or the group), "name", and for a single chat
 * "to_user_id", "to_headportrait", "to_username".
 */
public class ChatFragment extends Fragment {
    /**
     * chatType is the text "friend" or "group"; it picks the address form, is sent as xmppChatType
     * and is matched against incoming events.
     */
    private String toUserId, toUserName, toHeadUrl, chatType;
    /**
     * Backs the adapter and is saved as history; it is only changed on the main thread, with send
     * failures posted back through the list view.
     */
    private final List<ChatMessage> msgList = new ArrayList<>();
    private MessageAdapter msgAdapter;
    private ListView msgListView;
    private EditText inputText;
    private Chat chat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.actvity_custom_chat, container, false);
        Bundle args = getArguments();
        // Any chatType argument other than 2, including a missing one, means a single chat.
        chatType = args.getInt("chatType", 1) == 2 ? "group" : "friend";
        // to_user_id wins when present; otherwise userId is taken as the peer or group id.
        toUserId = args.getString("to_user_id", args.getString("userId"));
        toUserName = args.getString("to_username", args.getString("name", ""));
        toHeadUrl = args.getString("to_headportrait", "");
        String json = (String) SharedPreferencesUtils.getParam(getContext(), "ChatRecrod_ID" + toUserId, "");
        if (!TextUtils.isEmpty(json)) {
            List<ChatMessage> history = new Gson().fromJson(json, new TypeToken<List<ChatMessage>>() {
            }.getType());
            msgList.addAll(history);
        }
        ImageView back = (ImageView) view.findViewById(R.id.iv_back);
        back.setImageResource(R.drawable.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) view.findViewById(R.id.tv_head_title)).setText(toUserName);
        view.findViewById(R.id.tv_head_right).setVisibility(View.GONE);
        inputText = (EditText) view.findViewById(R.id.input_text);
        msgListView = (ListView) view.findViewById(R.id.msg_list_view);
        msgAdapter = new MessageAdapter(getContext(), R.layout.item_custom_chat, msgList);
        msgListView.setAdapter(msgAdapter);
        msgListView.setSelection(msgAdapter.getCount());
        view.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(inputText.getText().toString());
            }
        });
        // Example: toUserId 123 gives 123@ plus SERVER_NAME for a single chat and 123@broadcast.
        // plus SERVER_NAME for a group. The first getConnection call in the process also connects,
        // on this thread. No listener is passed, and incoming messages reach this page through
        // onMessage instead.
        String domain = chatType.equals("group") ? "@broadcast." : "@";
        chat = XmppConnection.getConnection().getChatManager().createChat(toUserId + domain + XmppConnection.SERVER_NAME, null);
        EventBus.getDefault().register(this);
        return view;
    }

    private void send(String content) {
        // Only null or empty text is refused; whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String me = SPUtils.get(getContext(), "userId", "").toString();
        String myIcon = SPUtils.get(getContext(), "userIcon", "").toString();
        Map<String, Object> body = new HashMap<>();
        // Group messages carry groupId, which the receiving page's onMessage matches against its
        // own group id.
        if (chatType.equals("group")) {
            body.put("groupId", toUserId);
            body.put("groupIcon", toHeadUrl);
            body.put("groupName", toUserName);
        }
        body.put("bodyType", "txt");
        body.put("fromPortrait", myIcon);
        body.put("fromUserName", SPUtils.get(getContext(), "username", "").toString());
        body.put("toPortrait", toHeadUrl);
        body.put("toUserName", toUserName);
        body.put("xmppChatType", chatType);
        body.put("msg", content);
        body.put("timeStamp", System.currentTimeMillis());
        final Message msg = new Message();
        msg.setFrom(me + "@" + XmppConnection.SERVER_NAME + "/mobileClient");
        msg.setType(Message.Type.chat);
        msg.setBody(new Gson().toJson(body));
        // Built before the thread starts so the failure path can remove this exact object;
        // ChatMessage has no equals, so removal goes by identity.
        final ChatMessage sent = new ChatMessage(content, ChatMessage.TYPE_SENT, myIcon);
        // Sending runs off the main thread; addMessage below shows the message before the send
        // finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    chat.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msgListView.post(new Runnable() {
                        @Override
                        public void run() {
                            msgList.remove(sent);
                            msgAdapter.notifyDataSetChanged();
                            // The fragment may be detached by the time the failure is posted,
                            // leaving no context for the toast.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();
        addMessage(sent);
        inputText.setText("");
    }

    private void addMessage(ChatMessage message) {
        msgList.add(message);
        msgAdapter.notifyDataSetChanged();
        // Selecting at the list size brings the newest message into view.
        msgListView.setSelection(msgList.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent_chatMessageMap event) {
        Map map = event.messageBody;
        String me = SPUtils.get(getContext(), "userId", "").toString();
        // A single chat shows only messages from this peer addressed to the stored userId;
        // anything else, including other chats' messages, is ignored here.
        if ("friend".equals(map.get("xmppChatType")) && chatType.equals("friend")) {
            if (toUserId.equals(map.get("from")) && me.equals(map.get("to"))) {
                addMessage(new ChatMessage(map.get("msg").toString(), ChatMessage.TYPE_RECEIVED, toHeadUrl));
            }
        } else if ("group".equals(map.get("xmppChatType")) && chatType.equals("group")
                && toUserId.equals(map.get("groupId")) && !me.equals(map.get("from"))) {
            addMessage(new ChatMessage(map.get("msg").toString(), ChatMessage.TYPE_RECEIVED, String.valueOf(map.get("fromPortrait"))));
        }
    }

    /** Saves the history and the conversation list entry. */
    private void save() {
        // With no messages nothing is written, so an untouched chat gets no conversation entry.
        if (msgList.isEmpty()) {
            return;
        }
        SharedPreferencesUtils.setParam(getContext(), "ChatRecrod_ID" + toUserId, new Gson().toJson(msgList));
        // The entry shows the last message and the time of saving, as MM-dd HH:mm, not the
        // message's own time.
        MyConversationListItimBean item = new MyConversationListItimBean(toHeadUrl, toUserName,
                msgList.get(msgList.size() - 1).getContent(),
                new SimpleDateFormat("MM-dd HH:mm").format(new Date()), toUserId, chatType, "");
        String json = (String) SharedPreferencesUtils.getParam(getContext(), "ConversationList", "");
        List<MyConversationListItimBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<MyConversationListItimBean>>() {
            }.getType());
        }
        // Looks for an existing entry for this peer. Example: with list [a, 123, b] and toUserId
        // 123 the loop stops at i = 1 and that entry is replaced in place; with no match i equals
        // the size and the entry is appended.
        int i = 0;
        while (i < list.size() && !toUserId.equals(list.get(i).getUserId())) {
            i++;
        }
        if (i < list.size()) {
            list.set(i, item);
        } else {
            list.add(item);
        }
        SharedPreferencesUtils.setParam(getContext(), "ConversationList", new Gson().toJson(list));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the history and the list entry current even if the page is
        // left without back.
        save();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** Called by ChatActivity on back: saves and closes the chat. */
    public void onBackPressed() {
        // Saves before finishing; the pause that follows saves again with the same data.
        save();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
