/*
 * Binds the five view fields of WorkFragment to views found by id in the given source, and clears
 * them again. bind looks up each required view and then casts it to the field's type; unbind sets
 * every field back to null so the fragment no longer holds the views.
 */
package com.caltetec.ruiHuaOA.ui.main.workfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the source. The quoted field name is the
   * text ButterKnife puts in that error, and castView reports a wrong view type the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.recy_work, "field 'mrvWork'");
    target.mrvWork = finder.castView(view, R.id.recy_work, "field 'mrvWork'");
    view = finder.findRequiredView(source, R.id.cptr_ptr, "field 'mCptrPtr'");
    target.mCptrPtr = finder.castView(view, R.id.cptr_ptr, "field 'mCptrPtr'");
    view = finder.findRequiredView(source, R.id.rv_business_manage, "field 'businessManage'");
    target.businessManage = finder.castView(view, R.id.rv_business_manage, "field 'businessManage'");
  }

  /**
   * Clears the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvHeadRight = null;
    target.mrvWork = null;
    target.mCptrPtr = null;
    target.businessManage = null;
  }
}
