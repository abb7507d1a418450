/*
 * Connects twelve view fields of MyPostActivity to views found by id in the given source. It wires
 * two clicks: the back icon calls the no-argument onClick, and the filter icon calls
 * onClick(View). unbind clears the same twelve fields so the activity drops its view references.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class MyPostActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.work_report.MyPostActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. If an id is missing from the layout, bind fails at that point,
        // and the fields after it stay unset.
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view = finder.findRequiredView(source, R.id.recy_post_report, "field 'mRecyPostReport'");
        target.mRecyPostReport = finder.castView(view, R.id.recy_post_report, "field 'mRecyPostReport'");
        view = finder.findRequiredView(source, R.id.rb_all, "field 'mRbAll'");
        target.mRbAll = finder.castView(view, R.id.rb_all, "field 'mRbAll'");
        view = finder.findRequiredView(source, R.id.rb_dayreport, "field 'mRbDayreport'");
        target.mRbDayreport = finder.castView(view, R.id.rb_dayreport, "field 'mRbDayreport'");
        view = finder.findRequiredView(source, R.id.rb_weekreport, "field 'mRbWeekreport'");
        target.mRbWeekreport = finder.castView(view, R.id.rb_weekreport, "field 'mRbWeekreport'");
        view = finder.findRequiredView(source, R.id.rb_month_report, "field 'mRbMonthReport'");
        target.mRbMonthReport = finder.castView(view, R.id.rb_month_report, "field 'mRbMonthReport'");
        view = finder.findRequiredView(source, R.id.rg_type, "field 'mRgType'");
        target.mRgType = finder.castView(view, R.id.rg_type, "field 'mRgType'");
        // The back icon and the filter icon call different onClick overloads, which are told apart
        // only by their parameters.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The pull-to-refresh container is bound under id test_list_view_frame. Its field name
        // does not follow the id.
        view = finder.findRequiredView(source, R.id.test_list_view_frame, "field 'ptrClassicFrameLayout'");
        target.ptrClassicFrameLayout = finder.castView(view, R.id.test_list_view_frame, "field 'ptrClassicFrameLayout'");
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight' and method 'onClick'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onClick(View) switch on its id.
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields set in bind. The two click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mRecyPostReport = null;
        target.mRbAll = null;
        target.mRbDayreport = null;
        target.mRbWeekreport = null;
        target.mRbMonthReport = null;
        target.mRgType = null;
        target.mIvBack = null;
        target.ptrClassicFrameLayout = null;
        target.mIvHeadRight = null;
    }
}
