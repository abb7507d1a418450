/*
 * Runs the attendance punch screen. On each resume it fetches the attendance rule and the server's
 * date text, and once a rule id arrives it fetches today's record; that record decides which punch
 * buttons are active and what status they show. Tapping a punch button checks location permission,
 * reads a Wi-Fi BSSID prefix and starts a single AMap location fix. The location listener then
 * sends a clock-in or clock-out request if the device is within 300 metres of a configured point
 * or on a configured Wi-Fi. The xiaban field carries the punch type from the tap to that listener,
 * and two background threads post one-second ticks to mHandler so unpunched buttons show a live
 * clock.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AttendanceRulesBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.bean.ToadyAttendanceBean;
import com.caltetec.ruiHuaOA.bean.TodaytimeBean;
import com.caltetec.ruiHuaOA.event.Message_refresh_btn;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AttendanceActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tv_time_attendance)
    TextView mTvTimeAttendance;
    @Bind(R.id.tv_week_attendance)
    TextView mTvWeekAttendance;
    @Bind(R.id.iv_gengdui)
    ImageView mIvGengdui;
    @Bind(R.id.tv_nomal)
    TextView mTvNomal;
    @Bind(R.id.tv_nomal_time)
    TextView mTvNomalTime;
    @Bind(R.id.tv_afterwork)
    TextView mTvAfterwork;
    @Bind(R.id.tv_afterwork_time)
    TextView mTvAfterworkTime;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.ll_daka)
    LinearLayout mLlDaka;
    @Bind(R.id.ll_xiaban)
    LinearLayout mLlXiaban;
    @Bind(R.id.tv_attendance_record)
    TextView mTvAttendanceRecord;
    /**
     * Holds up to five rule locations, filled by list index in getRules. A slot stays null when
     * that entry had an empty coordinate or no rule has arrived, and the location listener skips
     * null slots.
     */
    private LatLng mlocation1;
    private LatLng mlocation2;
    private LatLng mlocation3;
    private LatLng mlocation4;
    private LatLng mlocation5;
    private String time;
    private Context mContext;
    private SharedPreferences.Editor mEditor;
    private String mUserId;
    private String mJsessionid;
    private String place;
    private String ruleId;
    private String mCompanyid;
    private AttendanceRulesBean mAttendanceRulesBean;
    private ToadyAttendanceBean mToadyAttendanceBean;
    /**
     * Holds the first 11 characters of the connected access point's BSSID, or null when none is
     * reported or it is shorter. It is sent with each punch and compared with each rule entry's
     * wifi value.
     */
    private String wifi;
    /**
     * Set by getPermission before the fix starts. True makes the listener send a clock-out, false
     * a clock-in.
     */
    private boolean xiaban;
    private OkHttpUtils okHttpUtils;

    /**
     * A Thread can be started only once, so handleMessage starts each one only while its state is
     * NEW.
     */
    TimeThread mTimeThread1;
    TimeThread2 mTimeThread2;
    private boolean hadlocationpre ;
    /**
     * These flags are volatile because the tick threads read them while the main thread clears
     * them. Each loop checks its flag only after posting, so a thread can post one more tick after
     * its flag is cleared.
     */
    private volatile boolean exit_1 = true;
    private volatile boolean exit_2 = true;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    private boolean istrueWifi = false;
    /**
     * True when today's record has a clock-out time but no clock-in time. A clock-in tap then only
     * shows a toast.
     */
    private boolean work_off = false;
    private LatLng currentLocation;
    /**
     * Builds the location client first, then reads the session id, user id, place id, company id
     * and rule id. mEditor writes to the same "user" preferences file that getRules later uses to
     * store the server's rule id. The tick threads are created here but not started. The loading
     * indicator stays on until a callback or today's record hides it.
     */
    @Override
    protected void initData() {
        initLocation();
        mContext = this;
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        mEditor = sp.edit();
        // newInstance is reached through the field while it is still null. This works only because
        // Java resolves a static call by the declared type.
        okHttpUtils = okHttpUtils.newInstance(this);
        mCompanyid = SPUtils.get(this, "companyid", "").toString();
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        place = sp.getString("placeId", "");
        ruleId = SPUtils.get(mContext,"ruleId","").toString();
        mTimeThread1 = new TimeThread();
        mTimeThread2 = new TimeThread2();
        showLoading(true);

    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("考勤打卡");
        mTvHeadRight.setText("考勤规则");
    }

    @Override
    protected void execute() {
    }

    /**
     * Re-fetches the rule and the server time on every resume, so coming back from the rules or
     * record screen refreshes the buttons. getRules goes on to fetch today's record.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRules();
        getTodayTime();
    }

    /**
     * Fetches the server's time and week text for the header labels. A failure only hides the
     * loading indicator and leaves the labels unchanged.
     */
    public void getTodayTime() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"oa/oaAttendance/getTodayTime;JSESSIONID="+mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String data) {
                TodaytimeBean todaytimeBean=new Gson().fromJson(data, TodaytimeBean.class);
                mTvTimeAttendance.setText(todaytimeBean.getBody().getData().getTime());
                mTvWeekAttendance.setText(todaytimeBean.getBody().getData().getWeek());

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance;
    }

    /**
     * Binding needs the content view in place, because every lookup in the binder is required.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves all five clickable views. Clock-in acts only when today's record is
     * loaded, work_off is false and the start time is empty. Clock-out acts only when the record
     * is loaded and the end time is empty. So an already punched button does nothing, and before
     * the record arrives neither punch button responds.
     */
    @OnClick({R.id.tv_head_right, R.id.iv_back, R.id.tv_attendance_record, R.id.ll_xiaban, R.id.ll_daka})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right:
                startActivity(new Intent(this, Attendance_rulesActivity.class));
                break;
            case R.id.tv_attendance_record:
                startActivity(new Intent(this, AttendanceRecordActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_daka:
                if(work_off){
                    ToastUtils.showShortToast(mContext, "您已下班");
                }else {

                if (mToadyAttendanceBean != null) {
                    // Only the first entry of today's data list is consulted.
                    if (mToadyAttendanceBean.getBody().getData().get(0).getStartTime().equals("")) {
                            getPermission("上班");
                    }
                }
                }
                break;
            case R.id.ll_xiaban:
                if (mToadyAttendanceBean != null) {
                    if (mToadyAttendanceBean.getBody().getData().get(0).getEndTime().equals("")) {
                        getPermission("下班");
                    }
                }
                break;
        }
    }

    private static final int LOCATION_REQUEST = 1;
    /**
     * Without fine-location permission this only requests it. The punch is not resumed when the
     * result comes back, so the user must tap again. With permission, both types record the Wi-Fi
     * prefix, rebuild the location client and set xiaban. Clock-in starts the fix at once, while
     * clock-out first compares the rule's end time with the current time.
     */
    public void getPermission(String type) {

        if(ContextCompat.checkSelfPermission(AttendanceActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AttendanceActivity.this,
                    new String[]{ Manifest.permission.ACCESS_FINE_LOCATION},LOCATION_REQUEST);
        }else{
            if (type.equals("上班")) {

                WifiManager wifimanager= (WifiManager)this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifimanager.getConnectionInfo();
                String bssid = wifiInfo.getBSSID();
                // For example, "aa:bb:cc:dd:ee:ff" becomes "aa:bb:cc:dd", the first four octets.
                wifi = bssid != null && bssid.length() >= 11 ? bssid.substring(0, 11) : null;

                // initLocation destroys the previous client and builds a new one, so each tap gets
                // a fresh single-shot fix. xiaban is set before startLocation so the listener sees
                // the right punch type.
                initLocation();
                xiaban = false;
                startLocation();
                showLoading(true);
            }
            if (type.equals("下班")) {
                initLocation();
                xiaban = true;
                WifiManager wifimanager= (WifiManager)this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifimanager.getConnectionInfo();
                String bssid = wifiInfo.getBSSID();
                wifi = bssid != null && bssid.length() >= 11 ? bssid.substring(0, 11) : null;

                // Both times are formatted to "HH:mm" and parsed back, so they fall on the same
                // reference day and compare by time of day only. Example: with a rule end of
                // "18:00" and a current time of 17:30, endTime is greater and the early-leave
                // dialog appears. At 18:00 or later the fix starts directly.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                Date endTime = null;
                try {
                    Date nowe = null;
                    // When the rule has no end time, the current time stands in as the end time.
                    // The two values are then equal and the dialog is skipped.
                    if (mAttendanceRulesBean.getBody().getData().getEndTime()!= null) {
                        endTime = sdf.parse(mAttendanceRulesBean.getBody().getData().getEndTime());
                    } else {
                        final Date date = new Date(System.currentTimeMillis());
                        endTime =sdf.parse(sdf.format(date));
                    }
                    final Date date = new Date(System.currentTimeMillis());
                    nowe =sdf.parse(sdf.format(date));
                    if (endTime.getTime() > nowe.getTime()) {
                        showLoading(true);
                        View qingjiadialog = View.inflate(mContext, R.layout.sign_off, null);

                        Dialog dialog = DialogUIUtils.showCustomAlert(AttendanceActivity.this, qingjiadialog, Gravity.CENTER, true, false).show();
                        qingjiadialog.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading(false);
                                DialogUIUtils.dismiss(dialog);
                            }
                        });

                        // Confirming starts the fix, and the listener then sends the clock-out
                        // before the rule's end time. Cancelling only closes the dialog and hides
                        // the indicator.
                        qingjiadialog.findViewById(R.id.btn_queren).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startLocation();
                                DialogUIUtils.dismiss(dialog);
                            }
                        });

                    } else if (endTime.getTime() <= nowe.getTime()) {
                        showLoading(true);
                        startLocation();
                    }
                } catch (ParseException e) {
                    // A rule end time that cannot be parsed ends the tap here, with no location
                    // request made.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only reports the outcome with a toast. An empty result array, as when the request is
     * cancelled, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_REQUEST) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShortToast(mContext, "已开启定位权限");
            }else if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                ToastUtils.showShortToast(mContext,"开启启定位权限已被拒绝");

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Requests the attendance rule with company, user and rule ids read through SPUtils. If the
     * rule has an id, today's record is fetched, the id is saved, and the first five list entries
     * that have both coordinates become mlocation1 to mlocation5. Without an id, both buttons turn
     * grey, show the not-punchable text and tell their tick threads to stop.
     */
    public void getRules() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "/oa/oaAttendance/getCompanyRule;JSESSIONID=" + mJsessionid + "?companyId=" + SPUtils.get(mContext, "companyid", "") + "&userId=" + SPUtils.get(mContext, "userId", "") + "&ruleId="+SPUtils.get(mContext,"ruleId",""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String data) {
                mAttendanceRulesBean = new Gson().fromJson(data, AttendanceRulesBean.class);
                if (mAttendanceRulesBean.getBody().getData().getId()!=null) {
                    try {
                        getTodayAttendance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mEditor.putString("ruleId",mAttendanceRulesBean.getBody().getData().getId());
                    mEditor.commit();
                    ruleId= mAttendanceRulesBean.getBody().getData().getId();
                    if (mAttendanceRulesBean.getBody().getData().getList().size() != 0) {

                        for(int i=0;i<mAttendanceRulesBean.getBody().getData().getList().size();i++){
                            AttendanceRulesBean.BodyBean.DataBean.ListBean listBean=mAttendanceRulesBean.getBody().getData().getList().get(i);
                            // An entry with an empty latitude or longitude is skipped and its slot
                            // stays null. Entries past index 4 are parsed but not stored.
                            if((listBean.getLatitude().length()==0)||(listBean.getLongitude().length()==0)){
                                continue;
                            }else {
                                // lng holds the latitude and lat the longitude, which matches
                                // LatLng's order of latitude first.
                                double lng = Double.parseDouble(listBean.getLatitude().toString());
                                double lat = Double.parseDouble(listBean.getLongitude().toString());
                                if (i == 0) {
                                    mlocation1 = new LatLng(lng,
                                            lat);//按照参数顺序，第一个参数为纬度
                                } else if (i == 1) {
                                    mlocation2 = new LatLng(lng,
                                            lat);//按照参数顺序，第一个参数为纬度
                                } else if (i == 2) {
                                    mlocation3 = new LatLng(lng,
                                            lat);//按照参数顺序，第一个参数为纬度
                                } else if (i == 3) {
                                    mlocation4 = new LatLng(lng,
                                            lat);//按照参数顺序，第一个参数为纬度
                                } else if (i == 4) {
                                    mlocation5 = new LatLng(lng,
                                            lat);//按照参数顺序，第一个参数为纬度
                                }
                            }
                        }
                    }
                }else {
                    // Hides the indicator here, because no record fetch follows to hide it.
                    showLoading(false);
                    exit_1 = false;
                    mTvNomal.setText("不可打卡");
                    mLlDaka.setBackgroundResource(R.drawable.circlegrayshape);
                    exit_2 = false;
                    mTvAfterwork.setText("不可打卡");
                    mLlXiaban.setBackgroundResource(R.drawable.circlegrayshape);
                }
            }
        });
    }

    /**
     * Sends a clock-in punch (cardType=1) with the Wi-Fi prefix. On success it shows the server's
     * message, refreshes today's record and hides the indicator.
     */
    public void sign_on() {

        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/addPunchCard;JSESSIONID=" + mJsessionid + "?userId=" + mUserId + "&companyId=" + SPUtils.get(mContext, "companyid", "") + "&ruleId=" + SPUtils.get(mContext,"ruleId","") + "&wifi=" + wifi + "&cardType=1", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String data) {
                SaveUserInfoBean saveUserInfoBean=new Gson().fromJson(data, SaveUserInfoBean.class);
                ToastUtils.showShortToast(mContext, saveUserInfoBean.getMsg());
                try {
                    getTodayAttendance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showLoading(false);
            }
        });
    }
    /**
     * Sends a clock-out punch (cardType=2). On success it shows the server's message and refreshes
     * today's record. The indicator is hidden in handler case 3 when that record arrives.
     */
    public void sign_off() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/addPunchCard;JSESSIONID=" + mJsessionid + "?userId=" + mUserId + "&companyId=" + SPUtils.get(mContext, "companyid", "") + "&ruleId=" + SPUtils.get(mContext,"ruleId","") + "&wifi=" + wifi + "&cardType=2", new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }
            @Override
            public void onSucces(Call call, String data) {
                SaveUserInfoBean saveUserInfoBean=new Gson().fromJson(data, SaveUserInfoBean.class);
                // Lets any EventBus subscriber to Message_refresh_btn refresh after a clock-out.
                EventBus.getDefault().post(new Message_refresh_btn("刷新"));
                ToastUtils.showShortToast(mContext,  saveUserInfoBean.getMsg());
                try {
                    getTodayAttendance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the raw body to mHandler as what 3 instead of touching views in the callback. Parsing
     * and view updates then run on the thread that owns mHandler. The throws clause is why every
     * caller wraps this call in try/catch.
     */
    public void getTodayAttendance() throws Exception {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/getTodayAttendance;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String data) {
                Message msg = new Message();
                msg.obj = data;
                msg.what = 3;
                mHandler.sendMessage(msg);
            }

        });
    }

    /**
     * The handler is created while the activity is constructed, so it is bound to that thread's
     * looper. Codes 1 and 2 are the one-second ticks for the two buttons; code 3 carries today's
     * record body.
     */
    @SuppressLint("HandlerLeak")
    private  Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the current wall-clock time on the clock-in button while it is still
                // unpunched.
                case 1:
                    final java.text.SimpleDateFormat dakatime = new java.text.SimpleDateFormat("HH:mm:ss");
                    try {
                        final Date date = new Date(System.currentTimeMillis());
                        mTvNomalTime.setText(dakatime.format(date));
                    } catch (Exception ex) {

                    }
                    break;
                case 2:
                    java.text.SimpleDateFormat dakatime2= new java.text.SimpleDateFormat("HH:mm:ss");
                    try {
                        final Date date = new Date(System.currentTimeMillis());
                        mTvAfterworkTime.setText(dakatime2.format(date));
                    } catch (Exception ex) {

                    }
                    break;
                case 3:
                    // Skips the update once the activity is finishing, since a response can arrive
                    // while the screen is closing.
                    if (!AttendanceActivity.this.isFinishing()) {
                        showLoading(false);
                        mToadyAttendanceBean = new Gson().fromJson(msg.obj.toString(), ToadyAttendanceBean.class);
                        ToadyAttendanceBean.BodyBean.DataBean dataBean = mToadyAttendanceBean.getBody().getData().get(0);
                        // An empty start time means no clock-in yet, so the tick thread starts and
                        // the button turns blue. Otherwise the tick is told to stop, and the
                        // recorded time replaces the clock on a grey button.
                        if (dataBean.getStartTime().equals("")) {
                            {
                                if (mTimeThread1.getState() == Thread.State.NEW) {
                                    mTimeThread1.start();
                                }
                                mLlDaka.setBackgroundResource(R.drawable.circlebuleshape);
                            }
                        } else {
                            exit_1 = false;
                            mTvNomalTime.setText(dataBean.getStartTime());
                            mLlDaka.setBackgroundResource(R.drawable.circlegrayshape);
                        }
                        if (dataBean.getEndTime().equals("")) {
                            if (mTimeThread2.getState() == Thread.State.NEW) {
                                mTimeThread2.start();
                            }
                            mLlXiaban.setBackgroundResource(R.drawable.circleyellowshape);
                        } else {

                            exit_2 = false;
                            mTvAfterworkTime.setText(dataBean.getEndTime());
                            mLlXiaban.setBackgroundResource(R.drawable.circlegrayshape);
                        }
                        // getstate turns the morning and afternoon status codes into the button
                        // labels.
                        final String morn = dataBean.getMorning();
                        mTvNomal.setText(getstate(morn));
                        final String aft = dataBean.getAfternoon();
                        mTvAfterwork.setText( getstate(aft));

                        // work_off is recomputed on each record, so clocking in afterwards clears
                        // it.
                        if(dataBean.getStartTime().equals("")&&!dataBean.getEndTime().equals("")){
                            work_off=true;
                        }else {
                            work_off=false;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Maps the status codes "1" to "5" to normal, late, early leave, not punched and pending. Any
     * other code gives an empty string.
     */
    public String getstate(String state) {
        String info = "";
        switch (state) {
            case "1":
                info = "正常打卡";
                break;
            case "2":
                info = "迟到";
                break;
            case "3":
                info = "早退";
                break;
            case "4":
                info = "未打卡";
                break;
            case "5":
                info = "待打卡";
                break;
        }
        return info;
    }

    /**
     * Returns today's date as yyyy-MM-dd in the device's default time zone and also stores it in
     * time.
     */
    public String gettime() {
        final java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
        @SuppressLint("WrongConstant") Date curDate = new Date(System.currentTimeMillis());
        return time = formatter.format(curDate);
    }

    /**
     * Sleeps one second before each tick, so the first clock value appears about a second after
     * start. The thread loops while exit_1 is true.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while(exit_1);
        }
    }

    /**
     * Works the same way for the clock-out button, posting what 2 and looping on exit_2.
     */
    class TimeThread2 extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while(exit_2);
        }
    }













    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Because the option is single-shot, this runs once per start. On a successful fix it
        // stops the client and accepts the punch if the device is within 300 m of any stored
        // point. If not, it accepts the punch when the Wi-Fi prefix matches a rule entry. Failing
        // both, or on a nonzero error code, it shows a toast and hides the indicator.
        @Override
        public void onLocationChanged(AMapLocation location) {
            Log.i("", "onLocationChanged: " + location.getErrorCode());
            if (null != location) {

                //错误码为0表示定位成功
                if (location.getErrorCode() == 0) {
                    //定位成功后停止定位
                    stopLocation();
                    currentLocation = new LatLng(location.getLatitude(),
                            location.getLongitude());

                    // result starts at Float.MAX_VALUE, so with no stored points the distance test
                    // fails and Wi-Fi decides. The loop stops at the first point within 300 m, so
                    // result is the last distance measured, not the minimum. Example: points at
                    // 850 m and then 120 m set result to 850, then to 120, and the loop breaks and
                    // accepts the punch.
                    float result = Float.MAX_VALUE;
                    for (int i = 0; i < mAttendanceRulesBean.getBody().getData().getList().size(); i++) {
                        if(i==0){
                            if (mlocation1 != null) result = AMapUtils.calculateLineDistance(currentLocation, mlocation1);
                        }else if(i==1){
                            if (mlocation2 != null) result = AMapUtils.calculateLineDistance(currentLocation, mlocation2);
                        }else if(i==2){
                            if (mlocation3 != null) result = AMapUtils.calculateLineDistance(currentLocation, mlocation3);
                        }else if (i==3){
                            if (mlocation4 != null) result = AMapUtils.calculateLineDistance(currentLocation, mlocation4);
                        }else if (i==4){
                            if (mlocation5 != null) result = AMapUtils.calculateLineDistance(currentLocation, mlocation5);
                        }
                        if(result<=300)
                            break;
                    }
                    Log.i("distance", "onLocationChanged: "+result);
                    if (result <= 300) {
                        if (xiaban) {
                            sign_off();
                        } else {
                            sign_on();
                        }
                    }else {
                        Log.i("当前wifi", "onLocationChanged: "+wifi);
                        Log.i("规则wifi", "onLocationChanged: "+mAttendanceRulesBean.getBody().getData().getList().get(0).getWifi());
                        // Every rule entry's wifi value is compared, including entries past the
                        // fifth. The flag ends true only on a match, which also ends the loop, and
                        // a null prefix never matches.
                        for (int i = 0; i < mAttendanceRulesBean.getBody().getData().getList().size(); i++) {
                            if(wifi != null && wifi.equals(mAttendanceRulesBean.getBody().getData().getList().get(i).getWifi())){
                                istrueWifi = true;
                                Log.i("", "onLocationChanged: wifi一直致"
                                );
                                break;
                            }else {
                                istrueWifi= false;
                            }
                        }
                        if(istrueWifi){
                            if (xiaban) {
                                sign_off();
                            } else {
                                sign_on();
                            }
                        }else {
                            ToastUtils.showShortToast(mContext, "您不在考勤范围内");
                            showLoading(false);
                        }
                        // Hides the indicator right after the punch request is sent, without
                        // waiting for its response.
                        showLoading(false);
                    }

                    Log.i("两点之间距离", "result: " + result);
                } else {
                    ToastUtils.showShortToast(mContext, "定位失败,请重新定位");
                    showLoading(false);
                }
            }
        }
    };

    /**
     * Releases any existing client before building a new one with the default option and the
     * shared listener, so repeated calls never leave two clients active.
     */
    private void initLocation(){
        //初始化client
        destroyLocation();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Together these settings ask for one fresh position per start, with cached results
        // disabled.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置不使用缓存定位
        return mOption;
    }

    /**
     * Requires initLocation to have run first, because destroyLocation leaves locationClient null.
     */
    private void startLocation(){
        //重新设置定位参数
        locationClient.setLocationOption(locationOption);
        // 开始定位
        locationClient.startLocation();
    }
    /**
     * 停止定位
     */
    private void stopLocation(){
        // 停止定位
        locationClient.stopLocation();
    }
    /**
     * 销毁定位
     */
    private void destroyLocation(){
        // The null check makes repeated calls harmless. Clearing both fields leaves nothing for a
        // later start to reuse.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }




    /**
     * Clears both loop flags so the tick threads end after their current sleep. It then drops
     * pending ticks and record messages, releases the location client, unbinds the views and calls
     * cannclehttp on the HTTP helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        exit_1 = false;
        exit_2 = false;
        mHandler.removeCallbacksAndMessages(null);
        destroyLocation();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
        System.gc();
    }
}
