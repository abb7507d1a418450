/*
 * Shows the chat groups the signed-in user belongs to in a pull-to-refresh list, and opens a group
 * chat when a row is tapped. initData reads the user id and session id from the "user" preferences
 * and creates the group adapter. initView wraps that adapter in a header/footer adapter, attaches
 * it to the RecyclerView and starts an automatic refresh. Each refresh waits 1.5 s and then
 * requests the user's groups. A complete response fills the adapter and posts an EventBus event
 * with a label carrying the group count, while onDestroyView drops pending delayed work, unbinds
 * views and cancels requests.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.MyCreatedGroupBean2;
import com.caltetec.ruiHuaOA.event.MessageEvent_join;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyJoinFragment extends BaseFragment {
    @Bind(R.id.recy_join)
    RecyclerView mRecyJoin;
    @Bind(R.id.list_view_frame)
    PtrClassicFrameLayout mListViewFrame;
    private Context mContext;
    private OkHttpUtils okHttpUtils;
  /**
   * Main-thread handler used only for the delayed refresh work, so onDestroyView can remove all of
   * its pending callbacks in one call.
   */
  Handler handler=new Handler();
    private RecyclerAdapterWithHF mAdapter;
    GroupAdapter2 mGroupAdapter;
    private String mUserId;
    private String mJsessionid;
    @Override
    protected void initData() {
        mContext = getContext();
        okHttpUtils = OkHttpUtils.newInstance(mContext);
        SharedPreferences sp=getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId=sp.getString("userId","");
        mJsessionid=sp.getString("JSESSIONID","");
        mGroupAdapter = new GroupAdapter2(mContext);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
    @Override
    protected void initView() {
        // RecyclerAdapterWithHF wraps mGroupAdapter, so this relies on initData having already
        // created it.
        mAdapter = new RecyclerAdapterWithHF(mGroupAdapter);
        mRecyJoin.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyJoin.setAdapter(mAdapter);
        initptr();
        mGroupAdapter.setGroupClickListener(new GroupAdapter2.GroupClickListener() {
            @Override
            public void ItemClickListener(String groupid,String name,String icon) {
                // The group name is URL-decoded before it is passed on; the chat screen gets type
                // "group" with the id, name and icon, and the host activity is then finished.
                startActivity(new Intent(getContext(), CustomChatActvity.class).putExtra("type","group").putExtra("id",groupid).putExtra("name",android.net.Uri.decode(name)).putExtra("icon",icon));
                getActivity().finish();
            }
        });
    }

    @Override
    protected void execute() {

    }
    private void initptr() {

        // After 150 ms, autoRefresh(true) shows the refresh header and triggers onRefreshBegin
        // below, so opening the page loads the list without a manual pull.
        mListViewFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                mListViewFrame.autoRefresh(true);
            }
        }, 150);
        mListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The fetch starts 1.5 s after the refresh begins; this pending runnable is the
                // one onDestroyView removes.
                handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                getcreatedata();
                                                mListViewFrame.refreshComplete();
                                                // Load more stays disabled because the whole list
                                                // comes from one request with no paging.
                                                mListViewFrame.setLoadMoreEnable(false);
                                            }catch (Exception e){

                                            }
                                        }
                                    },
                        1500);
            }
        });
    }
    public void getcreatedata() {
        // The session id goes in as a ;JSESSIONID= path parameter, and the user id is sent as the
        // username query value.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/getGroupsInfoByUserId;JSESSIONID=" + mJsessionid + "?username=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String data) {
                Gson gson = new Gson();
                MyCreatedGroupBean2 myCreatedGroupBean = gson.fromJson(data, MyCreatedGroupBean2.class);
                // Stops silently when any level of the parsed response is missing, which leaves
                // the adapter's previous rows and the count label unchanged.
                if (myCreatedGroupBean == null || myCreatedGroupBean.getBody() == null
                        || myCreatedGroupBean.getBody().getData() == null
                        || myCreatedGroupBean.getBody().getData().getMemberList() == null) {
                    return;
                }
                // Subscribers get the label with the member-list size appended; for example, 3
                // groups give text ending in "(3)".
                EventBus.getDefault().post(new MessageEvent_join("我加入的 ("+myCreatedGroupBean.getBody().getData().getMemberList().size()+")"));
                mGroupAdapter.setData(myCreatedGroupBean.getBody().getData().getMemberList());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.myjoinfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending delayed refresh so it cannot reach the list after the views are
        // unbound.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
