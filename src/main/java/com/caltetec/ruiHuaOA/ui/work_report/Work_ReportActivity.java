/*
 * A menu screen with a header (back arrow and title) and five entries, each opening another screen
 * with an extra that picks its mode. All six clickable views share the one onClick, which
 * dispatches on the view id.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;

/**
 * 工作报告: write a day, week or month report ("type" 1/2/3 for WriteReportActivity), or list the
 * reports sent and received ("title" 我发出的/我收到的 for MyPostActivity).
 */
public class Work_ReportActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvHeadTitle;

    @Override
    protected void initData() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvHeadTitle = (TextView) findViewById(R.id.tv_head_title);
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("工作报告");
    }

    @Override
    protected void execute() {
        // Each id must exist in activity_work_report. If one is missing, findViewById returns null
        // and setOnClickListener throws.
        int[] ids = {R.id.iv_back, R.id.ll_day_report, R.id.ll_week_report, R.id.ll_month_report, R.id.rl_my_post, R.id.rl_my_get};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_day_report:
                startActivity(new Intent(this, WriteReportActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_week_report:
                startActivity(new Intent(this, WriteReportActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_month_report:
                startActivity(new Intent(this, WriteReportActivity.class).putExtra("type", 3));
                break;
            case R.id.rl_my_post:
                // The same activity serves both lists; only the title extra tells the sent list
                // from the received one.
                startActivity(new Intent(this, MyPostActivity.class).putExtra("title", "我发出的"));
                break;
            case R.id.rl_my_get:
                startActivity(new Intent(this, MyPostActivity.class).putExtra("title", "我收到的"));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_report;
    }
}
