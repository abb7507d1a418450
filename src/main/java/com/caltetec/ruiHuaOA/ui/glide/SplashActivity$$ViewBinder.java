/*
 * Binds SplashActivity's guide banner and enter button to the views with those ids in the source,
 * and routes the button's clicks to onClick with the clicked view. Both views must be present in
 * the layout. unbind nulls the fields but leaves the listener on the button.
 */
package com.caltetec.ruiHuaOA.ui.glide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'bannerGuideContent'");
    target.bannerGuideContent = finder.castView(view, R.id.banner_guide_content, "field 'bannerGuideContent'");
    view = finder.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter' and method 'onClick'");
    target.btnGuideEnter = finder.castView(view, R.id.btn_guide_enter, "field 'btnGuideEnter'");
    // The debouncing listener ignores rapid repeat taps, so LoginActivity is not started twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view, which onClick checks by id.
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.bannerGuideContent = null;
    target.btnGuideEnter = null;
  }
}
