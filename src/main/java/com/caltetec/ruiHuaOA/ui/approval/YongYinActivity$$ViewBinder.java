/*
 * Binds the views in a YongYinActivity's layout to its fields, wires click handling, and later
 * releases those fields. bind finds each view by resource id on source through the supplied
 * Finder, casts it to the field's declared type and stores it on target. Eight views carry "and
 * method 'onClick'" in their description, and each of these also gets a debouncing listener that
 * forwards the tap to target.onClick, where the view id selects the action. unbind sets every
 * field that bind filled back to null, so it belongs after bind.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

/**
 * The bound T lets this binder serve YongYinActivity or any subclass, since it only touches fields
 * and the onClick method declared there.
 */
public class YongYinActivity$$ViewBinder<T extends YongYinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error text when the id is missing or has the
        // wrong type, so it names every field and handler that depend on this view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        // castView casts to the field's declared type, here ImageView. A layout with a different
        // widget class under this id fails here instead of at a later use.
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops a tap that arrives while an earlier tap is still being
        // handled, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        // Plain bindings like this one set no listener; they only make the view reachable from the
        // activity.
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        // Submit gets the same forwarding listener, and its debouncing keeps one burst of taps
        // from posting the form twice.
        view = finder.findRequiredView(source, R.id.btn_submit_approval, "field 'mBtnSubmitApproval' and method 'onClick'");
        target.mBtnSubmitApproval = finder.castView(view, R.id.btn_submit_approval, "field 'mBtnSubmitApproval'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_yongyin_submit, "field 'mRlYongyinSubmit'");
        target.mRlYongyinSubmit = finder.castView(view, R.id.rl_yongyin_submit, "field 'mRlYongyinSubmit'");
        view = finder.findRequiredView(source, R.id.iv_you, "field 'mIvYou'");
        target.mIvYou = finder.castView(view, R.id.iv_you, "field 'mIvYou'");
        view = finder.findRequiredView(source, R.id.tv_type_leave, "field 'mTvTypeLeave'");
        target.mTvTypeLeave = finder.castView(view, R.id.tv_type_leave, "field 'mTvTypeLeave'");
        // The department, manager, date, file name, file count and seal kind rows all forward to
        // the same onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.rl_yongyin_department, "field 'mRlYongyinDepartment' and method 'onClick'");
        target.mRlYongyinDepartment = finder.castView(view, R.id.rl_yongyin_department, "field 'mRlYongyinDepartment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manager, "field 'mTvManager'");
        target.mTvManager = finder.castView(view, R.id.tv_manager, "field 'mTvManager'");
        // rl_manager is cast to the field's LinearLayout type, so the layout must hold a
        // LinearLayout under this id despite the rl prefix.
        view = finder.findRequiredView(source, R.id.rl_manager, "field 'mRlManager' and method 'onClick'");
        target.mRlManager = finder.castView(view, R.id.rl_manager, "field 'mRlManager'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_you3, "field 'mIvYou3'");
        target.mIvYou3 = finder.castView(view, R.id.iv_you3, "field 'mIvYou3'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.rl_date, "field 'mRlDate' and method 'onClick'");
        target.mRlDate = finder.castView(view, R.id.rl_date, "field 'mRlDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_yonyin_file, "field 'mEtYonyinFile'");
        target.mEtYonyinFile = finder.castView(view, R.id.et_yonyin_file, "field 'mEtYonyinFile'");
        view = finder.findRequiredView(source, R.id.rl_file_name, "field 'mRlFileName' and method 'onClick'");
        target.mRlFileName = finder.castView(view, R.id.rl_file_name, "field 'mRlFileName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_hour_leave, "field 'mEtHourLeave'");
        target.mEtHourLeave = finder.castView(view, R.id.et_hour_leave, "field 'mEtHourLeave'");
        view = finder.findRequiredView(source, R.id.rl_file_num, "field 'mRlFileNum' and method 'onClick'");
        target.mRlFileNum = finder.castView(view, R.id.rl_file_num, "field 'mRlFileNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_you5, "field 'mIvYou5'");
        target.mIvYou5 = finder.castView(view, R.id.iv_you5, "field 'mIvYou5'");
        view = finder.findRequiredView(source, R.id.tv_yonyin_kind, "field 'mTvYonyinKind'");
        target.mTvYonyinKind = finder.castView(view, R.id.tv_yonyin_kind, "field 'mTvYonyinKind'");
        view = finder.findRequiredView(source, R.id.rl_yongyin_kind, "field 'mRlYongyinKind' and method 'onClick'");
        target.mRlYongyinKind = finder.castView(view, R.id.rl_yongyin_kind, "field 'mRlYongyinKind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_remark_yongyin, "field 'mEtRemarkYongyin'");
        target.mEtRemarkYongyin = finder.castView(view, R.id.et_remark_yongyin, "field 'mEtRemarkYongyin'");
        view = finder.findRequiredView(source, R.id.rl_remark, "field 'mRlRemark'");
        target.mRlRemark = finder.castView(view, R.id.rl_remark, "field 'mRlRemark'");
        // Both RecyclerViews are bound without listeners; the activity sets their adapters and
        // click callbacks itself.
        view = finder.findRequiredView(source, R.id.recy_sp_man, "field 'mRecySpMan'");
        target.mRecySpMan = finder.castView(view, R.id.recy_sp_man, "field 'mRecySpMan'");
        view = finder.findRequiredView(source, R.id.recy_chaosong, "field 'mRecyChaosong'");
        target.mRecyChaosong = finder.castView(view, R.id.recy_chaosong, "field 'mRecyChaosong'");
    }

    /**
     * Only the activity's references to the views are dropped here; the listeners installed in
     * bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here in the same order, so a field added to bind
        // needs a matching line here.
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mBtnSubmitApproval = null;
        target.mRlYongyinSubmit = null;
        target.mIvYou = null;
        target.mTvTypeLeave = null;
        target.mRlYongyinDepartment = null;
        target.mTvManager = null;
        target.mRlManager = null;
        target.mIvYou3 = null;
        target.mTvDate = null;
        target.mRlDate = null;
        target.mEtYonyinFile = null;
        target.mRlFileName = null;
        target.mEtHourLeave = null;
        target.mRlFileNum = null;
        target.mIvYou5 = null;
        target.mTvYonyinKind = null;
        target.mRlYongyinKind = null;
        target.mEtRemarkYongyin = null;
        target.mRlRemark = null;
        target.mRecySpMan = null;
        target.mRecyChaosong = null;
    }
}
