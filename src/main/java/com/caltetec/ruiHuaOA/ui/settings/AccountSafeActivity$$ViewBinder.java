/*
 * Wires the account-and-security layout to an AccountSafeActivity. bind finds eight views by id,
 * casts each into its field and attaches click handlers to three of them, and unbind nulls the
 * same eight fields. The two row layouts route taps to the activity's onClick(View), which tells
 * them apart by id, while the back arrow routes to the no-argument onClick().
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is missing from the layout, so bind fails before the
   * screen is used rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.rl_change_phone, "field 'mRlChangePhone' and method 'onClick'");
    target.mRlChangePhone = finder.castView(view, R.id.rl_change_phone, "field 'mRlChangePhone'");
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has been handled,
    // so a quick double tap starts the change-phone screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_pwd, "field 'mRlChangePwd' and method 'onClick'");
    target.mRlChangePwd = finder.castView(view, R.id.rl_change_pwd, "field 'mRlChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This calls the overload with no parameter, so a tap on the back arrow never reaches the
        // switch on view ids.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvRight = null;
    target.mTvPhoneNumber = null;
    target.mRlChangePhone = null;
    target.mRlChangePwd = null;
    target.mIvBack = null;
  }
}
