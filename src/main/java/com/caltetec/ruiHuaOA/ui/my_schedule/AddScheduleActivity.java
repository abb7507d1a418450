/*
 * Lets the user create a schedule entry or edit an existing one, then posts it to the server and
 * closes. initData reads the user id and session id from the "user" preferences. When an "info"
 * extra is passed, it switches to edit mode by copying that entry's id, times, title and place
 * into the form. Each of the three time rows opens its own picker, and the shared type field
 * records which row opened it so that onDateSet writes the chosen time to the right label. The
 * header save button validates the times, fills map through initmap and calls saveschedule, whose
 * success callback posts a refresh event over EventBus and finishes the activity.
 */
package com.caltetec.ruiHuaOA.ui.my_schedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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
import com.caltetec.ruiHuaOA.bean.SaveScheduleBean;
import com.caltetec.ruiHuaOA.bean.ScheduleDayBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_refsh;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddScheduleActivity extends BaseActivity implements OnDateSetListener {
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
    @Bind(R.id.et_theme)
    ContainsEmojiEditText mEtTheme;
    @Bind(R.id.et_place)
    ContainsEmojiEditText mEtPlace;
    @Bind(R.id.iv_you)
    ImageView mIvYou;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.iv_you2)
    ImageView mIvYou2;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.iv_you3)
    ImageView mIvYou3;
    @Bind(R.id.tv_notice_time)
    TextView mTvNoticeTime;
    @Bind(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @Bind(R.id.rl_end_time)
    RelativeLayout mRlEndTime;
    @Bind(R.id.rl_notice_time)
    RelativeLayout mRlNoticeTime;

    /**
     * Three pickers built identically in initView, one per time row; all of them report back to
     * this activity through onDateSet.
     */
    TimePickerDialog mTimePickerDialog1;
    TimePickerDialog mTimePickerDialog2;
    TimePickerDialog mTimePickerDialog3;

    /**
     * Set to "1", "2" or "3" in onClick just before a picker is shown; onDateSet reads it to
     * choose the start, end or notice label, and any value other than "1" or "2" goes to the
     * notice label.
     */
    String type;
    /**
     * Formats picker results with the same pattern that the save check parses, so a time written
     * by onDateSet parses back to the same minute.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private OkHttpUtils okHttpUtils;
    /**
     * Request parameters, reused across saves; initmap overwrites every key before each send.
     */
    private Map<String, String>map;
    private String mUserId;
    private String mJsessionid;
    private String calendarId = "";//新建的日程传值为空,编辑的日程传该日程的值

    @Override
    protected void initData() {
        map = new HashMap<>();
        okHttpUtils = okHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("新建日程");
        mTvHeadRight.setText("保存");
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        //判断是编辑日程还是新建日程
        ScheduleDayBean.BodyBean.DataBean info = (ScheduleDayBean.BodyBean.DataBean) getIntent().getSerializableExtra("info");
        // An entry passed in the intent means edit mode: its calendarId is kept so the request
        // refers to that entry, and the title changes to 编辑日程. Without the extra, calendarId stays
        // at its initial value.
        if (info != null) {
            mTvHeadTitle.setText("编辑日程");
            calendarId = info.getCalendarId();
            mTvStartTime.setText(info.getStart());
            mTvEndTime.setText(info.getEnd());
            mTvNoticeTime.setText(info.getNotice().toString());
            mEtTheme.setText(info.getTitle());
            mEtPlace.setText(info.getLocation().toString());
        }
    }

    /**
     * Collects the form into map just before saving. Title and place are trimmed, the three times
     * are sent exactly as displayed in the yyyy-MM-dd HH:mm form, and companyId comes from SPUtils
     * under "companyid" with an empty default.
     */
    private void initmap() {
        map.put("userId", mUserId);
        map.put("calendarId", calendarId);
        map.put("title", mEtTheme.getText().toString().trim());
        map.put("location", mEtPlace.getText().toString().trim());
        map.put("startTime", mTvStartTime.getText().toString());
        map.put("endTime", mTvEndTime.getText().toString());
        map.put("noticeTime", mTvNoticeTime.getText().toString());
        map.put("companyId", SPUtils.get(this, "companyid", "").toString());
    }

    @Override
    protected void initView() {
        // A Type.ALL picker with an empty title; the user's choice arrives in onDateSet as epoch
        // milliseconds.
        mTimePickerDialog1 = new TimePickerDialog.Builder()
                .setType(Type.ALL)
                .setCallBack(this)
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
        mTimePickerDialog2 = new TimePickerDialog.Builder()
                .setType(Type.ALL)
                .setCallBack(this)
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
        mTimePickerDialog3 = new TimePickerDialog.Builder()
                .setType(Type.ALL)
                .setCallBack(this)
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
    }

    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_schedule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * These are the same five ids the binder wires up. Each picker row sets type before showing
     * its dialog, since onDateSet routes by type rather than by which dialog called it.
     */
    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.rl_notice_time, R.id.tv_head_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                type = "1";
                mTimePickerDialog1.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rl_end_time:
                type = "2";
                mTimePickerDialog2.show(getSupportFragmentManager(), "all");
                break;
            case R.id.rl_notice_time:
                type = "3";
                mTimePickerDialog3.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_head_right:      /*保存*/
                // Saving stops with a toast while any of the three labels still reads 未设置, the
                // text treated as unset.
                if (mTvStartTime.getText().equals("未设置") || mTvEndTime.getText().equals("未设置") || mTvNoticeTime.getText().equals("未设置")) {
                    ToastUtils.showShortToast(this, "请选择时间");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    java.util.Date d;
                    java.util.Date d2;
                    java.util.Date d3;
                    try {
                        d = sdf.parse(mTvStartTime.getText().toString());
                        d2 = sdf.parse(mTvEndTime.getText().toString());
                        d3 = sdf.parse(mTvNoticeTime.getText().toString());
                        // Worked case: a start of 09:00 and an end of 09:00 is rejected because
                        // equal times fail here, so the end must be at least one minute after the
                        // start.
                        if (d.getTime() >= d2.getTime()) {
                            ToastUtils.showShortToast(this, "结束时间不可早于开始时间");
                            return;
                        }
                        // The notice time may equal the start: with a start of 09:00, a notice of
                        // 09:00 passes and a notice of 09:01 is rejected.
                        if (d3.getTime() > d.getTime()) {
                            ToastUtils.showShortToast(this, "提醒时间不可晚于开始时间");
                            return;
                        }
                        // After the two early returns, the start is strictly before the end, so
                        // reaching this point fills the map and sends the request.
                        if (d.getTime() <= d2.getTime()) {
                            initmap();
                            saveschedule();
                        }
                    } catch (ParseException e) {
                        // A label whose text does not match the pattern ends up here; the
                        // exception is only printed, no toast is shown and nothing is sent.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_back:    /*返回*/
                finish();
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = getDateToString(millseconds);
        if (type.equals("1")) {
            mTvStartTime.setText(time);
        } else if (type.equals("2")) {
            mTvEndTime.setText(time);
        } else {
            mTvNoticeTime.setText(time);
        }

    }

    /**
     * Uses the shared sf formatter with the default time zone and locale and drops seconds, so a
     * pick at 09:00:45 shows as 09:00.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }


    /*保存新建日程和编辑日程*/
    public void saveschedule() {
        // The session id travels in the URL as a ;JSESSIONID= path parameter, and map is handed
        // over as the request data. onFailure is empty, so a failed request leaves the screen open
        // and unchanged.
        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "work/calendar/saveCalendar;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSucces(Call call, String response) {
                // The reply is parsed into SaveScheduleBean and its msg is shown. The
                // MessageEvent_refsh event then lets any subscriber to that event refresh before
                // this screen closes.
                SaveScheduleBean saveScheduleBean = new Gson().fromJson(response, SaveScheduleBean.class);
                ToastUtils.showShortToast(AddScheduleActivity.this, saveScheduleBean.getMsg());
                EventBus.getDefault().post(new MessageEvent_refsh("刷新"));
                AddScheduleActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The view fields are cleared after the base class teardown, and then cannclehttp is
        // called on the request helper created in initData.
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

}
