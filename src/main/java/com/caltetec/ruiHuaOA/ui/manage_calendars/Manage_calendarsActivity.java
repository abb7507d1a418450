/*
 * Shows a calendar where picking a day loads that day's attendance, field sign-ins, work reports
 * and approvals from the server, each in its own section. initData must run before initView and
 * execute, which read the mContext and calendar it sets. initView builds the year-month picker,
 * list adapters and grid handlers that open GvDetailsActivity, and execute loads today. Each day
 * load sends two requests: getMyCalendarList adds or removes day hints on the schedule layout, and
 * getManageCalendarByDate fills the sections but drops replies whose date no longer equals
 * mFormat. The month arrows and onClickDate share the years and months fields.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.CalendarDayBean;
import com.caltetec.ruiHuaOA.bean.CalendarMonthBean;
import com.caltetec.ruiHuaOA.ui.my_schedule.ScheduleAdapter;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.AddScheduleTask;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;
import com.jimmy.common.bean.Schedule;
import com.jimmy.common.listener.OnTaskFinishedListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nikhilpanju.recyclerviewenhanced.OnActivityTouchListener;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Desctribe : 管理日历界面
 */
public class Manage_calendarsActivity extends BaseActivity implements OnCalendarClickListener, View.OnClickListener, OnTaskFinishedListener<List<Schedule>>, RecyclerTouchListener.RecyclerTouchListenerHelper, OnDateSetListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;//右侧回到今天
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_left_month)
    ImageView mIvLeftMonth;
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.iv_select_year)
    ImageView mIvSelectYear;
    @Bind(R.id.iv_right_month)
    ImageView mIvRightMonth;
    @Bind(R.id.mcvCalendar)
    MonthCalendarView mMcvCalendar;
    @Bind(R.id.rlMonthCalendar)
    RelativeLayout mRlMonthCalendar;
    @Bind(R.id.rvScheduleList)
    ScheduleRecyclerView mRecySchedule;
    @Bind(R.id.slSchedule)
    ScheduleLayout mSlSchedule;
    @Bind(R.id.ll_null)
    LinearLayout mLlNull;
    @Bind(R.id.recy_waiqin)
    RecyclerView mRecyWaiqin;//外勤打卡
    @Bind(R.id.recy_work_report)
    RecyclerView mRecyWorkReport;//工作汇报
    @Bind(R.id.wcvCalendar)
    WeekCalendarView mWcvCalendar;
    @Bind(R.id.ll_waiqin)
    LinearLayout mLlWaiqin;
    @Bind(R.id.ll_sp)
    LinearLayout mLlSp;//审批
    @Bind(R.id.ll_report)
    LinearLayout mLlReport;//汇报
    @Bind(R.id.ll_kaoqing)
    LinearLayout mLlKaoqing;//考勤

    @Bind(R.id.gv_leave)
    GridView mGvLeave;
    @Bind(R.id.gv_out)
    GridView mGvOut;
    @Bind(R.id.gv_bus)
    GridView mGvBus;
    @Bind(R.id.gv_jiaban)
    GridView mGvJiaban;
    @Bind(R.id.gv_yongyin)
    GridView mGvYongyin;

    @Bind(R.id.tv_levae_num)
    TextView mTvLevaeNum;
    @Bind(R.id.tv_bus_num)
    TextView mTvBusNum;
    @Bind(R.id.tv_jiaban_num)
    TextView mTvJiabanNum;
    @Bind(R.id.tv_yongyin_num)
    TextView mTvYongyinNum;

    @Bind(R.id.tv_nomal_num_on)
    TextView mTvNomalNumOn;
    @Bind(R.id.gv_normal_on)
    GridView mGvNormalOn;
    @Bind(R.id.tv_nomaloff_num)
    TextView mTvNomaloffNum;
    @Bind(R.id.gv_normal_off)
    GridView mGvNormalOff;
    @Bind(R.id.tv_chidao_num)
    TextView mTvChidaoNum;
    @Bind(R.id.gv_chidao)
    GridView mGvChidao;
    @Bind(R.id.tv_zaotui_num)
    TextView mTvZaotuiNum;
    @Bind(R.id.gv_zaotui)
    GridView mGvZaotui;
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    @Bind(R.id.rlScheduleList)
    RelativeLayout mRlScheduleList;

    private OnActivityTouchListener touchListener;
    private ScheduleAdapter mAdapter;
    private Context mContext;
    private RecyclerTouchListener onTouchListener;
    private Handler mHandler;
    /**
     * Built in initView with a lower limit of now minus Years and opened by the iv_select_year
     * click. The picked month comes back through onDateSet.
     */
    TimePickerDialog mDialogYear;//年-月选择
    private OkHttpUtils okHttpUtils;
    private String mUserId;
    /**
     * Selected day in yyyy-MM-dd form, assigned in execute (today) and onClickDate; every
     * GvDetailsActivity launch sends it as the "date" extra.
     */
    private String mFormat;
    private Adapter_manage_waiqin mWaiqin;
    private Adapter_manage_report mReport;
    private Schedule mSchedule;
    private String mJsessionid;
    private String mCompanyid;
    /**
     * years and months (zero-based, 0 to 11) hold the month the arrow buttons step from. They
     * start at today in initData and are overwritten by each onClickDate.
     */
    private int years;
    private int months;
    private int days;
    /**
     * Filled from calendar in onDateSet and passed to setjumpToDay as the reference year and
     * zero-based month.
     */
    private int year_now;
    private int month_now;
    /**
     * Year-month pattern; onDateSet relies on getDateToString returning exactly this yyyy-MM shape
     * when it cuts the text at fixed positions.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    /**
     * Thirty 365-day years in milliseconds. 365*24*60*60 = 31,536,000 still fits an int, and
     * multiplying by 1000L switches to long before the value can overflow. That gives
     * 31,536,000,000 per year and 946,080,000,000 in total.
     */
    long Years = 365 * 24 * 60 * 60 * 1000L * 30;
    /**
     * Snapshot of the moment initData ran; nothing in this class moves it afterwards, so execute
     * and onDateSet read that load-time date.
     */
    Calendar calendar;
    /**
     * Normalises day text: parsing accepts unpadded fields and formatting pads them, so a built
     * string ending -3-5 comes out ending -03-05. The date sent to the server and the stale-reply
     * check in getManageCalendarByDate both use this padded form.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mContext = this;
        mTvHeadTitle.setText("管理日历");
        mSlSchedule.setOnCalendarClickListener(this);
        //初始化年月
        calendar = Calendar.getInstance();
        years = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so months holds 0 for January; the label adds 1 only for
        // display.
        months = calendar.get(Calendar.MONTH);
        days = calendar.get(Calendar.DATE);
        mTvMonth.setText(calendar.get(Calendar.YEAR) + " 年 " + (calendar.get(Calendar.MONTH) + 1) + " 月");
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

    }


    @Override
    protected void initView() {
        //自定义年月选择
        mDialogYear = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)//设置类型（可根据项目自定义设置）
                .setCallBack(this)//设置监听回调
                .setThemeColor(Color.parseColor("#00bcd4"))//设置选择框主题色
                .setWheelItemTextSize(18)//设置选择框item文字大小
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))//设置文字选中的颜色（未选中会变相透明）
                .setTitleStringId("")//设置标题
                .setMinMillseconds(System.currentTimeMillis() - Years)//设置最小可选择的时间
                .build();
        // The recycler is taken from the ScheduleLayout, replacing the one bound by id, so the
        // layout manager and animator below configure the list the layout itself manages.
        mRecySchedule = mSlSchedule.getSchedulerRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecySchedule.setLayoutManager(manager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, updated rows are redrawn in place instead of cross-fading
        // between old and new content.
        itemAnimator.setSupportsChangeAnimations(false);
        mRecySchedule.setItemAnimator(itemAnimator);

        mRecyWaiqin.setLayoutManager(new FullyLinearLayoutManager(this));
        mWaiqin = new Adapter_manage_waiqin(mContext);
        mRecyWaiqin.setAdapter(mWaiqin);

        mRecyWorkReport.setLayoutManager(new FullyLinearLayoutManager(this));
        mReport = new Adapter_manage_report(mContext);
        mRecyWorkReport.setAdapter(mReport);

        //gridview的点击监听
        mGvChidao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "31"));
                        break;
                }
            }
        });
        mGvZaotui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "33"));
                        break;
                }
            }
        });
        mGvNormalOn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "32"));
                        break;
                }
            }
        });
        mGvJiaban.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "44"));
                        break;
                }
            }
        });
        mGvBus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "43"));
                        break;
                }
            }
        });
        mGvNormalOff.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "34"));
                        break;
                }
            }
        });
        mGvOut.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "45"));
                        break;
                }
            }
        });
        mGvLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "42"));
                        break;
                }
            }
        });
        mGvYongyin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置点击事件
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "41"));
                        break;
                }
            }
        });
        // The sign-in and report lists raise the same position-based callback through their
        // adapters; position 4 opens the details screen with count 1 and 2 respectively.
        mWaiqin.setGvClickListener(new Adapter_manage_waiqin.gvClickListener() {
            @Override
            public void ClickListener(int position) {
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "1"));
                        break;
                }
            }
        });
        mReport.setGvClickListener(new Adapter_manage_report.gvClickListener() {
            @Override
            public void ClickListener(int position) {
                switch (position) {
                    case 4:
                        startActivity(new Intent(mContext, GvDetailsActivity.class)
                                .putExtra("date", mFormat)
                                .putExtra("count", "2"));
                        break;
                }
            }
        });

    }

    @Override
    protected void execute() {
        int year = calendar.get(Calendar.YEAR);
        // Adding 1 turns the zero-based Calendar.MONTH into the 1-12 value the date text needs.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        try {
            // Parsing then formatting pads the fields, and the result is stored in mFormat before
            // the requests go out so today's day reply passes its date check.
            Date date = mSdf.parse(year + "-" + month + "-" + day);
            String format = mFormat = mSdf.format(date);
            Log.i("zzzzzzz", "onClickDate: "+format);
            // The loader is turned off by the day request's success or by either request's
            // failure; success of getMyCalendarList leaves it as it is.
            showLoading(true);
            getMyCalendarList( format);
            getManageCalendarByDate(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With nested scrolling turned off, these two lists send no nested scroll events to an
        // enclosing scrolling view.
        mRecyWaiqin.setNestedScrollingEnabled(false);
        mRecyWorkReport.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first and pending requests cancelled after; a callback arriving late
        // finds null view fields, and the hint callback in getMyCalendarList checks mSlSchedule
        // for that case.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRecySchedule.removeOnItemTouchListener(onTouchListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_calendars;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the activity's content view, so binding comes after
        // super.onCreate; every @Bind field stays null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left_month, R.id.iv_select_year, R.id.iv_right_month, R.id.iv_back, R.id.tv_right, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {

            //返回上一个月
            case R.id.iv_left_month:
                //返回月
                months = months - 1;
                // Stepping back wraps the zero-based month: months 0 becomes 11 and years drops by
                // one. The month view then opens on day 1 of that month.
                if (months < 0) {
                    months = 11;
                    years = years - 1;
                }
                Log.i("cwl", "onClick←: " + months);
                mMcvCalendar.onClickLastMonth(years, months,1);
                break;
            case R.id.iv_select_year:
                //年月选择
                mDialogYear.show(getSupportFragmentManager(), "year_month");
                break;
            //返回下一个月
            case R.id.iv_right_month:
                //前进月
                months = months + 1;
                // Stepping forward mirrors the back step: months 11 becomes 0 and years rises by
                // one.
                if (months > 11) {
                    months = 0;
                    years = years + 1;
                }
                Log.i("cwl", "onClick→: " + months);
                mMcvCalendar.onClickNextMonth(years, months,1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                //点击当前月
                mMcvCalendar.setTodayToView();
                break;


        }
    }

    @Override
    public void onTaskFinished(List<Schedule> data) {

    }

    @Override
    public void onClickDate(int year, int month, int day) {
        Log.i("cwl", "onClickDate: " + year + "年 " + (month + 1) + " 月" + day + "日");
        mTvMonth.setText(year + " 年 " + (month + 1) + " 月");
        // month arrives zero-based, as the +1 for the label shows. Storing it in years and months
        // makes the arrow buttons step from the clicked month.
        years = year;
        months = month;
        days = day;
        try {
            Date date = mSdf.parse(year + "-" + (month + 1) + "-" + day);
            sf.parse(year + "-" + (month + 1));
            // mFormat changes before the requests start, so any older getManageCalendarByDate
            // reply still in flight fails its date check and is dropped.
            mFormat = mSdf.format(date);
            Log.i("zzzzzzz", "onClickDate: "+ mFormat);
            showLoading(true);
            getMyCalendarList( mFormat);
            getManageCalendarByDate(mFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取月视图中任务日期标记显示
     *
     * @param date
     */
    public void getMyCalendarList(String date) {
        // SPUtils supplies the session id and user id from stored values, with an empty string
        // when a value is missing. The session id goes in as a ;JSESSIONID path parameter. The
        // reply lists per-day counters that decide each day's hint.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "work/manageCalendar/getManageCalendarByMonth;JSESSIONID=" +
                        SPUtils.get(this, "JSESSIONID", "") +
                        "?userId=" + SPUtils.get(this, "userId", "") +
                        "&date=" + date ,
                new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failure only hides the loader; existing hints stay as they were.
                        showLoading(false);
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        CalendarMonthBean bean = new Gson().fromJson(response, CalendarMonthBean.class);
                        // A null data list leaves every hint unchanged.
                        if (bean.getBody().getData() != null) {
                            for (int i = 0; i < bean.getBody().getData().size(); i++) {
                                CalendarMonthBean.BodyBean.DataBean mDataBean = bean.getBody().getData().get(i);

                                // A day whose ten counters are all zero loses its hint; any
                                // non-zero counter adds one. Hints are keyed by day of month
                                // alone.
                                if (mDataBean.getWorkOvertimeFormNum() == 0 && mDataBean.getOaEvectionNum() == 0 && mDataBean.getLeaveEarly() == 0 &&
                                        mDataBean.getLate() == 0 && mDataBean.getWorkOutNum() == 0 && mDataBean.getOnDuty() == 0 &&
                                        mDataBean.getOffDut() == 0 && mDataBean.getReportNum() == 0 && mDataBean.getGoOutNum() == 0
                                        && mDataBean.getWorkSealForm() == 0) {
                                    //各项数量都为0，删除这一天的标记
                                    mSlSchedule.removeTaskHint(Integer.parseInt(mDataBean.getDate().toString().substring(8)));
                                } else {
                                    //有不为0的项，添加标记
                                    mSchedule = new Schedule();
                                    // Fields are cut from yyyy-MM-dd text at fixed positions. For
                                    // text ending -07-15, substring(5, 7) gives 07, which is
                                    // stored as month 6 after the -1 to match zero-based months,
                                    // and substring(8) gives day 15.
                                    mSchedule.setYear(Integer.parseInt(mDataBean.getDate().toString().substring(0, 4)));
                                    mSchedule.setMonth(Integer.parseInt(mDataBean.getDate().toString().substring(5, 7)) - 1);
                                    mSchedule.setDay(Integer.parseInt(mDataBean.getDate().toString().substring(8)));
                                    Log.i("gggggggg", "onSucces: " + mDataBean.getDate().toString().substring(0, 4) + "-" + mDataBean.getDate().toString().substring(5, 7) + "-" + mDataBean.getDate().toString().substring(8));

                                    // Each marked day starts its own AddScheduleTask on
                                    // THREAD_POOL_EXECUTOR, so the tasks can run side by side
                                    // rather than one after another. mSchedule is a fresh object
                                    // on each pass, so reassigning the field does not affect a
                                    // task already created.
                                    new AddScheduleTask(mContext, new OnTaskFinishedListener<Schedule>() {
                                        @Override
                                        public void onTaskFinished(Schedule data) {
                                            // The hint goes on the day the task returns, and only
                                            // when the task produced a schedule and the views are
                                            // still bound.
                                            if (data != null && mSlSchedule != null) {
                                                mSlSchedule.addTaskHint(data.getDay());
                                            }
                                        }
                                    }, mSchedule).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取某一天的管理日历
     */
    public void getManageCalendarByDate(final String date) {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "work/manageCalendar/getManageCalendarByDate;JSESSIONID=" +
                        SPUtils.get(this, "JSESSIONID", "") +
                        "?userId=" + SPUtils.get(this, "userId", "") +
                        "&date=" + date,//日期要 yyyy-MM-dd
                new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showLoading(false);
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        // The loader is hidden before the date check, so a stale reply clears it
                        // too.
                        showLoading(false);
                        // A reply for a day the user has since left is ignored: if mFormat moved
                        // from ...-03-05 to ...-03-06 while this request ran, its sections are not
                        // drawn.
                        if (!date.equals(mFormat)) {
                            return;
                        }
                        final CalendarDayBean calendarDayBean = new Gson().fromJson(response, CalendarDayBean.class);
                        // The data list is read by position: index 0 holds work reports, 1
                        // sign-ins, 2 attendances and 3 audits, so it must have at least four
                        // entries.
                        List<CalendarDayBean.BodyBean.DataBean> data = calendarDayBean.getBody().getData();
                        // The empty placeholder shows only when all four parts are empty.
                        // Attendances and audits count as empty when missing or when all four of
                        // their lists are null; sign-ins and reports count as empty when their
                        // list is null.
                        if ((data.get(2).getAttendances() == null || (data.get(2).getAttendances().getLeaveEarly() == null && data.get(2).getAttendances().getOnDuty() == null &&
                                data.get(2).getAttendances().getLate() == null && data.get(2).getAttendances().getOffDut() == null)) &&
                                data.get(1).getWorkOutSignIns().getWorkOutSignIn() == null && data.get(0).getWorkReports().getWorkReport() == null &&
                                (data.get(3).getAudits() == null || (data.get(3).getAudits().getOaEvection() == null && data.get(3).getAudits().getWorkSealFrom() == null &&
                                data.get(3).getAudits().getLeave() == null && data.get(3).getAudits().getWorkOvertimeForm() == null))) {
                            mLlInfo.setVisibility(View.GONE);
                            mLlNull.setVisibility(View.VISIBLE);
                            Log.i("manage", "onSucces: 当天无日历");
                        } else {
                            mLlInfo.setVisibility(View.VISIBLE);
                            mLlNull.setVisibility(View.GONE);
                            Log.i("manage", "onSucces: 当天有日历");
                        }

                        // Attendance lists are tested for null only, so a present but empty list
                        // still shows its row with a count of 0.
                        if (data.get(2).getAttendances() != null) {
                            //考勤
                            mLlKaoqing.setVisibility(View.VISIBLE);
                            // m counts absent attendance kinds; all four absent hides the whole
                            // attendance block.
                            int m = 0;
                            if (data.get(2).getAttendances().getOnDuty() != null) {
                                mTvNomalNumOn.setVisibility(View.VISIBLE);
                                mGvNormalOn.setVisibility(View.VISIBLE);
                                // The third adapter argument pairs with the branch: 1 for on-duty,
                                // 2 off-duty, 3 late and 4 leave-early. Each adapter gets the
                                // whole reply object.
                                mGvNormalOn.setAdapter(new GvBaseAdapter_kaoqin(calendarDayBean, mContext, 1));
                                mTvNomalNumOn.setText("正常上班" + data.get(2).getAttendances().getOnDuty().size() + "人");
                            } else {
                                mTvNomalNumOn.setVisibility(View.GONE);
                                mGvNormalOn.setVisibility(View.GONE);
                                m++;
                            }
                            if (data.get(2).getAttendances().getOffDut() != null) {
                                mTvNomaloffNum.setVisibility(View.VISIBLE);
                                mGvNormalOff.setVisibility(View.VISIBLE);
                                mGvNormalOff.setAdapter(new GvBaseAdapter_kaoqin(calendarDayBean, mContext, 2));
                                mTvNomaloffNum.setText("正常下班" + data.get(2).getAttendances().getOffDut().size() + "人");
                            } else {
                                mTvNomaloffNum.setVisibility(View.GONE);
                                mGvNormalOff.setVisibility(View.GONE);
                                m++;
                            }
                            if (data.get(2).getAttendances().getLate() != null) {
                                mTvChidaoNum.setVisibility(View.VISIBLE);
                                mGvChidao.setVisibility(View.VISIBLE);
                                mGvChidao.setAdapter(new GvBaseAdapter_kaoqin(calendarDayBean, mContext, 3));
                                mTvChidaoNum.setText("迟到" + data.get(2).getAttendances().getLate().size() + "人");
                            } else {
                                mTvChidaoNum.setVisibility(View.GONE);
                                mGvChidao.setVisibility(View.GONE);
                                m++;
                            }
                            if (data.get(2).getAttendances().getLeaveEarly() != null) {
                                mTvZaotuiNum.setVisibility(View.VISIBLE);
                                mGvZaotui.setVisibility(View.VISIBLE);
                                mGvZaotui.setAdapter(new GvBaseAdapter_kaoqin(calendarDayBean, mContext, 4));
                                mTvZaotuiNum.setText("早退" + data.get(2).getAttendances().getLeaveEarly().size() + "人");
                            } else {
                                mTvZaotuiNum.setVisibility(View.GONE);
                                mGvZaotui.setVisibility(View.GONE);
                                m++;
                            }
                            if (m == 4) {
                                mLlKaoqing.setVisibility(View.GONE);
                            } else {
                                mLlKaoqing.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mLlKaoqing.setVisibility(View.GONE);
                        }

                        //外勤
                        if (data.get(1).getWorkOutSignIns().getWorkOutSignIn() != null && data.get(1).getWorkOutSignIns().getWorkOutSignIn().size() != 0) {
                            mLlWaiqin.setVisibility(View.VISIBLE);
                            mWaiqin.setDatas(calendarDayBean);
                        } else {
                            mLlWaiqin.setVisibility(View.GONE);
                        }

                        //工作汇报 WorkReport
                        if (data.get(0).getWorkReports().getWorkReport() != null && data.get(0).getWorkReports().getWorkReport().size() != 0) {
                            mLlReport.setVisibility(View.VISIBLE);
                            mReport.setDatas(calendarDayBean);
                        } else {
                            mLlReport.setVisibility(View.GONE);
                        }

                        //审批
                        if (data.get(3).getAudits() != null) {
                            // n counts missing approval kinds, and here an empty list also counts
                            // as missing; four misses hide the approval block. GvBaseAdapter_leave
                            // gets 1 for getLeave, 2 getOaEvection, 3 getWorkOvertimeForm and 4
                            // getWorkSealFrom.
                            int n = 0;
                            //请假leave
                            if (data.get(3).getAudits().getLeave() != null && data.get(3).getAudits().getLeave().size() != 0) {
                                mGvLeave.setVisibility(View.VISIBLE);
                                mTvLevaeNum.setVisibility(View.VISIBLE);
                                mGvLeave.setAdapter(new GvBaseAdapter_leave(calendarDayBean, mContext, 1));
                                mTvLevaeNum.setText("请假" + data.get(3).getAudits().getLeave().size() + "人");
                            } else {
                                mGvLeave.setVisibility(View.GONE);
                                mTvLevaeNum.setVisibility(View.GONE);
                                n++;
                            }
                            //出差oaEvection
                            if (data.get(3).getAudits().getOaEvection() != null && data.get(3).getAudits().getOaEvection().size() != 0) {
                                mGvBus.setVisibility(View.VISIBLE);
                                mTvBusNum.setVisibility(View.VISIBLE);
                                mTvBusNum.setText("出差"+ data.get(3).getAudits().getOaEvection().size() + "人");
                                mGvBus.setAdapter(new GvBaseAdapter_leave(calendarDayBean, mContext, 2));
                            } else {
                                mGvBus.setVisibility(View.GONE);
                                mTvBusNum.setVisibility(View.GONE);
                                n++;
                            }
                            //加班workOvertimeForm
                            if (data.get(3).getAudits().getWorkOvertimeForm() != null && data.get(3).getAudits().getWorkOvertimeForm().size() != 0) {
                                mGvJiaban.setVisibility(View.VISIBLE);
                                mTvJiabanNum.setVisibility(View.VISIBLE);
                                mTvJiabanNum.setText("加班"+data.get(3).getAudits().getWorkOvertimeForm().size() + "人");
                                mGvJiaban.setAdapter(new GvBaseAdapter_leave(calendarDayBean, mContext, 3));
                            } else {
                                mGvJiaban.setVisibility(View.GONE);
                                mTvJiabanNum.setVisibility(View.GONE);
                                n++;
                            }
                            //用印
                            if ( data.get(3).getAudits().getWorkSealFrom() != null && data.get(3).getAudits().getWorkSealFrom().size() != 0) {
                                mGvYongyin.setVisibility(View.VISIBLE);
                                mTvYongyinNum.setVisibility(View.VISIBLE);
                                mTvYongyinNum.setText("用印"+ data.get(3).getAudits().getWorkSealFrom().size() + "人");
                                mGvYongyin.setAdapter(new GvBaseAdapter_leave(calendarDayBean, mContext, 4));
                            } else {
                                mTvYongyinNum.setVisibility(View.GONE);
                                mGvYongyin.setVisibility(View.GONE);
                                n++;
                            }
                            if (n == 4) {
                                mLlSp.setVisibility(View.GONE);
                            } else {
                                mLlSp.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mLlSp.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 月份改变时候的回调
     * 切换或者选择月份
     *
     * @param year
     * @param month
     * @param day
     */
    @Override
    public void onPageChange(int year, int month, int day) {
        Log.i("ccccc", "onPageChange: " + month);
    }

    /**
     * 获得滑动监听
     *
     * @param listener
     */
    @Override
    public void setOnActivityTouchListener(OnActivityTouchListener listener) {
        touchListener = listener;
        Log.i("month", "listener: =======================================");


    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // getDateToString yields yyyy-MM, so substring(0, 4) is the year and substring(5) the two
        // month digits. For example 07 parses to 7, and the -1 gives zero-based 6. The jump lands
        // on day 1, with the load-time year and month from calendar as the reference.
        String dateToString = getDateToString(millseconds);
        String y = dateToString.substring(0, 4);
        String m = dateToString.substring(5);
        Log.i("cwl", "onDateSet: " + y + m);
        year_now = calendar.get(Calendar.YEAR);
        month_now = calendar.get(Calendar.MONTH);
        mMcvCalendar.setjumpToDay(Integer.parseInt(y), Integer.parseInt(m)-1, 1, year_now, month_now);
    }


    //获取时间文字
    public String getDateToString(long time) {
        // sf formats with the default time zone, so the year-month is the one local to the device
        // for that instant.
        Date d = new Date(time);
        return sf.format(d);
    }
}
