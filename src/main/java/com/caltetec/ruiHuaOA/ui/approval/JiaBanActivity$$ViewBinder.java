/*
 * Connects the overtime-request screen's layout to JiaBanActivity. bind looks up 23 views by
 * resource id, casts each one to its field's type and stores it in that field on the activity. Six
 * of those views also get a listener that sends taps to the activity's single onClick, which tells
 * them apart by view id. unbind sets all 23 fields back to null. ButterKnife.bind(this) in
 * JiaBanActivity.onCreate is what drives bind.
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

/**
 * The type parameter lets the same binder fill any subclass of JiaBanActivity, because it only
 * touches fields and onClick declared there.
 */
public class JiaBanActivity$$ViewBinder<T extends JiaBanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view follows the same pattern: find the view, cast it, store it, and for
   * clickable views attach a listener. The shared local view holds the found View between the cast
   * and the listener setup, so those three steps must stay together for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout, and the quoted text names the field
    // and method so that failure points at the right binding. No view here is optional, so a
    // layout change that removes any of these ids breaks binding for the whole screen.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // ButterKnife's debouncing listener ignores repeat taps that arrive while a tap is still being
    // handled. This keeps a double tap from opening the picker or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.btn_submit_approval, "field 'mBtnSubmitApproval' and method 'onClick'");
    target.mBtnSubmitApproval = finder.castView(view, R.id.btn_submit_approval, "field 'mBtnSubmitApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jiaban_submit, "field 'mRlJiabanSubmit'");
    target.mRlJiabanSubmit = finder.castView(view, R.id.rl_jiaban_submit, "field 'mRlJiabanSubmit'");
    view = finder.findRequiredView(source, R.id.iv_you2, "field 'mIvYou2'");
    target.mIvYou2 = finder.castView(view, R.id.iv_you2, "field 'mIvYou2'");
    view = finder.findRequiredView(source, R.id.tv_starttime_out, "field 'mTvStarttimeOut'");
    target.mTvStarttimeOut = finder.castView(view, R.id.tv_starttime_out, "field 'mTvStarttimeOut'");
    // The start and end rows route through onClick, which sets the activity's type field before it
    // opens the matching time dialog.
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime' and method 'onClick'");
    target.mRlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView casts to the field's declared type, here ContainsEmojiEditText. The view declared
    // in the layout under this id must be that class or a subclass, or the cast fails during
    // binding.
    view = finder.findRequiredView(source, R.id.et_jiaban_hour, "field 'mEtJiabanHour'");
    target.mEtJiabanHour = finder.castView(view, R.id.et_jiaban_hour, "field 'mEtJiabanHour'");
    view = finder.findRequiredView(source, R.id.rl_jiaban_hour, "field 'mRlJiabanHour'");
    target.mRlJiabanHour = finder.castView(view, R.id.rl_jiaban_hour, "field 'mRlJiabanHour'");
    view = finder.findRequiredView(source, R.id.iv_you, "field 'mIvYou'");
    target.mIvYou = finder.castView(view, R.id.iv_you, "field 'mIvYou'");
    view = finder.findRequiredView(source, R.id.tv_holiday, "field 'mTvHoliday'");
    target.mTvHoliday = finder.castView(view, R.id.tv_holiday, "field 'mTvHoliday'");
    view = finder.findRequiredView(source, R.id.rl_holiday, "field 'mRlHoliday' and method 'onClick'");
    target.mRlHoliday = finder.castView(view, R.id.rl_holiday, "field 'mRlHoliday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_reason, "field 'mTvOutReason'");
    target.mTvOutReason = finder.castView(view, R.id.tv_out_reason, "field 'mTvOutReason'");
    view = finder.findRequiredView(source, R.id.et_jiaban_reason, "field 'mEtJiabanReason'");
    target.mEtJiabanReason = finder.castView(view, R.id.et_jiaban_reason, "field 'mEtJiabanReason'");
    // The camera icon opens the attachment chooser popup through onClick.
    view = finder.findRequiredView(source, R.id.iv_xiangji_jiaban, "field 'mIvXiangjiJiaban' and method 'onClick'");
    target.mIvXiangjiJiaban = finder.castView(view, R.id.iv_xiangji_jiaban, "field 'mIvXiangjiJiaban'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RecyclerViews get only their fields here; initView adds their layout managers and
    // adapters later.
    view = finder.findRequiredView(source, R.id.recy_pic, "field 'mRecyPic'");
    target.mRecyPic = finder.castView(view, R.id.recy_pic, "field 'mRecyPic'");
    view = finder.findRequiredView(source, R.id.recy_sp_man, "field 'mRecySpMan'");
    target.mRecySpMan = finder.castView(view, R.id.recy_sp_man, "field 'mRecySpMan'");
    view = finder.findRequiredView(source, R.id.recy_chaosong, "field 'mRecyChaosong'");
    target.mRecyChaosong = finder.castView(view, R.id.recy_chaosong, "field 'mRecyChaosong'");
  }

  /**
   * Clears only the field references. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mBtnSubmitApproval = null;
    target.mRlJiabanSubmit = null;
    target.mIvYou2 = null;
    target.mTvStarttimeOut = null;
    target.mRlStartTime = null;
    target.mIvYou3 = null;
    target.mTvEndtimeOut = null;
    target.mRlEndTime = null;
    target.mEtJiabanHour = null;
    target.mRlJiabanHour = null;
    target.mIvYou = null;
    target.mTvHoliday = null;
    target.mRlHoliday = null;
    target.mTvOutReason = null;
    target.mEtJiabanReason = null;
    target.mIvXiangjiJiaban = null;
    target.mRecyPic = null;
    target.mRecySpMan = null;
    target.mRecyChaosong = null;
  }
}
