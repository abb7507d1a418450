/*
 * Shows a paged list of approval items fetched from the task/getCopyMeList endpoint, eight per
 * page, with pull-to-refresh and load-more. initData creates the adapter and HTTP helper that
 * initView then wires into the RecyclerView, and execute installs the refresh handler that the
 * delayed autoRefresh in initView relies on. A refresh resets pageNo to 1 and a load-more raises
 * it, each after a delay on the shared Handler; loaddatas then replaces or extends the list held
 * in mChaoSongWoBean and hands it to the adapter. Tapping an item opens SpApplyDetailActivity for
 * it.
 */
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
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;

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
    /**
     * Page sent with the next request: set to 1 by refresh, raised by load-more, and lowered again
     * when a load-more page fails or comes back empty.
     */
    private int pageNo;
    private Context mContext;
    /**
     * Accumulated result of all pages since the last refresh; the adapter shows this same object.
     */
    private ChaoSongWoBean mChaoSongWoBean;
    private OkHttpUtils okHttpUtils;
    private int pageSize = 8;
    @Bind(R.id.tv_wugonggao)
    TextView mTvWugonggao;

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("抄送我的");
        mContext = this;
        // The adapter and the HTTP helper are created here because initView and loaddatas use
        // them.
        adapter = new ChaoSongAdapter(mContext);
        okHttpUtils =OkHttpUtils.newInstance(this);
    }

    @Override
    protected void initView() {
        mRecyChaosong.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // The RecyclerView shows the wrapper, while data still reaches the inner adapter through
        // setDatas.
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        mRecyChaosong.setAdapter(recyclerAdapterWithHF);
       // The first load starts by itself: autoRefresh runs onRefreshBegin from the handler set in
       // initptr.
       mMineViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMineViewFrame.autoRefresh(true);
            }
        }, 150);
        mMineViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more is marked complete when its response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("more", "loadMore: 已完成 加载更多");
                        // pageNo is raised before the request; loaddatas records it as requestPage
                        // for the rollback checks.
                        pageNo++;
                        loaddatas();
                    }
                }, 1000);
            }
        });
        adapter.setItemClickListener(new ChaoSongAdapter.ApplyItemClickListener() {
            @Override
            public void ItemClickListener(String approvalId,String type  ) {
                // The type extra carries the row's displayed label, as the adapter passes it,
                // alongside the fixed from and fromtype extras.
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
     * Ends the refresh animation; any exception it throws is swallowed.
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
        // Pending refresh and load-more runnables are removed first, so none can call loaddatas
        // after the views are unbound.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * Created with the activity, so its runnables run on the main thread's looper.
     */
    private Handler handler = new Handler();

    public void loaddatas() {
        // Captures the page this request asks for. A rollback below happens only if pageNo still
        // equals it, e.g. a load-more to page 3 fails and pageNo goes back to 2, but not if a
        // refresh has since set pageNo to 1.
        final int requestPage = pageNo;
        // The session id goes in the path as ;JSESSIONID=, and userId, pageSize and pageNo go as
        // query parameters, with procDefKey left empty.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "task/getCopyMeList;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "")
                + "?userId=" + SPUtils.get(mContext, "userId", "") + "&pageSize=" + pageSize + "&pageNo=" + pageNo + "&procDefKey=", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                refreshcomplete();
                // Only a load-more (page above 1) closes the footer and rolls back; a failed
                // refresh just stops the animation and keeps the old list.
                if (requestPage > 1) {
                    try {
                        mMineViewFrame.loadMoreComplete(true);
                    }catch (Exception ex){

                    }
                    if (pageNo == requestPage) {
                        pageNo = pageNo - 1;
                    }
                }
            }

            @Override
            public void onSucces(Call call, String response) {
                if (requestPage > 1) {
                    try {
                        mMineViewFrame.loadMoreComplete(true);
                    }catch (Exception e){

                    }
                }
                ChaoSongWoBean parsed = null;
                // Malformed JSON leaves parsed null, which the check below treats like a missing
                // body.
                try {
                    parsed = new Gson().fromJson(response, ChaoSongWoBean.class);
                } catch (JsonSyntaxException e) {

                }
                // A missing body or data list keeps the current list and rolls back a load-more
                // page, as a failure does.
                if (parsed == null || parsed.getBody() == null || parsed.getBody().getData() == null) {
                    refreshcomplete();
                    if (requestPage > 1 && pageNo == requestPage) {
                        pageNo = pageNo - 1;
                    }
                    return;
                }

                // The first response creates the bean. After that, each page replaces the data or
                // is appended to it, and the empty-list hint is toggled after every response.
                if (mChaoSongWoBean != null) {
                    if (parsed.getBody().getData().size() == 0) {
                        try {
                            mMineViewFrame.setNoMoreData();
                        }catch (Exception e){

                        }
                        // An empty page undoes the increment made by load-more, so the next
                        // load-more asks for the same page again. For example, if page 3 comes
                        // back empty, pageNo returns to 2 and the next request is for 3. An empty
                        // page 1 on a refresh replaces the old list instead.
                        if (requestPage == 1) {
                            mChaoSongWoBean = parsed;
                        } else if (pageNo == requestPage) {
                            pageNo = pageNo - 1;
                        }
                    } else {
                        // A non-empty page 1 replaces the list on refresh; later pages are
                        // appended to the data list the adapter already holds.
                        if (requestPage == 1) {
                            mChaoSongWoBean = parsed;
                        } else {
                            mChaoSongWoBean.getBody().getData().addAll(parsed.getBody().getData());
                        }
                    }
                } else {
                    // First response: taken as it is, whatever page it was for.
                    mChaoSongWoBean = parsed;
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
                // setDatas redraws all rows, which also shows items appended in place above.
                adapter.setDatas(mChaoSongWoBean);
                try {
                    mMineViewFrame.refreshComplete();
                    // Load-more is enabled after every parsed response, so the first page turns it
                    // on.
                    mMineViewFrame.setLoadMoreEnable(true);
                    boolean empty = mChaoSongWoBean.getBody().getData().size() == 0;
                    // Visibility is taken from the merged list, so an empty refresh shows the
                    // tv_wugonggao hint and hides the list.
                    mTvWugonggao.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
                    mRecyChaosong.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                }catch (Exception e){

                }
            }
        });
    }

    public void initptr() {
        mMineViewFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 1.5 s the page resets to 1, which makes the response replace rather than
                // extend the list.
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
        // Binds the @Bind fields and the @OnClick method through ChaoSongActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        // Only the back image has a case, and it closes the screen; other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


        }
    }

}
