/*
 * Shows a month calendar above the list of schedule entries for the selected day, and fills both
 * from HTTP calls made with session values read from the "user" preferences. Selecting a day, the
 * initial execute call, or a "刷新" EventBus event each makes the same pair of requests.
 * getMyCalendarList marks the month's days that have entries through AddScheduleTask and
 * addTaskHint. getDaySchedule fills the list, or shows the empty placeholder. The fields years,
 * months and days hold the current selection; the month arrows, onClickDate and the refresh
 * handler share them. Deleting an entry posts the refresh event, which reloads the same selection.
 * execute reads the calendar field that initData sets, so initData must run first.
 */
package com.caltetec.ruiHuaOA.ui.my_schedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.MyCalenddaylistbean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.bean.ScheduleDayBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_refsh;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.AddScheduleTask;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jimmy.common.bean.Schedule;
import com.jimmy.common.listener.OnTaskFinishedListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nikhilpanju.recyclerviewenhanced.OnActivityTouchListener;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for clicks, calendar day selection, the year-month picker result,
 * swipe-touch forwarding and task completion.
 */
public class My_ScheduleActivity extends BaseActivity implements View.OnClickListener, OnTaskFinishedListener<List<Schedule>>, RecyclerTouchListener.RecyclerTouchListenerHelper, OnDateSetListener, OnCalendarClickListener {
    /**
     * The fields bound here are filled in onCreate by the view binder and nulled again by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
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
    private Context mContext;
    private Handler mHandler;
    /**
     * Reassigned to a fresh Schedule for every marked entry in getMyCalendarList before being
     * handed to its task.
     */
    private Schedule mSchedule;
    private OkHttpUtils okHttpUtils;
    private String mCompanyid;
    private String mJsessionid;
    private String mUserId;
    private ScheduleDayBean mScheduleDayBean;
    /**
     * The date of the most recent day request; getDaySchedule discards responses for any other
     * date.
     */
    private String mLastDateRequested;
    private MyCalenddaylistbean mCalenddaylistbean;
    private OnActivityTouchListener touchListener;
    private ScheduleAdapter mAdapter;
    private RecyclerTouchListener onTouchListener;
    /**
     * Captured once in initData and never advanced, so execute and onDateSet always read the
     * moment of that capture.
     */
    Calendar calendar;
    TimePickerDialog mDialogYear;

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        // Registration lets onEventMainThread receive refresh events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mContext = this;
        mTvHeadTitle.setText("日程");
        // Missing keys give empty strings, and these values go into the request URLs unchanged.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mCompanyid = sharedPreferences.getString("companyid", "");
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");

        mTvRight.setBackgroundResource(R.drawable.i_jintian);
        mTvHeadRight.setBackgroundResource(R.drawable.tianjia);
        mSlSchedule.setOnCalendarClickListener(this);

        // Seeds the selection with today. months follows Calendar.MONTH and is zero-based, so the
        // title adds 1: for March months is 2 and the text shows "3 月".
        calendar = Calendar.getInstance();
        years = calendar.get(Calendar.YEAR);
        months = calendar.get(Calendar.MONTH);
        days = calendar.get(Calendar.DAY_OF_MONTH);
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
        // The year-month picker reports back through onDateSet. Its lower limit is now minus
        // Years, so nothing earlier than about thirty years back can be chosen.
        mDialogYear = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setCallBack(this)
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - Years)
                .build();
        // Swaps the bound recycler for the one the ScheduleLayout manages, so the adapter and
        // swipe handling attach to the list that layout actually scrolls.
        mRecySchedule = mSlSchedule.getSchedulerRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecySchedule.setLayoutManager(manager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, item updates redraw in place rather than cross-fading.
        itemAnimator.setSupportsChangeAnimations(false);
        mRecySchedule.setItemAnimator(itemAnimator);
        mAdapter = new ScheduleAdapter(this);
        mRecySchedule.setAdapter(mAdapter);

        // Built here but attached only in onResume and detached in onPause.
        onTouchListener = new RecyclerTouchListener(this, mRecySchedule);
        // Swiping rowFG reveals rowBG, and tapping its add-id option deletes the entry at that
        // position.
        onTouchListener
                .setSwipeOptionViews(R.id.add)
                .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        switch (viewID) {
                            case R.id.add:

                                // position indexes mScheduleDayBean, so it relies on the adapter
                                // showing the list from the latest day response.
                                ScheduleDayBean.BodyBean.DataBean dataBean1 = mScheduleDayBean.getBody().getData().get(position);
                                delete_schedule(dataBean1);

                                break;

                        }
                    }
                });
        mAdapter.setItemClik(new ScheduleAdapter.ItemClik() {
            @Override
            public void itemClickLisnener(int position) {
                Intent intent = new Intent(mContext, AddScheduleActivity.class);
                // The cast throws ClassCastException unless the entry type is Serializable; the
                // editor reads it back under "info".
                intent.putExtra("info", (Serializable) mScheduleDayBean.getBody().getData().get(position));
                startActivity(intent);
            }
        });


    }

    /**
     * Sends the entry's calendarId to the delete endpoint, with the session id as a path
     * parameter. Failure only shows a toast. On success it shows the server's message, removes the
     * day's hint dot and posts the refresh event so both lists reload.
     */
    public void delete_schedule(final ScheduleDayBean.BodyBean.DataBean dataBean) {
        String url1 = BaseUrl.BASE_URL + "work/calendar/deleteCalendar;JSESSIONID=" + mJsessionid + "?calendarId=" + dataBean.getCalendarId();
        okHttpUtils.getAsyncData(url1,
                new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(mContext, "删除失败");
                    }

                    @Override
                    public void onSucces(Call call, String result) {
                        Gson gson = new Gson();
                        SaveUserInfoBean saveUserInfoBean = gson.fromJson(result, SaveUserInfoBean.class);
                        ToastUtils.showShortToast(mContext, saveUserInfoBean.getMsg());
                        // Reads the day from characters 8–9 of the start string, so a value whose
                        // eighth and ninth characters are "07" clears day 7. A string shorter than
                        // ten characters throws here.
                        mSlSchedule.removeTaskHint(Integer.valueOf(dataBean.getStart().toString().substring(8, 10)));
                        Log.i("number", "onSucces: " + Integer.valueOf(dataBean.getStart().toString().substring(8, 10)));
                        EventBus.getDefault().post(new MessageEvent_refsh("刷新"));

                    }
                }
        );
    }

    /**
     * Parsing an unpadded "year-month-day" and formatting it back pads the fields: month 3, day 9
     * becomes "…-03-09".
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void execute() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        try {
            Date parse = mSdf.parse(year + "-" + month + "-" + day);
            // Parsing and reformatting the "yyyy-M" string gives the padded month key that
            // getMyCalendarList splits by position.
            Date date = sf.parse(year + "-" + month);
            String s1 = sf.format(date);

            String format = mSdf.format(parse);
            Log.i("zzzzzzz", "onClickDate: " + format);

            getMyCalendarList(s1);
            getDaySchedule(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent_refsh event) {
        if (event.message.equals("刷新")) {


            try {
                showLoading(true);
                Date parse = mSdf.parse(years + "-" + (months + 1) + "-" + days);
                Date date = sf.parse(years + "-" + (months + 1));
                String s1 = sf.format(date);

                String format = mSdf.format(parse);
                Log.i("zzzzzzz", "onClickDate: " + format);


                getMyCalendarList(s1);
                getDaySchedule(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dates must be "yyyy-MM": the year is taken from characters 0–3 and the month from character
     * 5 onward, minus 1 to make it zero-based, so "…-07" gives 6. Only type "1" entries are
     * marked. Each one's day is parsed from index 8 of getDay() and passed to AddScheduleTask. The
     * loading indicator is cleared here only on failure.
     */
    public void getMyCalendarList(final String dates) {
        String url1 = BaseUrl.BASE_URL + "work/calendar/getMyCalendarList;JSESSIONID=" + mJsessionid + "?userId=" + mUserId + "&date=" + dates;
        okHttpUtils.getAsyncData(url1,
                new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showLoading(false);
                    }

                    @Override
                    public void onSucces(Call call, String result) {
                        Gson gson = new Gson();
                        mCalenddaylistbean = gson.fromJson(result, MyCalenddaylistbean.class);
                        // The response is stored even when the activity is finishing; only the
                        // marking work is skipped.
                        if (!isFinishing()) {

                            for (int i = 0; i < mCalenddaylistbean.getBody().getData().size(); i++) {
                                MyCalenddaylistbean.BodyBean.DataBean dataBean = mCalenddaylistbean.getBody().getData().get(i);
                                if (dataBean.getType().equals("1")) {
                                    mSchedule = new Schedule();
                                    mSchedule.setYear(Integer.parseInt(dates.substring(0, 4)));
                                    mSchedule.setMonth(Integer.parseInt(dates.substring(5, dates.length())) - 1);
                                    mSchedule.setDay(Integer.parseInt(dataBean.getDay().substring(8)));
                                    Log.i("zzzzzz", "onSucces: " + (Integer.parseInt(dates.substring(5, dates.length())) - 1));

                                    // The thread-pool executor lets the tasks for the month's
                                    // entries run in parallel instead of one after another.
                                    new AddScheduleTask(mContext, new OnTaskFinishedListener<Schedule>() {
                                        @Override
                                        public void onTaskFinished(Schedule data) {
                                            // mSlSchedule can be null by the time a task ends if
                                            // unbind has already run.
                                            if (data != null && mSlSchedule != null) {
                                                mSlSchedule.addTaskHint(data.getDay());
                                            }
                                        }
                                    }, mSchedule).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                }
                            }
                        }
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the swipe handling each time the screen shows; onPause detaches it.
        mRecySchedule.addOnItemTouchListener(onTouchListener);
    }

    @Override
    protected void onDestroy() {
        // Undoes what initData set up: the EventBus registration, the bound view fields through
        // unbind, and the HTTP helper through cannclehttp.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the swipe handling that onResume attached.
        mRecySchedule.removeOnItemTouchListener(onTouchListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my__schedule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding follows super.onCreate, so the layout must already be in place for the required
        // views to be found.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Reached both through the binder's listeners and directly as the View.OnClickListener; the
     * view id selects the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_head_right, R.id.iv_left_month, R.id.iv_right_month, R.id.iv_select_year})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:

                // Only moves the calendar to today; this branch does not change years, months or
                // days.
                mMcvCalendar.setTodayToView();

                break;
            case R.id.tv_head_right:
                startActivity(new Intent(mContext, AddScheduleActivity.class));
                break;
            case R.id.iv_left_month:

                // Steps back with wrap-around: months 0 becomes 11 and years drops by one, so
                // January of year Y becomes December of Y-1. The calendar then shows day 1 of that
                // month.
                months--;
                if (months < 0) {
                    months = 11;
                    years--;
                }
                Log.i("cwl", "onClick←: " + months);
                mMcvCalendar.onClickLastMonth(years, months, 1);
                break;
            case R.id.iv_right_month:

                // Steps forward with wrap-around: months 11 becomes 0 and years rises by one.
                months++;
                if (months > 11) {
                    months = 0;
                    years++;
                }
                Log.i("cwl", "onClick→: " + months);
                mMcvCalendar.onClickNextMonth(years, months, 1);


                break;
            case R.id.iv_select_year:
                // The chosen year and month come back through onDateSet.
                mDialogYear.show(getSupportFragmentManager(), "year_month");
                break;
        }
    }

    @Override
    public void onTaskFinished(List<Schedule> data) {

    }

    /**
     * Current selection, shared by the month arrows, onClickDate and the refresh handler; months
     * is zero-based.
     */
    private int years;
    private int months;
    private int days;
    /**
     * Filled in onDateSet from the calendar captured in initData and passed to setjumpToDay.
     */
    private int year_now;
    private int month_now;

    @Override
    public void onClickDate(int year, int month, int day) {
        Log.i("cwl", "onClickDate: " + year + "年 " + (month + 1) + " 月" + day + "日");
        mTvMonth.setText(year + " 年 " + (month + 1) + " 月");
        years = year;
        months = month;
        days = day;
        try {
            Date parse = mSdf.parse(year + "-" + (month + 1) + "-" + day);
            Date date = sf.parse(year + "-" + (month + 1));
            String s1 = sf.format(date);

            String format = mSdf.format(parse);
            Log.i("zzzzzzz", "onClickDate: " + format);


            showLoading(true);
            getMyCalendarList(s1);
            getDaySchedule(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPageChange(int year, int month, int day) {
        Log.i("ccccc", "onPageChange: " + month);

    }

    public void getDaySchedule(final String date) {
        // Recording the date before sending means that if day 3 is tapped and then day 4, the late
        // reply for day 3 fails the check below and is dropped. The newer request hides the
        // loading indicator instead.
        mLastDateRequested = date;
        String url1 = BaseUrl.BASE_URL + "work/calendar/getCalendarByDate;JSESSIONID=" + mJsessionid + "?date=" + date;
        okHttpUtils.getAsyncData(url1,
                new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showLoading(false);
                    }

                    @Override
                    public void onSucces(Call call, String result) {
                        if (!date.equals(mLastDateRequested)) {
                            return;
                        }
                        Gson gson = new Gson();
                        mScheduleDayBean = gson.fromJson(result, ScheduleDayBean.class);
                        // The loading indicator is hidden before the finishing check, so it is
                        // cleared even while the activity is closing.
                        showLoading(false);
                        if (!isFinishing()) {
                            // With no entries the adapter keeps its previous data, but it stays
                            // hidden behind the placeholder.
                            if (mScheduleDayBean.getBody().getData().size() == 0) {
                                mRecySchedule.setVisibility(View.GONE);
                                mLlNull.setVisibility(View.VISIBLE);
                            } else {
                                mRecySchedule.setVisibility(View.VISIBLE);
                                mLlNull.setVisibility(View.GONE);
                                mAdapter.setDatas(mScheduleDayBean);
                            }

                        }
                    }
                }
        );
    }

    @Override
    public void setOnActivityTouchListener(OnActivityTouchListener listener) {
        this.touchListener = listener;
        Log.i("month", "listener: =======================================");
    }

    /**
     * Month-key format, also used by getDateToString.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");

    // 30 * 365 days in milliseconds
    long Years = 946080000000L;

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String dateToString = getDateToString(millseconds);
        String y = dateToString.substring(0, 4);
        String m = dateToString.substring(5);

        Log.i("cwl", "onDateSet: " + y + m);
        year_now = calendar.get(Calendar.YEAR);
        month_now = calendar.get(Calendar.MONTH);
        mMcvCalendar.setjumpToDay(Integer.parseInt(y), Integer.parseInt(m) - 1, 1, year_now, month_now);
    }

    /**
     * Formats in the device's default time zone, so the year and month follow local time.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
