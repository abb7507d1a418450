/*
 * Searches for users as the search box text changes and lets the user send a friend request for a
 * listed result. initData reads the user id and session id from the "user" preferences and creates
 * an adapter over an empty list. Each edit sends a search by phone or name, and a matching reply
 * replaces that list's contents. mLatestQuery makes the screen drop replies that belong to an
 * older query. Each row's button posts the row's id to the add-friend endpoint and shows the
 * server's message.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.caltetec.ruiHuaOA.bean.AddNewFriendUserBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jimmy.common.util.ToastUtils;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewFriendActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.act_add_new_friend_listview)
    ListView mLisView;
    @Bind(R.id.act_add_new_friend_sousuo)
    EditText mSousuo;
    /**
     * The adapter holds this same list instance, so the list is only cleared and refilled, never
     * reassigned.
     */
    private List<AddNewFriendUserBean.BodyBean.DataBean> userListData;
    /**
     * The "user" preferences supply the logged-in id and session id, and each defaults to "" when
     * the key is missing.
     */
    private SharedPreferences mSp;
    private String mUserId;
    private String mJsessionid;
    /**
     * Holds the query suffix of the most recent search; replies for any other suffix are ignored.
     */
    private String mLatestQuery;
    private OkHttpUtils okHttpUtils;
    myAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        okHttpUtils = OkHttpUtils.newInstance(this);
        mSp = getSharedPreferences("user", Activity.MODE_PRIVATE);
        mUserId = mSp.getString("userId", "");
        mJsessionid = mSp.getString("JSESSIONID", "");
        userListData = new ArrayList<>();
        // initView hands this adapter to the list view, so initData must have run first.
        adapter = new myAdapter(this, userListData);
    }

    /**
     * Percent-encodes a query value as UTF-8, for example "a b" becomes "a+b". UTF-8 is a required
     * charset on Java platforms, so the catch branch that returns the raw value is not reached in
     * practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * s is a ready-made query string starting with "?". For example, "?userName=&Phone=138" gives
     * BASE_URL + "easemob/searchUser;JSESSIONID=<session>?userName=&Phone=138", with the session
     * as a path parameter before the query.
     */
    private void getNewFriendUser(String s) {
        mLatestQuery = s;
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/searchUser;JSESSIONID=" + mJsessionid + s, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                Log.i("yu", "新增好友搜索.............." + result);
                Gson gson = new Gson();
                // This drops stale replies. If "13" and then "138" are typed, a reply for "13"
                // that arrives after "138" was sent returns here, so it cannot overwrite the newer
                // results.
                if (!s.equals(mLatestQuery)) {
                    return;
                }
                AddNewFriendUserBean userBean;
                // A malformed reply leaves the current list unchanged.
                try {
                    userBean = gson.fromJson(result, AddNewFriendUserBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (userBean == null || userBean.getBody() == null) {
                    return;
                }
                // A null data array keeps the old results, while an empty array clears the list.
                if (userBean.getBody().getData() != null) {
                    userListData.clear();
                    userListData.addAll(userBean.getBody().getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("新增好友");
        // Every edit of the search box can start a new request; there is no delay between
        // keystrokes.
        mSousuo.addTextChangedListener(mSousuoClick);
        mLisView.setAdapter(adapter);
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    private TextWatcher mSousuoClick =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is read from the field and trimmed, so empty or whitespace-only input sends
            // no request and leaves the shown results in place.
            String textStr = mSousuo.getText().toString().trim();
            if(!TextUtils.isEmpty(textStr)){
                // digits only are searched as a phone number, anything else as a user name
                if(TextUtils.isDigitsOnly(textStr)){
                    // The phone value goes out unencoded and userName stays empty.
                    getNewFriendUser("?userName=&Phone=" + textStr);
                }else{
                    // The name is encoded because it can hold spaces or other characters that are
                    // not allowed in a URL.
                    getNewFriendUser("?userName="+encodeParam(textStr)+"&Phone=" );
                }

            }
        }
    };
    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_friend;
    }


    /**
     * Called through the view binder when the back icon is tapped.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {

        finish();
    }

    /**
     * Renders the shared result list, one row per user, with a name, company, phone, a
     * two-character avatar text and an add button.
     */
    public class myAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<AddNewFriendUserBean.BodyBean.DataBean> userList;

        public myAdapter(Context context, List<AddNewFriendUserBean.BodyBean.DataBean> userList) {
            this.layoutInflater = LayoutInflater.from(context);
            this.userList = userList;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, so refills show up after notifyDataSetChanged.
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row layout is inflated only when no recycled view is passed in; its child views
            // are cached in the tag and reused on later calls.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.item_add_new_friend, parent, false);
                viewHolder.name = (TextView) convertView.findViewById(R.id.item_add_new_friend_name);
                viewHolder.companyName = (TextView) convertView.findViewById(R.id.item_add_new_friend_company);
                viewHolder.head = (CircleTextImageView) convertView.findViewById(R.id.item_add_new_friend_headimg);
                viewHolder.phone = (TextView) convertView.findViewById(R.id.item_add_new_friend_phonenumber);
                viewHolder.addNewFriendBut = (Button) convertView.findViewById(R.id.item_add_new_friend_but);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(userList.get(position).getUserName());
            viewHolder.companyName.setText(userList.get(position).getCompnayName());
            // the avatar shows at most the last two characters of the name
            if(userList.get(position).getUserName().length()<=2){
                viewHolder.head.setText(userList.get(position).getUserName());
            }else{
                // Keeps the last two characters, so "abcd" gives substring(2) = "cd".
                viewHolder.head.setText(userList.get(position).getUserName().substring(userList.get(position).getUserName().length()-2));
            }


            viewHolder.phone.setText(userList.get(position).getUserPhone());
            // A new listener is set on every bind so the click uses this call's position, even
            // when the row view is recycled.
            viewHolder.addNewFriendBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the row's id with the logged-in user's id, so users cannot request
                    // themselves; an empty stored id never matches a real id.
                    if (!userList.get(position).getId().equals(mUserId)) {
                        addNewFriend(position);
                    } else {
                        ToastUtils.showShortToast(AddNewFriendActivity.this, "不可添加自己为好友！");
                    }
                }
            });
            return convertView;
        }

        /**
         * Posts the chosen user's id as "userId" to the add-friend endpoint with the session in
         * the path. A reply that is not JSON, or that has no "msg", is caught and shows the same
         * generic failure message as a network error.
         */
        private void addNewFriend(int position) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", userList.get(position).getId());
            okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "easemob/addFriend;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.showLongToast(AddNewFriendActivity.this, "申请好友失败，请稍后重试");
                }

                @Override
                public void onSucces(Call call, String result) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "msg" is absent, and the catch below
                        // handles it.
                        ToastUtils.showLongToast(AddNewFriendActivity.this, jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLongToast(AddNewFriendActivity.this, "申请好友失败，请稍后重试");
                    }
                }
            });
        }


        /**
         * Caches a row's child views so findViewById runs only once, when the row is inflated.
         */
        public class ViewHolder {
            private TextView name;
            private CircleTextImageView head;
            private TextView phone;
            private TextView companyName;
            private Button addNewFriendBut;
        }
    }
}
