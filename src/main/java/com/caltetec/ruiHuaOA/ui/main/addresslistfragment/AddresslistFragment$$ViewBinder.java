/*
 * Copies the header's right-hand text view and the address-list frame from an inflated layout into
 * an AddresslistFragment's fields, and clears both fields again on unbind so the fragment stops
 * holding those views.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

public class AddresslistFragment$$ViewBinder<T extends AddresslistFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without tv_head_right cannot bind.
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.fl_addresslist, "field 'mflAddresslist'");
    target.mflAddresslist = finder.castView(view, R.id.fl_addresslist, "field 'mflAddresslist'");
  }

  @Override
  public void unbind(T target) {
    target.mTvHeadRight = null;
    target.mflAddresslist = null;
  }
}
