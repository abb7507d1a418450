/*
 * Connects each view field of AttendanceRecordActivity to its view in the layout and hooks up the
 * four clickable icons, then clears those fields again on unbind. bind looks each id up in source
 * through the finder, casts it to the field's type and stores it on the target, and the quoted
 * text names the field so a failed lookup can report which one was missing. The back icon is
 * routed to the no-argument onClick. The month arrows and the year picker icon share
 * onClick(View), which tells them apart by view id. unbind only drops the field references set by
 * bind.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.view.View;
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

public class AttendanceRecordActivity$$ViewBinder<T extends AttendanceRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so each field set
    // here is non-null once bind returns normally.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // The view is looked up once and serves as both the field and the click source, which is why
    // its description names both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.toobar, "field 'mToobar'");
    target.mToobar = finder.castView(view, R.id.toobar, "field 'mToobar'");
    view = finder.findRequiredView(source, R.id.iv_left_month, "field 'mIvLeftMonth' and method 'onClick'");
    target.mIvLeftMonth = finder.castView(view, R.id.iv_left_month, "field 'mIvLeftMonth'");
    // Each of the three calendar icons forwards the clicked view so the target can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.iv_select_year, "field 'mIvSelectYear' and method 'onClick'");
    target.mIvSelectYear = finder.castView(view, R.id.iv_select_year, "field 'mIvSelectYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_month, "field 'mIvRightMonth' and method 'onClick'");
    target.mIvRightMonth = finder.castView(view, R.id.iv_right_month, "field 'mIvRightMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar and schedule views are bound as fields only; how they respond to the user is
    // set up through listeners in the activity.
    view = finder.findRequiredView(source, R.id.mcvCalendar, "field 'mMcvCalendar'");
    target.mMcvCalendar = finder.castView(view, R.id.mcvCalendar, "field 'mMcvCalendar'");
    view = finder.findRequiredView(source, R.id.rlMonthCalendar, "field 'mRlMonthCalendar'");
    target.mRlMonthCalendar = finder.castView(view, R.id.rlMonthCalendar, "field 'mRlMonthCalendar'");
    view = finder.findRequiredView(source, R.id.wcvCalendar, "field 'mWcvCalendar'");
    target.mWcvCalendar = finder.castView(view, R.id.wcvCalendar, "field 'mWcvCalendar'");
    view = finder.findRequiredView(source, R.id.rvScheduleList, "field 'mRvScheduleList'");
    target.mRvScheduleList = finder.castView(view, R.id.rvScheduleList, "field 'mRvScheduleList'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'mLlNull'");
    target.mLlNull = finder.castView(view, R.id.ll_null, "field 'mLlNull'");
    view = finder.findRequiredView(source, R.id.rlScheduleList, "field 'mRlScheduleList'");
    target.mRlScheduleList = finder.castView(view, R.id.rlScheduleList, "field 'mRlScheduleList'");
    view = finder.findRequiredView(source, R.id.slSchedule, "field 'mSlSchedule'");
    target.mSlSchedule = finder.castView(view, R.id.slSchedule, "field 'mSlSchedule'");
  }

  /**
   * Only the references are cleared; click listeners stay attached to the views. Because
   * mSlSchedule becomes null here, the activity's async callbacks check it before use.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvBack = null;
    target.mIvHeadRight = null;
    target.mToobar = null;
    target.mIvLeftMonth = null;
    target.mTvMonth = null;
    target.mIvSelectYear = null;
    target.mIvRightMonth = null;
    target.mMcvCalendar = null;
    target.mRlMonthCalendar = null;
    target.mWcvCalendar = null;
    target.mRvScheduleList = null;
    target.mLlNull = null;
    target.mRlScheduleList = null;
    target.mSlSchedule = null;
  }
}
