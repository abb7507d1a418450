/*
 * Binds MyGroupActivity's six header, tab and pager views, and wires debounced click handlers to
 * its two onClick methods.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class MyGroupActivity$$ViewBinder<T extends MyGroupActivity> implements ViewBinder<T> {
  /**
   * Each required view must exist in the activity's layout with the expected type, or binding
   * throws.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.<TextView>castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.<TextView>castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.<TextView>castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // A tap on the head-right text goes to onClick(View), which checks the id and opens member
    // selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mygroup, "field 'mTabMygroup'");
    target.mTabMygroup = finder.<TabLayout>castView(view, R.id.tab_mygroup, "field 'mTabMygroup'");
    view = finder.findRequiredView(source, R.id.vp_mygroup, "field 'mVpMygroup'");
    target.mVpMygroup = finder.<ViewPager>castView(view, R.id.vp_mygroup, "field 'mVpMygroup'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'mIvBack'");
    // A tap on the back icon calls the no-argument onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(
        );
      }
    });
  }

  /**
   * Drops all six view references; the click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mTabMygroup = null;
    target.mVpMygroup = null;
    target.mIvBack = null;
  }
}
