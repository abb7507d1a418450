/*
 * Lets the user choose work days from seven checkbox rows, Sunday through Saturday.
 * WorkDayRecyAdapter reports each check change with its row position. The listener stores the day
 * label in the matching field day1 to day7, or "" when the box is unchecked. The header's
 * right-hand button, labelled "确定", returns all seven values in order and closes the screen. The
 * back icon closes it without setting a result. initView registers its listener on the adapter
 * that initData creates, so initData must run first.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;

import java.util.ArrayList;

public class WorkDayActivity extends BaseActivity {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.recy_work_day)
    RecyclerView mRecyWorkDay;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Row index 0 is Sunday, and this order matches the switch cases in initView.
     */
    private String[] week = {"每周日","每周一","每周二","每周三","每周四","每周五","每周六"};
    @Override
    protected void initView() {
        // The adapter is created in initData, so this call needs initData to have run already.
        adapter.setItemCheckedListener(new WorkDayRecyAdapter.ItemCheckedListener() {
            @Override
            public void setItemCheckedLisener(View v, int position,boolean ischecked) {
                // Position n sets day(n + 1). For example, checking row 3 ("每周三") sets day4 to
                // "周三", and unchecking it sets day4 back to "".
                switch (position){
                    case 0:
                        if (ischecked){
                            day1 = "周日";
                        }else {
                            day1 = "";
                        }
                        break;
                    case 1:
                        if (ischecked){
                            day2 = "周一";
                        }else {
                            day2 = "";
                        }
                        break;
                    case 2:
                        if (ischecked){
                            day3 = "周二";
                        }else {
                            day3 = "";
                        }
                        break;
                    case 3:
                        if (ischecked){
                            day4 = "周三";
                        }else {
                            day4 = "";
                        }
                        break;
                    case 4:
                        if (ischecked){
                            day5 = "周四";
                        }else {
                            day5 = "";
                        }
                        break;
                    case 5:
                        if (ischecked){
                            day6 = "周五";
                        }else {
                            day6 = "";
                        }
                        break;
                    case 6:
                        if (ischecked){
                            day7 = "周六";
                        }else {
                            day7 = "";
                        }
                        break;
                }
            }
        });
        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven values are always added in Sunday-to-Saturday order, with "" for an
                // unchecked day. If only Monday and Friday are checked, the list is ["", "周一", "",
                // "", "", "周五", ""]. The caller can therefore read each day by its index.
                weekday.add(day1);
                weekday.add(day2);
                weekday.add(day3);
                weekday.add(day4);
                weekday.add(day5);
                weekday.add(day6);
                weekday.add(day7);
                Intent ten = new Intent();
                ten.putStringArrayListExtra("check", weekday);
                // Result code 0 has the same value as Activity.RESULT_CANCELED, so the caller has
                // to look at the "check" extra rather than test for RESULT_OK.
                setResult(0, ten);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // onDestroy cancels requests through this object, so it has to be assigned before the
        // activity is destroyed.
        okHttpUtils = OkHttpUtils.newInstance(WorkDayActivity.this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("工作日");
        mRecyWorkDay.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkDayRecyAdapter(this, week);
        mRecyWorkDay.setAdapter(adapter);
        mTvHeadRight.setText("确定");

    }
    private OkHttpUtils okHttpUtils;
    WorkDayRecyAdapter adapter;
    @Override
    protected void execute() {
    }
    /**
     * Every day starts out as "", so a day that is never checked is reported as empty.
     */
    private String day1 = "";
    private String day2 = "";
    private String day3 = "";
    private String day4 = "";
    private String day5 = "";
    private String day6 = "";
    private String day7 = "";
    ArrayList<String> weekday = new ArrayList<> ();
    @Override
    public int getLayoutId() {
        return R.layout.activity_work_day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * Leaving by the back icon sets no result, so the caller receives no "check" list.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
