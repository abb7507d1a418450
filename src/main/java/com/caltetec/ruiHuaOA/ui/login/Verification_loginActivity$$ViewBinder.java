/*
 * Connects the verification-login screen's views to the activity's fields and routes taps to its
 * handlers. bind finds each view by id in source, casts it into the matching field, and gives the
 * code link, the login button and the back icon a debouncing click listener. unbind clears every
 * field so the activity no longer holds its views.
 */
package com.caltetec.ruiHuaOA.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class Verification_loginActivity$$ViewBinder<T extends Verification_loginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the layout must contain all eight ids; a missing one fails with
   * the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_verification, "field 'mEtVerification'");
    target.mEtVerification = finder.castView(view, R.id.et_verification, "field 'mEtVerification'");
    view = finder.findRequiredView(source, R.id.tv_time_verification, "field 'mTvTimeVerification' and method 'onClick'");
    target.mTvTimeVerification = finder.castView(view, R.id.tv_time_verification, "field 'mTvTimeVerification'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call, so a
    // double tap on the code link does not start two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ver_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_ver_login, "field 'mBtnLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The back icon calls the no-argument onClick overload, which only finishes the
          // activity, rather than the View-taking one shared by the other two buttons.
          target.onClick();
        }
      });
  }

  /**
   * Runs when the activity calls ButterKnife.unbind in onDestroy, after which every bound field
   * reads null.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvHeadRight = null;
    target.mEtPhone = null;
    target.mEtVerification = null;
    target.mTvTimeVerification = null;
    target.mBtnLogin = null;
    target.mTvRight = null;
    target.mIvBack = null;
  }
}
