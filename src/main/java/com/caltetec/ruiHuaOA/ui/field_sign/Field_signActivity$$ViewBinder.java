/*
 * Binds Field_signActivity's six view fields from the inflated layout and routes taps on two of
 * them to the activity's onClick(View). ButterKnife.bind on the activity runs bind, and
 * ButterKnife.unbind runs unbind, which clears the same six fields. findRequiredView fails when
 * the id is absent from the layout, and castView converts the found View to the field's declared
 * type.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class Field_signActivity$$ViewBinder<T extends Field_signActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The same view is stored in mTvHeadTitle's neighbour field and given a listener before view
    // is reassigned below, so the listener lands on the right widget.
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // DebouncingOnClickListener suppresses rapid repeat taps and hands the view to target.onClick,
    // where its id picks the action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rcy_poi, "field 'mRcyPoi'");
    target.mRcyPoi = finder.castView(view, R.id.rcy_poi, "field 'mRcyPoi'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // mBtnLocation gets no listener here; Field_signActivity.onCreate attaches its own.
    view = finder.findRequiredView(source, R.id.btn_location, "field 'mBtnLocation'");
    target.mBtnLocation = finder.castView(view, R.id.btn_location, "field 'mBtnLocation'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code touching these fields sees null.
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mRcyPoi = null;
    target.mIvBack = null;
    target.mBtnLocation = null;
  }
}
