/*
 * Shows the user's conversation list from a JSON string cached in shared preferences under
 * ConversationList, with no network access. initList parses that string with Gson into datalist,
 * and initView wraps datalist in MyConversationListAdapter for the ListView. A tap opens
 * CustomChatActvity for the tapped conversation and hides its unread badge. datalist is shared by
 * the adapter and the click handler, so both index the same items.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.MyConversationListItimBean;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;
import com.caltetec.ruiHuaOA.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyConversationListFragment extends BaseFragment {
    /**
     * initView hands this list to the adapter, so it must already have been set by initList when
     * the adapter is created.
     */
    private List<MyConversationListItimBean> datalist;
    private MyConversationListAdapter myConversationListAdapter;
    @Bind(R.id.list)
    ListView myConversationListview;
    private String conversationJson;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseFragment supplies the root view; ButterKnife then fills myConversationListview from
        // it through the view binder.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initData() {
        initList();
    }

    @Override
    protected void initView() {
        // The adapter is given datalist itself; reassigning datalist afterwards would leave the
        // adapter showing the old list.
        myConversationListAdapter = new MyConversationListAdapter(getContext(), R.layout.item_myconversationlistfragment, datalist);
        myConversationListview.setAdapter(myConversationListAdapter);
        myConversationListview.setOnItemClickListener(onItemClickListener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ease_fragment_conversation_list;
    }


    // 从本地缓存的 JSON 中读取会话列表
    private void initList() {
        // Starts from an empty list so that the adapter and the click handler have a non-null list
        // when nothing is cached.
        datalist = new ArrayList<>();
        // Parses only when the stored value is non-empty; a missing or empty entry keeps the empty
        // list. Gson maps each element of the JSON array to a MyConversationListItimBean.
        if (!TextUtils.isEmpty((CharSequence) SharedPreferencesUtils.getParam(getContext(), "ConversationList", ""))) {
            conversationJson = (String) SharedPreferencesUtils.getParam(getContext(), "ConversationList", "");
            Gson gson = new Gson();
            datalist = gson.fromJson(conversationJson, new TypeToken<List<MyConversationListItimBean>>() {
            }.getType());

        }
    }

    /**
     * Binds each cached conversation to item_myconversationlistfragment, reusing convertView and
     * keeping its child views in a ViewHolder tag so findViewById runs only when a row is first
     * inflated.
     */
    public class MyConversationListAdapter extends ArrayAdapter<MyConversationListItimBean> {
        private int layoutId;

        public MyConversationListAdapter(Context context, int resource, List<MyConversationListItimBean> objects) {
            super(context, resource, objects);
            layoutId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyConversationListItimBean myConversationListItimBean = getItem(position);
            View view;
            MyConversationListAdapter.ViewHolder viewHolder;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
                viewHolder = new MyConversationListAdapter.ViewHolder();
                viewHolder.hadeIcon = (ImageView) view.findViewById(R.id.myconversationlist_head_icon_url);
                viewHolder.userNmae = (TextView) view.findViewById(R.id.myconversationlist_username);
                viewHolder.lastMessage = (TextView) view.findViewById(R.id.myconversationlist_lastmessage);
                viewHolder.time = (TextView) view.findViewById(R.id.myconversationlist_time);
                viewHolder.msgCount = (TextView) view.findViewById(R.id.myconversationlist_msg_number);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (MyConversationListAdapter.ViewHolder) view.getTag();
            }

            Glide.with(getContext()).load(myConversationListItimBean.getHeadIconUrl()).into(viewHolder.hadeIcon);

            // The unread badge appears only for a non-empty count string and is hidden otherwise,
            // so recycled rows never keep an old count.
            if (!TextUtils.isEmpty(myConversationListItimBean.getMsgCount())) {
                viewHolder.msgCount.setVisibility(View.VISIBLE);
                viewHolder.msgCount.setText(myConversationListItimBean.getMsgCount());
            } else {
                viewHolder.msgCount.setVisibility(View.GONE);
            }


            viewHolder.userNmae.setText(myConversationListItimBean.getUserName());
            viewHolder.lastMessage.setText(myConversationListItimBean.getLastMessage());
            viewHolder.time.setText(myConversationListItimBean.getTime());
            return view;
        }

        class ViewHolder {
            private ImageView hadeIcon;
            private TextView userNmae, lastMessage, time, msgCount;
        }
    }

    /**
     * Passes the conversation's user id, name, icon URL and chat type as extras to the chat
     * screen.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            startActivity(new Intent(getContext(), CustomChatActvity.class)
                    .putExtra("id", datalist.get(position).getUserId())
                    .putExtra("name", datalist.get(position).getUserName())
                    .putExtra("icon", datalist.get(position).getHeadIconUrl())
                    .putExtra("type", datalist.get(position).getChatType())
            );
            // Hides the badge on the tapped row only; the cached JSON still holds the count, so
            // the badge returns whenever getView rebinds that row.
            TextView mTextView = (TextView) view.findViewById(R.id.myconversationlist_msg_number);
            mTextView.setVisibility(View.GONE);
        }
    };


}
