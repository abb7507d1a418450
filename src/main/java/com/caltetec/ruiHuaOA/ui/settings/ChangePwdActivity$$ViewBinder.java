/*
 * Connects the password-change screen's layout views to the activity's fields by resource id and
 * routes two buttons to its click handlers; unbind clears those same fields. bind finds each
 * required view in source, casts it to the field's type and stores it on target. The confirm
 * button and the back arrow also get Butter Knife's debouncing click listener, which drops taps
 * that arrive too close together. The confirm button's clicks go to onClick(View) and the back
 * arrow's to the no-argument onClick.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view must exist in the layout; the quoted description names the field in the
    // error Butter Knife raises when it is absent.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd'");
    target.mEtOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_new_pwd, "field 'mEtConfirmNewPwd'");
    target.mEtConfirmNewPwd = finder.castView(view, R.id.et_confirm_new_pwd, "field 'mEtConfirmNewPwd'");
    // The shared view variable still holds this button when the listener is attached below, so the
    // listener has to be set before view is reassigned.
    view = finder.findRequiredView(source, R.id.btn_confirm_change, "field 'mBtnConfirmChange' and method 'onClick'");
    target.mBtnConfirmChange = finder.castView(view, R.id.btn_confirm_change, "field 'mBtnConfirmChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick(View) can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow uses the overload without a parameter, which only closes the screen.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so the activity keeps no view references once
    // unbound.
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfirmNewPwd = null;
    target.mBtnConfirmChange = null;
    target.mIvBack = null;
  }
}
