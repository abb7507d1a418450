/*
 * Connects NotDealFragment's list, pull-to-refresh frame and empty-state text fields to their
 * views in the inflated layout, and clears them again. bind looks up each id with
 * findRequiredView, which fails with the quoted field description if the id is absent, then casts
 * the view to the field's type.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class NotDealFragment$$ViewBinder<T extends NotDealFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_hadread, "field 'mRecyHadread'");
    target.mRecyHadread = (RecyclerView) finder.castView(view, R.id.recy_hadread, "field 'mRecyHadread'");
    view = finder.findRequiredView(source, R.id.test_list_view_frame, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.test_list_view_frame, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.tv_wugonggao, "field 'mTvWugonggao'");
    target.mTvWugonggao = (TextView) finder.castView(view, R.id.tv_wugonggao, "field 'mTvWugonggao'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the three fields lets the fragment drop its view references once its view is
    // destroyed.
    target.mRecyHadread = null;
    target.ptrClassicFrameLayout = null;
    target.mTvWugonggao = null;
  }
}
