/*
 * Connects the views of OutActivity's layout to its fields. bind searches source by resource id,
 * casts each view to the type of its field and stores it on the target. For seven of the views it
 * also installs a click listener that forwards to the target's single onClick method. unbind is
 * the counterpart that clears all twenty-two field references. bind has to run before the activity
 * touches any of these fields, and unbind nulls the fields without removing the listeners from the
 * views.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class OutActivity$$ViewBinder<T extends OutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, with source as the hierarchy that finder searches. findRequiredView
   * throws, naming the description string, when an id is absent, so a layout without one of these
   * ids stops binding at that view and leaves every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView result goes to its field before view
    // is overwritten by the next lookup.
    View view;
    // The description names both the field and the method because this one view serves both;
    // castView uses its own description when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick switches on its id, so all seven listeners share one
        // handler.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // Submit is debounced as well, which helps keep a double tap from starting two save requests.
    view = finder.findRequiredView(source, R.id.btn_submit_approval, "field 'mBtnSubmitApproval' and method 'onClick'");
    target.mBtnSubmitApproval = finder.castView(view, R.id.btn_submit_approval, "field 'mBtnSubmitApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_out_submit, "field 'mRlOutSubmit'");
    target.mRlOutSubmit = finder.castView(view, R.id.rl_out_submit, "field 'mRlOutSubmit'");
    view = finder.findRequiredView(source, R.id.iv_you2, "field 'mIvYou2'");
    target.mIvYou2 = finder.castView(view, R.id.iv_you2, "field 'mIvYou2'");
    view = finder.findRequiredView(source, R.id.tv_starttime_out, "field 'mTvStarttimeOut'");
    target.mTvStarttimeOut = finder.castView(view, R.id.tv_starttime_out, "field 'mTvStarttimeOut'");
    // The start and end rows take the clicks, while their text views, bound just before, only get
    // fields for showing the chosen value.
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime' and method 'onClick'");
    target.mRlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_you3, "field 'mIvYou3'");
    target.mIvYou3 = finder.castView(view, R.id.iv_you3, "field 'mIvYou3'");
    view = finder.findRequiredView(source, R.id.tv_endtime_out, "field 'mTvEndtimeOut'");
    target.mTvEndtimeOut = finder.castView(view, R.id.tv_endtime_out, "field 'mTvEndtimeOut'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime' and method 'onClick'");
    target.mRlEndTime = finder.castView(view, R.id.rl_end_time, "field 'mRlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tianshu_out, "field 'mEtTianshuOut'");
    target.mEtTianshuOut = finder.castView(view, R.id.et_tianshu_out, "field 'mEtTianshuOut'");
    // The day and hour rows get listeners, while the edit text inside each row only gets a field.
    view = finder.findRequiredView(source, R.id.rl_out_tianshu, "field 'mRlOutTianshu' and method 'onClick'");
    target.mRlOutTianshu = finder.castView(view, R.id.rl_out_tianshu, "field 'mRlOutTianshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_hour_out, "field 'mEtHourOut'");
    target.mEtHourOut = finder.castView(view, R.id.et_hour_out, "field 'mEtHourOut'");
    view = finder.findRequiredView(source, R.id.rl_out_hour, "field 'mRlOutHour' and method 'onClick'");
    target.mRlOutHour = finder.castView(view, R.id.rl_out_hour, "field 'mRlOutHour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_reason, "field 'mTvOutReason'");
    target.mTvOutReason = finder.castView(view, R.id.tv_out_reason, "field 'mTvOutReason'");
    view = finder.findRequiredView(source, R.id.et_out_reason, "field 'mEtOutReason'");
    target.mEtOutReason = finder.castView(view, R.id.et_out_reason, "field 'mEtOutReason'");
    view = finder.findRequiredView(source, R.id.iv_xiangji_out, "field 'mIvXiangjiOut' and method 'onClick'");
    target.mIvXiangjiOut = finder.castView(view, R.id.iv_xiangji_out, "field 'mIvXiangjiOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RecyclerViews get fields only; their adapters and layout managers are set in the
    // activity's initView.
    view = finder.findRequiredView(source, R.id.recy_pic, "field 'mRecyPic'");
    target.mRecyPic = finder.castView(view, R.id.recy_pic, "field 'mRecyPic'");
    view = finder.findRequiredView(source, R.id.recy_sp_man, "field 'mRecySpMan'");
    target.mRecySpMan = finder.castView(view, R.id.recy_sp_man, "field 'mRecySpMan'");
    view = finder.findRequiredView(source, R.id.recy_cc_man, "field 'mRecyCcMan'");
    target.mRecyCcMan = finder.castView(view, R.id.recy_cc_man, "field 'mRecyCcMan'");
  }

  /**
   * Clears every field that bind set so the target no longer holds the views; the listeners
   * installed by bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mBtnSubmitApproval = null;
    target.mRlOutSubmit = null;
    target.mIvYou2 = null;
    target.mTvStarttimeOut = null;
    target.mRlStartTime = null;
    target.mIvYou3 = null;
    target.mTvEndtimeOut = null;
    target.mRlEndTime = null;
    target.mEtTianshuOut = null;
    target.mRlOutTianshu = null;
    target.mEtHourOut = null;
    target.mRlOutHour = null;
    target.mTvOutReason = null;
    target.mEtOutReason = null;
    target.mIvXiangjiOut = null;
    target.mRecyPic = null;
    target.mRecySpMan = null;
    target.mRecyCcMan = null;
  }
}
