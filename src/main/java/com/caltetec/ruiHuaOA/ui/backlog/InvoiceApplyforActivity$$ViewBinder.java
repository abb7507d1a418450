/*
 * Connects an InvoiceApplyforActivity instance to its layout. bind looks up twenty-five views by
 * resource id in the given source, casts each one to the type of its field and stores it on the
 * target. It also routes the back button and both approval buttons to the target's onClick. unbind
 * clears the same twenty-five fields. bind must run before the activity touches any of those
 * fields, because until then they are null.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * T is bounded to the activity so the binder, which sits in the same package, can write the
 * activity's package-private fields directly without reflection.
 */
public class InvoiceApplyforActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.backlog.InvoiceApplyforActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. findRequiredView fails with its description text as soon as an id
   * is absent from source, so a layout missing any of these ids stops binding at that point and
   * every later field stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each setOnClickListener call depends on view still
    // holding the view found just above it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // castView converts the found view to the field's declared type, here TextView; a layout
    // element of an incompatible class fails at this step rather than later in the activity.
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The listener passes the clicked view to target.onClick, which picks its action by view id.
    // The debouncing base class drops rapid repeat clicks, so a double tap on back produces one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_project_number, "field 'tv_project_number'");
    target.tv_project_number = finder.castView(view, R.id.act_invoice_applyfor_project_number, "field 'tv_project_number'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_invoice_applyfor_number, "field 'tv_invoice_applyfor_number'");
    target.tv_invoice_applyfor_number = finder.castView(view, R.id.act_invoice_applyfor_invoice_applyfor_number, "field 'tv_invoice_applyfor_number'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.act_invoice_applyfor_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_contract_name, "field 'tv_contract_name'");
    target.tv_contract_name = finder.castView(view, R.id.act_invoice_applyfor_contract_name, "field 'tv_contract_name'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_main_client, "field 'tv_main_client'");
    target.tv_main_client = finder.castView(view, R.id.act_invoice_applyfor_main_client, "field 'tv_main_client'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.act_invoice_applyfor_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_creator, "field 'tv_creator'");
    target.tv_creator = finder.castView(view, R.id.act_invoice_applyfor_creator, "field 'tv_creator'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_creator_date, "field 'creator_date'");
    target.creator_date = finder.castView(view, R.id.act_invoice_applyfor_creator_date, "field 'creator_date'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.act_invoice_applyfor_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_invoice_type, "field 'tv_invoice_type'");
    target.tv_invoice_type = finder.castView(view, R.id.act_invoice_applyfor_invoice_type, "field 'tv_invoice_type'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_practical_company, "field 'tv_practical_company'");
    target.tv_practical_company = finder.castView(view, R.id.act_invoice_applyfor_practical_company, "field 'tv_practical_company'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_practical_taxid, "field 'tv_practical_taxid'");
    target.tv_practical_taxid = finder.castView(view, R.id.act_invoice_applyfor_practical_taxid, "field 'tv_practical_taxid'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.act_invoice_applyfor_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.act_invoice_applyfor_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.act_invoice_applyfor_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_bank_account, "field 'bank_account'");
    target.bank_account = finder.castView(view, R.id.act_invoice_applyfor_bank_account, "field 'bank_account'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.act_invoice_applyfor_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_kp_require, "field 'tv_kp_require'");
    target.tv_kp_require = finder.castView(view, R.id.act_invoice_applyfor_kp_require, "field 'tv_kp_require'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_drawer, "field 'tv_drawer'");
    target.tv_drawer = finder.castView(view, R.id.act_invoice_applyfor_drawer, "field 'tv_drawer'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_kp_date, "field 'tv_kp_date'");
    target.tv_kp_date = finder.castView(view, R.id.act_invoice_applyfor_kp_date, "field 'tv_kp_date'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_lp_date, "field 'lp_date'");
    target.lp_date = finder.castView(view, R.id.act_invoice_applyfor_lp_date, "field 'lp_date'");
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_invoice_applyfor_but_pass, "field 'but1'");
    // The pass button is wired the same way. onClick turns this id into an audit request with flag
    // yes, so debouncing keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_invoice_applyfor_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_invoice_applyfor_but_reject, "field 'but2'");
    // The reject button is wired likewise. onClick maps this id to an audit request with flag no.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twenty-five fields that bind assigned, in the same order, so the target
   * stops referencing the views once it is torn down.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_project_number = null;
    target.tv_invoice_applyfor_number = null;
    target.tv_project_name = null;
    target.tv_contract_name = null;
    target.tv_main_client = null;
    target.tv_bumen = null;
    target.tv_creator = null;
    target.creator_date = null;
    target.tv_company = null;
    target.tv_invoice_type = null;
    target.tv_practical_company = null;
    target.tv_practical_taxid = null;
    target.tv_address = null;
    target.tv_tel = null;
    target.tv_bank_name = null;
    target.bank_account = null;
    target.tv_sum = null;
    target.tv_kp_require = null;
    target.tv_drawer = null;
    target.tv_kp_date = null;
    target.lp_date = null;
    target.but1 = null;
    target.but2 = null;
  }
}
