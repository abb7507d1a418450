/*
 * Ties the profile screen's views to MyInfoActivity's fields and routes its clicks, then lets them
 * go again. bind looks up each view by id in the source through the Finder, casts it to the
 * field's declared type and stores it on the target. The back arrow and the six row layouts also
 * get click listeners: the arrow calls the no-argument onClick, and each row calls onClick(View).
 * unbind nulls exactly the 25 fields that bind assigned, so it only makes sense after bind.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment.myinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

/**
 * Generic over T so one binder serves MyInfoActivity and any subclass. It writes the fields
 * directly, so they must stay non-private in the activity's package.
 */
public class MyInfoActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.main.minefragment.myinfo.MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is cast and stored on the target
    // before the next search.
    View view;
    // A required lookup fails with this description in its message when the layout has no view
    // with the id, so a renamed id surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The cast must match the field's declared type. Binding this id to a different widget class
    // fails here with the same description.
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_you, "field 'mIvYou'");
    target.mIvYou = finder.castView(view, R.id.iv_you, "field 'mIvYou'");
    view = finder.findRequiredView(source, R.id.iv_icon_myinfo, "field 'mIvIconMyinfo'");
    target.mIvIconMyinfo = finder.castView(view, R.id.iv_icon_myinfo, "field 'mIvIconMyinfo'");
    view = finder.findRequiredView(source, R.id.iv_you_name, "field 'mIvYouName'");
    target.mIvYouName = finder.castView(view, R.id.iv_you_name, "field 'mIvYouName'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.iv_you_sex, "field 'mIvYouSex'");
    target.mIvYouSex = finder.castView(view, R.id.iv_you_sex, "field 'mIvYouSex'");
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'mTvUserSex'");
    target.mTvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'mTvUserSex'");
    view = finder.findRequiredView(source, R.id.iv_you_mail, "field 'mIvYouMail'");
    target.mIvYouMail = finder.castView(view, R.id.iv_you_mail, "field 'mIvYouMail'");
    view = finder.findRequiredView(source, R.id.tv_user_mail, "field 'mTvUserMail'");
    target.mTvUserMail = finder.castView(view, R.id.tv_user_mail, "field 'mTvUserMail'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.iv_you_sign, "field 'mIvYouSign'");
    target.mIvYouSign = finder.castView(view, R.id.iv_you_sign, "field 'mIvYouSign'");
    view = finder.findRequiredView(source, R.id.tv_user_sign, "field 'mTvUserSign'");
    target.mTvUserSign = finder.castView(view, R.id.tv_user_sign, "field 'mTvUserSign'");
    view = finder.findRequiredView(source, R.id.tv_user_company, "field 'mTvUserCompany'");
    target.mTvUserCompany = finder.castView(view, R.id.tv_user_company, "field 'mTvUserCompany'");
    view = finder.findRequiredView(source, R.id.tv_user_department, "field 'mTvUserDepartment'");
    target.mTvUserDepartment = finder.castView(view, R.id.tv_user_department, "field 'mTvUserDepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_job, "field 'mTvUserJob'");
    target.mTvUserJob = finder.castView(view, R.id.tv_user_job, "field 'mTvUserJob'");
    view = finder.findRequiredView(source, R.id.tv_user_job_num, "field 'mTvUserJobNum'");
    target.mTvUserJobNum = finder.castView(view, R.id.tv_user_job_num, "field 'mTvUserJobNum'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The description names both the field and the method because this view is stored and also
    // wired to a handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap cannot run the handler twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The back arrow uses the no-argument overload, so the view is not passed on.
          target.onClick();
        }
      });
    // Every row layout from here on calls the same onClick(View), and that method picks its branch
    // from the view's id.
    view = finder.findRequiredView(source, R.id.rl_user_icon, "field 'mRlUserIcon' and method 'onClick'");
    target.mRlUserIcon = finder.castView(view, R.id.rl_user_icon, "field 'mRlUserIcon'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked row, and its id selects the case in the activity's switch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user_name, "field 'mRlUserName' and method 'onClick'");
    target.mRlUserName = finder.castView(view, R.id.rl_user_name, "field 'mRlUserName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user_sex, "field 'mRlUserSex' and method 'onClick'");
    target.mRlUserSex = finder.castView(view, R.id.rl_user_sex, "field 'mRlUserSex'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user_mail, "field 'mRlUserMail' and method 'onClick'");
    target.mRlUserMail = finder.castView(view, R.id.rl_user_mail, "field 'mRlUserMail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user_phone, "field 'mRlUserPhone' and method 'onClick'");
    target.mRlUserPhone = finder.castView(view, R.id.rl_user_phone, "field 'mRlUserPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user_sign, "field 'mRlUserSign' and method 'onClick'");
    target.mRlUserSign = finder.castView(view, R.id.rl_user_sign, "field 'mRlUserSign'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clearing the fields lets the views be collected once the activity is gone. The click listeners
   * set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvHeadRight = null;
    target.mIvYou = null;
    target.mIvIconMyinfo = null;
    target.mIvYouName = null;
    target.mTvUserName = null;
    target.mIvYouSex = null;
    target.mTvUserSex = null;
    target.mIvYouMail = null;
    target.mTvUserMail = null;
    target.mTvUserPhone = null;
    target.mIvYouSign = null;
    target.mTvUserSign = null;
    target.mTvUserCompany = null;
    target.mTvUserDepartment = null;
    target.mTvUserJob = null;
    target.mTvUserJobNum = null;
    target.mTvRight = null;
    target.mIvBack = null;
    target.mRlUserIcon = null;
    target.mRlUserName = null;
    target.mRlUserSex = null;
    target.mRlUserMail = null;
    target.mRlUserPhone = null;
    target.mRlUserSign = null;
  }
}
