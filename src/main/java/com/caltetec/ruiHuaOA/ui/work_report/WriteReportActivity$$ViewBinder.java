/*
 * Binds the views of the write-report layout into the fields of a WriteReportActivity and connects
 * four of them to its click handler. bind looks up each view by id in the given source, casts it
 * to the field's declared type, and stores it on the target. The back icon, submit button and the
 * two picture-select icons also get debouncing listeners that forward to target.onClick, where the
 * activity switches on the view id. unbind sets all 21 fields back to null.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class WriteReportActivity$$ViewBinder<T extends WriteReportActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called through ButterKnife.bind on the activity, which passes the activity as both target
     * and source. ButterKnife fails at this point when a required id is missing from the layout or
     * has the wrong view type, so a layout edit that renames or removes any of these ids breaks
     * opening the screen.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text in quotes only appears in ButterKnife's error message and names what needed the
        // view; here both a field and the onClick method need it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on back or submit reaches onClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // Every bound click goes to the same onClick, which tells the views apart
                        // by getId, so a new click id must also get a case there.
                        target.onClick(p0);
                    }
                });
        // Views with no click binding are only looked up and cast. A wrong widget type for an id
        // fails in castView with the field named in the message.
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The two RelativeLayout fields are containers; the activity hides or shows mRlPlan by
        // report type.
        view = (View) finder.findRequiredView(source, R.id.rl_submit, "field 'mRlSubmit'");
        target.mRlSubmit = (RelativeLayout) finder.castView(view, R.id.rl_submit, "field 'mRlSubmit'");
        view = (View) finder.findRequiredView(source, R.id.tv_type_report, "field 'mTvTypeReport'");
        target.mTvTypeReport = (TextView) finder.castView(view, R.id.tv_type_report, "field 'mTvTypeReport'");
        view = (View) finder.findRequiredView(source, R.id.et_input_content, "field 'mEtInputContent'");
        // The three text inputs are the project's ContainsEmojiEditText, so changing their widget
        // class in the layout fails the cast here.
        target.mEtInputContent = (ContainsEmojiEditText) finder.castView(view, R.id.et_input_content, "field 'mEtInputContent'");
        view = (View) finder.findRequiredView(source, R.id.rcy_pic_report, "field 'mRcyPicReport'");
        target.mRcyPicReport = (RecyclerView) finder.castView(view, R.id.rcy_pic_report, "field 'mRcyPicReport'");
        view = (View) finder.findRequiredView(source, R.id.tv_pic_num, "field 'mTvPicNum'");
        target.mTvPicNum = (TextView) finder.castView(view, R.id.tv_pic_num, "field 'mTvPicNum'");
        view = (View) finder.findRequiredView(source, R.id.iv_select_pic_report, "field 'mIvSelectPicReport' and method 'onClick'");
        target.mIvSelectPicReport = (ImageView) finder.castView(view, R.id.iv_select_pic_report, "field 'mIvSelectPicReport'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_type_report_plan, "field 'mTvTypeReportPlan'");
        target.mTvTypeReportPlan = (TextView) finder.castView(view, R.id.tv_type_report_plan, "field 'mTvTypeReportPlan'");
        view = (View) finder.findRequiredView(source, R.id.et_input_plan, "field 'mEtInputPlan'");
        target.mEtInputPlan = (ContainsEmojiEditText) finder.castView(view, R.id.et_input_plan, "field 'mEtInputPlan'");
        view = (View) finder.findRequiredView(source, R.id.rcy_pic_report_plan, "field 'mRcyPicReportPlan'");
        target.mRcyPicReportPlan = (RecyclerView) finder.castView(view, R.id.rcy_pic_report_plan, "field 'mRcyPicReportPlan'");
        view = (View) finder.findRequiredView(source, R.id.tv_pic_num_plan, "field 'mTvPicNumPlan'");
        target.mTvPicNumPlan = (TextView) finder.castView(view, R.id.tv_pic_num_plan, "field 'mTvPicNumPlan'");
        view = (View) finder.findRequiredView(source, R.id.iv_select_pic_plan, "field 'mIvSelectPicPlan' and method 'onClick'");
        target.mIvSelectPicPlan = (ImageView) finder.castView(view, R.id.iv_select_pic_plan, "field 'mIvSelectPicPlan'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_plan, "field 'mRlPlan'");
        target.mRlPlan = (RelativeLayout) finder.castView(view, R.id.rl_plan, "field 'mRlPlan'");
        view = (View) finder.findRequiredView(source, R.id.et_input_remark, "field 'mEtInputRemark'");
        target.mEtInputRemark = (ContainsEmojiEditText) finder.castView(view, R.id.et_input_remark, "field 'mEtInputRemark'");
        view = (View) finder.findRequiredView(source, R.id.recy_people_report, "field 'mRecyPeopleReport'");
        target.mRecyPeopleReport = (RecyclerView) finder.castView(view, R.id.recy_people_report, "field 'mRecyPeopleReport'");
        view = (View) finder.findRequiredView(source, R.id.recy_people_report_qun, "field 'mRecyPeopleReportQun'");
        target.mRecyPeopleReportQun = (RecyclerView) finder.castView(view, R.id.recy_people_report_qun, "field 'mRecyPeopleReportQun'");
    }

    /**
     * Called through ButterKnife.unbind in the activity's onDestroy. Clearing the fields drops the
     * activity's hold on the views once the screen is gone.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mBtnSubmit = null;
        target.mRlSubmit = null;
        target.mTvTypeReport = null;
        target.mEtInputContent = null;
        target.mRcyPicReport = null;
        target.mTvPicNum = null;
        target.mIvSelectPicReport = null;
        target.mTvTypeReportPlan = null;
        target.mEtInputPlan = null;
        target.mRcyPicReportPlan = null;
        target.mTvPicNumPlan = null;
        target.mIvSelectPicPlan = null;
        target.mRlPlan = null;
        target.mEtInputRemark = null;
        target.mRecyPeopleReport = null;
        target.mRecyPeopleReportQun = null;
    }
}
