/*
 * Connects RefuseActivity's header views, reason field, recipient grid and confirm button to their
 * ids in the layout, and routes clicks on the back icon and the confirm button to the activity's
 * onClick. Each lookup uses findRequiredView, which fails with the quoted field description when
 * the id is missing, then casts the view to the field's type; unbind nulls all eight fields.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class RefuseActivity$$ViewBinder<T extends RefuseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.et_reson, "field 'mEtReson'");
    target.mEtReson = (ContainsEmojiEditText) finder.castView(view, R.id.et_reson, "field 'mEtReson'");
    view = finder.findRequiredView(source, R.id.recy_cc, "field 'mRecyCc'");
    target.mRecyCc = (RecyclerView) finder.castView(view, R.id.recy_cc, "field 'mRecyCc'");
    // The confirm button gets the same debounced routing, so a double tap cannot set the result
    // and finish twice.
    view = finder.findRequiredView(source, R.id.btn_queding, "field 'mBtnQueding' and method 'onClick'");
    target.mBtnQueding = (Button) finder.castView(view, R.id.btn_queding, "field 'mBtnQueding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views once the activity is destroyed.
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mEtReson = null;
    target.mRecyCc = null;
    target.mBtnQueding = null;
  }
}
