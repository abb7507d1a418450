package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpApplyDetailActivity$$ViewBinder<T extends SpApplyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
        target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (CircleImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
        target.mTvDepartment = (TextView) finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel_apply_leave, "field 'mTvCancelApplyLeave' and method 'onClick'");
        target.mTvCancelApplyLeave = (TextView) finder.castView(view, R.id.tv_cancel_apply_leave, "field 'mTvCancelApplyLeave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_leave_type, "field 'mTvLeaveType'");
        target.mTvLeaveType = (TextView) finder.castView(view, R.id.tv_leave_type, "field 'mTvLeaveType'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_month_leave, "field 'mTvTimeMonthLeave'");
        target.mTvTimeMonthLeave = (TextView) finder.castView(view, R.id.tv_time_month_leave, "field 'mTvTimeMonthLeave'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour_leave, "field 'mTvTimeHourLeave'");
        target.mTvTimeHourLeave = (TextView) finder.castView(view, R.id.tv_time_hour_leave, "field 'mTvTimeHourLeave'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour2_leave, "field 'mTvTimeHour2Leave'");
        target.mTvTimeHour2Leave = (TextView) finder.castView(view, R.id.tv_time_hour2_leave, "field 'mTvTimeHour2Leave'");
        view = (View) finder.findRequiredView(source, R.id.tv_leave_days, "field 'mTvLeaveDays'");
        target.mTvLeaveDays = (TextView) finder.castView(view, R.id.tv_leave_days, "field 'mTvLeaveDays'");
        view = (View) finder.findRequiredView(source, R.id.tv_leave_long, "field 'mTvLeaveLong'");
        target.mTvLeaveLong = (TextView) finder.castView(view, R.id.tv_leave_long, "field 'mTvLeaveLong'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason_leave, "field 'mTvReasonLeave'");
        target.mTvReasonLeave = (TextView) finder.castView(view, R.id.tv_reason_leave, "field 'mTvReasonLeave'");
        view = (View) finder.findRequiredView(source, R.id.ll_leave, "field 'mLlLeave'");
        target.mLlLeave = (LinearLayout) finder.castView(view, R.id.ll_leave, "field 'mLlLeave'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_month_out, "field 'mTvTimeMonthOut'");
        target.mTvTimeMonthOut = (TextView) finder.castView(view, R.id.tv_time_month_out, "field 'mTvTimeMonthOut'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour_out, "field 'mTvTimeHourOut'");
        target.mTvTimeHourOut = (TextView) finder.castView(view, R.id.tv_time_hour_out, "field 'mTvTimeHourOut'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour2_out, "field 'mTvTimeHour2Out'");
        target.mTvTimeHour2Out = (TextView) finder.castView(view, R.id.tv_time_hour2_out, "field 'mTvTimeHour2Out'");
        view = (View) finder.findRequiredView(source, R.id.tv_out_days, "field 'mTvOutDays'");
        target.mTvOutDays = (TextView) finder.castView(view, R.id.tv_out_days, "field 'mTvOutDays'");
        view = (View) finder.findRequiredView(source, R.id.tv_out_long, "field 'mTvOutLong'");
        target.mTvOutLong = (TextView) finder.castView(view, R.id.tv_out_long, "field 'mTvOutLong'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason_out, "field 'mTvReasonOut'");
        target.mTvReasonOut = (TextView) finder.castView(view, R.id.tv_reason_out, "field 'mTvReasonOut'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_month_chu, "field 'mTvTimeMonthChu'");
        target.mTvTimeMonthChu = (TextView) finder.castView(view, R.id.tv_time_month_chu, "field 'mTvTimeMonthChu'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour_chu, "field 'mTvTimeHourChu'");
        target.mTvTimeHourChu = (TextView) finder.castView(view, R.id.tv_time_hour_chu, "field 'mTvTimeHourChu'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour2_chu, "field 'mTvTimeHour2Chu'");
        target.mTvTimeHour2Chu = (TextView) finder.castView(view, R.id.tv_time_hour2_chu, "field 'mTvTimeHour2Chu'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_days, "field 'mTvTimeDays'");
        target.mTvTimeDays = (TextView) finder.castView(view, R.id.tv_time_days, "field 'mTvTimeDays'");
        view = (View) finder.findRequiredView(source, R.id.tv_place, "field 'mTvPlace'");
        target.mTvPlace = (TextView) finder.castView(view, R.id.tv_place, "field 'mTvPlace'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason_chu, "field 'mTvReasonChu'");
        target.mTvReasonChu = (TextView) finder.castView(view, R.id.tv_reason_chu, "field 'mTvReasonChu'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_month, "field 'mTvTimeMonth'");
        target.mTvTimeMonth = (TextView) finder.castView(view, R.id.tv_time_month, "field 'mTvTimeMonth'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour, "field 'mTvTimeHour'");
        target.mTvTimeHour = (TextView) finder.castView(view, R.id.tv_time_hour, "field 'mTvTimeHour'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_hour2, "field 'mTvTimeHour2'");
        target.mTvTimeHour2 = (TextView) finder.castView(view, R.id.tv_time_hour2, "field 'mTvTimeHour2'");
        view = (View) finder.findRequiredView(source, R.id.tv_jiaban_hours, "field 'mTvJiabanHours'");
        target.mTvJiabanHours = (TextView) finder.castView(view, R.id.tv_jiaban_hours, "field 'mTvJiabanHours'");
        view = (View) finder.findRequiredView(source, R.id.tv_ishoilday, "field 'mTvIshoilday'");
        target.mTvIshoilday = (TextView) finder.castView(view, R.id.tv_ishoilday, "field 'mTvIshoilday'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
        target.mTvReason = (TextView) finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
        view = (View) finder.findRequiredView(source, R.id.tv_yongyin_office, "field 'mTvYongyinOffice'");
        target.mTvYongyinOffice = (TextView) finder.castView(view, R.id.tv_yongyin_office, "field 'mTvYongyinOffice'");
        view = (View) finder.findRequiredView(source, R.id.tv_peoplename, "field 'mTvPeoplename'");
        target.mTvPeoplename = (TextView) finder.castView(view, R.id.tv_peoplename, "field 'mTvPeoplename'");
        view = (View) finder.findRequiredView(source, R.id.tv_yongyin_time, "field 'mTvYongyinTime'");
        target.mTvYongyinTime = (TextView) finder.castView(view, R.id.tv_yongyin_time, "field 'mTvYongyinTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_yongyin_file, "field 'mTvYongyinFile'");
        target.mTvYongyinFile = (TextView) finder.castView(view, R.id.tv_yongyin_file, "field 'mTvYongyinFile'");
        view = (View) finder.findRequiredView(source, R.id.tv_file_num, "field 'mTvFileNum'");
        target.mTvFileNum = (TextView) finder.castView(view, R.id.tv_file_num, "field 'mTvFileNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_yongyin_type, "field 'mTvYongyinType'");
        target.mTvYongyinType = (TextView) finder.castView(view, R.id.tv_yongyin_type, "field 'mTvYongyinType'");
        view = (View) finder.findRequiredView(source, R.id.tv_yongyin_remark, "field 'mTvYongyinRemark'");
        target.mTvYongyinRemark = (TextView) finder.castView(view, R.id.tv_yongyin_remark, "field 'mTvYongyinRemark'");
        view = (View) finder.findRequiredView(source, R.id.recy_sp_info_leave, "field 'mRecySpInfoLeave'");
        target.mRecySpInfoLeave = (RecyclerView) finder.castView(view, R.id.recy_sp_info_leave, "field 'mRecySpInfoLeave'");
        view = (View) finder.findRequiredView(source, R.id.ll_out, "field 'mLlOut'");
        target.mLlOut = (LinearLayout) finder.castView(view, R.id.ll_out, "field 'mLlOut'");
        view = (View) finder.findRequiredView(source, R.id.ll_chu, "field 'mLlChu'");
        target.mLlChu = (LinearLayout) finder.castView(view, R.id.ll_chu, "field 'mLlChu'");
        view = (View) finder.findRequiredView(source, R.id.ll_jiaban, "field 'mLlJiaban'");
        target.mLlJiaban = (LinearLayout) finder.castView(view, R.id.ll_jiaban, "field 'mLlJiaban'");
        view = (View) finder.findRequiredView(source, R.id.ll_yongy, "field 'mLlYongy'");
        target.mLlYongy = (LinearLayout) finder.castView(view, R.id.ll_yongy, "field 'mLlYongy'");
        view = (View) finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'");
        target.mBtnRefuse = (Button) finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
        view = (View) finder.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree'");
        target.mBtnAgree = (Button) finder.castView(view, R.id.btn_agree, "field 'mBtnAgree'");
        view = (View) finder.findRequiredView(source, R.id.ll_all, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'mLinearLayout'");
        view = (View) finder.findRequiredView(source, R.id.recy_fujian, "field 'mRecyFujian'");
        target.mRecyFujian = (RecyclerView) finder.castView(view, R.id.recy_fujian, "field 'mRecyFujian'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvDepartment = null;
        target.mTvCancelApplyLeave = null;
        target.mTvLeaveType = null;
        target.mTvTimeMonthLeave = null;
        target.mTvTimeHourLeave = null;
        target.mTvTimeHour2Leave = null;
        target.mTvLeaveDays = null;
        target.mTvLeaveLong = null;
        target.mTvReasonLeave = null;
        target.mLlLeave = null;
        target.mTvTimeMonthOut = null;
        target.mTvTimeHourOut = null;
        target.mTvTimeHour2Out = null;
        target.mTvOutDays = null;
        target.mTvOutLong = null;
        target.mTvReasonOut = null;
        target.mTvTimeMonthChu = null;
        target.mTvTimeHourChu = null;
        target.mTvTimeHour2Chu = null;
        target.mTvTimeDays = null;
        target.mTvPlace = null;
        target.mTvReasonChu = null;
        target.mTvTimeMonth = null;
        target.mTvTimeHour = null;
        target.mTvTimeHour2 = null;
        target.mTvJiabanHours = null;
        target.mTvIshoilday = null;
        target.mTvReason = null;
        target.mTvYongyinOffice = null;
        target.mTvPeoplename = null;
        target.mTvYongyinTime = null;
        target.mTvYongyinFile = null;
        target.mTvFileNum = null;
        target.mTvYongyinType = null;
        target.mTvYongyinRemark = null;
        target.mRecySpInfoLeave = null;
        target.mLlOut = null;
        target.mLlChu = null;
        target.mLlJiaban = null;
        target.mLlYongy = null;
        target.mBtnRefuse = null;
        target.mBtnAgree = null;
        target.mLinearLayout = null;
        target.mRecyFujian = null;
    }
}
