/*
 * Connects the income settlement screen's layout views to the activity's fields and sends their
 * clicks to its onClick method. bind looks up ten views by id through the finder, casts each to
 * its field's type and stores it on the target. The back arrow and the two action buttons also get
 * listeners that forward to target.onClick, which tells them apart by view id. unbind clears the
 * same ten fields.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class IncomeSettlementActivity$$ViewBinder<T extends IncomeSettlementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; the quoted text names the field in the error raised when the id is
    // not found under source.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_income_settlement_settlement_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.act_income_settlement_settlement_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.act_income_settlement_odd, "field 'tv_odd'");
    target.tv_odd = finder.castView(view, R.id.act_income_settlement_odd, "field 'tv_odd'");
    view = finder.findRequiredView(source, R.id.act_income_settlement_settlement_person, "field 'tv_person'");
    target.tv_person = finder.castView(view, R.id.act_income_settlement_settlement_person, "field 'tv_person'");
    view = finder.findRequiredView(source, R.id.act_income_settlement_settlement_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.act_income_settlement_settlement_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.act_income_settlement_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.act_income_settlement_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.act_income_settlement_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.act_income_settlement_sum, "field 'tv_sum'");
    // The pass and reject buttons forward to the same onClick as the back arrow, which picks the
    // action from the view id.
    view = finder.findRequiredView(source, R.id.act_income_settlement_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_income_settlement_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_income_settlement_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_income_settlement_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the listeners set in bind stay attached to the
    // views.
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_bumen = null;
    target.tv_odd = null;
    target.tv_person = null;
    target.tv_date = null;
    target.tv_remark = null;
    target.tv_sum = null;
    target.but1 = null;
    target.but2 = null;
  }
}
