/*
 * Lets the user pick a start time and an end time of day, then returns both to the calling screen.
 * initView builds two hour-minute picker dialogs. Tapping either row records in type which dialog
 * is open ("1" for start, "2" for end) and shows that dialog. The shared onDateSet callback
 * formats the chosen millis as HH:mm and writes the text into the row named by type. The header's
 * right text returns both times as extras "work_time" and "work_time2" with result code 1, but
 * only once neither row's text equals "未设置".
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WorkTimeActivity extends BaseActivity implements OnDateSetListener {


    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    /**
     * There is one dialog per row. Both report through this activity's onDateSet, so type is what
     * tells the two results apart.
     */
    TimePickerDialog mDialogHourMinute1;
    TimePickerDialog mDialogHourMinute2;
    @Bind(R.id.tv_goto_work)
    TextView mTvGotoWork;
    @Bind(R.id.iv_right3)
    ImageView mIvRight3;
    @Bind(R.id.rl_gotowork)
    LinearLayout mRlGotowork;
    @Bind(R.id.tv_goofftime)
    TextView mTvGoofftime;
    @Bind(R.id.iv_right2)
    ImageView mIvRight2;
    @Bind(R.id.rl_go_offwork)
    LinearLayout mRlGoOffwork;
    /**
     * Holds "1" while the start picker is open and "2" for the end picker. It stays null until a
     * row has been tapped.
     */
    String type;
    private OkHttpUtils okHttpUtils;
    /**
     * Uses 24-hour hours and the default time zone, so a pick of 9:05 PM is written as "21:05".
     */
    SimpleDateFormat sf=new SimpleDateFormat("HH:mm");

    @Override
    protected void initData() {
        mTvHeadTitle.setText("工作时间");
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadRight.setText("确定");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The helper is created in initData and is released here when the screen is destroyed.
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
//设置开始结束时间的选择器 ，显示时分
        mDialogHourMinute1 = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setCallBack(this)

                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
        mDialogHourMinute2 = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setCallBack(this)
                .setThemeColor(Color.parseColor("#00bcd4"))
                .setWheelItemTextSize(18)
                .setWheelItemTextSelectorColor(Color.parseColor("#333333"))
                .setTitleStringId("")
                .build();
        // The header's right text acts as the confirm action. It sends the result and closes the
        // screen.
        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows must have moved off the placeholder text. Otherwise a toast asks the
                // user to set the working time and the screen stays open.
                if (!mTvGoofftime.getText().equals("未设置")&&!mTvGotoWork.getText().equals("未设置")) {
                    Intent intent = new Intent();
                    intent.putExtra("work_time", mTvGotoWork.getText());
                    intent.putExtra("work_time2", mTvGoofftime.getText());
                    // The caller receives result code 1, with both HH:mm strings as extras, for
                    // example "09:00" and "18:00".
                    setResult(1, intent);
                    finish();
                }else {
                    ToastUtils.showShortToast(WorkTimeActivity.this,"请设置工作时间");
                }

            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_gotowork, R.id.rl_go_offwork})
    public void onClick(View view) {
        // Setting type before showing a dialog is what lets onDateSet later write into the right
        // row.
        switch (view.getId()) {


            case R.id.rl_gotowork:
                type = "1";
                // Both dialogs are shown with the same fragment tag "hour_minute".
                mDialogHourMinute1.show(getSupportFragmentManager(), "hour_minute");
                break;
            case R.id.rl_go_offwork:
                type = "2";
                mDialogHourMinute2.show(getSupportFragmentManager(), "hour_minute");
                break;
        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Log.i("cwl", "onDateSet: " + getDateToString(millseconds));
        String time = getDateToString(millseconds);
        // type was set in onClick before either dialog could open, so here it is "1" or "2". Any
        // value other than "1" updates the end-time row.
        if (type.equals("1")) {
            mTvGotoWork.setText(time);
        } else {
            mTvGoofftime.setText(time);

        }
    }

    long Years=1000L*60*60*24*365*20;
    public String getDateToString(long time) {
        // Only the hour and minute are kept. Millis for 08:30 local time on any day format as
        // "08:30".
        Date d = new Date(time);
        return sf.format(d);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The screen closes without calling setResult, so the caller gets the default cancelled
        // result and no times.
        finish();
    }

}
