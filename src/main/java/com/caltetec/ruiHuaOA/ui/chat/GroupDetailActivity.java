/*
 * Shows one chat group's details for the group id passed in the launching intent: its name, a grid
 * of member avatars, a mute switch and exit or delete actions. initData reads the session id from
 * the "user" preferences and creates the adapter, initView fills the header and attaches the
 * adapter, and execute wires the listeners. Every onResume fetches group info from the server. A
 * successful reply goes to the adapter and then, through mHandler, sets isowner, which decides
 * whether delete-members is shown, whether the name row opens the rename screen and whether
 * leaving deletes the group or only exits it.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.GroupInfoBean2;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.MyGroupActivity;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.tv_delete_members)
    TextView mTvDeleteMembers;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.tv_group_name)
    TextView mTvGroupName;
    @Bind(R.id.rl_group_name)
    RelativeLayout mRlGroupName;
    @Bind(R.id.cb_message_top)
    CheckBox mCbMessageTop;
    @Bind(R.id.cb_no_message)
    CheckBox mCbNoMessage;
    @Bind(R.id.tv_exit_group)
    TextView mTvExitGroup;
    @Bind(R.id.rl_exit_group)
    RelativeLayout mRlExitGroup;
    @Bind(R.id.recy_group_member)
    RecyclerView mRecyGroupMember;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    /**
     * Taken from the launching intent's "groupId" extra; every server request and SDK call on this
     * screen uses it.
     */
    private String mGroupId;
    private String mGroupName;
    private String mUserId;
    private String mJsessionid;
    /**
     * Set from every reply getGroupsInfo parses, including ones whose errorCode takes the error
     * branch; read by mHandler and by the rename click.
     */
    private GroupInfoBean2 mGroupInfoBean;
    /**
     * Stays false until mHandler reads the owner status from a loaded reply, then keeps the last
     * value set across reloads.
     */
    private boolean isowner;
    Context mContext;
    GroupMemberAdapter mAdapter;

    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        okHttpUtils=OkHttpUtils.newInstance(this);
        // mJsessionid read here goes into getGroupsInfo's URL; exitGroup and deleteGroup read the
        // session id again through SPUtils instead.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");
        mContext = this;
        mGroupId = getIntent().getStringExtra("groupId");
        // initView and execute use mContext and mAdapter set here, so this has to run before them.
        mAdapter = new GroupMemberAdapter(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields, and cannclehttp runs on the okHttpUtils field, the
        // instance getGroupsInfo uses; exitGroup and deleteGroup create their own instances.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("群组信息");
        mIvBack.setImageResource(R.drawable.iv_back);
        try {
            // The name arrives URL-encoded and is decoded as UTF-8, so "a%20b" and "a+b" both show
            // as "a b"; UTF-8 is a charset every Java platform must support, so the catch does not
            // run in practice.
            mGroupName = URLDecoder.decode(getIntent().getStringExtra("groupName"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mTvGroupName.setText(mGroupName);


        mRecyGroupMember.setLayoutManager(new FullyGridLayoutManager(mContext, 6, FullyGridLayoutManager.VERTICAL, false));
        mRecyGroupMember.setAdapter(mAdapter);
        // The loading indicator stays up until getGroupsInfo's callback hides it, on success,
        // server error or network failure alike.
        showLoading(true);
    }

    @Override
    protected void execute() {
        // Exit is wired here by hand rather than through onClick, and each tap inflates a fresh
        // confirmation dialog.
        mRlExitGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_message, null);
                final Dialog sign = DialogUIUtils.showCustomAlert(mContext, v, Gravity.CENTER, true, false).show();
                TextView tvPlace = (TextView) v.findViewById(R.id.tv_place);
                Button btnQuxiao = (Button) v.findViewById(R.id.btn_quxiao);
                btnQuxiao.setText("取消");
                Button btnQueren = (Button) v.findViewById(R.id.btn_queren);
                btnQueren.setText("确定");
                tvPlace.setText("删除并退出后不会通知群聊中其他成员，且将不在接受此群聊信息");
                v.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUIUtils.dismiss(sign);
                    }
                });
                v.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // isowner is false until group info has loaded and the handler has run.
                        // Both calls send the group id this screen was opened with.
                        if (isowner) {
                            deleteGroup();
                        } else {
                            exitGroup();
                        }
                        // The screen moves to MyGroupActivity and finishes right after the request
                        // is sent, without waiting for its reply; the reply only shows a toast.
                        startActivity(new Intent(GroupDetailActivity.this, MyGroupActivity.class));
                        finish();
                        DialogUIUtils.dismiss(sign);
                    }
                });
            }
        });

        // The adapter passes "add" for the add entry and the member id otherwise; in both cases
        // this screen finishes once the next one is started.
        mAdapter.setMemberClick(new GroupMemberAdapter.MemberClick() {
            @Override
            public void memberClickListener(String id) {
                if (id.equals("add")) {
                    startActivity(new Intent(mContext, SelectmemberActivity.class).putExtra("add", mGroupId));
                    finish();
                } else {
                    startActivity(new Intent(mContext, PersonInfoActivity.class).putExtra("id", id));
                    finish();
                }
            }
        });
        // Each change starts a new thread that calls the Hyphenate group manager to block or
        // unblock this group's messages; a HyphenateException is printed and the box keeps its new
        // state.
        mCbNoMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                EMClient.getInstance().groupManager().blockGroupMessage(mGroupId);

                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().unblockGroupMessage(mGroupId);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });


    }

    /**
     * Asks the server to remove the current user from mGroupId, passing the session id as a
     * ";JSESSIONID=" path parameter. The reply only produces a toast: optBoolean gives false when
     * "success" is missing or not a boolean, so that case shows the failure text, an unparsable
     * body is printed, and a network failure shows nothing.
     */
    public void exitGroup() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", mGroupId);
        OkHttpUtils.newInstance(mContext).postAsnycData(map, BaseUrl.BASE_URL + "easemob/outGroup;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        ToastUtils.showShortToast(mContext, "已退出该群组");
                    } else {
                        ToastUtils.showShortToast(mContext, "退出群组失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request and reply handling as exitGroup, sent to the deleteChatGroup endpoint; the exit
     * dialog takes this path when isowner is true.
     */
    public void deleteGroup() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", mGroupId);
        OkHttpUtils.newInstance(mContext).postAsnycData(map, BaseUrl.BASE_URL + "easemob/deleteChatGroup;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        ToastUtils.showShortToast(mContext, "已删除该群组");
                    } else {
                        ToastUtils.showShortToast(mContext, "删除群组失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the member grid and owner state each time the screen comes
        // back, for example after DeleteMemberActivity returns.
        getGroupsInfo();
    }

    public void getGroupsInfo() {
        // groupId follows the ";JSESSIONID=" path parameter as a query string, giving for example
        // "easemob/getGroupsInfo;JSESSIONID=abc?groupId=42" after the base URL.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/getGroupsInfo;JSESSIONID=" + mJsessionid + "?groupId=" + mGroupId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                mGroupInfoBean = new Gson().fromJson(response, GroupInfoBean2.class);
                // The branch for errorCode "-1" is the one that loads data; any other code shows
                // the reply's msg as a toast and leaves the grid and isowner as they were.
                if (mGroupInfoBean.getErrorCode().equals("-1")) {
                    mAdapter.setDatas(mGroupInfoBean);
                    showLoading(false);
                    mHandler.sendEmptyMessage(0);
                } else {
                    showLoading(false);
                    ToastUtils.showShortToast(GroupDetailActivity.this, mGroupInfoBean.getMsg());
                }

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isowner = mGroupInfoBean.getBody().getData().getStatus();//群主
                    if (isowner) {
                        mTvDeleteMembers.setVisibility(View.VISIBLE);
                    } else {
                        // Non-owners see the group label in grey and lose the delete-members
                        // entry; owners only get delete-members made visible.
                        mTvGroup.setTextColor(Color.parseColor("#999999"));
                        mTvDeleteMembers.setVisibility(View.GONE);
                    }

                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_delete_members, R.id.rl_group_name, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_group_name:
                // Renaming opens only for the owner, and isowner being true means mGroupInfoBean
                // has already loaded. The extras carry the current name, the member count as a
                // string (8 users give "8"), the description and the group id, with request code
                // 111.
                if (isowner) {
                    startActivityForResult(new Intent(this, ChangeGroupNameActivity.class).putExtra("groupName", mGroupInfoBean.getBody().getData().getGroupName()).putExtra("maxusers", mGroupInfoBean.getBody().getData().getUsers().size() + "").putExtra("desc", mGroupInfoBean.getBody().getData().getDescriptionq()).putExtra("groupId", mGroupId), 111);
                }
                break;
            case R.id.tv_delete_members:
                // Opens member removal for this group; because this screen stays open, onResume
                // reloads the grid when the user comes back.
                startActivity(new Intent(this, DeleteMemberActivity.class).putExtra("groupId", mGroupId));
                break;
            case R.id.iv_back:
               finish();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 222 is checked, not the 111 request code, and the new name is read from
        // the "groupname" extra, lowercase unlike the "groupName" sent out.
        if (resultCode == 222) {
            mTvGroupName.setText(data.getStringExtra("groupname"));
        }
    }
}
