/*
 * Connects the notice history screen's header views and list to the activity's fields by resource
 * id, failing if any view is missing or has the wrong type; unbind clears them.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

/**
 * Unlike the detail binder, this one attaches no click listener; the back arrow is wired in the
 * activity's execute.
 */
public class NoticeHistoryActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.notice.NoticeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // iv_head_right is required here too, so the history layout must contain it.
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.recy_notice_history, "field 'mRecyNoticeHistory'");
    target.mRecyNoticeHistory = (RecyclerView) finder.castView(view, R.id.recy_notice_history, "field 'mRecyNoticeHistory'");
  }

  /**
   * Clears all six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mRecyNoticeHistory = null;
  }
}
