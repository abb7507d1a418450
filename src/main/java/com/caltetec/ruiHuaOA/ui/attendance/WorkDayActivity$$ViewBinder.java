/*
 * Binds the views of a WorkDayActivity layout to the activity's fields and connects its back icon.
 * bind finds each required view by id, casts it, and stores it on the target. unbind then sets all
 * five fields back to null.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class WorkDayActivity$$ViewBinder<T extends WorkDayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.recy_work_day, "field 'mRecyWorkDay'");
    target.mRecyWorkDay = finder.castView(view, R.id.recy_work_day, "field 'mRecyWorkDay'");
    // One lookup serves both the mIvBack field and the activity's onClick handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a click that follows another before that one is handled, so
    // onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * This runs from ButterKnife.unbind in onDestroy. The fields are null afterwards.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mRecyWorkDay = null;
    target.mIvBack = null;
  }
}
