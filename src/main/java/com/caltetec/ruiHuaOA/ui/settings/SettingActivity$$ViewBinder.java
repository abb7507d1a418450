/*
 * A settings screen's views are wired to the fields and click handlers of a SettingActivity. bind
 * fetches each required view from source by its id, casts it and stores it on the target. For the
 * clickable rows it also installs a listener that forwards to the target's onClick(View); the back
 * icon goes to the no-argument onClick() instead. unbind later sets the same fifteen fields back
 * to null, so the pair is used as bind when the layout is ready and unbind when the screen is torn
 * down.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The steps run one after another, so a lookup that fails stops the method, and fields later in
   * the order are left unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field and method that needed the view; the finder puts it in
    // the error it raises when the id is absent from source.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.rl_account_safe, "field 'mRlAccountSafe' and method 'onClick'");
    target.mRlAccountSafe = finder.castView(view, R.id.rl_account_safe, "field 'mRlAccountSafe'");
    // The debouncing wrapper from ButterKnife drops further clicks that arrive before the main
    // thread re-enables it, so a fast double tap on a row opens its target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notified, "field 'mRlNotified' and method 'onClick'");
    target.mRlNotified = finder.castView(view, R.id.rl_notified, "field 'mRlNotified'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_you_setting, "field 'mIvYouSetting'");
    target.mIvYouSetting = finder.castView(view, R.id.iv_you_setting, "field 'mIvYouSetting'");
    view = finder.findRequiredView(source, R.id.rl_clean, "field 'mRlClean' and method 'onClick'");
    target.mRlClean = finder.castView(view, R.id.rl_clean, "field 'mRlClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addvice, "field 'mRlAddvice' and method 'onClick'");
    target.mRlAddvice = finder.castView(view, R.id.rl_addvice, "field 'mRlAddvice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_you_about, "field 'mIvYouAbout'");
    target.mIvYouAbout = finder.castView(view, R.id.iv_you_about, "field 'mIvYouAbout'");
    view = finder.findRequiredView(source, R.id.rl_aboutus, "field 'mRlAboutus' and method 'onClick'");
    target.mRlAboutus = finder.castView(view, R.id.rl_aboutus, "field 'mRlAboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'mTvExit'");
    target.mTvExit = finder.castView(view, R.id.tv_exit, "field 'mTvExit'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mtv_cache'");
    target.mtv_cache = finder.castView(view, R.id.tv_cache, "field 'mtv_cache'");
    view = finder.findRequiredView(source, R.id.rl_exit, "field 'mRlExit' and method 'onClick'");
    target.mRlExit = finder.castView(view, R.id.rl_exit, "field 'mRlExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Unlike the other rows, the back icon calls the no-argument onClick(), which only
        // finishes the activity; the tapped view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
  }

  /**
   * Nulling every field here lets the activity drop its view references; after this call, any use
   * of these fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mRlAccountSafe = null;
    target.mRlNotified = null;
    target.mIvYouSetting = null;
    target.mRlClean = null;
    target.mRlAddvice = null;
    target.mIvYouAbout = null;
    target.mRlAboutus = null;
    target.mTvExit = null;
    target.mtv_cache = null;
    target.mRlExit = null;
    target.mIvBack = null;
    target.mTvVersion = null;
  }
}
