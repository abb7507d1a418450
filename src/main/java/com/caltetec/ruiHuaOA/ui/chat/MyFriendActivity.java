/*
 * Shows the user's friends as a searchable list indexed by initial letter, along with two banners:
 * a count of pending friend applications and the outcome of the user's own application. initData
 * reads the user id and session id from the "user" preferences and starts three asynchronous
 * requests. Their callbacks fill the shared fields myFriendsBean, mMyFriendsList, myAdapter and
 * resultBean, which the side bar, the search box, item clicks and the banners read afterwards.
 * Friend records are turned into ContactsModel rows, each tagged with an uppercase pinyin initial
 * and sorted by it. The outcome banner opens an accept or reject dialog, and a rejected
 * application can be sent again from that dialog.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ContactFriendTipBean;
import com.caltetec.ruiHuaOA.bean.MyFriendApplyResultBean;
import com.caltetec.ruiHuaOA.bean.MyFriendsBean;
import com.caltetec.ruiHuaOA.ui.mobiledirectory.CharacterParser;
import com.caltetec.ruiHuaOA.ui.mobiledirectory.SideBar;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的好友
 */
public class MyFriendActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and must not be used before then;
     * they stay package-visible so the binder can assign them.
     */
    @Bind(R.id.act_myfriend_sidrbar)
    SideBar sideBar;
    @Bind(R.id.act_myfriend_dialog)
    TextView act_myfriend_dialog;
    @Bind(R.id.act_myfriend_lv_contacts)
    ListView act_myfriend_lv_contacts;
    @Bind(R.id.act_myfriend_msg_tishi)
    LinearLayout act_myfriend_msg_tishi;
    @Bind(R.id.act_myfriend_newfriend)
    LinearLayout act_myfriend_newfriend;
    @Bind(R.id.act_myfriend_sousuo)
    EditText friendSeek;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;


    /**
     * 新的好友申请数量
     */
    @Bind(R.id.act_myfriend_msg_count)
    TextView mNewfriendApplyCount;
    /**
     * 好友申请处理结果提示数量
     */
    @Bind(R.id.act_myfriend_msg_tishi_count)
    TextView mNewMsgCount;
    /**
     * 好友列表集合
     */
    private List<ContactsModel> mMyFriendsList;
    /**
     * 列表配置器
     */
    private SideBarAdapter myAdapter;

    /**
     * 网络请求类
     */
    private OkHttpUtils okHttpUtils;
    /**
     * 用户本地存储文件
     */
    private SharedPreferences mSp;
    /**
     * 用户的id
     */
    private String mUserId;
    /**
     * Read from preferences and spliced into every request URL as a ;JSESSIONID= path parameter,
     * placed ahead of any query string.
     */
    private String mJsessionid;
    private static final String TAG = "yu";
    /**
     * 我的好友的bean类
     */
    MyFriendsBean myFriendsBean;
    /**
     * The latest solveApply reply; the outcome listener and addFriend read its status, user name
     * and id, so both depend on getMyfriend_msg having succeeded.
     */
    MyFriendApplyResultBean resultBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because the side-bar setup below dereferences bound views.
        ButterKnife.bind(this);
        sideBar.setTextView(act_myfriend_dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Until the friend list has loaded, myAdapter is null and position stays -1, so
                // touching a letter does nothing; a -1 from the adapter also leaves the list where
                // it is.
                int position = myAdapter == null ? -1 : myAdapter.getPositionForLetter(letter);
                if (position != -1) {
                    act_myfriend_lv_contacts.setSelection(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfriend;
    }

    //初始化布局
    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("我的好友");
        // The right-hand header text acts as the add-friend button; onClick routes its id to
        // AddNewFriendActivity.
        mTvHeadRight.setBackgroundResource(R.drawable.tianjiahaoyou);

        //设置条目点击
        act_myfriend_lv_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The company-name check reads the server's record with the same user id as the
                // row shown (the list may be sorted and filtered); that id is passed on.
                ContactsModel model = (ContactsModel) parent.getItemAtPosition(position);
                // Searches the raw server records because only they carry the company name. A
                // matching friend without a company name opens nothing, and the loop stops at the
                // first id match.
                for (MyFriendsBean.BodyBean.DataBean bean : myFriendsBean.getBody().getData()) {
                    if (TextUtils.equals(bean.getUserId(), model.getUserId())) {
                        if (bean.getCompnayName() != null) {
                            Intent intent = new Intent(MyFriendActivity.this, PersonInfoActivity.class);
                            intent.putExtra("id", model.getUserId());
                            startActivity(intent);
                        }
                        break;
                    }
                }
            }
        });

        initSearch();
    }

    private void initSearch() {
        //实现搜索的功能
        friendSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only query reloads the full list from the server rather
                // than restoring a cached copy, so clearing the box also shows the loading
                // indicator.
                if (TextUtils.isEmpty(friendSeek.getText().toString().trim())) {
                    getMyfriendList();
                } else if (mMyFriendsList != null) {
                    List<ContactsModel> searchList = new ArrayList<ContactsModel>();
                    for (int i = 0; i < mMyFriendsList.size(); i++) {
                        //判断是否包含搜索的字段
                        if (mMyFriendsList.get(i).getName().contains(friendSeek.getText().toString().trim())) {
                            searchList.add(mMyFriendsList.get(i));
                        }
                    }
                    // A fresh adapter replaces the old one, so myAdapter, which the side bar
                    // reads, now indexes only the filtered rows.
                    myAdapter = new SideBarAdapter(MyFriendActivity.this, searchList, R.layout.activity_myfriend_adapter_side_bar);
                    //将搜索到的列表条目给设置到adapter中
                    act_myfriend_lv_contacts.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //初始化数据
    @Override
    protected void initData() {
        // The client must be set before any of the three requests below, because each of them uses
        // okHttpUtils.
        okHttpUtils = okHttpUtils.newInstance(this);
        //初始化
        mSp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing keys fall back to an empty string, which then goes unchanged into the URLs and
        // the userId form field.
        mUserId = mSp.getString("userId", "");
        mJsessionid = mSp.getString("JSESSIONID", "");
        //获取我的好友未处理信息
        getMyfriend_msg();
        //获取我的好友列表
        getMyfriendList();
        //获取我的好友的未处理好友申请
        getMyfriend_FriendTip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取我的好友的未处理好友申请
        getMyfriend_FriendTip();
    }

    /**
     * //获取我的好友的未处理好友申请
     */
    private void getMyfriend_FriendTip() {
        // A GET request with the session id as a path parameter and the user id as a query
        // parameter; a failed request is ignored and leaves the row as it was.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/contactFriendTip;JSESSIONID=" + mJsessionid + "?userId=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                ContactFriendTipBean contactFriendTipBean = new Gson().fromJson(result, ContactFriendTipBean.class);
                // The row is shown only when isApply is 1 and number is positive. For example,
                // isApply 1 with number 3 shows "3", while isApply 1 with number 0, or isApply 0,
                // hides the row.
                if (contactFriendTipBean.getBody().getData().getIsApply() == 1 && contactFriendTipBean.getBody().getData().getNumber() > 0) {
                    act_myfriend_newfriend.setVisibility(View.VISIBLE);
                    mNewfriendApplyCount.setText(contactFriendTipBean.getBody().getData().getNumber() + "");
                } else {
                    act_myfriend_newfriend.setVisibility(View.GONE);
                }
            }

        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        //获取我的好友的未处理好友申请
        getMyfriend_FriendTip();
    }

    /**
     * 获取我的好友列表
     */
    private void getMyfriendList() {
        //上传参数给后台
        Map<String, String> iInfor = new HashMap<String, String>();
        // The current user's id is the single form field in the POST.
        iInfor.put("userId", mUserId);
        //调用网络请求类状态
        showLoading(true);
        okHttpUtils.postAsnycData(iInfor, BaseUrl.BASE_URL + "easemob/getFriend;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                //关闭网络请求状态
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                // Kept in a field because the item-click handler later searches this raw data by
                // user id.
                myFriendsBean = new Gson().fromJson(result, MyFriendsBean.class);
                //初始化我的好友列表
                mMyFriendsList = initList(myFriendsBean.getBody().getData());
                //进行拼音处理
                chineseToPinyin(mMyFriendsList);
                //进行好友列表排序
                Collections.sort(mMyFriendsList, new Comparator<ContactsModel>() {
                    @Override
                    public int compare(ContactsModel lhs, ContactsModel rhs) {
                        return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
                    }
                });

                // Builds the distinct initials in ascending order; for example, initials [M, A, M,
                // #] become [#, A, M]. The second sort is needed because removeDuplicate loses the
                // order.
                List<String> getLetter = new ArrayList<String>();
                for (int i = 0; i < mMyFriendsList.size(); i++) {
                    getLetter.add(mMyFriendsList.get(i).getFirstLetter());
                }
                //List中的元素去重
                getLetter = removeDuplicate(getLetter);
                //进行升序排列
                Collections.sort(getLetter, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return lhs.compareTo(rhs);
                    }
                });
                //列表配置器
                myAdapter = new SideBarAdapter(MyFriendActivity.this, mMyFriendsList, R.layout.activity_myfriend_adapter_side_bar);
                //加载列表
                act_myfriend_lv_contacts.setAdapter(myAdapter);
                //关闭网络请求状态
                showLoading(false);
            }
        });
    }

    /**
     * 初始化我的好友列表
     *
     * @return 返回我的好友列表
     */
    private List<ContactsModel> initList(List<MyFriendsBean.BodyBean.DataBean> data) {

        // Replaces the field as a side effect; data must be non-null, because size() is called on
        // it.
        mMyFriendsList = new ArrayList<ContactsModel>();
        for (int i = 0; i < data.size(); i++) {
            ContactsModel contactsModel = new ContactsModel();
            contactsModel.setName(data.get(i).getUserName());
            contactsModel.setHaedUrl(data.get(i).getImageURl());
            contactsModel.setBuMen(data.get(i).getDepartment());
            contactsModel.setUserId(data.get(i).getUserId());
            mMyFriendsList.add(contactsModel);
        }
        return mMyFriendsList;
    }

    /**
     * 去除集合中的重复元素
     *
     * @param list 要去除重复元素的集合
     * @param <T>  任何类型的集合都行
     * @return 去重后的集合
     */
    public <T> List<T> removeDuplicate(List<T> list) {
        // Changes and returns the caller's own list. After the HashSet pass, the element order
        // follows hashing rather than input order, and a null element survives at most once.
        Set<T> h = new HashSet<T>(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * 进行拼音处理
     *
     * @param list 需要进行拼音处理的集合
     */
    public void chineseToPinyin(List<ContactsModel> list) {
        for (int i = 0; i < list.size(); i++) {

            ContactsModel contactsModel1 = list.get(i);
            String chinese = list.get(i).getName();
            // Only the first character of the spelling is used: it is uppercased and kept if it
            // lies in A–Z, otherwise the row is filed under "#". For example, a spelling "zhang"
            // gives "Z", and one starting with "3" gives "#". An empty spelling would make
            // charAt(0) throw.
            String pinyin = CharacterParser.getInstance().getSelling(chinese);
            String sort = String.valueOf(pinyin.charAt(0)).toUpperCase();
            char firstChar = sort.charAt(0);
            if (firstChar >= 'A' && firstChar <= 'Z') {
                contactsModel1.setFirstLetter(String.valueOf(firstChar));
            } else {
                contactsModel1.setFirstLetter("#");
            }
        }
    }

    /**
     * 获取好友申请信息回执
     */
    private void getMyfriend_msg() {
        //注册网络请求状态
        showLoading(true);
        // Fetches the outcome of the user's own application from the solveApply endpoint, the same
        // URL that solveAllApply requests.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/solveApply;JSESSIONID=" + mJsessionid + "?userId=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                //关闭网络请求状态
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                //关闭网络请求状态
                showLoading(false);
                Log.i(TAG, "好友申请回执提示............" + result);
                resultBean = new Gson().fromJson(result, MyFriendApplyResultBean.class);

                // This is the only place the code makes the banner visible; a null status leaves
                // it without a listener.
                if (resultBean.getBody().getData().getStatus() != null) {
                    act_myfriend_msg_tishi.setVisibility(View.VISIBLE);
                    act_myfriend_msg_tishi.setOnClickListener(mTishiListener);
                }
            }

        });
    }

    /**
     * 好友申请回执提示按钮
     */
    View.OnClickListener mTishiListener = new View.OnClickListener() {
        // Status "1" opens the accepted dialog, and any other non-null value opens the rejected
        // one with a re-apply button. The banner is hidden at the end in every case, including a
        // null status, so it disappears once it has been viewed.
        @Override
        public void onClick(View v) {
            if (resultBean.getBody().getData().getStatus() != null) {
                if (resultBean.getBody().getData().getStatus().equals("1")) {
                    //好友申请被同意了
                    //自定义dialog的布局
                    View linearLayout = LayoutInflater.from(MyFriendActivity.this).inflate(R.layout.dialog_apply_result2, null);
                    TextView name = (TextView) linearLayout.findViewById(R.id.dialog_apply_result2_name);
                    name.setText(resultBean.getBody().getData().getUserName());

                    // The dialog is held in a final local so that the button listeners can dismiss
                    // it.
                    final Dialog dialog = DialogUIUtils.showCustomAlert(MyFriendActivity.this, linearLayout, Gravity.CENTER, false, false).show();
                    linearLayout.findViewById(R.id.dialog_apply_result2_btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    //好友申请失败
                    //自定义dialog布局
                    View linearLayout = LayoutInflater.from(MyFriendActivity.this).inflate(R.layout.dialog_apply_result, null);
                    TextView name = (TextView) linearLayout.findViewById(R.id.dialog_apply_result_name);
                    name.setText(resultBean.getBody().getData().getUserName());

                    final Dialog dialog = DialogUIUtils.showCustomAlert(MyFriendActivity.this, linearLayout, Gravity.CENTER, false, false).show();
                    linearLayout.findViewById(R.id.dialog_apply_result_btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    //重新申请按钮的动作
                    linearLayout.findViewById(R.id.dialog_apply_result_btn_again).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request starts before the dialog is dismissed, and its result
                            // arrives later as a toast.
                            addFriend();
                            dialog.dismiss();
                        }
                    });

                }
            }
            //关闭好友申请回执提示
            act_myfriend_msg_tishi.setVisibility(View.GONE);
        }
    };


    /**
     * 申请失败， 重新申请
     */
    private void addFriend() {
        Map<String, String> params = new HashMap<>();
        // Sends the application again to the id field of the outcome data, not to its userName.
        params.put("userId",resultBean.getBody().getData().getId());
        okHttpUtils.postAsnycData(params, BaseUrl.BASE_URL + "easemob/addFriend;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLongToast(MyFriendActivity.this, "申请好友失败，请稍后重试");
            }

            @Override
            public void onSucces(Call call, String result) {
                // A body that is not JSON, or that has no "msg" key, falls into the catch and
                // shows the generic failure toast.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ToastUtils.showLongToast(MyFriendActivity.this, jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(MyFriendActivity.this, "申请好友失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 联系人类,含名字和头像
     */
    public class ContactsModel {
        /**
         * Rows built by initList. firstLetter stays null until chineseToPinyin runs, and it is the
         * value the list sort compares.
         */
        private String haedUrl, name, buMen, firstLetter, userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public String getHaedUrl() {
            return haedUrl;
        }

        public void setHaedUrl(String haedUrl) {
            this.haedUrl = haedUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBuMen() {
            return buMen;
        }

        public void setBuMen(String buMen) {
            this.buMen = buMen;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.act_myfriend_qingchu, R.id.act_myfriend_chakan, R.id.act_myfriend_newfriend, R.id.tv_head_right})
    public void onClick(View view) {
        // Receives clicks for the four ids wired by the binder; the back icon uses the no-argument
        // overload instead.
        switch (view.getId()) {
            case R.id.tv_head_right://添加好友
                startActivity(new Intent(this, AddNewFriendActivity.class));
                break;
            case R.id.act_myfriend_newfriend://新的朋友
                startActivity(new Intent(this, FriendApplyForActivity.class));
                break;
            case R.id.act_myfriend_qingchu://清除当前的所有好友申请未处理信息
                solveAllApply();
                break;
            case R.id.act_myfriend_chakan://查看好友申请回执
                // Reuses the outcome listener, which also hides the banner.
                mTishiListener.onClick(view);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * 清除好友申请回执提示
     */
    private void solveAllApply() {
        showLoading(true);
        // Makes the same GET request as getMyfriend_msg but ignores the body; success hides the
        // banner, while failure leaves it visible.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/solveApply;JSESSIONID=" + mJsessionid + "?userId=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String result) {
                showLoading(false);
                act_myfriend_msg_tishi.setVisibility(View.GONE);
            }
        });


    }


}
