/*
 * Wires ApprovalActivity's view fields and click handling to its inflated layout. bind finds each
 * required view by id in source, casts it to the field's type and stores it on the target. Nine of
 * those views also get a click listener that forwards to target.onClick, which then switches on
 * the view id. unbind clears the same 21 fields so the activity keeps no view references after
 * teardown. The descriptive strings name the field and method, and they appear in the error raised
 * when a view is missing or has the wrong type.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * T is bounded by ApprovalActivity so its fields and onClick can be reached directly; for that
 * they must not be private.
 */
public class ApprovalActivity$$ViewBinder<T extends ApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener is set on the view fetched just before it.
    View view;
    // findRequiredView throws if the id is absent from the layout, so every id bound here must
    // exist in activity_approval or binding fails at once.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView casts to the field's declared type, here ImageView, and fails with the given
    // description if the view is of another type.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores further clicks until the first one's handling has been
    // released on the main thread, so a rapid double tap on back or a menu row starts only one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header and badge views from here to rl_apply are only stored, with no listener.
    view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_sq, "field 'mIvSq'");
    target.mIvSq = finder.castView(view, R.id.iv_sq, "field 'mIvSq'");
    view = (View) finder.findRequiredView(source, R.id.tv_myapply_approval, "field 'mTvMyapplyApproval'");
    target.mTvMyapplyApproval = finder.castView(view, R.id.tv_myapply_approval, "field 'mTvMyapplyApproval'");
    // Both a field and onClick bind to this id, so the lookup description names both.
    view = (View) finder.findRequiredView(source, R.id.rl_apply, "field 'mRlApply' and method 'onClick'");
    target.mRlApply = finder.castView(view, R.id.rl_apply, "field 'mRlApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_sp, "field 'mIvSp'");
    target.mIvSp = finder.castView(view, R.id.iv_sp, "field 'mIvSp'");
    // Badge text view whose text and visibility ApprovalActivity sets from the pending-approval
    // count.
    view = (View) finder.findRequiredView(source, R.id.tv_rednum_sp, "field 'mTvRednumSp'");
    target.mTvRednumSp = finder.castView(view, R.id.tv_rednum_sp, "field 'mTvRednumSp'");
    view = (View) finder.findRequiredView(source, R.id.tv_myapproval_approval, "field 'mTvMyapprovalApproval'");
    target.mTvMyapprovalApproval = finder.castView(view, R.id.tv_myapproval_approval, "field 'mTvMyapprovalApproval'");
    view = (View) finder.findRequiredView(source, R.id.rl_sp, "field 'mRlSp' and method 'onClick'");
    target.mRlSp = finder.castView(view, R.id.rl_sp, "field 'mRlSp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_cc, "field 'mIvCc'");
    target.mIvCc = finder.castView(view, R.id.iv_cc, "field 'mIvCc'");
    // Badge text view whose text and visibility ApprovalActivity sets from the copy count.
    view = (View) finder.findRequiredView(source, R.id.tv_rednum_cc, "field 'mTvRednumCc'");
    target.mTvRednumCc = finder.castView(view, R.id.tv_rednum_cc, "field 'mTvRednumCc'");
    view = (View) finder.findRequiredView(source, R.id.tv_chaosong_approval, "field 'mTvChaosongApproval'");
    target.mTvChaosongApproval = finder.castView(view, R.id.tv_chaosong_approval, "field 'mTvChaosongApproval'");
    view = (View) finder.findRequiredView(source, R.id.rl_copy, "field 'mRlCopy' and method 'onClick'");
    target.mRlCopy = finder.castView(view, R.id.rl_copy, "field 'mRlCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row and the four after it each forward to onClick, which opens the matching application
    // form screen.
    view = (View) finder.findRequiredView(source, R.id.ll_leave, "field 'mLlLeave' and method 'onClick'");
    target.mLlLeave = finder.castView(view, R.id.ll_leave, "field 'mLlLeave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_out, "field 'mLlOut' and method 'onClick'");
    target.mLlOut = finder.castView(view, R.id.ll_out, "field 'mLlOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_chuchai, "field 'mLlChuchai' and method 'onClick'");
    target.mLlChuchai = finder.castView(view, R.id.ll_chuchai, "field 'mLlChuchai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_jiaban, "field 'mLlJiaban' and method 'onClick'");
    target.mLlJiaban = finder.castView(view, R.id.ll_jiaban, "field 'mLlJiaban'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_yongyin, "field 'mLlYongyin' and method 'onClick'");
    target.mLlYongyin = finder.castView(view, R.id.ll_yongyin, "field 'mLlYongyin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all 21 fields back to null; the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mIvSq = null;
    target.mTvMyapplyApproval = null;
    target.mRlApply = null;
    target.mIvSp = null;
    target.mTvRednumSp = null;
    target.mTvMyapprovalApproval = null;
    target.mRlSp = null;
    target.mIvCc = null;
    target.mTvRednumCc = null;
    target.mTvChaosongApproval = null;
    target.mRlCopy = null;
    target.mLlLeave = null;
    target.mLlOut = null;
    target.mLlChuchai = null;
    target.mLlJiaban = null;
    target.mLlYongyin = null;
  }
}
