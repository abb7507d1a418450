/*
 * Connects PersonInfoActivity's annotated fields and click handlers to views found in the source
 * passed to bind. bind looks up each view by id, casts it to its field's type and stores it on the
 * target. For the header right text, phone, email and back views it also installs a click listener
 * that forwards to the activity. unbind clears the same eighteen fields, so it belongs after bind,
 * once the views are no longer needed.
 */
package com.caltetec.ruiHuaOA.ui.personinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets a subclass of PersonInfoActivity reuse this binder, since only fields
 * and onClick methods declared on PersonInfoActivity are touched.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched. Each findRequiredView throws with the quoted
   * description if the id is absent, so a layout missing any of these ids fails here rather than
   * later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // castView checks the found view against the field's declared type, such as CircleImageView
    // for the user icon, and reports the field name on a mismatch.
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // The shared view variable is overwritten by the next lookup, so the listener must be attached
    // before it. DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_usericon_person, "field 'mIvUsericonPerson'");
    target.mIvUsericonPerson = finder.castView(view, R.id.iv_usericon_person, "field 'mIvUsericonPerson'");
    view = finder.findRequiredView(source, R.id.tv_username_person, "field 'mTvUsernamePerson'");
    target.mTvUsernamePerson = finder.castView(view, R.id.tv_username_person, "field 'mTvUsernamePerson'");
    view = finder.findRequiredView(source, R.id.iv_company_logo_person, "field 'mIvCompanyLogoPerson'");
    target.mIvCompanyLogoPerson = finder.castView(view, R.id.iv_company_logo_person, "field 'mIvCompanyLogoPerson'");
    view = finder.findRequiredView(source, R.id.tv_company_name_person, "field 'mTvCompanyNamePerson'");
    target.mTvCompanyNamePerson = finder.castView(view, R.id.tv_company_name_person, "field 'mTvCompanyNamePerson'");
    view = finder.findRequiredView(source, R.id.iv_renzheng_person, "field 'mIvRenzhengPerson'");
    target.mIvRenzhengPerson = finder.castView(view, R.id.iv_renzheng_person, "field 'mIvRenzhengPerson'");
    view = finder.findRequiredView(source, R.id.tv_department_person, "field 'mTvDepartmentPerson'");
    target.mTvDepartmentPerson = finder.castView(view, R.id.tv_department_person, "field 'mTvDepartmentPerson'");
    view = finder.findRequiredView(source, R.id.tv_leave_person, "field 'mTvLeavePerson'");
    target.mTvLeavePerson = finder.castView(view, R.id.tv_leave_person, "field 'mTvLeavePerson'");
    view = finder.findRequiredView(source, R.id.tv_leave_time_person, "field 'mTvLeaveTimePerson'");
    target.mTvLeaveTimePerson = finder.castView(view, R.id.tv_leave_time_person, "field 'mTvLeaveTimePerson'");
    view = finder.findRequiredView(source, R.id.tv_phone_person, "field 'mTvPhonePerson' and method 'onClick'");
    target.mTvPhonePerson = finder.castView(view, R.id.tv_phone_person, "field 'mTvPhonePerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email_person, "field 'mTvEmailPerson' and method 'onClick'");
    target.mTvEmailPerson = finder.castView(view, R.id.tv_email_person, "field 'mTvEmailPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jobnumber_person, "field 'mTvJobnumberPerson'");
    target.mTvJobnumberPerson = finder.castView(view, R.id.tv_jobnumber_person, "field 'mTvJobnumberPerson'");
    view = finder.findRequiredView(source, R.id.tv_job_person, "field 'mTvJobPerson'");
    target.mTvJobPerson = finder.castView(view, R.id.tv_job_person, "field 'mTvJobPerson'");
    view = finder.findRequiredView(source, R.id.tv_address_person, "field 'mTvAddressPerson'");
    target.mTvAddressPerson = finder.castView(view, R.id.tv_address_person, "field 'mTvAddressPerson'");
    view = finder.findRequiredView(source, R.id.tv_state_person, "field 'mTvStatePerson'");
    target.mTvStatePerson = finder.castView(view, R.id.tv_state_person, "field 'mTvStatePerson'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The back image is the only binding routed to the no-argument onClick, which just
        // finishes the activity; the other three listeners share onClick(View) and are told apart
        // by view id.
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared: listeners set in bind stay on the views, and a later
   * click still reaches the activity through the captured target.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvHeadRight = null;
    target.mIvUsericonPerson = null;
    target.mTvUsernamePerson = null;
    target.mIvCompanyLogoPerson = null;
    target.mTvCompanyNamePerson = null;
    target.mIvRenzhengPerson = null;
    target.mTvDepartmentPerson = null;
    target.mTvLeavePerson = null;
    target.mTvLeaveTimePerson = null;
    target.mTvPhonePerson = null;
    target.mTvEmailPerson = null;
    target.mTvJobnumberPerson = null;
    target.mTvJobPerson = null;
    target.mTvAddressPerson = null;
    target.mTvStatePerson = null;
    target.mTvRight = null;
    target.mIvBack = null;
  }
}
