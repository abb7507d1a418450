/*
 * Binds a SearchActivity's views by resource id. bind stores the search box, the cancel text and
 * the results list in the target's fields, and sends debounced clicks on the cancel text to
 * target.onClick(). unbind nulls the three fields.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ClearEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel_search, "field 'mTvCancelSearch' and method 'onClick'");
    target.mTvCancelSearch = finder.castView(view, R.id.tv_cancel_search, "field 'mTvCancelSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // The results list is looked up after the click listener is attached. Each findRequiredView
    // throws when its id is not in the layout.
    view = finder.findRequiredView(source, R.id.recy_search, "field 'mRecySearch'");
    target.mRecySearch = finder.castView(view, R.id.recy_search, "field 'mRecySearch'");
  }

  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mTvCancelSearch = null;
    target.mRecySearch = null;
  }
}
