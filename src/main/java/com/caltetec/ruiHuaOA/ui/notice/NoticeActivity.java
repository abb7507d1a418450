/*
 * Lists the current user's unread notices. The BaseActivity hooks bind the views, set up the
 * header and the post button, and wire the click handlers. Each onResume fetches the list again
 * through OkHttpUtils. The parsed NoticeBean is kept in mNoticeBean and handed to NoticeAdapter. A
 * row click uses its position to look up the same bean and opens NoticeDetailActivity with that
 * notice's id and state. The pending request is cancelled in onDestroy.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 公告: the company's unread notices (readFlag=0). Leads to the history (all notices), to posting a
 * notice (managers only, like closing one in NoticeDetailActivity) and to a notice's detail.
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvHeadTitle;
    private TextView mTvHeadRight;
    private TextView mTvWugonggao;
    private RecyclerView mRecyNotice;
    private Button mBtnPost;
    private NoticeAdapter mAdapter;
    private NoticeBean mNoticeBean;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvHeadTitle = (TextView) findViewById(R.id.tv_head_title);
        mTvHeadRight = (TextView) findViewById(R.id.tv_head_right);
        mTvWugonggao = (TextView) findViewById(R.id.tv_wugonggao);
        mRecyNotice = (RecyclerView) findViewById(R.id.recy_notice);
        mBtnPost = (Button) findViewById(R.id.btn_post);
        // One HTTP helper per activity, so onDestroy can cancel its requests through cannclehttp.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mAdapter = new NoticeAdapter(this);
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("公告");
        mTvHeadRight.setText("历史记录");
        // The post button shows only when the stored "isgly" is "1". Any other value, including
        // the "" default when nothing is stored, hides it.
        mBtnPost.setVisibility(SPUtils.get(this, "isgly", "").equals("1") ? View.VISIBLE : View.GONE);
        mRecyNotice.setLayoutManager(new LinearLayoutManager(this));
        mRecyNotice.setAdapter(mAdapter);
    }

    @Override
    protected void execute() {
        mIvBack.setOnClickListener(this);
        mTvHeadRight.setOnClickListener(this);
        mBtnPost.setOnClickListener(this);
        mAdapter.setItemclickedlistener(new NoticeAdapter.itemclickedlistener() {
            @Override
            public void ItemClick(int pos) {
                // pos comes from the adapter and indexes the same mNoticeBean the adapter shows.
                // Both are set together in onSucces, so they stay in step.
                NoticeBean.BodyBean.DataBean data = mNoticeBean.getBody().getData().get(pos);
                startActivity(new Intent(NoticeActivity.this, NoticeDetailActivity.class)
                        .putExtra("id", data.getId()).putExtra("state", data.getState()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after a notice was read or posted.
        showLoading(true);
        getnotice();
    }

    /**
     * Builds a GET URL that carries the session id as a ;JSESSIONID= path parameter and the stored
     * userId. readFlag=0 asks for unread notices only, and pageNo=1 with pageSize=1000 fetches up
     * to 1000 of them in one page.
     */
    public void getnotice() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "notify/notify/getNotifyList;JSESSIONID=" + SPUtils.get(this, "JSESSIONID", "")
                + "?userId=" + SPUtils.get(this, "userId", "") + "&readFlag=0&pageNo=1&pageSize=1000", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The loading indicator is hidden on failure and on success alike.
                showLoading(false);
                ToastUtils.showShortToast(NoticeActivity.this, "加载失败");
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                // The screen may have closed while the request ran; if so, the result is dropped
                // before it touches the views.
                if (isFinishing()) {
                    return;
                }
                mNoticeBean = new Gson().fromJson(response, NoticeBean.class);
                mAdapter.setDatas(mNoticeBean);
                // The empty-state text tv_wugonggao shows whenever the adapter counts zero rows.
                // That includes a response with no body or no data, because getItemCount counts
                // those as empty.
                mTvWugonggao.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
                startActivity(new Intent(this, NoticeHistoryActivity.class));
                break;
            case R.id.btn_post:
                startActivity(new Intent(this, PostNoticeActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        okHttpUtils.cannclehttp();
    }
}
