/*
 * Generated binder that finds four required views by id in the given source, casts each into the
 * matching field of the chat activity, and routes clicks on the back image to the activity's
 * onClick. unbind sets the same four fields to null so the activity stops holding the views.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class CustomChatActvity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.chat.CustomChatActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.send, "field 'sendMsg'");
    target.sendMsg = (Button) finder.castView(view, R.id.send, "field 'sendMsg'");
  }

  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.mTvHeadRight = null;
    target.sendMsg = null;
  }
}
