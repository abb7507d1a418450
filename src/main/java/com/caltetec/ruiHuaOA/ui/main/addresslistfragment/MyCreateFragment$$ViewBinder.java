/*
 * Binds MyCreateFragment's RecyclerView and pull-to-refresh frame to their layout views, and
 * clears them on unbind.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class MyCreateFragment$$ViewBinder<T extends MyCreateFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from source, and castView checks the type, so a
   * layout without these two views fails at bind time.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_mycreated, "field 'mRecyMycreated'");
    target.mRecyMycreated = finder.<RecyclerView>castView(view, R.id.recy_mycreated, "field 'mRecyMycreated'");
    view = finder.findRequiredView(source, R.id.list_view_frame, "field 'mListViewFrame'");
    target.mListViewFrame = finder.<PtrClassicFrameLayout>castView(view, R.id.list_view_frame, "field 'mListViewFrame'");
  }

  /**
   * Nulling both fields drops the fragment's references to the destroyed views.
   */
  @Override public void unbind(T target) {
    target.mRecyMycreated = null;
    target.mListViewFrame = null;
  }
}
