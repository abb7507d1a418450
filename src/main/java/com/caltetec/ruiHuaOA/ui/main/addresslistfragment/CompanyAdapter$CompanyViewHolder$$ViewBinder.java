/*
 * Binds the seven views of one company row into the matching fields of a
 * CompanyAdapter.CompanyViewHolder, and clears those fields again on unbind. bind finds each
 * required view by its resource id in the source view and casts it to the field's type. unbind
 * sets the same fields to null, so the holder stops referencing the row's views. ButterKnife.bind,
 * called in CompanyViewHolder's constructor, finds this class by its name and calls bind with the
 * item view as source.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyAdapter$CompanyViewHolder$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.main.addresslistfragment.CompanyAdapter.CompanyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent from the row
        // layout, so every id listed here must exist in item_company_group.
        view = finder.findRequiredView(source, R.id.iv_icon_company_group, "field 'mIvIconCompanyGroup'");
        // castView converts the view to the field's declared type, here CircleImageView; a layout
        // view of a different type makes it fail with the same field description.
        target.mIvIconCompanyGroup = finder.castView(view, R.id.iv_icon_company_group, "field 'mIvIconCompanyGroup'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
        target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
        view = finder.findRequiredView(source, R.id.rl_zuzhijiagou, "field 'mRlZuzhijiagou'");
        target.mRlZuzhijiagou = finder.castView(view, R.id.rl_zuzhijiagou, "field 'mRlZuzhijiagou'");
        view = finder.findRequiredView(source, R.id.iv_logo2, "field 'mIvLogo2'");
        target.mIvLogo2 = finder.castView(view, R.id.iv_logo2, "field 'mIvLogo2'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
        target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
        view = finder.findRequiredView(source, R.id.rl_market, "field 'mRlMarket'");
        target.mRlMarket = finder.castView(view, R.id.rl_market, "field 'mRlMarket'");
    }

    /**
     * Must clear exactly the fields bind sets; a field assigned in bind but not nulled here would
     * keep its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mIvIconCompanyGroup = null;
        target.mTvCompanyName = null;
        target.mIvLogo = null;
        target.mRlZuzhijiagou = null;
        target.mIvLogo2 = null;
        target.mTvDepartment = null;
        target.mRlMarket = null;
    }
}
