/*
 * Connects the calendar-management activity to its layout: bind looks up each view id in source
 * through the finder, casts it and stores it in the matching field of target, and unbind sets
 * those same 39 fields back to null. Six views also get click listeners that all forward to
 * target.onClick(View): the back icon, the previous and next month arrows, the year picker icon,
 * tv_right and tv_head_right. That one method tells them apart by view id. bind has to finish
 * before the activity reads any of these fields, and after unbind they hold null again.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

/**
 * T is limited to Manage_calendarsActivity or a subclass, which lets bind and unbind assign that
 * class's package-visible fields directly.
 */
public class Manage_calendarsActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.manage_calendars.Manage_calendarsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails at once if the id is not found in
   * source. castView then casts it to the field's declared type. The quoted descriptions only name
   * the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to follow right
    // after the lookup it belongs to, before the next lookup overwrites view.
    View view;
    // This description names both the field and onClick because the same view serves both, so a
    // missing id reports both users.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a click that comes in while an earlier accepted click is
    // still being handled. It passes the rest to doClick, which hands the clicked view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, the month label and every view bound after the arrows are only stored; no
    // listener is attached to them here.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left_month, "field 'mIvLeftMonth' and method 'onClick'");
    target.mIvLeftMonth = finder.castView(view, R.id.iv_left_month, "field 'mIvLeftMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.iv_select_year, "field 'mIvSelectYear' and method 'onClick'");
    target.mIvSelectYear = finder.castView(view, R.id.iv_select_year, "field 'mIvSelectYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_month, "field 'mIvRightMonth' and method 'onClick'");
    target.mIvRightMonth = finder.castView(view, R.id.iv_right_month, "field 'mIvRightMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mcvCalendar, "field 'mMcvCalendar'");
    target.mMcvCalendar = finder.castView(view, R.id.mcvCalendar, "field 'mMcvCalendar'");
    view = finder.findRequiredView(source, R.id.rlMonthCalendar, "field 'mRlMonthCalendar'");
    target.mRlMonthCalendar = finder.castView(view, R.id.rlMonthCalendar, "field 'mRlMonthCalendar'");
    // The recycler stored here is later replaced in the activity by the one the ScheduleLayout
    // returns, so this value is not the one the screen keeps using.
    view = finder.findRequiredView(source, R.id.rvScheduleList, "field 'mRecySchedule'");
    target.mRecySchedule = finder.castView(view, R.id.rvScheduleList, "field 'mRecySchedule'");
    view = finder.findRequiredView(source, R.id.slSchedule, "field 'mSlSchedule'");
    target.mSlSchedule = finder.castView(view, R.id.slSchedule, "field 'mSlSchedule'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'mLlNull'");
    target.mLlNull = finder.castView(view, R.id.ll_null, "field 'mLlNull'");
    view = finder.findRequiredView(source, R.id.recy_waiqin, "field 'mRecyWaiqin'");
    target.mRecyWaiqin = finder.castView(view, R.id.recy_waiqin, "field 'mRecyWaiqin'");
    view = finder.findRequiredView(source, R.id.recy_work_report, "field 'mRecyWorkReport'");
    target.mRecyWorkReport = finder.castView(view, R.id.recy_work_report, "field 'mRecyWorkReport'");
    view = finder.findRequiredView(source, R.id.wcvCalendar, "field 'mWcvCalendar'");
    target.mWcvCalendar = finder.castView(view, R.id.wcvCalendar, "field 'mWcvCalendar'");
    view = finder.findRequiredView(source, R.id.ll_waiqin, "field 'mLlWaiqin'");
    target.mLlWaiqin = finder.castView(view, R.id.ll_waiqin, "field 'mLlWaiqin'");
    view = finder.findRequiredView(source, R.id.ll_sp, "field 'mLlSp'");
    target.mLlSp = finder.castView(view, R.id.ll_sp, "field 'mLlSp'");
    view = finder.findRequiredView(source, R.id.ll_report, "field 'mLlReport'");
    target.mLlReport = finder.castView(view, R.id.ll_report, "field 'mLlReport'");
    view = finder.findRequiredView(source, R.id.ll_kaoqing, "field 'mLlKaoqing'");
    target.mLlKaoqing = finder.castView(view, R.id.ll_kaoqing, "field 'mLlKaoqing'");
    view = finder.findRequiredView(source, R.id.gv_leave, "field 'mGvLeave'");
    target.mGvLeave = finder.castView(view, R.id.gv_leave, "field 'mGvLeave'");
    view = finder.findRequiredView(source, R.id.gv_out, "field 'mGvOut'");
    target.mGvOut = finder.castView(view, R.id.gv_out, "field 'mGvOut'");
    view = finder.findRequiredView(source, R.id.gv_bus, "field 'mGvBus'");
    target.mGvBus = finder.castView(view, R.id.gv_bus, "field 'mGvBus'");
    view = finder.findRequiredView(source, R.id.gv_jiaban, "field 'mGvJiaban'");
    target.mGvJiaban = finder.castView(view, R.id.gv_jiaban, "field 'mGvJiaban'");
    view = finder.findRequiredView(source, R.id.gv_yongyin, "field 'mGvYongyin'");
    target.mGvYongyin = finder.castView(view, R.id.gv_yongyin, "field 'mGvYongyin'");
    view = finder.findRequiredView(source, R.id.tv_levae_num, "field 'mTvLevaeNum'");
    target.mTvLevaeNum = finder.castView(view, R.id.tv_levae_num, "field 'mTvLevaeNum'");
    view = finder.findRequiredView(source, R.id.tv_bus_num, "field 'mTvBusNum'");
    target.mTvBusNum = finder.castView(view, R.id.tv_bus_num, "field 'mTvBusNum'");
    view = finder.findRequiredView(source, R.id.tv_jiaban_num, "field 'mTvJiabanNum'");
    target.mTvJiabanNum = finder.castView(view, R.id.tv_jiaban_num, "field 'mTvJiabanNum'");
    view = finder.findRequiredView(source, R.id.tv_yongyin_num, "field 'mTvYongyinNum'");
    target.mTvYongyinNum = finder.castView(view, R.id.tv_yongyin_num, "field 'mTvYongyinNum'");
    view = finder.findRequiredView(source, R.id.tv_nomal_num_on, "field 'mTvNomalNumOn'");
    target.mTvNomalNumOn = finder.castView(view, R.id.tv_nomal_num_on, "field 'mTvNomalNumOn'");
    view = finder.findRequiredView(source, R.id.gv_normal_on, "field 'mGvNormalOn'");
    target.mGvNormalOn = finder.castView(view, R.id.gv_normal_on, "field 'mGvNormalOn'");
    view = finder.findRequiredView(source, R.id.tv_nomaloff_num, "field 'mTvNomaloffNum'");
    target.mTvNomaloffNum = finder.castView(view, R.id.tv_nomaloff_num, "field 'mTvNomaloffNum'");
    view = finder.findRequiredView(source, R.id.gv_normal_off, "field 'mGvNormalOff'");
    target.mGvNormalOff = finder.castView(view, R.id.gv_normal_off, "field 'mGvNormalOff'");
    view = finder.findRequiredView(source, R.id.tv_chidao_num, "field 'mTvChidaoNum'");
    target.mTvChidaoNum = finder.castView(view, R.id.tv_chidao_num, "field 'mTvChidaoNum'");
    view = finder.findRequiredView(source, R.id.gv_chidao, "field 'mGvChidao'");
    target.mGvChidao = finder.castView(view, R.id.gv_chidao, "field 'mGvChidao'");
    view = finder.findRequiredView(source, R.id.tv_zaotui_num, "field 'mTvZaotuiNum'");
    target.mTvZaotuiNum = finder.castView(view, R.id.tv_zaotui_num, "field 'mTvZaotuiNum'");
    view = finder.findRequiredView(source, R.id.gv_zaotui, "field 'mGvZaotui'");
    target.mGvZaotui = finder.castView(view, R.id.gv_zaotui, "field 'mGvZaotui'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
    target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
    view = finder.findRequiredView(source, R.id.rlScheduleList, "field 'mRlScheduleList'");
    target.mRlScheduleList = finder.castView(view, R.id.rlScheduleList, "field 'mRlScheduleList'");
  }

  /**
   * unbind clears exactly the field references bind filled; it does not detach the click listeners
   * that bind put on the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvLeftMonth = null;
    target.mTvMonth = null;
    target.mIvSelectYear = null;
    target.mIvRightMonth = null;
    target.mMcvCalendar = null;
    target.mRlMonthCalendar = null;
    target.mRecySchedule = null;
    target.mSlSchedule = null;
    target.mLlNull = null;
    target.mRecyWaiqin = null;
    target.mRecyWorkReport = null;
    target.mWcvCalendar = null;
    target.mLlWaiqin = null;
    target.mLlSp = null;
    target.mLlReport = null;
    target.mLlKaoqing = null;
    target.mGvLeave = null;
    target.mGvOut = null;
    target.mGvBus = null;
    target.mGvJiaban = null;
    target.mGvYongyin = null;
    target.mTvLevaeNum = null;
    target.mTvBusNum = null;
    target.mTvJiabanNum = null;
    target.mTvYongyinNum = null;
    target.mTvNomalNumOn = null;
    target.mGvNormalOn = null;
    target.mTvNomaloffNum = null;
    target.mGvNormalOff = null;
    target.mTvChidaoNum = null;
    target.mGvChidao = null;
    target.mTvZaotuiNum = null;
    target.mGvZaotui = null;
    target.mLlInfo = null;
    target.mRlScheduleList = null;
  }
}
