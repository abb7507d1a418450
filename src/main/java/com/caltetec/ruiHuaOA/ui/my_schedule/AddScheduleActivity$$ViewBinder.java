/*
 * Connects each widget of AddScheduleActivity's layout to the matching field of the activity, and
 * sends clicks on five of those views to the activity's single onClick method. bind finds every
 * view by resource id through the ButterKnife finder, casts it to the field's declared type and
 * stores it on the target. unbind clears those same fields so the activity stops holding the
 * views. ButterKnife.bind must run after the layout exists, because every lookup here is required.
 * ButterKnife.unbind pairs with it when the activity is destroyed.
 */
package com.caltetec.ruiHuaOA.ui.my_schedule;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class AddScheduleActivity$$ViewBinder<T extends AddScheduleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id is used only in the error ButterKnife raises when a
   * required view is missing from the layout, so a renamed or deleted id fails here at bind time
   * rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Clicks on the back arrow go through ButterKnife's debouncing listener, which suppresses
    // rapid repeat clicks, and then forward the view to target.onClick, where its id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The header save button uses the same forwarding, so onClick must tell it apart from the
    // other clickable views by view id.
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.toobar, "field 'mToobar'");
    target.mToobar = finder.castView(view, R.id.toobar, "field 'mToobar'");
    view = finder.findRequiredView(source, R.id.et_theme, "field 'mEtTheme'");
    target.mEtTheme = finder.castView(view, R.id.et_theme, "field 'mEtTheme'");
    view = finder.findRequiredView(source, R.id.et_place, "field 'mEtPlace'");
    target.mEtPlace = finder.castView(view, R.id.et_place, "field 'mEtPlace'");
    view = finder.findRequiredView(source, R.id.iv_you, "field 'mIvYou'");
    target.mIvYou = finder.castView(view, R.id.iv_you, "field 'mIvYou'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.iv_you2, "field 'mIvYou2'");
    target.mIvYou2 = finder.castView(view, R.id.iv_you2, "field 'mIvYou2'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.iv_you3, "field 'mIvYou3'");
    target.mIvYou3 = finder.castView(view, R.id.iv_you3, "field 'mIvYou3'");
    view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'mTvNoticeTime'");
    target.mTvNoticeTime = finder.castView(view, R.id.tv_notice_time, "field 'mTvNoticeTime'");
    // Of the time widgets, only the three rows get click listeners; the labels and arrow icons
    // bound above are stored as plain fields.
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime' and method 'onClick'");
    target.mRlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime' and method 'onClick'");
    target.mRlEndTime = finder.castView(view, R.id.rl_end_time, "field 'mRlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notice_time, "field 'mRlNoticeTime' and method 'onClick'");
    target.mRlNoticeTime = finder.castView(view, R.id.rl_notice_time, "field 'mRlNoticeTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, the same seventeen views, so any later access to them from the
   * activity sees null; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mToobar = null;
    target.mEtTheme = null;
    target.mEtPlace = null;
    target.mIvYou = null;
    target.mTvStartTime = null;
    target.mIvYou2 = null;
    target.mTvEndTime = null;
    target.mIvYou3 = null;
    target.mTvNoticeTime = null;
    target.mRlStartTime = null;
    target.mRlEndTime = null;
    target.mRlNoticeTime = null;
  }
}
