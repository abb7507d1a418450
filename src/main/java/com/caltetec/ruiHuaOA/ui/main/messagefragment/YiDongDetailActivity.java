/*
 * Shows one mobile-side notice fetched from the server by the id passed in the launching intent.
 * initData sets the header from the intent's type extra, turns on loading and creates the HTTP
 * helper. execute then requests the record, and a parse whose body, data and id are all non-null
 * posts message 0 to a handler that fills the title, date, content and image views. execute and
 * onDestroy both rely on okHttpUtils already having been created by initData.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.YiDongDetailBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

/**
 * 移动端公告详情
 */

public class YiDongDetailActivity extends BaseActivity {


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
    @Bind(R.id.tv_title_notice_detail)
    TextView mTvTitleNoticeDetail;
    @Bind(R.id.tv_date_notice_detail)
    TextView mTvDateNoticeDetail;
    @Bind(R.id.tv_faburen)
    TextView mTvFaburen;
    @Bind(R.id.tv_notice_content)
    TextView mTvNoticeContent;
    @Bind(R.id.iv_image_banben)
    ImageView mImageView;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.tv_not_read_num)
    TextView mTvNotReadNum;
    @Bind(R.id.tv_read_num)
    TextView mTvReadNum;

    private OkHttpUtils okHttpUtils;
    private YiDongDetailBean mYiDongDetailBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_yi_dong_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields; until this call they are null, so
        // view access has to come after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        // The type extra serves both as the header text and, later, as the notice title.
        mTvHeadTitle.setText(getIntent().getStringExtra("type"));
        // Loading stays on until one of the two request callbacks turns it off.
        showLoading(true);
        OkHttpUtils okHttpUtils = this.okHttpUtils;
        // The helper must exist before execute and onDestroy run, since both call it without a
        // null check.
        this.okHttpUtils = OkHttpUtils.newInstance(this);
    }

    @Override
    protected void initView() {

        //返回上一页
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Runs after unbinding and relies on okHttpUtils having been set in initData.
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void execute() {
        // The stored session id is appended as a ;JSESSIONID= path parameter and the intent's id
        // as the query; for session abc and id 7 the URL ends in
        // getAppversionById;JSESSIONID=abc?id=7.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "app/version/getAppversionById;JSESSIONID=" +
                SPUtils.get(this, "JSESSIONID", "") + "?id=" + getIntent().getStringExtra("id"), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only ends loading; the detail views keep their initial
                // contents.
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                showLoading(false);
                // The parsed bean goes into a field because the handler reads it later, after this
                // callback has returned.
                mYiDongDetailBean = new Gson().fromJson(response, YiDongDetailBean.class);
                // Every link from bean to id is checked so the handler can walk
                // getBody().getData() unguarded; a response missing any of them leaves the screen
                // unfilled.
                if (mYiDongDetailBean != null && mYiDongDetailBean.getBody() != null
                        && mYiDongDetailBean.getBody().getData() != null && mYiDongDetailBean.getBody().getData().getId() != null) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Built without a Looper argument, the handler uses the looper of the thread constructing the
     * activity, so the view updates run there whatever thread delivers onSucces.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // The title comes from the intent again, not from the response.
                        mTvTitleNoticeDetail.setText(getIntent().getStringExtra("type"));
                        mTvDateNoticeDetail.setText(mYiDongDetailBean.getBody().getData().getCreateDate());
                        mTvNoticeContent.setText(mYiDongDetailBean.getBody().getData().getContent());
                        // Loads the qrcode value into mImageView, showing bg_pic if the load
                        // fails. An exception in any step of this block skips the steps after it.
                        Glide.with(YiDongDetailActivity.this).load(mYiDongDetailBean.getBody().getData().getQrcode()).error(R.drawable.bg_pic).into(mImageView);
                    } catch (Exception e) {

                    }

                    break;
            }
        }
    };
}
