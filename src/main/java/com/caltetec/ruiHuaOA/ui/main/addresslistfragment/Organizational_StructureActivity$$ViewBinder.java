/*
 * Binds the organization screen's back button, header texts, select-all check box and department
 * list to their fields by id. Clicks on the back button go through a debouncing listener to the
 * activity's onClick, and unbind nulls all six fields.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class Organizational_StructureActivity$$ViewBinder<T extends Organizational_StructureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap calls onClick, and therefore finish, once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is not passed on because onClick takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // The id chek_all is bound to the field named selectAll, not to a field named after the id.
    view = finder.findRequiredView(source, R.id.chek_all, "field 'selectAll'");
    target.selectAll = finder.castView(view, R.id.chek_all, "field 'selectAll'");
    view = finder.findRequiredView(source, R.id.recy_zuzhijiagou, "field 'mRecyZuzhijiagou'");
    target.mRecyZuzhijiagou = finder.castView(view, R.id.recy_zuzhijiagou, "field 'mRecyZuzhijiagou'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.selectAll = null;
    target.mRecyZuzhijiagou = null;
  }
}
