/*
 * Binds the schedule screen's views to the activity's fields and sends their clicks to the
 * activity's onClick handler. bind runs through the layout in a fixed order. For each resource id
 * it finds the required view under source, casts it and stores it in the matching field of target.
 * Six of those views (back, today, add, previous month, year picker, next month) also get a
 * listener that forwards the clicked view to target.onClick, where the view's id picks the action.
 * unbind clears the thirteen fields again.
 */
package com.caltetec.ruiHuaOA.ui.my_schedule;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class My_ScheduleActivity$$ViewBinder<T extends My_ScheduleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each string passed with an id is only a description of the field and method being bound;
   * ButterKnife puts it in the error it raises when a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on the back arrow reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The month arrows and the year picker below share the same onClick as the header buttons; the
    // activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_left_month, "field 'mIvLeftMonth' and method 'onClick'");
    target.mIvLeftMonth = finder.castView(view, R.id.iv_left_month, "field 'mIvLeftMonth'");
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
    // These five views (calendar, its container, schedule list, schedule layout, empty
    // placeholder) get fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.mcvCalendar, "field 'mMcvCalendar'");
    target.mMcvCalendar = finder.castView(view, R.id.mcvCalendar, "field 'mMcvCalendar'");
    view = finder.findRequiredView(source, R.id.rlMonthCalendar, "field 'mRlMonthCalendar'");
    target.mRlMonthCalendar = finder.castView(view, R.id.rlMonthCalendar, "field 'mRlMonthCalendar'");
    // This field is later overwritten by the activity with the recycler view held inside the
    // schedule layout.
    view = finder.findRequiredView(source, R.id.rvScheduleList, "field 'mRecySchedule'");
    target.mRecySchedule = finder.castView(view, R.id.rvScheduleList, "field 'mRecySchedule'");
    view = finder.findRequiredView(source, R.id.slSchedule, "field 'mSlSchedule'");
    target.mSlSchedule = finder.castView(view, R.id.slSchedule, "field 'mSlSchedule'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'mLlNull'");
    target.mLlNull = finder.castView(view, R.id.ll_null, "field 'mLlNull'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views themselves.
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
  }
}
