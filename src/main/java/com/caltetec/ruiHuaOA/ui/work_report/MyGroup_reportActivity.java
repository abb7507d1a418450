/*
 * Shows the current user's groups in a list and hands the chosen group back through the event bus.
 * initData creates the HTTP helper and adapter, which initView and getGroups then use. getGroups
 * fetches one page of groups using the stored session id and user id, then feeds the parsed result
 * to the adapter. It shows a toast when the list is empty or when the server reports failure.
 * Tapping a row posts a Message_jieshouQun with the group id and the decoded name, then closes the
 * screen.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.MyCreatedGroupBean;
import com.caltetec.ruiHuaOA.event.Message_jieshouQun;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.GroupAdapter;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyGroup_reportActivity extends BaseActivity {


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
    @Bind(R.id.recy_group)
    RecyclerView mRecyGroup;
    /**
     * Created in initData and used by both initView and getGroups, so initData has to run before
     * either of them.
     */
    private GroupAdapter mGroupAdapter;
    /**
     * The same instance is used for the request in getGroups and is told to cancel in onDestroy.
     */
    private OkHttpUtils okHttpUtils;


    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(MyGroup_reportActivity.this);
        mGroupAdapter = new GroupAdapter(MyGroup_reportActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is being destroyed.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("我的群组");
        mIvBack.setImageResource(R.drawable.iv_back);
        mRecyGroup.setLayoutManager(new LinearLayoutManager(MyGroup_reportActivity.this));
        mRecyGroup.setAdapter(mGroupAdapter);
        // The adapter reports the group id and a URL-encoded name. For example, "a%20b" or "a+b"
        // becomes "a b" before it is posted. If decoding throws, the catch keeps the name as it
        // arrived.
        mGroupAdapter.setGroupClickListener(new GroupAdapter.GroupClickListener() {
            @Override
            public void ItemClickListener(String groupid, String name) {
                try {
                    name = URLDecoder.decode(name, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The event carries the selection to whichever subscriber is registered, and the
                // activity then closes itself.
                EventBus.getDefault().post(new Message_jieshouQun( groupid, name));
                finish();
                Log.e("ItemClickListener", "ItemClickListener: "+groupid, null);
            }
        });
    }

    @Override
    protected void execute() {
        getGroups();
    }

    /**
     * Asks only for page 1 with a page size of 10, and no further pages are ever requested. The
     * session id goes in the path as ";JSESSIONID=", and the user id goes in the query. Both come
     * from stored preferences and default to empty strings.
     */
    public void getGroups() {
        showLoading(true);
        // For example, session "abc" and user "7" give
        // "easemob/getGroups;JSESSIONID=abc?userId=7&pageNo=1&pageSize=10" appended to the base
        // URL.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/getGroups;JSESSIONID=" + SPUtils.get(this, "JSESSIONID", "")
                + "?userId=" + SPUtils.get(this, "userId", "") + "&pageNo=1&pageSize=10", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The loading indicator is hidden on both paths. A failed request shows no message
                // and leaves the adapter's data unchanged.
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                MyCreatedGroupBean myCreatedGroupBean;
                // Malformed JSON is turned into null here. An empty response also parses to null
                // with Gson. In both cases the method returns without touching the adapter.
                try {
                    myCreatedGroupBean = new Gson().fromJson(response, MyCreatedGroupBean.class);
                } catch (JsonSyntaxException e) {
                    myCreatedGroupBean = null;
                }
                if (myCreatedGroupBean == null) {
                    return;
                }
                // The adapter gets the bean before the success flag is checked, so it receives it
                // even when success is false or the list is empty.
                mGroupAdapter.setData(myCreatedGroupBean);
                if (myCreatedGroupBean.isSuccess()) {
                    // On success, a missing body or group list counts as no groups.
                    if (myCreatedGroupBean.getBody() == null || myCreatedGroupBean.getBody().getData() == null
                            || myCreatedGroupBean.getBody().getData().size() == 0) {
                        ToastUtils.showShortToast(MyGroup_reportActivity.this, "暂无群组信息");
                    }
                } else {
                    // On failure, the server's msg text is shown as it is.
                    ToastUtils.showShortToast(MyGroup_reportActivity.this, myCreatedGroupBean.getMsg());

                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(MyGroup_reportActivity.this);
    }

    /**
     * Reached through the view binder's listener on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();

    }
}
