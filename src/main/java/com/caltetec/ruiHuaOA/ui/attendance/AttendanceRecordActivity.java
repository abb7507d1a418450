/*
 * Shows a user's attendance on a month and week calendar, with the selected day's entries listed
 * under a profile header. execute requests today's month and day. Tapping a date in onClickDate
 * repeats both requests for that date, while the arrows and the year-month picker move the month
 * calendar. Month replies mark attendance days on the calendar through AddScheduleTask, and day
 * replies fill AttendanceAdapter, with mLastDateRequested discarding replies for days no longer
 * selected. Profile data comes back through mHandler, which writes it into the header views.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AttendanceRecordDayBean;
import com.caltetec.ruiHuaOA.bean.AttendanceRecordMonthBean;
import com.caltetec.ruiHuaOA.bean.PersonInfoBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.AddScheduleTask;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.RecyclerViewUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AttendanceRecordActivity extends BaseActivity implements View.OnClickListener, OnTaskFinishedListener<List<Schedule>>, RecyclerTouchListener.RecyclerTouchListenerHelper, OnDateSetListener, OnCalendarClickListener {

    // Thirty years in milliseconds, the earliest date offered by the year picker
    long Years = 60 * 60 * 24 * 365 * 30 * 1000L;
    private Context mContext;
    TimePickerDialog mDialogYear;
    private String mCompanyid;
    private String mUserId;
    private String mJsessionid;
    /**
     * years, months and days track the displayed month; months is zero-based (0 to 11) like
     * Calendar.MONTH, and the arrow handlers wrap it at both ends.
     */
    private int years;
    private int months;
    /**
     * Set only in initView and never advanced, so execute and onDateSet always read the date the
     * screen was set up on.
     */
    private Calendar calendar;
    private int days;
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
    @Bind(R.id.toobar)
    LinearLayout mToobar;
    @Bind(R.id.mcvCalendar)
    MonthCalendarView mMcvCalendar;
    @Bind(R.id.rlMonthCalendar)
    RelativeLayout mRlMonthCalendar;
    @Bind(R.id.wcvCalendar)
    WeekCalendarView mWcvCalendar;
    @Bind(R.id.rvScheduleList)
    ScheduleRecyclerView mRvScheduleList;
    @Bind(R.id.ll_null)
    LinearLayout mLlNull;
    @Bind(R.id.rlScheduleList)
    RelativeLayout mRlScheduleList;
    @Bind(R.id.slSchedule)
    ScheduleLayout mSlSchedule;
    @Bind(R.id.iv_left_month)
    ImageView mIvLeftMonth;
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.iv_right_month)
    ImageView mIvRightMonth;
    @Bind(R.id.iv_select_year)
    ImageView mIvSelectYear;

    /**
     * Parsing then reformatting with these patterns zero-pads the built strings, e.g. month 3 and
     * day 7 come out as -03-07 for the day and -03 for the month.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Reassigned for each marked day in the month loop; each AddScheduleTask receives its own
     * instance when it is constructed.
     */
    private Schedule mSchedule;
    private OkHttpUtils okHttpUtils;
    private Handler mHandler;
    private CircleImageView mIv_icon;
    private TextView mTv_name;
    private TextView mTv_dep;
    private TextView mTv_job;
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
AttendanceAdapter mAdapter;
    /**
     * Date of the latest day request; volatile because HTTP callbacks read it, and any reply whose
     * date differs from it is dropped.
     */
    private volatile String mLastDateRequested;
    @Override
    protected void initData() {
        // mAdapter and mHandler are created here and used by initHeadView and the profile reply,
        // so they must exist before initHeadView runs.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mContext = this;
        mAdapter = new AttendanceAdapter(mContext);
        mTvHeadTitle.setText("考勤记录");
        mIvBack.setImageResource(R.drawable.iv_back);
        // Missing keys become empty strings, which are still placed into the request URLs
        // unchanged.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        mCompanyid = sp.getString("companyid", "");
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        mSlSchedule.setOnCalendarClickListener(this);
        // A no-argument Handler uses the looper of the thread running initData, so the profile
        // reply is applied to the header on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Message 0 carries the raw profile JSON; the header views it writes are
                        // the ones initHeadView found.
                        PersonInfoBean personInfoBean = new Gson().fromJson(msg.obj.toString(),PersonInfoBean.class);
                        mTv_dep.setText(personInfoBean.getBody().getData().getOfficeName());
                        mTv_job.setText(personInfoBean.getBody().getData().getRoleName());
                        mTv_name.setText(personInfoBean.getBody().getData().getName());
                        // If the photo fails to load, Glide shows bg_pic_yuan instead.
                        Glide.with(mContext).load(personInfoBean.getBody().getData().getPhoto()).error(R.drawable.bg_pic_yuan).into(mIv_icon );
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        inittimepicker();
        // Starts the displayed month at today; the header adds 1 because Calendar.MONTH counts
        // from 0.
        calendar = Calendar.getInstance();
        years = calendar.get(Calendar.YEAR);
        months = calendar.get(Calendar.MONTH);
        days = calendar.get(Calendar.DATE);
        mTvMonth.setText(calendar.get(Calendar.YEAR) + " 年 " + (calendar.get(Calendar.MONTH) + 1) + " 月");
        // Swaps the bound field for the list that ScheduleLayout hosts, so the layout manager,
        // animator and adapter go to the view the schedule layout actually scrolls.
        mRvScheduleList = mSlSchedule.getSchedulerRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvScheduleList.setLayoutManager(manager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, rows refreshed by setDatas update in place without a
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        mRvScheduleList.setItemAnimator(itemAnimator);

initHeadView();
    }
    private  void  initHeadView(){
        // mAdapter is wrapped so RecyclerViewUtils can place the profile header above the
        // attendance rows.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRvScheduleList.setAdapter(adapter);
        View hearderViewLayout = LayoutInflater.from(mContext).inflate(R.layout.rv_header,null);
        mIv_icon = (CircleImageView) hearderViewLayout.findViewById(R.id.iv_user_icon);
        mTv_name = (TextView) hearderViewLayout.findViewById(R.id.tv_user_name);
        mTv_dep = (TextView) hearderViewLayout.findViewById(R.id.tv_department);
        mTv_job = (TextView) hearderViewLayout.findViewById(R.id.tv_job);
        // Requested only after the four header views are found, since the handler writes into them
        // when the reply arrives.
        getpersoninfo();
        RecyclerViewUtils.setHeaderView(mRvScheduleList,hearderViewLayout);
    }

    public void getpersoninfo() {
        // The session id is sent as a ;JSESSIONID= path parameter; failures are ignored, leaving
        // the header as inflated.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/myinfo/getUserInfoMyInfoMap;JSESSIONID=" + mJsessionid+"?id="+mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // Handing the body to mHandler means the header is updated on the handler's
                // thread, whichever thread this callback runs on.
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                mHandler.sendMessage(message);
            }

        });
    }

    private void inittimepicker() {
        // Only year and month can be picked, and the result goes to onDateSet. The earliest
        // allowed moment is fixed here as now minus Years, whose 946,080,000 seconds still fit in
        // int arithmetic before the 1000L factor widens the product to long.
        mDialogYear = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setCallBack(this)
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - Years)
                .build();

    }

    @Override
    protected void execute() {
        // Calendar months start at 0, so 1 is added before building the unpadded strings that the
        // parse and format steps below pad.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        try {
            Date date = mSdf.parse(year + "-" + month + "-" + day);
            Date date1 = sf.parse(year+ "-" + month);
            String format = mSdf.format(date);
            String format1 = sf.format(date1);
            // The month request marks the calendar and the day request fills the list; a parse
            // failure skips both.
            getAttendanceListByMonth(format1);
            getAttendanceListByDate(format);
            Log.i("zzzzzzz", "onClickDate: " +format);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_record;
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

    @Override
    @OnClick({R.id.iv_select_year, R.id.iv_left_month, R.id.iv_right_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_month:
                // Going back from January turns months to -1, which wraps to 11 and lowers years
                // by one; the calendar then jumps to day 1 of that month.
                months--;
                if (months < 0) {
                    months = 11;
                    years--;
                }
                Log.i("cwl", "onClick←: " + months);
                mMcvCalendar.onClickLastMonth(years, months,1);
                break;
            case R.id.iv_select_year:
                // The chosen year and month arrive in onDateSet.
                mDialogYear.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.iv_right_month:
                // Going forward from December wraps months to 0 and raises years by one.
                months++;
                if (months > 11) {
                    months = 0;
                    years++;
                }
                Log.i("cwl", "onClick→: " + months);
                mMcvCalendar.onClickNextMonth(years, months,1);
                break;
        }
    }

    @Override
    public void onTaskFinished(List<Schedule> data) {

    }

    @Override
    public void onClickDate(int year, int month, int day) {
        // month arrives zero-based, so 1 is added for the header and request dates; storing it in
        // years, months and days makes the arrows step from the tapped month.
        mTvMonth.setText(year + " 年 " + ((month) + 1) + " 月");
        years = year;
        months = month;
        days = day;
        try {
            Date date = mSdf.parse(year + "-" + ((month) + 1) + "-" + day);
            Date date1 = sf.parse(year+ "-" + ((month) + 1));
            String format1 = sf.format(date1);
            String format = mSdf.format(date);
            Log.i("zzzzzzz", "onClickDate: " +format);
            // Both requests are repeated for every tapped date, even when the month has not
            // changed.
            getAttendanceListByMonth(format1);
            getAttendanceListByDate(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.i("onClickDate", "onClickDate: " + year + month + day);
    }

    @Override
    public void onPageChange(int year, int month, int day) {
        Log.i("ccccc", "onPageChange: "+month);

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String str = getDateToString(millseconds);
        // sf yields yyyy-MM, so the first four characters are the year and everything after the
        // dash is the month, e.g. 03 parses to 3 and is passed as 2; the year and month from
        // calendar are passed after it.
        String y = str.substring(0, 4);
        String m = str.substring(5);
        Log.i("cwl", "onDateSet: " + y + m);
        mMcvCalendar.setjumpToDay(Integer.parseInt(y), Integer.parseInt(m) - 1, 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    @Override
    public void setOnActivityTouchListener(OnActivityTouchListener listener) {

    }


    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    public void getAttendanceListByDate(final String time) {
        // Set before sending, so a reply to any earlier day request finds a different value and is
        // ignored.
        mLastDateRequested = time;
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL +"oa/oaAttendance/getAttendanceListByDate;JSESSIONID="+mJsessionid+"?date="+time, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The list is emptied, so the rows of the day shown before are not taken for this day's.
                if (time.equals(mLastDateRequested)) {
                    mAdapter.setDatas(null);
                    ToastUtils.showShortToast(mContext, "加载失败，请检查网络");
                }
            }

            @Override
            public void onSucces(Call call, String response) {
                // A slow reply for a previously tapped day returns here instead of overwriting the
                // current day's rows.
                if (!time.equals(mLastDateRequested)) {
                    return;
                }
                final AttendanceRecordDayBean attendanceRecordDayBean = new Gson().fromJson(response,AttendanceRecordDayBean.class);
                mAdapter.setDatas(attendanceRecordDayBean);

            }
        });
    }
    public void getAttendanceListByMonth(final String time) {
        // Failures are ignored, so the calendar shows no marks for that month.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL +"oa/oaAttendance/getAttendanceListByMonth;JSESSIONID="+mJsessionid+"?date="+time, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                AttendanceRecordMonthBean attendanceRecordMonthBean = new Gson().fromJson(response,AttendanceRecordMonthBean.class);
                // Only entries of type 1 get a mark. The year and zero-based month come from time,
                // e.g. a month part of 03 gives 2, and the day comes from the characters of
                // getDay() after index 7.
                for (int i = 0;i<attendanceRecordMonthBean.getBody().getData().size();i++){
                    AttendanceRecordMonthBean.BodyBean.DataBean dataBean = attendanceRecordMonthBean.getBody().getData().get(i);
                    if(dataBean.getType().equals("1")){
                        mSchedule = new Schedule();
                        mSchedule.setYear(Integer.parseInt(time.substring(0,4)));
                        mSchedule.setMonth(Integer.parseInt(time.substring(5,time.length()))-1);
                        mSchedule.setDay(Integer.parseInt(dataBean.getDay().substring(8)));
                        Log.i("zzzzzz", "onSucces: "+(Integer.parseInt(time.substring(5,time.length()))-1));
                        Log.i("zzzzzz", "onSucces: "+dataBean.getDay().substring(8));
                        // Each marked day runs its own AddScheduleTask on the shared thread pool,
                        // so the tasks can finish in any order.
                        new AddScheduleTask(mContext, new OnTaskFinishedListener<Schedule>() {
                            @Override
                            public void onTaskFinished(Schedule data) {
                                // mSlSchedule is set to null by unbind in onDestroy, so a task
                                // that finishes after the screen closes skips the hint.
                                if (data != null && mSlSchedule != null) {
                                    mSlSchedule.addTaskHint(data.getDay());
                                }
                            }
                        }, mSchedule).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }

            }
        });
    }

}
