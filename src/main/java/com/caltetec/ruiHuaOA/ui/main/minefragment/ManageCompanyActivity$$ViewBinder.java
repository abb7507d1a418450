/*
 * Looks up each view that ManageCompanyActivity needs by its resource id, casts it into the
 * matching field, and routes taps on the back icon to the activity's onClick. unbind clears the
 * same seven fields so the activity stops holding its views.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class ManageCompanyActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.main.minefragment.ManageCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each lookup is followed by the cast into its
    // field.
    View view;
    // findRequiredView fails if the id is absent from the source, and uses the description string
    // to name the missing field and method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing wrapper filters out repeated taps that arrive before it re-enables itself, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.recy_had_join, "field 'mRecyHadJoin'");
    target.mRecyHadJoin = finder.castView(view, R.id.recy_had_join, "field 'mRecyHadJoin'");
    view = finder.findRequiredView(source, R.id.recy_apply, "field 'mRecyApply'");
    target.mRecyApply = finder.castView(view, R.id.recy_apply, "field 'mRecyApply'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mRecyHadJoin = null;
    target.mRecyApply = null;
  }
}
