/*
 * Wires a LeaveActivity to its layout. bind looks up each annotated view by id in the given
 * source, casts it to the field's type and stores it on the target. For the eight clickable views
 * it also attaches a debouncing listener that forwards the click to target.onClick, where a switch
 * on the view id picks the action. unbind sets those 24 fields back to null so the activity holds
 * no view references after teardown; the click listeners set in bind stay on the views.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class LeaveActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.approval.LeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here with an
   * exception naming the field from the description string, instead of leaving a null field to
   * fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call below relies on it
    // still holding the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, so a layout element of
    // another class also fails at bind time, with the same field description.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // The submit button shares target.onClick with the other clickable views, and the debounce
    // filters a double tap before it can start the save request twice.
    view = finder.findRequiredView(source, R.id.btn_submit_approval, "field 'mBtnSubmitApproval' and method 'onClick'");
    target.mBtnSubmitApproval = finder.castView(view, R.id.btn_submit_approval, "field 'mBtnSubmitApproval'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_you, "field 'mIvYou'");
    target.mIvYou = finder.castView(view, R.id.iv_you, "field 'mIvYou'");
    view = finder.findRequiredView(source, R.id.tv_type_leave, "field 'mTvTypeLeave'");
    target.mTvTypeLeave = finder.castView(view, R.id.tv_type_leave, "field 'mTvTypeLeave'");
    view = finder.findRequiredView(source, R.id.rl_leave_type, "field 'mRlLeaveType' and method 'onClick'");
    target.mRlLeaveType = finder.castView(view, R.id.rl_leave_type, "field 'mRlLeaveType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_you2, "field 'mIvYou2'");
    target.mIvYou2 = finder.castView(view, R.id.iv_you2, "field 'mIvYou2'");
    view = finder.findRequiredView(source, R.id.tv_starttime_leave, "field 'mTvStarttimeLeave'");
    target.mTvStarttimeLeave = finder.castView(view, R.id.tv_starttime_leave, "field 'mTvStarttimeLeave'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime' and method 'onClick'");
    target.mRlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_you3, "field 'mIvYou3'");
    target.mIvYou3 = finder.castView(view, R.id.iv_you3, "field 'mIvYou3'");
    view = finder.findRequiredView(source, R.id.tv_endtime_leave, "field 'mTvEndtimeLeave'");
    target.mTvEndtimeLeave = finder.castView(view, R.id.tv_endtime_leave, "field 'mTvEndtimeLeave'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime' and method 'onClick'");
    target.mRlEndTime = finder.castView(view, R.id.rl_end_time, "field 'mRlEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_tianshu_leave, "field 'mEtTianshuLeave'");
    target.mEtTianshuLeave = finder.castView(view, R.id.et_tianshu_leave, "field 'mEtTianshuLeave'");
    // The rows around the two text fields also forward their clicks, but onClick has no case for
    // their ids, so those clicks reach its default branch and do nothing.
    view = finder.findRequiredView(source, R.id.rl_leave_tianshu, "field 'mRlLeaveTianshu' and method 'onClick'");
    target.mRlLeaveTianshu = finder.castView(view, R.id.rl_leave_tianshu, "field 'mRlLeaveTianshu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_hour_leave, "field 'mEtHourLeave'");
    target.mEtHourLeave = finder.castView(view, R.id.et_hour_leave, "field 'mEtHourLeave'");
    view = finder.findRequiredView(source, R.id.rl_leave_hour, "field 'mRlLeaveHour' and method 'onClick'");
    target.mRlLeaveHour = finder.castView(view, R.id.rl_leave_hour, "field 'mRlLeaveHour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_leave_reason, "field 'mTvLeaveReason'");
    target.mTvLeaveReason = finder.castView(view, R.id.tv_leave_reason, "field 'mTvLeaveReason'");
    view = finder.findRequiredView(source, R.id.et_leave_reason, "field 'mEtLeaveReason'");
    target.mEtLeaveReason = finder.castView(view, R.id.et_leave_reason, "field 'mEtLeaveReason'");
    // The back arrow and this image are the only ImageViews given a listener; the other image
    // views are bound without one.
    view = finder.findRequiredView(source, R.id.iv_xiangji_leave, "field 'mIvXiangjiLeave' and method 'onClick'");
    target.mIvXiangjiLeave = finder.castView(view, R.id.iv_xiangji_leave, "field 'mIvXiangjiLeave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The three RecyclerViews are bound without listeners; the activity's initView sets their
    // adapters and item-tap handling.
    view = finder.findRequiredView(source, R.id.recy_pic, "field 'mRecyPic'");
    target.mRecyPic = finder.castView(view, R.id.recy_pic, "field 'mRecyPic'");
    view = finder.findRequiredView(source, R.id.recy_sp_man, "field 'mRecySpMan'");
    target.mRecySpMan = finder.castView(view, R.id.recy_sp_man, "field 'mRecySpMan'");
    view = finder.findRequiredView(source, R.id.recy_chaosong, "field 'mRecyChaosong'");
    target.mRecyChaosong = finder.castView(view, R.id.recy_chaosong, "field 'mRecyChaosong'");
  }

  /**
   * Nulls each field set in bind, in the same order. ButterKnife.unbind in the activity's
   * onDestroy lands here, so the activity keeps no view after it is destroyed; the views and their
   * listeners are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mBtnSubmitApproval = null;
    target.mIvYou = null;
    target.mTvTypeLeave = null;
    target.mRlLeaveType = null;
    target.mIvYou2 = null;
    target.mTvStarttimeLeave = null;
    target.mRlStartTime = null;
    target.mIvYou3 = null;
    target.mTvEndtimeLeave = null;
    target.mRlEndTime = null;
    target.mEtTianshuLeave = null;
    target.mRlLeaveTianshu = null;
    target.mEtHourLeave = null;
    target.mRlLeaveHour = null;
    target.mTvLeaveReason = null;
    target.mEtLeaveReason = null;
    target.mIvXiangjiLeave = null;
    target.mRecyPic = null;
    target.mRecySpMan = null;
    target.mRecyChaosong = null;
  }
}
