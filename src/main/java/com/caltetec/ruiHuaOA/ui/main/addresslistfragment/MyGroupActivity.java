/*
 * Screen with two tabs, one for groups the user created and one for groups they joined, plus a
 * header action that starts a group chat. Each tab fragment posts its title with a count on
 * EventBus, and the subscribers here write it into titles and push the list to the pager adapter.
 * The header action opens SelectmemberActivity. The chosen people come back as a
 * MessageEvent_establishGroup, and createGroup sends them to the server and opens the new group's
 * chat. The activity registers on EventBus in initData and unregisters in onDestroy.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.bean.EstablishGroupBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_created;
import com.caltetec.ruiHuaOA.event.MessageEvent_establishGroup;
import com.caltetec.ruiHuaOA.event.MessageEvent_join;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;
import com.caltetec.ruiHuaOA.ui.notice.VpfagmentAdapter;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的群组
public class MyGroupActivity extends BaseActivity {


    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tab_mygroup)
    TabLayout mTabMygroup;
    @Bind(R.id.vp_mygroup)
    ViewPager mVpMygroup;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    /**
     * fragments and titles line up by index: 0 is the created tab and 1 is the joined tab, and the
     * event handlers overwrite titles by these indexes.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<>();
    private VpfagmentAdapter mAdapter;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        // Registering here lets the title and group-creation subscribers below receive events
        // until onDestroy.
        EventBus.getDefault().register(this);
        // These zero-count titles show until the fragments report their real counts.
        titles.add("我创建的 (0)");
        titles.add("我加入的 (0)");
        okHttpUtils = okHttpUtils.newInstance(this);
    }


    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("我的群组");
        mTvHeadRight.setText("创建聊天");

        fragments.add(new MyCreateFragment());
        fragments.add(new MyJoinFragment());
        mAdapter = new VpfagmentAdapter(getSupportFragmentManager(), titles, fragments);
        mVpMygroup.setAdapter(mAdapter);
        mVpMygroup.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive, so each loads its count
        // even while hidden.
        mVpMygroup.setOffscreenPageLimit(1);
        mTabMygroup.setupWithViewPager(mVpMygroup);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainCreated(MessageEvent_created event) {
        String str = event.message;
        // Only the first title is replaced; the second keeps whatever was last reported.
        titles.set(0, str);
        mAdapter.setDatas(titles);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoin(MessageEvent_join event) {
        String str1 = event.message;
        titles.set(1, str1);
        mAdapter.setDatas(titles);
    }

    @Override
    protected void execute() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the same adapter again on each resume makes the pager rebuild its pages from it.
        mVpMygroup.setAdapter(mAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private int SELECT_GROUP_MEBER_CODE = 120;

    @OnClick(R.id.tv_head_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right:
                startActivity(new Intent(this, SelectmemberActivity.class).putExtra("establishGroup", "establishGroup"));
                break;
            default:
                break;
        }
    }

    /**
     * 获取选择人的集合 创建组
     * @param persons
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectPersons(MessageEvent_establishGroup persons) {
        // The list is read from the static field MessageEvent_establishGroup.persons, not from the
        // received event object.
        if (MessageEvent_establishGroup.persons.size() > 0) {
            createGroup(MessageEvent_establishGroup.persons);
        } else {
            ToastUtils.showShortToast(this, "未选择联系人");
        }
    }

    private void createGroup(List<Map<String, String>> person) {
        // A full-width comma follows every name and "," follows every id, so trailing separators
        // remain. For A (id 7) and B (id 9) this gives groupName "A，B，" and members "7,9,". Each
        // map must hold "name" and "id", because toString() on a missing value throws.
        StringBuffer groupName = new StringBuffer();
        StringBuffer personsId = new StringBuffer();
        for (int i = 0; i < person.size(); i++) {
            groupName.append(person.get(i).get("name").toString()+"，");
            personsId.append(person.get(i).get("id").toString()+",");
        }
        Map map = new HashMap();
        map.put("groupName", groupName.toString());
        // The owner is the stored user id, or "" when none is saved; the session id goes into the
        // URL path.
        map.put("owner", SPUtils.get(MyApplication.mContext, "userId", "").toString());
        map.put("members",personsId.toString());
        // The loading indicator stays up until one of the callbacks below hides it.
        showLoading(true);
        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "easemob/createGroupAndjoinMember;JSESSIONID=" + SPUtils.get(MyApplication.mContext, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Loading is hidden on both paths. A failure shows a short message.
                showLoading(false);
                ToastUtils.showShortToast(MyGroupActivity.this, "创建群组失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                EstablishGroupBean bean = new Gson().fromJson(response, EstablishGroupBean.class);
                // The chat opens only when the server reports success and returns group data.
                // Success without data does nothing more, and a failure shows the server's
                // message.
                if (bean.isSuccess()) {
                    if (bean.getBody().getData() != null) {
                        startActivity(new Intent(MyGroupActivity.this, CustomChatActvity.class)
                                .putExtra("type", "group")
                                .putExtra("id", bean.getBody().getData().getGroupid())
                                .putExtra("name", bean.getBody().getData().getName())
                                .putExtra("icon", bean.getBody().getData().getGroupImage())
                        );
                    }
                } else {
                    ToastUtils.showShortToast(MyGroupActivity.this, bean.getMsg());
                }
            }
        });

    }

    //=================返回按钮====================
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends delivery of the events subscribed above. The views are then unbound
        // and cannclehttp is called on this activity's OkHttpUtils.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

        okHttpUtils.cannclehttp();
    }


}
