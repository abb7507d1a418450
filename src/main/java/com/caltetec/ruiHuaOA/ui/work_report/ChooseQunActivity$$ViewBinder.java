/*
 * Connects ChooseQunActivity's view fields to views in its layout and routes taps to its onClick.
 * In bind, each required id is looked up and cast into its field. The back button, the group row
 * and the create-group row also get a DebouncingOnClickListener that calls target.onClick with the
 * tapped view. unbind clears all seven fields. The activity's ButterKnife.bind call in onCreate
 * runs bind, and ButterKnife.unbind in onDestroy runs unbind.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class ChooseQunActivity$$ViewBinder<T extends ChooseQunActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when an id is absent from the layout, and the quoted description names
   * the field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener keeps a rapid double tap from running onClick twice.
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
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.rl_group, "field 'mRlGroup' and method 'onClick'");
    target.mRlGroup = finder.castView(view, R.id.rl_group, "field 'mRlGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_create_group, "field 'mRlCreateGroup' and method 'onClick'");
    target.mRlCreateGroup = finder.castView(view, R.id.rl_create_group, "field 'mRlCreateGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here, and the click listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mRlGroup = null;
    target.mRlCreateGroup = null;
  }
}
