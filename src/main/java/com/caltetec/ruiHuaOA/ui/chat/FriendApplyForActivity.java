/*
 * Lists incoming friend requests and opens the details screen for a pending one. initData binds
 * the views itself, reads userId and JSESSIONID from the "user" preferences, starts the
 * asynchronous list request, and builds the adapter over userListData. The request's reply refills
 * that same list in place and notifies the adapter. Tapping a row whose isAgreed is "0" starts
 * FriendApplyForDetailsActivity with that entry's id and closes this screen.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.FriendApplyForListBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FriendApplyForActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;

    @Bind(R.id.act_friend_apply_for_listview)
    ListView mLisView;
    @Bind(R.id.act_friend_apply_for_sousuo)
    EditText mSousuo;

    /**
     * Built over userListData, so it shows whatever that list holds when notified.
     */
    private FriendApplyForListAdopter applyForListAdopter;
    private OkHttpUtils okHttpUtils;
    private String mUserId;
    private String mJsessionid;
    private SharedPreferences mSp;
    /**
     * One list instance is shared with the adapter for the whole screen. Replies change its
     * contents and never replace the list itself.
     */
    private List<FriendApplyForListBean.BodyBean.DataBean> userListData;

    @Override
    protected void initData() {
        // Views are bound here rather than in onCreate, so the fields are usable for the
        // setAdapter calls below.
        ButterKnife.bind(FriendApplyForActivity.this);
        okHttpUtils = OkHttpUtils.newInstance(FriendApplyForActivity.this);
        mSp = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = mSp.getString("userId", "");
        mJsessionid = mSp.getString("JSESSIONID", "");
        // The request runs asynchronously. Its callback fills userListData, which the following
        // lines create.
        getFriendApplyForList();
        userListData = new ArrayList<>();
        applyForListAdopter = new FriendApplyForListAdopter(FriendApplyForActivity.this, R.layout.item_add_new_friend, userListData);
        mLisView.setAdapter(applyForListAdopter);
        mLisView.setOnItemClickListener(mOnItemClickListener);
    }

    private void getFriendApplyForList() {

        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/friendApplyList;JSESSIONID=" + mJsessionid + "?userId=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSucces(Call call, String response) {
                FriendApplyForListBean repobean = new Gson().fromJson(response, FriendApplyForListBean.class);
                // Clearing and adding into the adapter's own list, then notifying, shows the new
                // rows. A reply with no entries leaves the list empty.
                userListData.clear();
                userListData.addAll(repobean.getBody().getData());
                applyForListAdopter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("好友申请");
        mSousuo.addTextChangedListener(mSousuoClick);
    }

    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_friend_apply_for;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Only pending requests, where isAgreed is "0", react to a tap. Any other value does
            // nothing, so handled requests cannot be opened again.
            String isAgreed = userListData.get(position).getIsAgreed();
            if (isAgreed.equals("0")) {
                // The entry's id is passed under the key "userId", and this screen finishes, so
                // returning from the details screen does not come back here.
                FriendApplyForActivity.this.startActivity(new Intent(FriendApplyForActivity.this,FriendApplyForDetailsActivity.class).putExtra("userId",userListData.get(position).getId()));
                FriendApplyForActivity.this.finish();
            }


        }
    };
    private TextWatcher mSousuoClick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mSousuo.getText().toString().trim();
        }
    };


}
