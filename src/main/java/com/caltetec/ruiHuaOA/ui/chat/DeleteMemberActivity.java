/*
 * Shows a chat group's members with a delete action and a search box, and removes a member through
 * the server. initData reads userId and JSESSIONID from the "user" preferences and groupId from
 * the intent, and creates both adapters. initView puts the adapters on two RecyclerViews and
 * watches the search text. Both adapters' delete callbacks fill deletemap and call deleteMember,
 * which posts the map and then reloads either the search results or the full list, depending on
 * the current search text. Non-empty text hides the member panel and shows the search list, and
 * empty text does the reverse.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.GroupMemberBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.widget.ClearEditText;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 删除群成员
 */

public class DeleteMemberActivity extends BaseActivity {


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
    @Bind(R.id.et_search)
    ClearEditText mEtSearch;
    @Bind(R.id.iv_owner_icon)
    CircleImageView mIvOwnerIcon;
    @Bind(R.id.tv_owner_name)
    TextView mTvOwnerName;
    @Bind(R.id.recy_members)
    RecyclerView mRecyMembers;
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    @Bind(R.id.recy_search)
    RecyclerView mRecySearch;
    private OkHttpUtils okHttpUtils;
    private Context mContext;
    private String mUserId;
    private String mJsessionid;
    /**
     * Adapter for the full member list. execute gives it a delete callback that sends the chosen
     * member to deleteMember.
     */
    MemberAdapter mMemberAdapter;
    SearchAdapter mAdapter_search;
    /**
     * Starts as the intent's "GroupMemberBean" extra and is replaced by each full-list response.
     */
    private GroupMemberBean mGroupMemberBean;
    /**
     * One map is reused for every removal request. It is cleared and refilled with groupId and
     * userId before each post.
     */
    private Map<String, String> deletemap;
    private String mGroupId;
    /**
     * Latest text in the search box, and null until the first edit. getsearchResult uses it to
     * drop stale replies, and deleteMember uses it to choose what to reload.
     */
    private String search;
    @Override
    protected void initData() {
        mContext = DeleteMemberActivity.this;
        deletemap = new HashMap<>();
        okHttpUtils=OkHttpUtils.newInstance (DeleteMemberActivity.this);
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        mGroupMemberBean  =(GroupMemberBean)getIntent().getSerializableExtra("GroupMemberBean");
        mMemberAdapter =new MemberAdapter(mContext);
        mGroupId = getIntent().getStringExtra("groupId");
        mAdapter_search = new SearchAdapter(mContext);
        // The search list shares the removal path with the full list, so a member can be deleted
        // from either one.
        mAdapter_search.setListener(new SearchAdapter.deletememberListener() {
            @Override
            public void DeleteListener(String memberId) {
                deletemap.clear();
                deletemap.put("groupId", mGroupId);
                deletemap.put("userId", memberId);
                deleteMember();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("删除成员");
        mRecyMembers.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyMembers.setAdapter(mMemberAdapter);
        mRecySearch.setLayoutManager(new LinearLayoutManager(mContext));
        mRecySearch.setAdapter(mAdapter_search);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search = s.toString();
                // Typing "a" hides ll_info and searches for "a". Erasing it back to "" reloads the
                // whole list and swaps the panels back.
                if (s.length() != 0) {
                    mLlInfo.setVisibility(View.GONE);
                    getsearchResult(s.toString());
                    mRecySearch.setVisibility(View.VISIBLE);
                } else {

                    getmemberslist();
                    mLlInfo.setVisibility(View.VISIBLE);
                    mRecySearch.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Fetches the members whose name matches s and puts the reply into the search adapter.
     * Failures change nothing on screen.
     */
    public void getsearchResult(final String s){
        // The session id goes into the path as ";JSESSIONID=" before the query string, and the
        // search text is appended URL-encoded. For example, groupId 7 and text "a" give
        // ...getUsersFromGroup;JSESSIONID=<id>?groupId=7&userName=a.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"easemob/getUsersFromGroup"+";JSESSIONID="+mJsessionid+"?groupId="+mGroupId+"&userName="+Uri.encode(s), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // Replies can arrive out of order. If the user types "a" then "ab", a late reply
                // for "a" no longer matches search and is dropped, so the list keeps showing "ab"
                // results.
                if (!s.equals(search)) {
                    return;
                }
                GroupMemberBean groupMemberBean = new Gson().fromJson(response, GroupMemberBean.class);
                mAdapter_search.setDatas(groupMemberBean);
            }
        });
    }
    /**
     * Fetches the full member list, filtered by this user's userId rather than a name. The reply
     * refreshes the member adapter and the owner header.
     */
    public void getmemberslist(){
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"easemob/getUsersFromGroup"+";JSESSIONID="+mJsessionid+"?groupId="+mGroupId+"&userId="+mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                mGroupMemberBean = new Gson().fromJson(response, GroupMemberBean.class);
                // The last element of data is treated as the owner entry for the header below.
                List<GroupMemberBean.BodyBean.GroupBean.DataBean> data = mGroupMemberBean.getBody().getGroup().getData();
                mMemberAdapter.setDatas(mGroupMemberBean);
                    //设置群主信息
                    mTvOwnerName.setText(data.get(data.size() - 1).getName());
                    // A null image URL loads the placeholder drawable directly. A non-null URL
                    // falls back to the same drawable if loading fails.
                    if (data.get(data.size() - 1).getImageURl() != null) {

                        Glide.with(mContext).load(data.get(data.size() - 1).getImageURl()).error(R.drawable.i_wulianxiren).into(mIvOwnerIcon);
                    } else {
                        Glide.with(mContext).load(R.drawable.i_wulianxiren).into(mIvOwnerIcon);

                    }

            }
        });

    }

    @Override
    protected void execute() {
        // Loads the full list first, then gives the member adapter its delete callback.
        getmemberslist();
        mMemberAdapter.setListener(new MemberAdapter.deletememberListener() {
            @Override
            public void DeleteListener(String memberId) {
                deletemap.clear();
                deletemap.put("groupId", mGroupId);
                deletemap.put("userId", memberId);
                deleteMember();

            }
        });
    }
    /**
     * Posts deletemap to removeBatchUserFromChatGroup, with the session id in the path. On success
     * it refreshes whichever list is on screen. Failures are ignored, and the list stays as it
     * was.
     */
    public void deleteMember(){
        okHttpUtils.postAsnycData(deletemap,BaseUrl.BASE_URL+"easemob/removeBatchUserFromChatGroup"+";JSESSIONID="+mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // With search "li", the search is run again for "li" so the removed member
                // disappears from the results. With null or empty text, the full list is reloaded
                // instead.
                if (search!=null&&search.length()!=0){
                    getsearchResult(search);
                }else {
                    getmemberslist();
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_member;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the click listeners through the generated
        // DeleteMemberActivity$$ViewBinder.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        // Only iv_back is handled, and it closes the screen. tv_head_right is routed here but
        // falls to default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
