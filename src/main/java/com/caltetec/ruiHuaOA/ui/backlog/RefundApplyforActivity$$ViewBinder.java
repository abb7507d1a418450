/*
 * Connects RefundApplyforActivity's views to its fields and its onClick method. bind resolves each
 * view id through the Finder against the given source, casts the view to the field's type and
 * stores it on the target. It then attaches debounced click listeners to the back icon and to the
 * approve and reject buttons, and all three call the same onClick. unbind clears the same fields
 * so the target no longer holds the views. bind needs the layout already inflated in the source,
 * because every lookup here is required and a missing id stops binding with an exception.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * The type parameter is T extends RefundApplyforActivity, so the field assignments and onClick
 * calls compile against the activity's package-visible members, and a subclass of the activity can
 * use this binder too.
 */
public class RefundApplyforActivity$$ViewBinder<T extends RefundApplyforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup, so each setOnClickListener must come right after
    // the lookup of its own id and before view is reassigned. If a listener were moved below the
    // next findRequiredView, it would attach to the wrong view.
    View view;
    // findRequiredView throws if the id is not found in the source, and the quoted description
    // names the field in that error. Binding stops at the first missing view, and the fields after
    // it stay unset.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // castView casts the found view to the field's declared type, here TextView, and throws with
    // the same description if the layout uses an incompatible widget.
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The description names both the field and the onClick method because this view also gets a
    // click listener below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables after the previous
    // one, so a quick double tap reaches onClick once. doClick passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick chooses its action from p0.getId(), so this one call serves back, approve and
        // reject. For this view it finishes the activity.
        target.onClick(p0);
      }
    });
    // The remaining pairs repeat the same find-then-cast pattern without listeners. If any of
    // these act_refund_applyfor_ ids is missing from the layout, bind throws.
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_refund_number, "field 'tv_refund_number'");
    target.tv_refund_number = finder.castView(view, R.id.act_refund_applyfor_refund_number, "field 'tv_refund_number'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_refund_applyfor_number, "field 'tv_applyfor_number'");
    target.tv_applyfor_number = finder.castView(view, R.id.act_refund_applyfor_refund_applyfor_number, "field 'tv_applyfor_number'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.act_refund_applyfor_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_project_number, "field 'tv_project_number'");
    target.tv_project_number = finder.castView(view, R.id.act_refund_applyfor_project_number, "field 'tv_project_number'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_contract_name, "field 'tv_contract_name'");
    target.tv_contract_name = finder.castView(view, R.id.act_refund_applyfor_contract_name, "field 'tv_contract_name'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.act_refund_applyfor_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_main_client, "field 'tv_main_client'");
    target.tv_main_client = finder.castView(view, R.id.act_refund_applyfor_main_client, "field 'tv_main_client'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_project_principal, "field 'tv_project_principal'");
    target.tv_project_principal = finder.castView(view, R.id.act_refund_applyfor_project_principal, "field 'tv_project_principal'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_invoice_type, "field 'tv_invoice_type'");
    target.tv_invoice_type = finder.castView(view, R.id.act_refund_applyfor_invoice_type, "field 'tv_invoice_type'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_practical_company, "field 'tv_practical_company'");
    target.tv_practical_company = finder.castView(view, R.id.act_refund_applyfor_practical_company, "field 'tv_practical_company'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_practical_taxid, "field 'tv_practical_taxid'");
    target.tv_practical_taxid = finder.castView(view, R.id.act_refund_applyfor_practical_taxid, "field 'tv_practical_taxid'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.act_refund_applyfor_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.act_refund_applyfor_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.act_refund_applyfor_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_bank_account, "field 'tv_bank_account'");
    target.tv_bank_account = finder.castView(view, R.id.act_refund_applyfor_bank_account, "field 'tv_bank_account'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_kp_date, "field 'tv_kp_date'");
    target.tv_kp_date = finder.castView(view, R.id.act_refund_applyfor_kp_date, "field 'tv_kp_date'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.act_refund_applyfor_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_taxrate, "field 'tv_taxrate'");
    target.tv_taxrate = finder.castView(view, R.id.act_refund_applyfor_taxrate, "field 'tv_taxrate'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.act_refund_applyfor_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_tax, "field 'tv_tax'");
    target.tv_tax = finder.castView(view, R.id.act_refund_applyfor_tax, "field 'tv_tax'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_creator, "field 'tv_creator'");
    target.tv_creator = finder.castView(view, R.id.act_refund_applyfor_creator, "field 'tv_creator'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_establish_date, "field 'tv_establish_date'");
    target.tv_establish_date = finder.castView(view, R.id.act_refund_applyfor_establish_date, "field 'tv_establish_date'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_refund_cause, "field 'tv_refund_cause'");
    target.tv_refund_cause = finder.castView(view, R.id.act_refund_applyfor_refund_cause, "field 'tv_refund_cause'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_cancellation, "field 'tv_cancellation'");
    target.tv_cancellation = finder.castView(view, R.id.act_refund_applyfor_cancellation, "field 'tv_cancellation'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_original_whether_refund, "field 'tv_whether_refund'");
    target.tv_whether_refund = finder.castView(view, R.id.act_refund_applyfor_original_whether_refund, "field 'tv_whether_refund'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_invoice_code, "field 'tv_invoice_code'");
    target.tv_invoice_code = finder.castView(view, R.id.act_refund_applyfor_invoice_code, "field 'tv_invoice_code'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_invoice_number, "field 'tv_invoice_number'");
    target.tv_invoice_number = finder.castView(view, R.id.act_refund_applyfor_invoice_number, "field 'tv_invoice_number'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_refund_person, "field 'tv_refund_person'");
    target.tv_refund_person = finder.castView(view, R.id.act_refund_applyfor_refund_person, "field 'tv_refund_person'");
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_refund_date, "field 'tv_refund_date'");
    target.tv_refund_date = finder.castView(view, R.id.act_refund_applyfor_refund_date, "field 'tv_refund_date'");
    // This is the approve button. Its description again covers both field and method because it
    // also forwards to onClick, where its id selects check(YES).
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_refund_applyfor_but_pass, "field 'but1'");
    // Each view gets its own listener instance, and each passes the view itself so onClick can
    // tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reject button is stored in a field declared as TextView, so castView returns it with
    // that type. A tap goes through onClick to check(NO).
    view = finder.findRequiredView(source, R.id.act_refund_applyfor_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_refund_applyfor_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned, so the target stops referencing the views. The listeners
   * set in bind stay attached to the views themselves, because nothing here removes them.
   */
  @Override
  public void unbind(T target) {
    // A field added to bind must also be nulled here, or the target keeps that view after
    // unbinding.
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_refund_number = null;
    target.tv_applyfor_number = null;
    target.tv_project_name = null;
    target.tv_project_number = null;
    target.tv_contract_name = null;
    target.tv_bumen = null;
    target.tv_main_client = null;
    target.tv_project_principal = null;
    target.tv_invoice_type = null;
    target.tv_practical_company = null;
    target.tv_practical_taxid = null;
    target.tv_address = null;
    target.tv_tel = null;
    target.tv_bank_name = null;
    target.tv_bank_account = null;
    target.tv_kp_date = null;
    target.tv_sum = null;
    target.tv_taxrate = null;
    target.tv_money = null;
    target.tv_tax = null;
    target.tv_creator = null;
    target.tv_establish_date = null;
    target.tv_refund_cause = null;
    target.tv_cancellation = null;
    target.tv_whether_refund = null;
    target.tv_invoice_code = null;
    target.tv_invoice_number = null;
    target.tv_refund_person = null;
    target.tv_refund_date = null;
    target.but1 = null;
    target.but2 = null;
  }
}
