package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.caltetec.ruiHuaOA.bean.ChaoSongWoBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

/**
 * Shows the items copied to the current user. It uses pull-to-refresh for page 1 and load-more for
 * the pages after it.
 */
public class ChaoSongActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.recy_chaosong)
    RecyclerView mRecyChaosong;
    @Bind(R.id.mine_view_frame)
    PtrClassicFrameLayout mMineViewFrame;

    private boolean visiable = false;
    ChaoSongAdapter adapter;
    private int pageNo;
    private Context mContext;
    private ChaoSongWoBean mChaoSongWoBean;
    private OkHttpUtils okHttpUtils;
    /**
     * Number of items asked for in each request.
     */
    private int pageSize = 8;
    @Bind(R.id.tv_wugonggao)
    TextView mTvWugonggao;

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("抄送我的");
        mContext = this;
        adapter = new ChaoSongAdapter(mContext);
        okHttpUtils =OkHttpUtils.newInstance(this);
    }

    @Override
    protected void initView() {
        mRecyChaosong.setLayoutManager(new FullyLinearLayoutManager(mContext));
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        mRecyChaosong.setAdapter(recyclerAdapterWithHF);
       // This starts the first pull-to-refresh. That runs the handler from initptr, which resets
       // pageNo to 1 and loads.
       mMineViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMineViewFrame.autoRefresh(true);
            }
        }, 150);
        mMineViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more is marked complete right after the request is sent, before its
                // response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("more", "loadMore: 已完成 加载更多");
                        pageNo++;
                        loaddatas();
                        mMineViewFrame.loadMoreComplete(true);
                    }
                }, 1000);
            }
        });
        adapter.setItemClickListener(new ChaoSongAdapter.ApplyItemClickListener() {
            @Override
            public void ItemClickListener(String approvalId,String type  ) {
                startActivity(new Intent(mContext,SpApplyDetailActivity.class).putExtra("approvalId",approvalId)
                        .putExtra("type",type).putExtra("from","chaosong")
                .putExtra("fromtype","3"));


            }
        });

    }

    @Override
    protected void execute() {
        initptr();

    }
    /**
     * Network callbacks can arrive after onDestroy has unbound the views and nulled them, so the
     * exception is swallowed.
     */
    public void refreshcomplete(){
        try {
            mMineViewFrame.refreshComplete();
        }catch (Exception e){

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels requests that are still in flight so that their callbacks stop reaching this
        // screen.
        okHttpUtils.cannclehttp();
    }

    private Handler handler = new Handler();

    public void loaddatas() {
        // The session id goes in as a ";JSESSIONID=" path parameter before the query string. With
        // pageNo 2 the query ends "&pageSize=8&pageNo=2&procDefKey=".
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "task/getCopyMeList;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "")
                + "?userId=" + SPUtils.get(mContext, "userId", "") + "&pageSize=" + pageSize + "&pageNo=" + pageNo + "&procDefKey=", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                refreshcomplete();
            }

            @Override
            public void onSucces(Call call, String response) {

                // The empty-list hint is toggled only on the very first response. After that, each
                // page replaces the data or is appended to it.
                if (mChaoSongWoBean != null) {
                    ChaoSongWoBean wobaen = new Gson().fromJson(response
                            , ChaoSongWoBean.class);
                    if (wobaen.getBody().getData().size() == 0) {
                        try {
                            mMineViewFrame.setNoMoreData();
                        }catch (Exception e){

                        }
                        // An empty page undoes the increment made by load-more, so the next
                        // load-more asks for the same page again. For example, if page 3 comes
                        // back empty, pageNo returns to 2 and the next request is for 3. On a
                        // refresh this also applies to page 1: the old list stays and pageNo drops
                        // to 0.
                        pageNo = pageNo - 1;
                    } else {
                        // Page 1 replaces the whole bean, so a refresh drops every page that was
                        // appended before it.
                        if (pageNo == 1) {
                            mChaoSongWoBean = wobaen;
                        } else {
                            mChaoSongWoBean.getBody().getData().addAll(wobaen.getBody().getData());
                        }
                    }
                } else {
                    mChaoSongWoBean = new Gson().fromJson(response
                            , ChaoSongWoBean.class);
                    if (mChaoSongWoBean.getBody().getData().size() == 0) {
                        mTvWugonggao.setVisibility(View.VISIBLE);
                        mRecyChaosong.setVisibility(View.INVISIBLE);
                    } else {
                        try {
                            mTvWugonggao.setVisibility(View.INVISIBLE);
                            mRecyChaosong.setVisibility(View.VISIBLE);
                        }catch (Exception e){

                        }
                    }
                }
                // The adapter holds this same bean, so later appends change its list in place
                // before it is notified.
                adapter.setDatas(mChaoSongWoBean);
                try {
                    mMineViewFrame.refreshComplete();
                    // Load-more is switched on only after a successful response.
                    mMineViewFrame.setLoadMoreEnable(true);
                }catch (Exception e){

                }
            }
        });
    }

    public void initptr() {
        mMineViewFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The page is reset to 1 only when the delayed task runs, 1500 ms after the pull
                // starts.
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
    public int getLayoutId() {
        return R.layout.activity_chao_song;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


        }
    }

}
