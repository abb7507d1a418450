/*
 * Binds a PoiRecyViewAdapter.MyViewHolder's four view fields to the views with the matching ids
 * inside the given source, and unbind nulls them again. findRequiredView fails when an id is
 * absent from the row layout, and the quoted field text is what its error message uses to name the
 * field. castView converts each found view to the field's declared type.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.view.View;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

public class PoiRecyViewAdapter$MyViewHolder$$ViewBinder<T extends PoiRecyViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_poi, "field 'mTvNamePoi'");
    target.mTvNamePoi = finder.castView(view, R.id.tv_name_poi, "field 'mTvNamePoi'");
    view = finder.findRequiredView(source, R.id.tv_address_poi, "field 'mTvAddressPoi'");
    target.mTvAddressPoi = finder.castView(view, R.id.tv_address_poi, "field 'mTvAddressPoi'");
    view = finder.findRequiredView(source, R.id.check_postion, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_postion, "field 'mCheckBox'");
    // Whatever type the field declares is what castView converts to, so the row layout's
    // ll_position view must be compatible with it.
    view = finder.findRequiredView(source, R.id.ll_position, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.ll_position, "field 'mRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.mTvNamePoi = null;
    target.mTvAddressPoi = null;
    target.mCheckBox = null;
    target.mRelativeLayout = null;
  }
}
