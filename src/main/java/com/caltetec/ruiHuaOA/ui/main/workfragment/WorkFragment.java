/*
 * Shows the work tab: a title bar, a four-column grid of work modules and a second grid holding a
 * single to-do tile, all under pull-to-refresh. initData builds both grids and fetches per-module
 * red-dot statuses into workShowBean. getmodule then fetches which modules are enabled and
 * rebuilds the parallel icon, name and red_flag_work lists that feed the adapter. getmodule runs
 * from the refresh handler, from a company-name event, and after the settings screen returns a
 * refresh result. Tile clicks are routed by their label string, so the labels added in getmodule
 * and the cases in initlistener must match.
 */
package com.caltetec.ruiHuaOA.ui.main.workfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseFragment;
import com.caltetec.ruiHuaOA.bean.WorkBusinessShowBean;
import com.caltetec.ruiHuaOA.bean.WorkModleBean;
import com.caltetec.ruiHuaOA.bean.WorkShowBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_companyName;
import com.caltetec.ruiHuaOA.ui.approval.ApprovalActivity;
import com.caltetec.ruiHuaOA.ui.attendance.AttendanceActivity;
import com.caltetec.ruiHuaOA.ui.backlog.BacklogActivity;
import com.caltetec.ruiHuaOA.ui.field_sign.Field_signActivity;
import com.caltetec.ruiHuaOA.ui.manage_calendars.Manage_calendarsActivity;
import com.caltetec.ruiHuaOA.ui.my_schedule.My_ScheduleActivity;
import com.caltetec.ruiHuaOA.ui.notice.NoticeActivity;
import com.caltetec.ruiHuaOA.ui.work_report.Work_ReportActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife fills the view fields in onCreateView, and onDestroyView and onDestroy unbind them.
 */
public class WorkFragment extends BaseFragment {
//mrvWork--工作
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    /**
     * Adapter for the work-module grid; it is created in initData and receives icon, name and
     * red_flag_work together through setDatas.
     */
    private Adapter_work mAdapter_work;
    @Bind(R.id.recy_work)
    RecyclerView mrvWork;
    @Bind(R.id.cptr_ptr)
    PtrClassicFrameLayout mCptrPtr;
    /**
     * icon, name and red_flag_work are parallel: index i in each describes the same tile, so every
     * branch in getmodule appends to all three.
     */
    private List<Integer> icon = new ArrayList<>();
    private List<String> name = new ArrayList<>();
    private List<String> red_flag_work = new ArrayList<>();//模块红点标记
    /**
     * Red-dot statuses from task/workShow; it stays null until that request succeeds, and until
     * then getmodule flags the notice, report and approval tiles with "1".
     */
    private WorkShowBean workShowBean;
    private WorkBusinessShowBean workBusinessShowBean;
    private OkHttpUtils okHttpUtils;
    /**
     * Created along with the fragment, so it posts to the looper of the thread that constructed
     * it; its pending refresh runnable is dropped in onDestroyView.
     */
    Handler handler = new Handler();
    //businessManage--商务管理
    @Bind(R.id.rv_business_manage)
    RecyclerView businessManage;
    private Adapter_work mAdapter_daiban;
    /**
     * Parallel lists for the to-do grid; initDaiban appends one entry, and red_flag_daiban is
     * passed to the adapter without anything added to it here.
     */
    private List<Integer> image=new ArrayList<>();
    private List<String> desc=new ArrayList<>();
    private List<String> red_flag_daiban = new ArrayList<>();//待办模块红点标记

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for events such as MessageEvent_companyName; onCreateView registers only when
        // not already registered, and onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // Kept so onDestroy can call cannclehttp on it; the requests below each obtain their own
        // newInstance.
        okHttpUtils=OkHttpUtils.newInstance(getContext());
        Log.i("EMGcmListenerService", "onCreate: ");
     }

    @Override
    protected void initData() {
        //显示标题
        mTvHeadTitle.setText(SPUtils.get(getContext(), "companyname", "").toString());
        mTvHeadRight.setText("设置");

        //工作RecyclerView布局管理器
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels is handed to both adapters.
        int width = wm.getDefaultDisplay().getWidth();

        // Both adapters must exist before initlistener and initDaiban run below, since those
        // attach click handlers and data to them.
        mAdapter_work = new Adapter_work(getContext(),width);
        mAdapter_daiban=new Adapter_work(getContext(),width);
        mrvWork.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mrvWork.addItemDecoration(new GridDividerItemDecoration(1,
                Color.parseColor("#e6e6e6")));
        mrvWork.setAdapter(mAdapter_work);
        // The session id is appended to the path as a ;JSESSIONID= parameter. A failed request
        // leaves workShowBean null, so getmodule falls back to "1" for the tiles whose flag comes
        // from this reply.
        OkHttpUtils.newInstance(getContext())
                .getAsyncData(BaseUrl.BASE_URL+ "task/workShow;JSESSIONID="+
                                SPUtils.get(getContext(), "JSESSIONID", "")
                        , new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onSucces(Call call, String data) {
                                workShowBean= new Gson().fromJson(data, WorkShowBean.class);
                                Log.i("yu", "工作模块红点提示获取完毕"+data);
                            }
                        });


        // autoRefresh is posted 150 ms later on the view rather than called directly; the refresh
        // it starts goes through the handler set in initctpr, which calls getmodule.
        mCptrPtr.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新
                mCptrPtr.autoRefresh(true);
            }
        }, 150);
        initlistener();
        initDaiban();
    }

    /**
     * Fills the to-do grid with one fixed tile and requests getAppShow, storing the parsed reply
     * in workBusinessShowBean. Calling it again would append a second tile, because image and desc
     * are never cleared.
     */
    private void initDaiban() {
        //添加待办
        image.add(R.drawable.icon_daiban);
        desc.add("待办");
        businessManage.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each addItemDecoration call adds another divider, so dividers accumulate if this setup
        // runs again on the same RecyclerView.
        businessManage.addItemDecoration(new GridDividerItemDecoration(1,
                Color.parseColor("#e6e6e6")));
        mAdapter_daiban.setDatas( image,desc,red_flag_daiban);
        businessManage.setAdapter(mAdapter_daiban);
        OkHttpUtils.newInstance(getContext())
                .getAsyncData(BaseUrl.BASE_URL+ "app/show/getAppShow;JSESSIONID="+
                                SPUtils.get(getContext(), "JSESSIONID", "")
                        , new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onSucces(Call call, String data) {
                                workBusinessShowBean= new Gson().fromJson(data, WorkBusinessShowBean.class);
                            }
                        });

    }

    /**
     * Reloads the enabled work modules and rebuilds the grid. A module appears only when its
     * status field is non-null and equals "0", and tiles keep a fixed order. For example, notify
     * "0", audit "0" and every other status "1" gives two tiles: notice, then approval. Both
     * callbacks end the pull-to-refresh and hide loading.
     */
    public void getmodule() {
        OkHttpUtils.newInstance(getContext())
                .getAsyncData(BaseUrl.BASE_URL+ "app/show/getAppShow;JSESSIONID="+
                                SPUtils.get(getContext(), "JSESSIONID", "")
                        , new OkHttpUtils.OnReusltListener() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                try {
                                    mCptrPtr.refreshComplete();
                                }catch (Exception e1){

                                }
                                showLoading(false);

                            }

                            @Override
                            public void onSucces(Call call, String data) {
                                // getBody().getData() is read before isSuccess is checked, so the
                                // reply must carry a body even when it is unsuccessful.
                                WorkModleBean workModleBean = new Gson().fromJson(data, WorkModleBean.class);
                                WorkModleBean.BodyBean.DataBean data1=workModleBean.getBody().getData();

                                // Clearing happens before the success check, so an unsuccessful
                                // reply leaves the lists empty, and the settings button then sends
                                // a count of 0.
                                icon.clear();
                                name.clear();
                                red_flag_work.clear();

                                // Any exception from refreshComplete is ignored so the tile
                                // rebuild and showLoading(false) still run.
                                try {
                                    mCptrPtr.refreshComplete();
                                } catch (Exception e) {
                                }
                                if (workModleBean.isSuccess()) {

                                    if (data1.getNotifyStatus() != null) {
                                        if (data1.getNotifyStatus().equals("0")) {
                                            icon.add(R.drawable.icon_tongzhi);
                                            name.add("公告");
                                            // Only the notice, report and approval tiles take
                                            // their red-dot flag from workShowBean, and they show
                                            // "1" until that request has succeeded; the other
                                            // tiles always use "1".
                                            red_flag_work.add(workShowBean == null ? "1" : workShowBean.getBody().getData().getOaNotifyStatus());
                                        }

                                    }

                                    if (data1.getCompanyRuleStatus() != null) {
                                        if (data1.getCompanyRuleStatus().equals("0")) {
                                            icon.add(R.drawable.icon_kaiqing);
                                            name.add("考勤打卡");
                                            red_flag_work.add("1");
                                        }
                                    }

                                    if (data1.getReportStatus() != null) {
                                        if (data1.getReportStatus().equals("0")) {
                                            icon.add(R.drawable.icon_gongzuo);
                                            name.add("工作报告");
                                            red_flag_work.add(workShowBean == null ? "1" : workShowBean.getBody().getData().getWorkReportStatus());
                                        }
                                    }
                                    if (data1.getCalendarStatus() != null) {
                                        if (data1.getCalendarStatus().equals("0")) {
                                            icon.add(R.drawable.icon_richeng);
                                            name.add("我的日程");
                                            red_flag_work.add("1");
                                        }
                                    }

                                    if (data1.getAuditStatus() != null) {
                                        if (data1.getAuditStatus().equals("0")) {
                                            icon.add(R.drawable.icon_shenpi);
                                            name.add("审批");
                                            red_flag_work.add(workShowBean == null ? "1" : workShowBean.getBody().getData().getAduitStatus());
                                        }
                                    }

                                    if (data1.getSignInStatus() != null) {
                                        if (data1.getSignInStatus().equals("0")) {
                                            icon.add(R.drawable.icon_waiqing);
                                            name.add("外勤签到");
                                            red_flag_work.add("1");
                                        }
                                    }

                                    if (data1.getManageCalendarStatus() != null) {
                                        if (data1.getManageCalendarStatus().equals("0")) {
                                            // Name is added before icon here; order within a
                                            // branch doesn't matter as long as all three lists
                                            // grow by one.
                                            name.add("管理日历");
                                            icon.add(R.drawable.icon_rili);
                                            red_flag_work.add("1");
                                        }
                                    }
                                    // Only a successful reply updates the adapter.
                                    mAdapter_work.setDatas(icon, name,red_flag_work);
                                }
                                showLoading(false);
                            }
                        });

    }
//刷新
    private void initctpr() {
        // The pull handler waits 1000 ms on handler before reloading, so the refresh header stays
        // visible at least that long; the delayed call is cancelled if the view is destroyed
        // first.
        mCptrPtr.setPtrHandler(new PtrDefaultHandler() {
                                   @Override
                                   public void onRefreshBegin(PtrFrameLayout frame) {
                                       handler.postDelayed(new Runnable() {
                                           @Override
                                           public void run() {
//刷新时重新请求数据
                                               getmodule();
                                           }
                                       }, 1000);
                                   }
                               }

        );
    }

        @Override
        protected void initView() {
        // companyid "1" hides the settings button but keeps its space, since an INVISIBLE view is
        // still laid out; any other value, including the empty default, shows it.
        if (SPUtils.get(getContext(), "companyid", "").equals("1")) {
        mTvHeadRight.setVisibility(View.INVISIBLE);

        }else {
        mTvHeadRight.setVisibility(View.VISIBLE);
        }

        }

        public void initlistener() {
            //item点击事件
            mAdapter_work.setItemClick(new Adapter_work.ItemClick() {
                @Override
                public void setItemClicked(int position, String s) {
                    // Routing is by the tile's label string, so each case must match exactly the
                    // text getmodule adds; an unknown label does nothing.
                    switch (s) {
                        case "公告":
                            startActivity(new Intent(getContext(), NoticeActivity.class));
                            break;
                        case "考勤打卡":
                            startActivity(new Intent(getContext(), AttendanceActivity.class));
                            break;
                        case "工作报告":
                            startActivity(new Intent(getContext(), Work_ReportActivity.class));
                            break;
                        case "我的日程":
                            startActivity(new Intent(getContext(), My_ScheduleActivity.class));
                            break;
                        case "审批":
                            startActivity(new Intent(getContext(), ApprovalActivity.class));
                            break;
                        case "外勤签到":
                            startActivity(new Intent(getContext(), Field_signActivity.class));
                            break;
                        case "管理日历":
                            startActivity(new Intent(getContext(), Manage_calendarsActivity.class));
                            break;
                    }
                }
            });



            mTvHeadRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置
                    Intent intent = new Intent(getContext(), WorkSettingActivity.class);
                    // The current tile count goes to the settings screen as a string extra.
                    // Request code 456 is not checked in onActivityResult, which reacts only to
                    // result code 345.
                    intent.putExtra("num", name.size() + "");
                    startActivityForResult(intent, 456);
                }
            });
            // The to-do grid holds only the single label added in initDaiban.
            mAdapter_daiban.setItemClick(new Adapter_work.ItemClick() {
                @Override
                public void setItemClicked(int position, String s) {
                    switch (s){
                        case "待办":
                            startActivity(new Intent(getContext(), BacklogActivity.class));
                            break;
                    }
                }
            });
        }

        @Override
        protected void execute () {
 // Installs the pull-to-refresh handler that autoRefresh from initData goes through to reach
 // getmodule.
 initctpr();
        }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("EMGcmListenerService", "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("EMGcmListenerService", "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("EMGcmListenerService", "onStop: ");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound here as well as in onDestroyView, and pending HTTP calls on the
        // instance from onCreate are cancelled.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * Delivered on the main thread, so the title TextView can be set directly; the event carries
     * the new company name, and the module list is reloaded for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitle(MessageEvent_companyName event) {//用于点击其他公司名时刷新标题
        getmodule();
        mTvHeadTitle.setText(event.message);
    }

        @Override
        public int getLayoutId () {
            return R.layout.fragment_work;
        }

        @Override
        public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            // Binds the @Bind fields to the root view returned by super.onCreateView.
            ButterKnife.bind(this,rootView);
            // onCreate has already registered on first creation, and EventBus rejects a second
            // registration of the same subscriber. After onDestroyView has unregistered, a
            // recreated view registers again here.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return rootView;
        }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing all callbacks drops a pending delayed getmodule call that would otherwise run
        // against unbound views.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
        //处理返回数据,刷新数据
            if (resultCode == 345) {
                Log.i("EMGcmListenerService", "onActivityResult: " + data.getStringExtra("refesh"));
                if (data.getStringExtra("refesh").equals("refesh")) {
                    getmodule();

                }
            }
        }
    }
