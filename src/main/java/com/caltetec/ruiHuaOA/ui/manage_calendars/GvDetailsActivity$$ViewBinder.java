/*
 * Wires the six header and list views of GvDetailsActivity into its fields through ButterKnife.
 * bind looks up each view by id in the source and casts it to the field's type, and unbind clears
 * the same six fields. GvDetailsActivity calls the first from onCreate and the second from
 * onDestroy.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

public class GvDetailsActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.manage_calendars.GvDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks the id, so every one
    // of these six ids must be present in the bound layout.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.recy_gv_detail, "field 'mRecyGvDetail'");
    target.mRecyGvDetail = (RecyclerView) finder.castView(view, R.id.recy_gv_detail, "field 'mRecyGvDetail'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once it is destroyed.
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mRecyGvDetail = null;
  }
}
