/*
 * Binds the views of a WorkTimeActivity to its fields and wires its click handlers, then clears
 * those fields again on unbind. bind looks up each view by id in the source and casts it into the
 * target's field. The two time rows and the back icon each get a DebouncingOnClickListener that
 * forwards to one of the activity's onClick methods. unbind nulls every field that bind set, so
 * the activity must not read them afterwards.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class WorkTimeActivity$$ViewBinder<T extends WorkTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id. The quoted description names the field
    // in that error, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_goto_work, "field 'mTvGotoWork'");
    target.mTvGotoWork = finder.castView(view, R.id.tv_goto_work, "field 'mTvGotoWork'");
    view = finder.findRequiredView(source, R.id.iv_right3, "field 'mIvRight3'");
    target.mIvRight3 = finder.castView(view, R.id.iv_right3, "field 'mIvRight3'");
    view = finder.findRequiredView(source, R.id.rl_gotowork, "field 'mRlGotowork' and method 'onClick'");
    target.mRlGotowork = finder.castView(view, R.id.rl_gotowork, "field 'mRlGotowork'");
    // Both time rows forward to the same onClick(View). The activity tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goofftime, "field 'mTvGoofftime'");
    target.mTvGoofftime = finder.castView(view, R.id.tv_goofftime, "field 'mTvGoofftime'");
    view = finder.findRequiredView(source, R.id.iv_right2, "field 'mIvRight2'");
    target.mIvRight2 = finder.castView(view, R.id.iv_right2, "field 'mIvRight2'");
    view = finder.findRequiredView(source, R.id.rl_go_offwork, "field 'mRlGoOffwork' and method 'onClick'");
    target.mRlGoOffwork = finder.castView(view, R.id.rl_go_offwork, "field 'mRlGoOffwork'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The description mentions method 'onClick', but the listener below calls the no-argument
    // overload. That overload only finishes the screen and does not go through the id switch.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the ten fields that bind assigned are cleared. The click listeners stay attached to the
    // views.
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mTvGotoWork = null;
    target.mIvRight3 = null;
    target.mRlGotowork = null;
    target.mTvGoofftime = null;
    target.mIvRight2 = null;
    target.mRlGoOffwork = null;
    target.mIvBack = null;
  }
}
