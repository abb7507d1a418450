/*
 * Lists the user's past field sign-ins: execute requests the history using the stored session id,
 * and a successful response is parsed into HistoryfootBean and handed to HistoryAdapter, which
 * replaces its rows. FullyLinearLayoutManager lays out the list, and the back icon finishes the
 * activity.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.HistoryfootBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class HistoryFootActivity extends BaseActivity {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.recy_history)
    RecyclerView mRecyHistory;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private HistoryAdapter mHistoryAdapter;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mHistoryAdapter = new HistoryAdapter(this);
        // HTTP helper tied to this activity; onDestroy cancels its requests.
        okHttpUtils = okHttpUtils.newInstance(this);
        mTvHeadTitle.setText("历史足迹");
    }

    @Override
    protected void initView() {
        mRecyHistory.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyHistory.setAdapter(mHistoryAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels outstanding requests after unbinding the views.
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void execute() {
        getSignInHistory();
    }

    public void getSignInHistory() {
        // Requests page 1 with a page size of 1000 in a single call; the session id comes from
        // SPUtils with an empty default and sits in the URL path as a ;JSESSIONID= segment.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "work/workOutSignIn/getSignInHistory;JSESSIONID=" + SPUtils.get(this, "JSESSIONID", "") + "?pageNo=1&pageSize=1000", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // The parsed bean replaces the adapter's data wholesale, and the adapter refreshes
                // itself.
                HistoryfootBean bean = new Gson().fromJson(response, HistoryfootBean.class);
                mHistoryAdapter.setDatas(bean);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_foot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
