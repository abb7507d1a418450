/*
 * Shows the current user's pending approval tasks in a pull-to-refresh list and opens one for
 * handling. initData builds the adapter chain and reads the session id from the "user"
 * preferences; onResume installs the pull handler, and initView starts an automatic refresh
 * shortly after the view is set up. Every refresh, automatic or pulled, waits 1.5 s, resets pageNo
 * to 1 and calls loaddatas, which fetches one large page and either fills the adapter or shows the
 * empty-state text. Tapping an item opens the detail screen for a result, and a returned refresh
 * flag reloads the list.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.NotDealListBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class NotDealFragment extends BaseFragment {


    /**
     * Holds the rows; mAdapter wraps it, and the wrapper is what the RecyclerView uses.
     */
    MySPAdapter mNoticeAdapter;

    private RecyclerAdapterWithHF mAdapter;
    /**
     * Runs the delayed refresh; onDestroyView clears its queue so a pending refresh cannot run
     * after the views are unbound.
     */
    Handler handler = new Handler();
    @Bind(R.id.recy_hadread)
    RecyclerView mRecyHadread;
    @Bind(R.id.test_list_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.tv_wugonggao)
    TextView mTvWugonggao;
    private String mJsessionid;
    private String mUserId;
    /**
     * With pageSize 1000 and pageNo reset to 1 on every load, a refresh asks for the whole to-do
     * list as one page, and load-more is switched off after each success.
     */
    private int pageNo = 1;
    private static int pageSize = 1000;
    /**
     * Sent empty, so the query is not narrowed by process definition key.
     */
    private String procDefKey = "";
    private Context mContext;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {

        mContext = getContext();
        okHttpUtils = OkHttpUtils.newInstance(mContext);
        //recyclerview 纵向列表
        mRecyHadread.setLayoutManager(new LinearLayoutManager(mContext));
        mNoticeAdapter = new MySPAdapter(mContext);
        mAdapter = new RecyclerAdapterWithHF(mNoticeAdapter);
        mRecyHadread.setAdapter(mAdapter);
        //获取 JSESSIONID
        SharedPreferences sharedPreferences = this.getActivity().
                getSharedPreferences("user", Context.MODE_PRIVATE);
        // Both default to empty strings when nothing was saved; the session id is then sent empty
        // in the request path.
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; setting the handler again replaces the previous one.
        initptr();
    }

    /**
     * Ends the refresh animation; any exception is discarded, so a call after the views are
     * unbound does nothing.
     */
    public void refreshcomplete() {
        try {
            ptrClassicFrameLayout.refreshComplete();
        } catch (Exception e) {

        }
    }

    private void initptr() {

        //下拉刷新
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            //进行下拉刷新
            public void onRefreshBegin(PtrFrameLayout frame) {
                /*刷新时的逻辑，通常网络请求及其他耗时操作也是在此方法实现，
                在此操作结束后，需要调用PtrFrameLayout的refreshComplete()方法通知刷新逻辑结束*/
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

        // autoRefresh opens the header and goes through the same handler as a manual pull, so the
        // list loads on first display without user action.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

    }

    @Override
    protected void execute() {

        mNoticeAdapter.setItemClickListener(new MySPAdapter.ApplyItemClickListener() {
            // Opens the detail screen for the tapped task with request code 209; onActivityResult
            // checks only the result code, not 209.
            @Override
            public void ItemClickListener(String approvalId, String type) {

                /*approvalId    审批id（任务id）
                type  审批类型*/
                startActivityForResult(new Intent(mContext, SpApplyDetailActivity.class)
                        .putExtra("approvalId", approvalId)
                        .putExtra("type", type).putExtra("from", "审批").putExtra("fromtype","2"), 209);
            }
        });
    }

    private void loaddatas() {


        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "task/todoList;JSESSIONID=" + mJsessionid + "?procDefKey=" + procDefKey + "&pageNo=" + pageNo + "&pageSize=" + pageSize, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

                // On a network error the spinner stops and the list keeps its previous rows.
                refreshcomplete();
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);

                // Malformed JSON leaves the bean null; a null bean, body or data list returns
                // early, stopping the refresh but leaving the old rows and visibility in place.
                NotDealListBean mNotDealListBean = null;
                try {
                    mNotDealListBean = new Gson().fromJson(response, NotDealListBean.class);
                } catch (JsonSyntaxException e) {

                }
                if (mNotDealListBean == null || mNotDealListBean.getBody() == null || mNotDealListBean.getBody().getData() == null) {
                    refreshcomplete();
                    return;
                }

                // An empty list shows the empty-state text and hides the RecyclerView; any other
                // size does the reverse, so exactly one of them is visible after a successful
                // load.
                if (mNotDealListBean.getBody().getData().size() == 0) {

                    mTvWugonggao.setVisibility(View.VISIBLE);
                    mRecyHadread.setVisibility(View.GONE);
                } else {

                    mTvWugonggao.setVisibility(View.GONE);
                    mRecyHadread.setVisibility(View.VISIBLE);
                }

                // The adapter receives the whole parsed bean, not only the data list.
                mNoticeAdapter.setDatas(mNotDealListBean);

                try {
                    ptrClassicFrameLayout.refreshComplete();
                    ptrClassicFrameLayout.setLoadMoreEnable(false);

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 审批 留在原界面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 190 with a "refresh" extra equal to "refresh" reloads; this path shows
        // the loading indicator rather than the pull header.
        if (resultCode == 190) {
            String refresh = data.getStringExtra("refresh");

            if (refresh.equals("refresh")) {
                pageNo = 1;
                showLoading(true);
                loaddatas();
            }
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.dealfragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        //注意：不要忘了绑定
        ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops any queued delayed refresh before the views are cleared, then stops in-flight
        // requests.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
