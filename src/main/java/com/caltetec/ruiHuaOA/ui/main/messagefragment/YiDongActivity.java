/*
 * Shows a pull-to-refresh list of push notices and opens a detail screen when a notice is tapped.
 * execute starts an automatic refresh 150 ms after setup. Each refresh waits one more second on
 * handler, then requests the notice list. The parsed reply replaces the adapter's data only when
 * it has at least one item, and it is also kept in mPushInfoBean so the tap handler can read the
 * tapped notice. initData creates okHttpUtils and mYiDongAdapter, which execute and the callbacks
 * use, so it must run first.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.PushListBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class YiDongActivity extends BaseActivity {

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
    @Bind(R.id.recy_dialog)
    RecyclerView mRecyDialog;
    @Bind(R.id.cptr_ptr)
    PtrClassicFrameLayout mCptrPtr;
    private OkHttpUtils okHttpUtils;
    /**
     * Last non-empty list received, and the same object the adapter shows, so tap positions index
     * into it; it stays null until the first such reply.
     */
    private PushListBean mPushInfoBean;
    YiDongAdapter mYiDongAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_yi_dong;
    }

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("移动管家");
        // A vertical linear list whose adapter starts empty, so nothing shows until the first
        // refresh succeeds.
        mRecyDialog.setLayoutManager(new LinearLayoutManager(this));
        mYiDongAdapter = new YiDongAdapter(this);
        mRecyDialog.setAdapter(mYiDongAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Drops a pending delayed pushInfoList runnable if the screen closes within its one-second
        // wait.
        handler.removeCallbacksAndMessages(null);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {

    }
    private void pushInfoList() {
        // Requests type 1 notices as page 1 with a page size of 1000, so up to 1000 notices come
        // back in one call; the session id is sent as a ;JSESSIONID= path parameter.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "pushInfo/pushInfoList;JSESSIONID=" +
                SPUtils.get(this, "JSESSIONID", "") + "?type=1&mobile=android&pageNo=1&pageSize=1000", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Ends the refresh spinner on failure as well; any exception refreshComplete
                // throws is swallowed.
                try {
                    mCptrPtr.refreshComplete();
                } catch (Exception e1) {

                }
            }

            @Override
            public void onSucces(Call call, String result) {
                try {
                    // The spinner is stopped before parsing, so it also stops when the body is not
                    // valid JSON.
                    mCptrPtr.refreshComplete();
                } catch (Exception e) {

                }
                PushListBean pushInfoBean;
                try {
                    // A reply Gson cannot parse is dropped and leaves the current list in place.
                    pushInfoBean = new Gson().fromJson(result, PushListBean.class);
                } catch (Exception e) {
                    return;
                }
                // An empty result leaves the previous list in place, in the adapter and for taps.
                if (pushInfoBean != null && pushInfoBean.getBody() != null && pushInfoBean.getBody().getData() != null
                        && pushInfoBean.getBody().getData().size() != 0) {
                    mPushInfoBean = pushInfoBean;
                    mYiDongAdapter.setDatas(mPushInfoBean);
                }

            }
        });
    }
    /**
     * Created with the activity, so it posts to the main thread; it serves only the refresh delay,
     * which lets onDestroy clear it.
     */
    Handler handler = new Handler();

    @Override
    protected void execute() {
        //下拉刷新

        mCptrPtr.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Runs 150 ms after execute returns, by which time the PtrHandler below is set, so
                // this automatic refresh reaches onRefreshBegin.
                mCptrPtr.autoRefresh(true);
            }
        }, 150);
        mCptrPtr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every refresh, pulled or automatic, waits 1000 ms before requesting, so the
                // first load starts about 1150 ms after execute.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pushInfoList();
                    }
                },1000);

            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mYiDongAdapter.setItemClickListener(new YiDongAdapter.ItemClickListener() {
            @Override
            public void setClickListener(int position, String id) {
                // Passes the notice id as "id" and the tapped row's content text as "type";
                // position indexes mPushInfoBean, the list the adapter currently shows.
                startActivity(new Intent(YiDongActivity.this,YiDongDetailActivity.class)
                        .putExtra("id",id).putExtra("type",mPushInfoBean.getBody().getData().get(position).getContent()));
            }
        });
    }

}
