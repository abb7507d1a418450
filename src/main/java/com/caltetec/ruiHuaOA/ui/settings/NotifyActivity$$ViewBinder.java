/*
 * Connects the notification settings screen's layout views to the activity's fields by resource
 * id, and wires only the back arrow to a click handler. bind finds each required view in source,
 * casts it and stores it on target. unbind nulls the same eight fields. The check-change listeners
 * on the two checkboxes are set by the activity itself, not here.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class NotifyActivity$$ViewBinder<T extends NotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    // Only the field is bound here; NotifyActivity attaches this checkbox's listener in initData.
    view = finder.findRequiredView(source, R.id.check_notify, "field 'mCheckNotify'");
    target.mCheckNotify = finder.castView(view, R.id.check_notify, "field 'mCheckNotify'");
    // The two rows are bound as fields only and get no click handler.
    view = finder.findRequiredView(source, R.id.rl_new_notify, "field 'mRlNewNotify'");
    target.mRlNewNotify = finder.castView(view, R.id.rl_new_notify, "field 'mRlNewNotify'");
    view = finder.findRequiredView(source, R.id.check_notify_xiaban, "field 'mCheckNotifyXiaban'");
    target.mCheckNotifyXiaban = finder.castView(view, R.id.check_notify_xiaban, "field 'mCheckNotifyXiaban'");
    view = finder.findRequiredView(source, R.id.rl_no_notify, "field 'mRlNoNotify'");
    target.mRlNoNotify = finder.castView(view, R.id.rl_no_notify, "field 'mRlNoNotify'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // A debouncing listener drops taps that come too close together before calling the activity's
    // no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set.
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mCheckNotify = null;
    target.mRlNewNotify = null;
    target.mCheckNotifyXiaban = null;
    target.mRlNoNotify = null;
    target.mIvBack = null;
  }
}
