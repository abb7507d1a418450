/*
 * Lists the processes the signed-in user started, with pull-to-refresh and load more over the
 * task/getMyStartedList endpoint. onCreate binds the views, initData sets the header and creates
 * OkHttpUtils, and initView builds the adapter chain, schedules an auto refresh and wires load
 * more. onResume installs the refresh handler. A refresh sets pageNo to 1 and load more raises it
 * before getlist runs. getlist's callback replaces or appends to mMyApplyBean and pushes it to
 * ApplyAdapter. Tapping a row opens SpApplyDetailActivity.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.MyApplyBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class MyApplyActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.recy_apply)
    RecyclerView mRecyApply;
    @Bind(R.id.mine_view_frame)
    PtrClassicFrameLayout mMineViewFrame;
    private Context mContext;
    private MyApplyBean mMyApplyBean;
 ApplyAdapter adapter;
    private OkHttpUtils okHttpUtils;
    private boolean visiable = false;
    private Handler handler = new Handler();
    /**
     * Starts at 0 until the first refresh sets it to 1. A load more before that would ask for page
     * 1.
     */
    private int pageNo;
    /**
     * Rows per request, sent as pageSize.
     */
    private int pagesize = 8;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.tv_wugonggao)
    TextView mTvWugonggao;

    @Override
    protected void initData() {
        //初始化基础数据
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("我申请的");
        //得到上下文
        mContext = this;
        //初始化 OkHttpUtils
        okHttpUtils = OkHttpUtils.newInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued refresh and load-more runnables before the views are unbound, so none of
        // them calls getlist after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        //注销
        ButterKnife.unbind(this);
        //停止网络请求
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        //配置RecyclerView
        mRecyApply.setLayoutManager(new LinearLayoutManager(mContext));
     // ApplyAdapter holds the data. The RecyclerView gets it wrapped in RecyclerAdapterWithHF,
     // which adds the header/footer rows.
     adapter = new ApplyAdapter(mContext);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        mRecyApply.setAdapter(recyclerAdapterWithHF);
        //延迟0.15秒自动刷新，并设置加载更多
        try {
            // The surrounding try swallows any exception from scheduling the auto refresh or from
            // setting the load-more listener.
            mMineViewFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMineViewFrame.autoRefresh(true);
                }
            }, 150);
            mMineViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void loadMore() {
                    // After one second, advances pageNo and fetches. loadMoreComplete runs right
                    // after getlist returns, while the request is still pending.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("more", "loadMore: 已完成 加载更多");
                            pageNo++;
                            getlist();
                            mMineViewFrame.loadMoreComplete(true);
                        }
                    }, 1000);
                }
            });

        } catch (Exception e) {
        }

        //item点击事件
        adapter.setItemClickListener(new ApplyAdapter.ApplyItemClickListener() {
            @Override
            public void ItemClickListener(String approvalId, String type) {
                // fromtype "1" marks rows opened from this screen. DealFragment sends "2" plus a
                // "from" extra.
                startActivity(new Intent(mContext, SpApplyDetailActivity.class).
                        putExtra("approvalId", approvalId).putExtra("type", type)
                .putExtra("fromtype","1"));
            }
        });
    }

    /**
     * 配置下拉刷新
     */
    public void initptr() {
        //配置下拉刷新
        mMineViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //延迟1.5秒发起网络请求
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at page 1, which makes the success path
                        // replace mMyApplyBean instead of appending.
                        pageNo = 1;
                        getlist();
                    }
                }, 1500);

            }

        });
    }

    @Override
    protected void execute() {
    }

    /**
     * 获取我申请的流程
     */
    public void getlist() {
        // The session id goes into the path as ;JSESSIONID= and userId into the query, both read
        // through SPUtils with empty-string defaults. procDefKey is sent with no value.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "task/getMyStartedList;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?userId=" + SPUtils.get(mContext, "userId", "") + "&pageNo=" + pageNo + "&pageSize=" + pagesize + "&procDefKey=",
                new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Undoes a load-more advance so the next load more retries the same page.
                        // Page 1 is never rolled back.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        refreshcomplete();
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        // Taken for every response after the first one. Refresh and load more both
                        // arrive here and are told apart by pageNo.
                        if (mMyApplyBean != null) {
                            //此时已有数据，刷新或加载更多
                            MyApplyBean immediateReadBean = new Gson().fromJson(response, MyApplyBean.class);

                            //如果没有更多数据
                            if (immediateReadBean.getBody().getData().size() == 0) {
                                //标记没有更多数据
                                try {
                                    // An empty page marks the end of the list in the footer.
                                    mMineViewFrame.setNoMoreData();
                                } catch (Exception e) {

                                }
                                // An empty page rolls pageNo back so the next load more asks for
                                // the same page again. Example: page 4 is empty, pageNo becomes 3,
                                // and the next request is page 4. An empty page 1 on a refresh
                                // replaces the list.
                                if (pageNo == 1) {
                                    mMyApplyBean = immediateReadBean;
                                } else {
                                    pageNo--;
                                }
                            } else {
                                //如果有更多数据
                                if (pageNo == 1) {
                                    //如果是第一页
                                    mMyApplyBean = immediateReadBean;
                                } else {
                                    // Appends into the list inside the held bean, so the adapter
                                    // receives the same bean grown by one page. For example, pages
                                    // of 8, 8 and 5 rows give 21 rows.
                                    mMyApplyBean.getBody().getData().addAll(immediateReadBean.getBody().getData());
                                }
                            }
                            // Recomputed after every later refresh or load more, so a list that a
                            // refresh has emptied shows the empty text.
                            boolean empty = mMyApplyBean.getBody().getData().size() == 0;
                            mTvWugonggao.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
                            mRecyApply.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                        } else {
                            //如果原本没有数据
                            mMyApplyBean = new Gson().fromJson(response, MyApplyBean.class);
                            // This only runs on the first response. Later refreshes toggle the
                            // views above but show no toast.
                            if (mMyApplyBean.getBody().getData().size() == 0) {
                                mTvWugonggao.setVisibility(View.VISIBLE);
                                mRecyApply.setVisibility(View.INVISIBLE);
                                ToastUtils.showShortToast(mContext,"暂无相关审批");
                            } else {
                                mTvWugonggao.setVisibility(View.INVISIBLE);
                                mRecyApply.setVisibility(View.VISIBLE);
                            }
                        }
                        //设置数据，更新adapter
                        adapter.setDatas(mMyApplyBean);
                        //刷新结束
                        try {
                            // Ends the refresh and turns load more on after every successful
                            // response. Exceptions are swallowed.
                            mMineViewFrame.refreshComplete();
                            mMineViewFrame.setLoadMoreEnable(true);
                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * Called on failure to stop the refresh animation. It does not touch the load-more footer.
     */
    public void refreshcomplete() {
        try {
            mMineViewFrame.refreshComplete();
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_apply;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and fills the @Bind fields and click
        // listeners through MyApplyActivity$$ViewBinder.
        super.onCreate(savedInstanceState);
        //注册
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        // Only iv_back has a case, and it closes the screen. Taps on tv_head_right reach default
        // and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reinstalls the pull-to-refresh handler on each resume. execute is empty, so this is the
        // only place initptr is called.
        initptr();
    }
}
