/*
 * Binds the views that BacklogActivity declares with @Bind and wires its two click targets. In
 * bind, each view is looked up by ID with findRequiredView, cast to its field type, and stored on
 * the activity. The back icon and the right header view are routed through a debouncing listener
 * to the activity's onClick, which switches on the view ID. unbind nulls the same five fields.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class BacklogActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.backlog.BacklogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the layout lacks this ID, so it
    // names the field and any bound method.
    view = finder.findRequiredView(source, R.id.act_business_manage_view_frame, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.act_business_manage_view_frame, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The back icon and the header's right view share one onClick(View) on the activity, which
    // tells them apart by view.getId().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_business_manage_rv, "field 'mBacklogListRecyclerView'");
    target.mBacklogListRecyclerView = finder.castView(view, R.id.act_business_manage_rv, "field 'mBacklogListRecyclerView'");
  }

  /**
   * Called through ButterKnife.unbind(this) in the activity's onDestroy, so the activity stops
   * holding these views after it is destroyed.
   */
  @Override public void unbind(T target) {
    target.ptrClassicFrameLayout = null;
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.mTvHeadRight = null;
    target.mBacklogListRecyclerView = null;
  }
}
