/*
 * Connects each view field of ReportDetailActivity to its layout view and sends clicks on three of
 * those views to the activity's onClick. bind looks up every id in source through the Finder,
 * casts the view to the field's declared type and stores it on target. unbind later nulls the same
 * fields. The quoted description strings only label the field or method in the finder's error
 * message when a view is missing or has the wrong type.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T lets one binder serve ReportDetailActivity and any subclass, since every field
 * it writes is declared on ReportDetailActivity.
 */
public class ReportDetailActivity$$ViewBinder<T extends ReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids makes the finder throw at that
   * step, and no field after it is set. The order of steps follows the field declarations and
   * changes nothing else.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The castView result is assigned to a ContainsEmojiEditText field, so the view inflated for
    // et_comment must be that widget or a subclass.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    // The description names both the field and the onClick method because this view is stored and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.btn_send_comment, "field 'mBtnSendComment' and method 'onClick'");
    target.mBtnSendComment = finder.castView(view, R.id.btn_send_comment, "field 'mBtnSendComment'");
    // DebouncingOnClickListener filters out rapid repeated taps before they reach doClick. This
    // keeps a quick double tap from calling target.onClick twice, for example sending the same
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    // The back icon gets the same shared onClick as the send button, and onClick tells the two
    // apart by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // tv_head_right is also routed to onClick, though only its id distinguishes it there.
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Header fields for the poster: avatar, name and creation time, filled once the report details
    // arrive.
    view = finder.findRequiredView(source, R.id.iv_user_icon_post, "field 'mIvUserIconPost'");
    target.mIvUserIconPost = finder.castView(view, R.id.iv_user_icon_post, "field 'mIvUserIconPost'");
    view = finder.findRequiredView(source, R.id.tv_user_name_post, "field 'mTvUserNamePost'");
    target.mTvUserNamePost = finder.castView(view, R.id.tv_user_name_post, "field 'mTvUserNamePost'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_today_summary, "field 'mTvTodaySummary'");
    target.mTvTodaySummary = finder.castView(view, R.id.tv_today_summary, "field 'mTvTodaySummary'");
    view = finder.findRequiredView(source, R.id.tv_day_remark, "field 'mTvDayRemark'");
    target.mTvDayRemark = finder.castView(view, R.id.tv_day_remark, "field 'mTvDayRemark'");
    // The two RecyclerViews for readers and comments get their layout managers and adapters from
    // the activity after binding.
    view = finder.findRequiredView(source, R.id.recy_readman, "field 'mRecyReadman'");
    target.mRecyReadman = finder.castView(view, R.id.recy_readman, "field 'mRecyReadman'");
    view = finder.findRequiredView(source, R.id.recy_comment, "field 'mRecyComment'");
    target.mRecyComment = finder.castView(view, R.id.recy_comment, "field 'mRecyComment'");
    view = finder.findRequiredView(source, R.id.tv_thiscontent, "field 'mTvThiscontent'");
    target.mTvThiscontent = finder.castView(view, R.id.tv_thiscontent, "field 'mTvThiscontent'");
    view = finder.findRequiredView(source, R.id.tv_nextcontent, "field 'mTvNextcontent'");
    target.mTvNextcontent = finder.castView(view, R.id.tv_nextcontent, "field 'mTvNextcontent'");
    view = finder.findRequiredView(source, R.id.tv_today_summary2, "field 'mTvTodaySummary2'");
    target.mTvTodaySummary2 = finder.castView(view, R.id.tv_today_summary2, "field 'mTvTodaySummary2'");
    // The week start and end rows are bound like the rest even though the activity never writes to
    // them.
    view = finder.findRequiredView(source, R.id.tv_starttime_week, "field 'mTvStarttimeWeek'");
    target.mTvStarttimeWeek = finder.castView(view, R.id.tv_starttime_week, "field 'mTvStarttimeWeek'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'mLlStart'");
    target.mLlStart = finder.castView(view, R.id.ll_start, "field 'mLlStart'");
    view = finder.findRequiredView(source, R.id.tv_endtime_week, "field 'mTvEndtimeWeek'");
    target.mTvEndtimeWeek = finder.castView(view, R.id.tv_endtime_week, "field 'mTvEndtimeWeek'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'mLlEnd'");
    target.mLlEnd = finder.castView(view, R.id.ll_end, "field 'mLlEnd'");
    // Two separate image grids, one for each file list of the report.
    view = finder.findRequiredView(source, R.id.recy_image, "field 'mRecyImage'");
    target.mRecyImage = finder.castView(view, R.id.recy_image, "field 'mRecyImage'");
    view = finder.findRequiredView(source, R.id.recy_image2, "field 'mRecyImage2'");
    target.mRecyImage2 = finder.castView(view, R.id.recy_image2, "field 'mRecyImage2'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
  }

  /**
   * Clears all 25 fields set in bind, so the activity no longer holds the views. The click
   * listeners added in bind stay on their views and keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.mEtComment = null;
    target.mBtnSendComment = null;
    target.mLlComment = null;
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvUserIconPost = null;
    target.mTvUserNamePost = null;
    target.mTvCreateTime = null;
    target.mTvType = null;
    target.mTvTodaySummary = null;
    target.mTvDayRemark = null;
    target.mRecyReadman = null;
    target.mRecyComment = null;
    target.mTvThiscontent = null;
    target.mTvNextcontent = null;
    target.mTvTodaySummary2 = null;
    target.mTvStarttimeWeek = null;
    target.mLlStart = null;
    target.mTvEndtimeWeek = null;
    target.mLlEnd = null;
    target.mRecyImage = null;
    target.mRecyImage2 = null;
    target.mScrollview = null;
  }
}
