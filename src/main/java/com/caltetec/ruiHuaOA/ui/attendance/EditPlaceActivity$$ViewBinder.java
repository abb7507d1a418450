/*
 * Connects EditPlaceActivity's header views and place list to its fields. bind looks up each id in
 * the source view, casts it into the matching field, and sends clicks on the back icon and the
 * right header text to the activity's onClick. unbind later clears the same six fields so the
 * activity stops holding the views.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class EditPlaceActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.attendance.EditPlaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.recy_place_edit, "field 'mRecyPlaceEdit'");
    target.mRecyPlaceEdit = finder.castView(view, R.id.recy_place_edit, "field 'mRecyPlaceEdit'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear exactly the fields that bind assigned; the two click listeners stay on the
    // views themselves.
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mRecyPlaceEdit = null;
  }
}
