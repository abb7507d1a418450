/*
 * Binds the views of a WifiActivity layout to the activity's fields and connects its back icon.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. unbind then sets the same eight fields back to null. Each description string
 * names the field, so a failed lookup or cast can say which binding broke.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class WifiActivity$$ViewBinder<T extends WifiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_selected_wifi, "field 'mTvSelectedWifi'");
    target.mTvSelectedWifi = finder.castView(view, R.id.tv_selected_wifi, "field 'mTvSelectedWifi'");
    view = finder.findRequiredView(source, R.id.recy_wifi, "field 'mRecyWifi'");
    target.mRecyWifi = finder.castView(view, R.id.recy_wifi, "field 'mRecyWifi'");
    view = finder.findRequiredView(source, R.id.iv_wifi, "field 'mIvWifi'");
    target.mIvWifi = finder.castView(view, R.id.iv_wifi, "field 'mIvWifi'");
    view = finder.findRequiredView(source, R.id.tv_wifi_name, "field 'mTvWifiName'");
    target.mTvWifiName = finder.castView(view, R.id.tv_wifi_name, "field 'mTvWifiName'");
    // The back icon is bound to a field and to the activity's onClick, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The listener is set on the view that was looked up. ButterKnife's debouncing listener
    // ignores a second click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * WifiActivity.onDestroy calls ButterKnife.unbind, which reaches this method. After that the
   * activity holds none of these views, so any later use of the fields meets null.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mTvSelectedWifi = null;
    target.mRecyWifi = null;
    target.mIvWifi = null;
    target.mTvWifiName = null;
    target.mIvBack = null;
  }
}
