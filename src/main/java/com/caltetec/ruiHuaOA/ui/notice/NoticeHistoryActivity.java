/*
 * Lists the current user's notices and opens NoticeDetailActivity for the one tapped. initData
 * builds the list and its adapter. execute shows a loading indicator, requests the list, and wires
 * the back arrow and the item taps. The parsed NoticeBean is handed whole to the adapter and kept
 * in a field, so a tap position can be turned back into a notice id and state.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.NoticeBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class NoticeHistoryActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.recy_notice_history)
    RecyclerView mRecyNoticeHistory;
    /**
     * Stays null until the first successful response. The item listener indexes into it by adapter
     * position.
     */
    private NoticeBean mNoticeBean;

    NoticeAdapter mAdapter;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mTvHeadTitle.setText("历史记录");
        mIvBack.setImageResource(R.drawable.iv_back);
        mRecyNoticeHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeAdapter(this);
        mRecyNoticeHistory.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {

    }

    public void getnotice(){
        // Session id and userId come from SPUtils with "" as the default. The request leaves
        // readFlag empty and asks for page 1 with a page size of 1000, so all notices up to 1000
        // arrive in one response.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "notify/notify/getNotifyList;JSESSIONID=" + SPUtils.get(NoticeHistoryActivity.this, "JSESSIONID", "")
                + "?userId=" + SPUtils.get(NoticeHistoryActivity.this, "userId", "") + "&readFlag=&pageNo=" + "1" + "&pageSize=1000", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(NoticeHistoryActivity.this, "加载失败");
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                // The same bean feeds both the adapter and the click mapping, so adapter positions
                // match getData() indices.
                mNoticeBean = new Gson().fromJson(response, NoticeBean.class);
                mAdapter.setDatas(mNoticeBean);
                showLoading(false);
            }
        });
    }
    @Override
    protected void execute() {
        showLoading(true);
        getnotice();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setItemclickedlistener(new NoticeAdapter.itemclickedlistener() {
            @Override
            public void ItemClick(int pos) {
                    // The "state" extra decides in NoticeDetailActivity whether the body is
                    // rendered as HTML ("1") or as plain text.
                    Intent intent = new Intent(NoticeHistoryActivity.this, NoticeDetailActivity.class);
                    intent.putExtra("id", mNoticeBean.getBody().getData().get(pos).getId());
                    intent.putExtra("flag", "history");
                    intent.putExtra("state", mNoticeBean.getBody().getData().get(pos).getState());
                    startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_history;
    }



    private OkHttpUtils okHttpUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
