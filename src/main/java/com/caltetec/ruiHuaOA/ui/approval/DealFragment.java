/*
 * Shows a pull-to-refresh, load-more list from the task/historic endpoint, fetched page by page.
 * initData builds the adapter chain, reads userId and JSESSIONID from the "user" preferences,
 * schedules an auto refresh and wires load more. initptr, which execute and onResume call,
 * installs the refresh handler. Both paths set pageNo and call loaddatas, whose callback either
 * replaces the held DealListBean (page 1) or appends to it, then pushes it into mDealAdapter.
 * Tapping a row opens SpApplyDetailActivity with the row's id and type.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.DealListBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;

public class DealFragment extends BaseFragment {
    /**
     * Rows asked for per request, sent as the pageSize query parameter of every loaddatas call.
     */
    private static int pageSize=8;
    @Bind(R.id.recy_hadread)
    RecyclerView mRecyHadread;
    @Bind(R.id.test_list_view_frame)//刷新控件
            PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.tv_wugonggao)
    TextView mTvWugonggao;
    /**
     * Runs the delayed refresh and load-more requests. onDestroyView drops anything still queued
     * on it.
     */
    Handler handler = new Handler();
    private MySP_DealAdapter mDealAdapter;
    private String mUserId;
    private String mJsessionid;
    private OkHttpUtils okHttpUtils;
    private Context mContext;
    private DealListBean mDealListBean;

    /**
     * Refresh resets this to 1, and load more increments it before each request. An empty or
     * failed page rolls it back, so it always names the last page that returned data.
     */
    private int pageNo = 1;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Sent unchanged as the procDefKey query parameter. Nothing in this class assigns it.
     */
    private String procDefKey="";

    @Override
    protected void initData() {
        mContext=getContext();
        //初始化okhttputils
        okHttpUtils = OkHttpUtils.newInstance(getContext());
        mDealAdapter=new MySP_DealAdapter(mContext);
        //配置recyclerview
        mRecyHadread.setLayoutManager(new LinearLayoutManager(mContext));
        //首先创建RecycleradapterHeaderFootView
        mDealAdapter = new MySP_DealAdapter(mContext);
        // The RecyclerView holds this header/footer wrapper. mDealAdapter stays the adapter that
        // receives data, so setDatas goes to it and not to mAdapter.
        mAdapter = new RecyclerAdapterWithHF(mDealAdapter);
        //设置Adapter
        mRecyHadread.setAdapter(mAdapter);
        //初始化userid和jsessionId
        SharedPreferences user = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = user.getString("userId", "");
        // Missing keys give empty strings. mJsessionid goes into the request path of every
        // loaddatas call.
        mJsessionid = user.getString("JSESSIONID", "");
        //延迟0.15秒，自动刷新
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        //设置加载更多
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Waits one second, then advances pageNo and fetches. For example, after page 2
                // has loaded, this asks for page 3.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("more", "loadMore: 已完成 加载更多");
                        pageNo++;
                        loaddatas();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(getContext());
        okHttpUtils.cannclehttp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reinstalls the refresh handler on every resume. execute installs it too.
        initptr();
    }
   /**
    * Ends the pull-to-refresh animation. Exceptions are swallowed, so a callback arriving after
    * unbind has nulled the layout field does not crash.
    */
   public void refreshcomplete(){
       try {
           ptrClassicFrameLayout.refreshComplete();
       }catch (Exception e){

       }
   }

    private void initptr() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //延迟1.5秒发起网络请求
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        loaddatas();
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void initView() {
        mDealAdapter.setItemClickListener(new MySP_DealAdapter.ApplyItemClickListener() {
            @Override
            public void ItemClickListener(String approvalId, String type) {
                // "from" and fromtype "2" mark rows opened from this list. MyApplyActivity sends
                // fromtype "1" instead.
                startActivity(new Intent(mContext, SpApplyDetailActivity.class).
                        putExtra("approvalId", approvalId).putExtra("type", type).putExtra("from", "已处理")
                        .putExtra("fromtype", "2"));
            }
        });
    }

    @Override
    protected void execute() {
        initptr();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dealfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        //注册
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销
        handler.removeCallbacksAndMessages(null);
        // Nulls the bound fields. Later callbacks then hit the null checks or the swallowed
        // exceptions in loaddatas.
        ButterKnife.unbind(this);
    }

    /**
     * 网络请求-数据
     */
    private void loaddatas() {
        //网络请求数据
        final int requestPage = pageNo;
        // requestPage freezes the page this request is for, because pageNo can change before the
        // response returns: a refresh resets it and load more raises it.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "task/historic;JSESSIONID=" + mJsessionid + "?procDefKey=" + procDefKey + "&pageNo=" + pageNo + "&pageSize=" +pageSize,
                new OkHttpUtils.OnReusltListener() {
                    //失败
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only load-more requests (page 2 and up) use the footer, so only they
                        // reset it. The page is rolled back only if pageNo has not moved since.
                        // Example: page 3 fails while pageNo is still 3, so pageNo becomes 2 and
                        // the next load more asks for 3 again.
                        if (requestPage > 1) {
                            // The footer is reset when the response arrives, so no second
                            // load more starts while this one is in flight.
                            try {
                                ptrClassicFrameLayout.loadMoreComplete(true);
                            }catch (Exception ex){

                            }
                            if (requestPage == pageNo) {
                                pageNo--;
                            }
                        }
                        //刷新时，刷新结束
                        refreshcomplete();
                    }

                    //成功
                    @Override
                    public void onSucces(Call call, String response) {
                        if (requestPage > 1) {
                            try {
                                ptrClassicFrameLayout.loadMoreComplete(true);
                            }catch (Exception e){

                            }
                        }
                        // A response for a page beyond the current pageNo is stale. For example,
                        // page 3 may arrive after a refresh has reset pageNo to 1. It is dropped
                        // so it cannot append to the new list.
                        if (requestPage > pageNo) {
                            return;
                        }
                        DealListBean parsed = null;
                        try {
                            // Unparsable JSON leaves parsed null, and the check below handles it
                            // like a missing body.
                            parsed = new Gson().fromJson(response, DealListBean.class);
                        } catch (JsonSyntaxException e) {

                        }
                        if (parsed == null || parsed.getBody() == null || parsed.getBody().getData() == null) {
                            // A malformed or empty-bodied response undoes the page advance under
                            // the same rule as onFailure.
                            if (requestPage > 1 && requestPage == pageNo) {
                                pageNo--;
                            }
                            refreshcomplete();
                            return;
                        }
                        //获取数据
                        if (mDealListBean != null && requestPage != 1) {
                            //此时已有数据，加载更多
                            //如果没有更多数据
                            if (parsed.getBody().getData().size() == 0) {
                                //标记没有更多数据
                                try {
                                    // An empty later page marks the end of the list. Nothing is
                                    // appended, yet setDatas below still runs with the unchanged
                                    // bean.
                                    ptrClassicFrameLayout.setNoMoreData();
                                }catch (Exception e){

                                }
                                pageNo--;
                            } else {
                                //如果有更多数据
                                // Later pages are added into the list already held by
                                // mDealListBean. Page 1 replaces the whole bean below.
                                mDealListBean.getBody().getData().addAll(parsed.getBody().getData());
                            }
                        } else {
                            //如果原本没有数据，或刷新第一页
                            mDealListBean = parsed;
                            // Each first page (the first response or a refresh) replaces the list
                            // and sets the empty-text/list toggle.
                            if (mTvWugonggao == null || mRecyHadread == null) {
                                // The view has been destroyed; only the data is kept.
                            } else if (mDealListBean.getBody().getData().size() == 0) {
                                // Empty first page: show the empty-text view and hide the list.
                                // INVISIBLE keeps the list's space in the layout.
                                mTvWugonggao.setVisibility(View.VISIBLE);
                                mRecyHadread.setVisibility(View.INVISIBLE);
                            } else {
                                mTvWugonggao.setVisibility(View.INVISIBLE);
                                mRecyHadread.setVisibility(View.VISIBLE);
                            }
                        }
                        //设置数据，更新adapter
                        mDealAdapter.setDatas(mDealListBean);
                        //刷新结束
                        try {
                            // Every successful response ends both the refresh and load-more states
                            // and turns load more on again. This includes a response that has just
                            // called setNoMoreData.
                            ptrClassicFrameLayout.refreshComplete();
                            ptrClassicFrameLayout.setLoadMoreEnable(true);
                        }catch (Exception e){

                        }
                    }
                });
    }

}
