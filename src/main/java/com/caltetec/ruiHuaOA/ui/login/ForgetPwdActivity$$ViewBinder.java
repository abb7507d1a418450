/*
 * Connects ForgetPwdActivity's views to its fields and to its onClick method. bind looks up six
 * views by id in the source, casts them into the target's fields, and gives three of them one
 * shared click listener. unbind clears those fields again. bind needs the layout to exist already,
 * and unbind is meant to run before the activity is dropped.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class ForgetPwdActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.login.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One debouncing listener serves the back button, the countdown label and the next button. All
    // three go to target.onClick, which tells them apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each of these ids has to exist in activity_forget_pwd.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_verification, "field 'mEtVerification'");
    target.mEtVerification = finder.castView(view, R.id.et_verification, "field 'mEtVerification'");
    view = finder.findRequiredView(source, R.id.tv_time_verification, "field 'mTvTimeVerification' and method 'onClick'");
    target.mTvTimeVerification = finder.castView(view, R.id.tv_time_verification, "field 'mTvTimeVerification'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(click);
  }

  /**
   * Only the fields are nulled here; the click listener stays attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mEtPhone = null;
    target.mEtVerification = null;
    target.mTvTimeVerification = null;
    target.mBtnNext = null;
  }
}
