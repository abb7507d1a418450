/*
 * Binds MyapprovalActivity's six annotated fields to views found by id in the given source. It
 * routes taps on the back icon and on the right-hand header text to the activity's onClick through
 * DebouncingOnClickListener. unbind sets the same fields back to null, so the activity no longer
 * holds the views.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class MyapprovalActivity$$ViewBinder<T extends MyapprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, putting the description string into its error message, when the id
    // is missing from the layout, so every id listed here must exist.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing wrapper ignores further taps until the main thread has handled the current
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_sp, "field 'mTabSp'");
    target.mTabSp = finder.castView(view, R.id.tab_sp, "field 'mTabSp'");
    view = finder.findRequiredView(source, R.id.vp_sp, "field 'mVpSp'");
    target.mVpSp = finder.castView(view, R.id.vp_sp, "field 'mVpSp'");
  }

  /**
   * Clears only the fields; the click listeners remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mTabSp = null;
    target.mVpSp = null;
  }
}
