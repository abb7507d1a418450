/*
 * Looks up seven views of ChangeGroupNameActivity by id and stores each in its matching field.
 * Both the back icon and the right-hand header text get click listeners that pass the tapped view
 * to onClick(View). The activity tells the two buttons apart by their ids. unbind sets all seven
 * fields back to null.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class ChangeGroupNameActivity$$ViewBinder<T extends ChangeGroupNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes the tapped view, whose id onClick switches on, so this tap finishes the screen.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Same handler as the back icon; the tv_head_right id selects the save branch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.toobar, "field 'mToobar'");
    target.mToobar = finder.castView(view, R.id.toobar, "field 'mToobar'");
    view = finder.findRequiredView(source, R.id.et_groupname, "field 'mEtGroupname'");
    target.mEtGroupname = finder.castView(view, R.id.et_groupname, "field 'mEtGroupname'");
  }

  /**
   * After this call all seven fields are null, so no click or callback may touch them.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mToobar = null;
    target.mEtGroupname = null;
  }
}
