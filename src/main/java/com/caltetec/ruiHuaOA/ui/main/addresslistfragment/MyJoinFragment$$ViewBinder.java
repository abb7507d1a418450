/*
 * Wires MyJoinFragment's list and pull-to-refresh frame to views looked up by id in the given
 * source and cast to each field's type; unbind clears both fields so the fragment keeps no view
 * references.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class MyJoinFragment$$ViewBinder<T extends MyJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout without
    // recy_join stops binding here.
    view = finder.findRequiredView(source, R.id.recy_join, "field 'mRecyJoin'");
    target.mRecyJoin = finder.castView(view, R.id.recy_join, "field 'mRecyJoin'");
    view = finder.findRequiredView(source, R.id.list_view_frame, "field 'mListViewFrame'");
    target.mListViewFrame = finder.castView(view, R.id.list_view_frame, "field 'mListViewFrame'");
  }

  @Override public void unbind(T target) {
    target.mRecyJoin = null;
    target.mListViewFrame = null;
  }
}
