/*
 * Shows the about-us screen: a titled header with a back arrow, and an image filled with a QR code
 * fetched from the server. ButterKnife.bind in onCreate fills the view fields. initData sets the
 * title, creates the OkHttpUtils helper and wires the back arrow. execute requests the app version
 * record and hands its qrcode value to Glide. onDestroy unbinds the views and calls cannclehttp on
 * the helper, so initData must have created the helper first.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AppversionBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class AboutUsDetailActivity extends BaseActivity implements View.OnClickListener{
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
    @Bind(R.id.iv_update_code)
    ImageView mIvUpdateCode;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mTvHeadTitle.setText("关于我们");
        mIvBack.setImageResource(R.drawable.iv_back);
        okHttpUtils = OkHttpUtils.newInstance(this);
        // The activity itself is the listener, and onClick finishes without checking which view
        // was tapped, so any other view given this listener would also close the screen.
        mIvBack.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void execute() {
        // The session id is placed as a path parameter before the query. With a stored value of
        // abc the address ends in getAppversion;JSESSIONID=abc?type=2, and with the empty default
        // it ends in JSESSIONID=?type=2.
        String url = BaseUrl.BASE_URL+ "app/version/getAppversion"+";"+"JSESSIONID="+ SPUtils.get(this,
                "JSESSIONID","")+"?type=2";
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                Gson gson = new Gson();
                AppversionBean appversionBean = gson.fromJson(response, AppversionBean.class);
                // Each level of the parsed reply is checked, so a reply without body, data or
                // qrcode leaves the image untouched. A load that fails shows bg_pic instead.
                if (appversionBean != null && appversionBean.getBody() != null
                        && appversionBean.getBody().getData() != null
                        && appversionBean.getBody().getData().getQrcode()!=null){
                    Glide.with(AboutUsDetailActivity.this).load(appversionBean.getBody().getData().
                            getQrcode()).error(R.drawable.bg_pic).into(mIvUpdateCode);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        this.finish();
    }
}
