/*
 * Shows a titled list of employees for one date in a six-column grid. initData reads the date and
 * count extras and creates the HTTP helper, initView attaches an Adapter_manage_userbydate to the
 * RecyclerView, and execute shows the loading indicator and starts getUsersByDate. The response
 * JSON is parsed into a UserByDateBean and handed to the adapter, and onDestroy releases the bound
 * views and calls cannclehttp on the helper.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.UserByDateBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class GvDetailsActivity extends BaseActivity  {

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
    @Bind(R.id.recy_gv_detail)
    RecyclerView mRecyGvDetail;
    private Adapter_manage_userbydate mAdapter;
    private String mDate;
    private String mCount;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("人员列表");
        okHttpUtils = OkHttpUtils.newInstance(this);
        // Both extras are read as strings and concatenated into the query unchanged; a missing
        // extra becomes the text null in the URL.
        mDate = getIntent().getStringExtra("date");
        mCount = getIntent().getStringExtra("count");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // okHttpUtils is set only in initData, so this line assumes initData ran before the
        // activity is destroyed.
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mAdapter = new Adapter_manage_userbydate(this);
        mRecyGvDetail.setLayoutManager(new FullyGridLayoutManager(this,6));
        mRecyGvDetail.setAdapter(mAdapter);
    }

    @Override
    protected void execute() {
        showLoading(true);
        getUsersByDate();
    }
    //获取员工列表
    public  void  getUsersByDate() {
        // The session id goes in as a ;JSESSIONID= path parameter before the query string, and
        // both it and userId come from SPUtils with empty-string defaults.
        okHttpUtils.getAsyncData(
                BaseUrl.BASE_URL + "work/manageCalendar/getUsersByDate;JSESSIONID="+SPUtils.get(this,"JSESSIONID","")+"?userId=" + SPUtils.get(this,"userId","") + "&date=" + mDate + "&count=" + mCount, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        // Failure only hides the loading indicator and leaves the adapter
                        // untouched.
                        showLoading(false);
                    }

                    @Override
                    public void onSucces(Call call, String string) {

                        // The whole response body is mapped onto UserByDateBean by Gson before the
                        // adapter receives it, and the loading indicator is hidden only after that
                        // hand-off.
                        UserByDateBean bean = new Gson().fromJson(string, UserByDateBean.class);
                        mAdapter.setDatas(bean);
                        showLoading(false);
                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gv_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
