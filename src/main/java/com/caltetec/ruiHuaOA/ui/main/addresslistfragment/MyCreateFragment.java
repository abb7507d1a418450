/*
 * Shows the chat groups the signed-in user owns in a pull-to-refresh list. initData reads the user
 * and session ids from the "user" preferences and creates the GroupAdapter2. initView wraps that
 * adapter in RecyclerAdapterWithHF and starts an automatic refresh. Each refresh calls
 * getcreatedata, which posts the tab title with the group count on EventBus and hands the list to
 * the adapter. Tapping a group opens its chat and finishes the hosting activity.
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
import com.caltetec.ruiHuaOA.event.MessageEvent_created;
import com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyCreateFragment extends BaseFragment {


    @Bind(R.id.recy_mycreated)
    RecyclerView mRecyMycreated;
    @Bind(R.id.list_view_frame)
    PtrClassicFrameLayout mListViewFrame;
    private Context mContext;
    private RecyclerAdapterWithHF mAdapter;
    private OkHttpUtils okHttpUtils;
    private String userId,jSessionId;
    GroupAdapter2 mGroupAdapter;
    /**
     * Runs the delayed refresh work; onDestroyView clears its queue.
     */
    Handler handler = new Handler();

    @Override
    protected void initData() {
        mContext = getContext();
        okHttpUtils = okHttpUtils.newInstance(getContext());

        mGroupAdapter = new GroupAdapter2(mContext);
        // Both values default to "" when absent, and getcreatedata puts them unchanged into the
        // request URL.
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = sp.getString("userId", "");
        jSessionId  = sp.getString("JSESSIONID", "");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mAdapter = new RecyclerAdapterWithHF(mGroupAdapter);
        mRecyMycreated.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyMycreated.setAdapter(mAdapter);
        initptr();
        mGroupAdapter.setGroupClickListener(new GroupAdapter2.GroupClickListener() {
            @Override
            public void ItemClickListener(String groupId, String groupName, String groupIcon) {
                // Only the group name is URL-decoded before it goes to the chat screen; the id and
                // icon pass as received.
                startActivity(new Intent(getContext(), CustomChatActvity.class).putExtra("type", "group").putExtra("id", groupId).putExtra("name", android.net.Uri.decode(groupName)).putExtra("icon", groupIcon));
                getActivity().finish();
            }
        });

    }
    private void initptr() {
        // The 150 ms delay gives the frame time to be laid out before autoRefresh(true) starts a
        // refresh, which reaches onRefreshBegin below.
        mListViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListViewFrame.autoRefresh(true);
            }
        }, 150);

        mListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 1500 ms the request is started and the refresh indicator ends at once; the
                // list fills later, when the response arrives. Exceptions thrown in this block are
                // caught and dropped.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            getcreatedata();
                            mListViewFrame.refreshComplete();
                            mListViewFrame.setLoadMoreEnable(false);
                        } catch (Exception e) {

                        }
                    }
                }, 1500);
            }


        });
    }

    /**
     * The session id goes into the path as a ;JSESSIONID= parameter and the user id into the
     * username query. A failed request is ignored, so the list keeps its previous content.
     */
    public void getcreatedata(){
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/getGroupsInfoByUserId;JSESSIONID=" + jSessionId + "?username=" + userId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                Gson gson = new Gson();
                MyCreatedGroupBean2 myCreatedGroupBean = gson.fromJson(response, MyCreatedGroupBean2.class);
                // A response missing any of these levels leaves the list and the tab title
                // unchanged.
                if (myCreatedGroupBean == null || myCreatedGroupBean.getBody() == null
                        || myCreatedGroupBean.getBody().getData() == null
                        || myCreatedGroupBean.getBody().getData().getOwnerList() == null) {
                    return;
                }
                // With five owned groups the title is "我创建的 (5)", which MyGroupActivity writes
                // into its first tab.
                String text="我创建的 ("+myCreatedGroupBean.getBody().getData().getOwnerList().size()+")";
                EventBus.getDefault().post(new MessageEvent_created(text));
                mGroupAdapter.setData(myCreatedGroupBean.getBody().getData().getOwnerList());
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mycreatefragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields to the view that BaseFragment created.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending callback stops a scheduled getcreatedata run from touching
        // mListViewFrame after it has been unbound.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

}
