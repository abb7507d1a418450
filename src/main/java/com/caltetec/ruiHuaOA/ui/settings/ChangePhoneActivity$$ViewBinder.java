/*
 * Binds ChangePhoneActivity's annotated view fields and click handlers to the views of its layout.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. For the
 * four clickable views it also installs a ButterKnife debouncing listener that forwards to one of
 * the activity's onClick overloads. unbind clears the same fields and is reached through
 * ButterKnife.unbind, which the activity calls from onDestroy.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class ChangePhoneActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.settings.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids makes binding fail; the quoted
   * field text only labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.et_mima, "field 'mEtMima'");
    target.mEtMima = finder.castView(view, R.id.et_mima, "field 'mEtMima'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    // A debouncing listener ignores a click that comes right after another, so one tap cannot send
    // the same request twice; it passes the clicked view on so onClick(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'mRlCode'");
    target.mRlCode = finder.castView(view, R.id.rl_code, "field 'mRlCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The back arrow goes to the no-argument onClick overload, which simply finishes the
        // activity, so the view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_next, "field 'mBtnChangeNext' and method 'onClick'");
    target.mBtnChangeNext = finder.castView(view, R.id.btn_change_next, "field 'mBtnChangeNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mEtMima = null;
    target.mBtnNext = null;
    target.mEtCode = null;
    target.mRlCode = null;
    target.mTvGetCode = null;
    target.mIvBack = null;
    target.mBtnChangeNext = null;
  }
}
