/*
 * Connects SingleInfoActivity's view fields to its layout and later removes those links. bind
 * looks up each view id in the source, requires the view to exist, casts it to the field's type
 * and stores it on the target. unbind sets the same 13 fields back to null, so any later access to
 * them finds null. The add-people row is the one view that also gets a click handler, which
 * forwards to the activity's onClick. The quoted descriptions serve only to name the field in the
 * error raised when a view is missing or of the wrong type.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class SingleInfoActivity$$ViewBinder<T extends SingleInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent from the source, so a
    // layout lacking any of these ids fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.ll_add_people, "field 'mLlAddPeople' and method 'onClick'");
    target.mLlAddPeople = finder.castView(view, R.id.ll_add_people, "field 'mLlAddPeople'");
    // A DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.check_top, "field 'mCheckTop'");
    target.mCheckTop = finder.castView(view, R.id.check_top, "field 'mCheckTop'");
    view = finder.findRequiredView(source, R.id.rl_new_top, "field 'mRlNewTop'");
    target.mRlNewTop = finder.castView(view, R.id.rl_new_top, "field 'mRlNewTop'");
    view = finder.findRequiredView(source, R.id.check_nomessage, "field 'mCheckNomessage'");
    target.mCheckNomessage = finder.castView(view, R.id.check_nomessage, "field 'mCheckNomessage'");
    view = finder.findRequiredView(source, R.id.rl_no_notify, "field 'mRlNoNotify'");
    target.mRlNoNotify = finder.castView(view, R.id.rl_no_notify, "field 'mRlNoNotify'");
  }

  /**
   * Only the fields are cleared; the click handler set in bind stays on the add-people view.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mIvIcon = null;
    target.mTvUserName = null;
    target.mIvAdd = null;
    target.mLlAddPeople = null;
    target.mCheckTop = null;
    target.mRlNewTop = null;
    target.mCheckNomessage = null;
    target.mRlNoNotify = null;
  }
}
