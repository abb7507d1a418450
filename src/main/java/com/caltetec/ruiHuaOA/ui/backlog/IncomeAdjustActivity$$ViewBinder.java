/*
 * Binds the income adjustment screen's views to fields on the activity and routes three of them to
 * its click handler. bind looks up each view by id in the given source, casts it to the field's
 * type and stores it on the target. The back icon and the pass and reject buttons also get a
 * listener that forwards taps to target.onClick. unbind later clears every field that bind
 * assigned.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * Typed on T extends IncomeAdjustActivity, so the same binder also serves subclasses of the
 * activity.
 */
public class IncomeAdjustActivity$$ViewBinder<T extends IncomeAdjustActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from source makes binding fail instead of
   * leaving a field null; the quoted text names the field, and the method where one is wired, in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The local view is reused for each lookup, so each listener must be attached before view is
    // reassigned to the next id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // ButterKnife's DebouncingOnClickListener ignores further taps until the current one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so that onClick can tell its three sources apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_income_adjust_adjust_bumen, "field 'tv_adjust_bumen'");
    target.tv_adjust_bumen = finder.castView(view, R.id.act_income_adjust_adjust_bumen, "field 'tv_adjust_bumen'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_adjust_number, "field 'tv_adjust_number'");
    target.tv_adjust_number = finder.castView(view, R.id.act_income_adjust_adjust_number, "field 'tv_adjust_number'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_adjust_date, "field 'tv_adjust_date'");
    target.tv_adjust_date = finder.castView(view, R.id.act_income_adjust_adjust_date, "field 'tv_adjust_date'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_adjust_person, "field 'tv_adjust_person'");
    target.tv_adjust_person = finder.castView(view, R.id.act_income_adjust_adjust_person, "field 'tv_adjust_person'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.act_income_adjust_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_adjust_contract, "field 'tv_adjust_contract'");
    target.tv_adjust_contract = finder.castView(view, R.id.act_income_adjust_adjust_contract, "field 'tv_adjust_contract'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_fold_bumn, "field 'tv_fold_bumn'");
    target.tv_fold_bumn = finder.castView(view, R.id.act_income_adjust_fold_bumn, "field 'tv_fold_bumn'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.act_income_adjust_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.act_income_adjust_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.act_income_adjust_remark, "field 'tv_remark'");
    // The pass and reject buttons get the same forwarding listener as the back icon; only the view
    // id tells them apart downstream.
    view = finder.findRequiredView(source, R.id.act_income_adjust_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_income_adjust_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_income_adjust_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_income_adjust_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Resets to null all thirteen fields that bind filled; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_adjust_bumen = null;
    target.tv_adjust_number = null;
    target.tv_adjust_date = null;
    target.tv_adjust_person = null;
    target.tv_type = null;
    target.tv_adjust_contract = null;
    target.tv_fold_bumn = null;
    target.tv_money = null;
    target.tv_remark = null;
    target.but1 = null;
    target.but2 = null;
  }
}
