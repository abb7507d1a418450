/*
 * Lists work reports that the user sent or received, chosen by the "title" extra. It shows them in
 * a pull-to-refresh list with a radio-group filter by report type. initData reads the title, sets
 * up the adapter, and reads userId and JSESSIONID from the "user" preferences. execute then starts
 * an automatic refresh and attaches the filter listener. Refreshes and filter changes call
 * loadpostdatas or loadgetdatas with the current reporttype. Each response is parsed into mBean,
 * which the adapter displays and item clicks read to open ReportDetailActivity.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.MyPostReportBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class MyPostActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.recy_post_report)
    RecyclerView mRecyPostReport;
    @Bind(R.id.rb_all)
    RadioButton mRbAll;
    @Bind(R.id.rb_dayreport)
    RadioButton mRbDayreport;
    @Bind(R.id.rb_weekreport)
    RadioButton mRbWeekreport;
    @Bind(R.id.rb_month_report)
    RadioButton mRbMonthReport;
    @Bind(R.id.rg_type)
    RadioGroup mRgType;
    @Bind(R.id.test_list_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    /**
     * Runs the delayed refresh work. onDestroy removes every pending callback on it, so a queued
     * load does not start after the activity is destroyed.
     */
    Handler handler=new Handler();

    private String mJsessionid;
    private String mUserId;
    private String mTitle;

    /**
     * 报告类型
     */
    private String reporttype="";
    private OkHttpUtils okHttpUtils;
    MyPostAdapter mMyPostAdapter;
    /**
     * Holds the last parsed response, and item clicks index into its data list. The "all" filter
     * sets it to null, so clicks are ignored until the next response arrives.
     */
    private MyPostReportBean mBean;
    /**
     * True while the filter radio group is shown. The filter icon toggles it, and choosing any
     * type resets it to false.
     */
    private boolean visiable=false;

    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        // The title picks the endpoint. A load happens only for the two exact title strings
        // compared below, and any other title loads nothing.
        mTitle = getIntent().getStringExtra("title");
        mTvHeadTitle.setText(mTitle);
        okHttpUtils = OkHttpUtils.newInstance(this);
        mMyPostAdapter = new MyPostAdapter(this);
        mRecyPostReport.setLayoutManager(new LinearLayoutManager(this));
        mRecyPostReport.setAdapter(mMyPostAdapter);
        mTvHeadRight.setVisibility(View.GONE);
        mIvHeadRight.setVisibility(View.VISIBLE);
        mIvHeadRight.setImageResource(R.drawable.shaixuan);
        // Missing keys become empty strings, which then go into the request URLs as they are.
        SharedPreferences userInfo = getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = userInfo.getString("userId", "");
        mJsessionid = userInfo.getString("JSESSIONID", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * Schedules an automatic refresh 150 ms later, which fires onRefreshBegin below. The handler
     * is set right after this call, before the delayed run.
     */
    private void initptr() {
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 1500 ms, starts the load, then ends the refresh at once. The spinner
                // therefore stops without waiting for the network response. Load-more is switched
                // off, and any exception from these two calls is ignored.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTitle.equals("我发出的")){
                            loadpostdatas(reporttype);
                        }else if (mTitle.equals("我收到的")){
                            loadgetdatas(reporttype);
                        }

                        try{
                            ptrClassicFrameLayout.refreshComplete();
                            ptrClassicFrameLayout.setLoadMoreEnable(false);
                        }
                        catch (Exception e){}

                    }
                },1500);
            }
        });

    }

    /**
     * Ends the pull-to-refresh state and ignores any exception. Only the failure callbacks call
     * it.
     */
    public void refreshcomplete(){
        try{
            ptrClassicFrameLayout.refreshComplete();
        }catch (Exception e){}
    }

    @Override
    protected void initView() {
        // The position from the adapter indexes mBean's data list. The detail screen receives that
        // report's type as its title, plus its id.
        mMyPostAdapter.setItemclickedlistener(new MyPostAdapter.itemclickedlistener() {
            @Override
            public void ItemClickListener(int pos) {
                if (mBean == null) {
                    return;
                }
                Intent intent = new Intent(MyPostActivity.this, ReportDetailActivity.class);
                intent.putExtra("title",mBean.getBody().getData().get(pos).getWorkReport().getType());
                intent.putExtra("reportId",mBean.getBody().getData().get(pos).getWorkReport().getId());
                startActivity(intent);

            }
        });
    }


    /**
     * Loads sent reports from getReportListOut as a single page of up to 500. The type is "" for
     * all, or "1", "2" or "3" as set by the filter. For example, type "2" gives
     * "getReportListOut;JSESSIONID=<id>?userId=<uid>&type=2&pageNo=1&pageSize=500".
     */
    public void loadpostdatas(String type) {



        String httpurl = BaseUrl.BASE_URL + "report/report/getReportListOut;JSESSIONID=" + mJsessionid + "?userId="
                + mUserId + "&type=" + type+"&pageNo=1&pageSize=500";
        okHttpUtils.getAsyncData(httpurl, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                refreshcomplete();
            }

            @Override
            public void onSucces(Call call, String response) {
                mBean = new Gson().fromJson(response, MyPostReportBean.class);
                // An empty list clears the adapter by passing null instead of the bean, while
                // mBean still keeps the empty response.
                if (mBean.getBody().getData().size()!=0){
                    mMyPostAdapter.setDatas(mBean);
                }else {
                    mMyPostAdapter.setDatas(null);
                }
                System.out.println(mBean.getBody().getData().size());
            }
        });
    }

    /**
     * Does the same as loadpostdatas against getReportListGet. It makes its own OkHttpUtils
     * instance for each call instead of using the okHttpUtils field.
     */
    public void loadgetdatas(String type) {
        OkHttpUtils mokhttp = OkHttpUtils.newInstance(this);
        String url = BaseUrl.BASE_URL + "report/report/getReportListGet;JSESSIONID=" + mJsessionid + "?userId=" + mUserId +
                "&type=" + type+"&pageNo=1&pageSize=500";
        mokhttp.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                refreshcomplete();
            }

            @Override
            public void onSucces(Call call, String response) {
                mBean = new Gson().fromJson(response, MyPostReportBean.class);
                if (mBean.getBody().getData().size()!=0){
                    mMyPostAdapter.setDatas(mBean);
                }else {
                    mMyPostAdapter.setDatas(null);
                }
                System.out.println(mBean.getBody().getData().size());
            }
        });
    }

    /**
     * The first load comes from the automatic refresh. The filter listener is attached afterwards,
     * so later type changes start their own loads.
     */
    @Override
    protected void execute() {
        initptr();
        mRgType.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(MyPostActivity.this);
    }

    /**
     * Toggles the filter group. The show animation is applied only when opening, and hiding is
     * immediate.
     */
    @OnClick(R.id.iv_head_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_right:
                if (!visiable){
                    mRgType.setVisibility(View.VISIBLE);
                    visiable=true;
                    Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rgshow);
                    mRgType.setAnimation(loadAnimation);
                }else {
                    mRgType.setVisibility(View.GONE);
                    visiable=false;
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each case hides the filter, resets visiable, sets reporttype, and reloads the list that
        // matches the title. Only the "all" case also clears mBean first. For example, the week
        // button with the sent-reports title sets reporttype to "2" and calls loadpostdatas("2").
        switch (checkedId) {
            case R.id.rb_all:
                mBean=null;
                mRgType.setVisibility(View.GONE);
                visiable=false;
                reporttype="";
                if (mTitle.equals("我发出的")){
                    loadpostdatas(reporttype);
                }else if (mTitle.equals("我收到的")){
                    loadgetdatas(reporttype);
                }



                break;
            case R.id.rb_dayreport:
                mRgType.setVisibility(View.GONE);
                visiable=false;
                reporttype="1";
                if (mTitle.equals("我发出的")){
                    loadpostdatas(reporttype);
                }else if (mTitle.equals("我收到的")){
                    loadgetdatas(reporttype);
                }



                break;
            case R.id.rb_weekreport:
                mRgType.setVisibility(View.GONE);
                visiable=false;
                reporttype="2";
                if (mTitle.equals("我发出的")){
                    loadpostdatas(reporttype);
                }else if (mTitle.equals("我收到的")){
                    loadgetdatas(reporttype);
                }

                break;
            case R.id.rb_month_report:
                mRgType.setVisibility(View.GONE);
                visiable=false;
                reporttype="3";
                if (mTitle.equals("我发出的")){
                    loadpostdatas(reporttype);
                }else if (mTitle.equals("我收到的")){
                    loadgetdatas(reporttype);
                }

                break;
        }
    }

    /**
     * Reached through the view binder's listener on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
