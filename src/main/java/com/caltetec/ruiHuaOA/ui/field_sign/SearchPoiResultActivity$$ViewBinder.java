/*
 * Binds SearchPoiResultActivity's search field, cancel button and result list to the views with
 * those ids in the source, and wires the cancel button's clicks to the activity's onClick. Each
 * view must be present, or findRequiredView fails. unbind nulls the fields, but the click listener
 * stays set on the button view.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class SearchPoiResultActivity$$ViewBinder<T extends SearchPoiResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_address, "field 'mEtSearchAddress'");
    target.mEtSearchAddress = finder.castView(view, R.id.et_search_address, "field 'mEtSearchAddress'");
    view = finder.findRequiredView(source, R.id.btn_quxiao, "field 'mBtnQuxiao' and method 'onClick'");
    target.mBtnQuxiao = finder.castView(view, R.id.btn_quxiao, "field 'mBtnQuxiao'");
    // ButterKnife's DebouncingOnClickListener drops further clicks posted in quick succession, so
    // a double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    // Cast to the field's declared type, a ListView.
    view = finder.findRequiredView(source, R.id.recy_result, "field 'mRecyResult'");
    target.mRecyResult = finder.castView(view, R.id.recy_result, "field 'mRecyResult'");
  }

  @Override
  public void unbind(T target) {
    target.mEtSearchAddress = null;
    target.mBtnQuxiao = null;
    target.mRecyResult = null;
  }
}
