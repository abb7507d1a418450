/*
 * Connects the feedback layout to an AdviceActivity: bind looks up six views by id and stores each
 * in its field, and unbind clears them. The submit button and the back arrow both get a debouncing
 * listener that passes the tapped view to the activity's onClick(View), which picks the action
 * from the view's id. A fast second tap on submit is dropped until the first tap has been handled.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class AdviceActivity$$ViewBinder<T extends AdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.et_advice, "field 'mEtAdvice'");
    // The view is cast to ContainsEmojiEditText, so the layout must declare that class or a
    // subclass for et_advice, or the cast fails.
    target.mEtAdvice = finder.castView(view, R.id.et_advice, "field 'mEtAdvice'");
    view = finder.findRequiredView(source, R.id.btn_submit_advice, "field 'mBtnSubmitAdvice' and method 'onClick'");
    target.mBtnSubmitAdvice = finder.castView(view, R.id.btn_submit_advice, "field 'mBtnSubmitAdvice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mEtAdvice = null;
    target.mBtnSubmitAdvice = null;
    target.mIvBack = null;
  }
}
