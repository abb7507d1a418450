/*
 * Binds the frame layout that hosts the chat fragment to mFlChart and clears that field in unbind;
 * no click listeners are set.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_chart, "field 'mFlChart'");
    target.mFlChart = finder.castView(view, R.id.fl_chart, "field 'mFlChart'");
  }

  @Override public void unbind(T target) {
    target.mFlChart = null;
  }
}
