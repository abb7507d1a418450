/*
 * Binds the login screen's views to the activity's fields and sends taps on four of them to the
 * activity's one onClick method. bind looks up each view by id in the source, casts it to the
 * field's type and assigns it. The login button, verification-code link, forgot-password link and
 * register link each get a debouncing listener that forwards to target.onClick. unbind nulls the
 * same seven fields, so the activity stops holding the views.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * The fields are assigned directly, so they must be visible to this class and cannot be private in
 * LoginActivity.
 */
public class LoginActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.login.LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text if the id is not in the inflated layout,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
          view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
          target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
          // The debouncing listener lets a quick double tap reach onClick once, so one tap sends
          // one login request.
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.onClick(view);
            }
          });
    view = finder.findRequiredView(source, R.id.tv_verification_code_login, "field 'mTvVerificationCodeLogin' and method 'onClick'");
    target.mTvVerificationCodeLogin = finder.castView(view, R.id.tv_verification_code_login, "field 'mTvVerificationCodeLogin'");
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.onClick(view);
            }
          });
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'mTvForgetpwd' and method 'onClick'");
    target.mTvForgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'mTvForgetpwd'");
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.onClick(view);
            }
          });
    view = finder.findRequiredView(source, R.id.tv_register_now, "field 'mTvRegisterNow' and method 'onClick'");
    target.mTvRegisterNow = finder.castView(view, R.id.tv_register_now, "field 'mTvRegisterNow'");
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.onClick(view);
            }
          });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'mLlLogin'");
    target.mLlLogin = finder.castView(view, R.id.ll_login, "field 'mLlLogin'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;
    target.mTvVerificationCodeLogin = null;
    target.mTvForgetpwd = null;
    target.mTvRegisterNow = null;
    target.mLlLogin = null;
  }
}
