/*
 * Connects AddStaffActivity's annotated view fields to the views of its layout and wires five of
 * those views to the activity's single onClick handler. bind looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the target. unbind later
 * nulls the same 24 fields so the activity stops holding those views. bind must run once the
 * layout exists in source, and every id it asks for must be present there, or binding fails at the
 * first missing one.
 */
package com.caltetec.ruiHuaOA.ui.AddStaff;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * Typed on T so the same binder serves AddStaffActivity and any subclass; it assigns the
 * package-visible fields directly.
 */
public class AddStaffActivity$$ViewBinder<T extends AddStaffActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Walks the views in a fixed order, reusing one local view variable. Each findRequiredView
     * throws when the id is absent, and the quoted description names the field and method, so the
     * error says which binding failed. castView checks the view against the field's type, so a
     * layout that swaps, say, a TextView for an ImageView fails here rather than at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener drops a repeat click that arrives before the first one is
        // handled, so a fast double tap on back or on the finish label reaches onClick once.
        // doClick forwards the clicked view, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = finder.findRequiredView(source, R.id.toobar, "field 'mToobar'");
        target.mToobar = finder.castView(view, R.id.toobar, "field 'mToobar'");
        view = finder.findRequiredView(source, R.id.tv_name_addstaff, "field 'mTvNameAddstaff'");
        target.mTvNameAddstaff = finder.castView(view, R.id.tv_name_addstaff, "field 'mTvNameAddstaff'");
        view = finder.findRequiredView(source, R.id.et_name_addstaff, "field 'mEtNameAddstaff'");
        target.mEtNameAddstaff = finder.castView(view, R.id.et_name_addstaff, "field 'mEtNameAddstaff'");
        // The contact icon shares the same onClick route as the back, finish, job and department
        // views; only these five ids get listeners.
        view = finder.findRequiredView(source, R.id.iv_chooseman, "field 'mIvChooseman' and method 'onClick'");
        target.mIvChooseman = finder.castView(view, R.id.iv_chooseman, "field 'mIvChooseman'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone_addstaff, "field 'mTvPhoneAddstaff'");
        target.mTvPhoneAddstaff = finder.castView(view, R.id.tv_phone_addstaff, "field 'mTvPhoneAddstaff'");
        view = finder.findRequiredView(source, R.id.et_phone_addstaff, "field 'mEtPhoneAddstaff'");
        target.mEtPhoneAddstaff = finder.castView(view, R.id.et_phone_addstaff, "field 'mEtPhoneAddstaff'");
        view = finder.findRequiredView(source, R.id.tv_position_addstaff, "field 'mTvPositionAddstaff'");
        target.mTvPositionAddstaff = finder.castView(view, R.id.tv_position_addstaff, "field 'mTvPositionAddstaff'");
        view = finder.findRequiredView(source, R.id.et_position_addstaff, "field 'mEtPositionAddstaff'");
        target.mEtPositionAddstaff = finder.castView(view, R.id.et_position_addstaff, "field 'mEtPositionAddstaff'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
        target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
        // The whole job row, not just its label, is clickable, so a tap anywhere on it opens the
        // job picker.
        view = finder.findRequiredView(source, R.id.rl_job, "field 'mRlJob' and method 'onClick'");
        target.mRlJob = finder.castView(view, R.id.rl_job, "field 'mRlJob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_department_addstaff, "field 'mTvDepartmentAddstaff'");
        target.mTvDepartmentAddstaff = finder.castView(view, R.id.tv_department_addstaff, "field 'mTvDepartmentAddstaff'");
        view = finder.findRequiredView(source, R.id.rl_department, "field 'mRlDepartment' and method 'onClick'");
        target.mRlDepartment = finder.castView(view, R.id.rl_department, "field 'mRlDepartment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_id_addstaff, "field 'mTvIdAddstaff'");
        target.mTvIdAddstaff = finder.castView(view, R.id.tv_id_addstaff, "field 'mTvIdAddstaff'");
        view = finder.findRequiredView(source, R.id.et_id_addstaff, "field 'mEtIdAddstaff'");
        target.mEtIdAddstaff = finder.castView(view, R.id.et_id_addstaff, "field 'mEtIdAddstaff'");
        view = finder.findRequiredView(source, R.id.tv_hide_phone_addstaff, "field 'mTvHidePhoneAddstaff'");
        target.mTvHidePhoneAddstaff = finder.castView(view, R.id.tv_hide_phone_addstaff, "field 'mTvHidePhoneAddstaff'");
        // The checkbox is only bound, with no listener; save reads its state through isChecked.
        view = finder.findRequiredView(source, R.id.check_hide_phone, "field 'mCheckHidePhone'");
        target.mCheckHidePhone = finder.castView(view, R.id.check_hide_phone, "field 'mCheckHidePhone'");
        view = finder.findRequiredView(source, R.id.rl_hide_phone, "field 'mRlHidePhone'");
        target.mRlHidePhone = finder.castView(view, R.id.rl_hide_phone, "field 'mRlHidePhone'");
        view = finder.findRequiredView(source, R.id.iv_you, "field 'mIvYou'");
        target.mIvYou = finder.castView(view, R.id.iv_you, "field 'mIvYou'");
        // Bound last even though the field is declared earlier in the activity; the order does not
        // matter because each lookup is independent.
        view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
        target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    }

    /**
     * Clears every field that bind set, so the views can be released with the layout. The
     * listeners set in bind stay on the views, and the target must not touch these fields
     * afterward because they are null.
     */
    @Override public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mToobar = null;
        target.mTvNameAddstaff = null;
        target.mEtNameAddstaff = null;
        target.mIvChooseman = null;
        target.mTvPhoneAddstaff = null;
        target.mEtPhoneAddstaff = null;
        target.mTvPositionAddstaff = null;
        target.mEtPositionAddstaff = null;
        target.mTvJob = null;
        target.mRlJob = null;
        target.mTvDepartmentAddstaff = null;
        target.mRlDepartment = null;
        target.mTvIdAddstaff = null;
        target.mEtIdAddstaff = null;
        target.mTvHidePhoneAddstaff = null;
        target.mCheckHidePhone = null;
        target.mRlHidePhone = null;
        target.mIvYou = null;
        target.mTvDepartment = null;
    }
}
