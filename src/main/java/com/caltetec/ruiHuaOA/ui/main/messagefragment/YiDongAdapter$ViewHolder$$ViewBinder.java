/*
 * Binds the five views of one notice row onto a YiDongAdapter.ViewHolder, and unbind nulls the
 * same fields. The holder's constructor runs bind with the row's root view as source. Each id is
 * found with findRequiredView and type-checked with castView, so a row layout that lacks one of
 * these ids, or uses another widget type for it, fails at bind time.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

public class YiDongAdapter$ViewHolder$$ViewBinder<T extends YiDongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'");
        target.mIvCompanyLogo = (ImageView) finder.castView(view, R.id.iv_company_logo, "field 'mIvCompanyLogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_title, "field 'tv_info_title'");
        target.tv_info_title = (TextView) finder.castView(view, R.id.tv_info_title, "field 'tv_info_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_info_detail, "field 'tv_info_detail'");
        target.tv_info_detail = (TextView) finder.castView(view, R.id.tv_info_detail, "field 'tv_info_detail'");
        // ll_up is the view the adapter gives the row's click listener.
        view = (View) finder.findRequiredView(source, R.id.ll_up, "field 'll_up'");
        target.ll_up = (LinearLayout) finder.castView(view, R.id.ll_up, "field 'll_up'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTime = null;
        target.mIvCompanyLogo = null;
        target.tv_info_title = null;
        target.tv_info_detail = null;
        target.ll_up = null;
    }
}
