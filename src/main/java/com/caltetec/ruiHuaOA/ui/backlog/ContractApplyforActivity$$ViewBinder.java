/*
 * Connects ContractApplyforActivity to its layout: bind looks up each required view in source by
 * its resource id, casts it to the field's declared type and stores it on the target. It also
 * attaches click handlers to the back icon and to both approval buttons, and all three forward to
 * target.onClick. unbind sets the same 26 fields back to null. The text passed with every lookup
 * names the field, and the method where one is wired, so a failed binding can report which one
 * broke.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * T is bounded by ContractApplyforActivity so that both methods can write that class's
 * package-visible view fields directly, which means those fields cannot be private.
 */
public class ContractApplyforActivity$$ViewBinder<T extends ContractApplyforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener below acts on whichever
    // view was found just before it, so a listener must stay directly after its own lookup and
    // cast.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // every field is non-null once bind returns; castView likewise throws if the view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores further clicks on any view using it until the main thread
    // has handled the step it posts after a click, so a quick double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can tell the three sources apart by their
        // ids.
        target.onClick(p0);
      }
    });
    // From here the TextViews are bound with no listener; only the field on the target is filled.
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contract_source, "field 'tv_contract_source'");
    target.tv_contract_source = finder.castView(view, R.id.act_contract_applyfor_tv_contract_source, "field 'tv_contract_source'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contract_number, "field 'tv_contract_number'");
    target.tv_contract_number = finder.castView(view, R.id.act_contract_applyfor_tv_contract_number, "field 'tv_contract_number'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_bid_name, "field 'tv_bid_name'");
    target.tv_bid_name = finder.castView(view, R.id.act_contract_applyfor_tv_bid_name, "field 'tv_bid_name'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_bid_number, "field 'tv_bid_number'");
    target.tv_bid_number = finder.castView(view, R.id.act_contract_applyfor_tv_bid_number, "field 'tv_bid_number'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contract_name, "field 'tv_contract_name'");
    target.tv_contract_name = finder.castView(view, R.id.act_contract_applyfor_tv_contract_name, "field 'tv_contract_name'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_totality_contract_name, "field 'tv_totality_contract_name'");
    target.tv_totality_contract_name = finder.castView(view, R.id.act_contract_applyfor_tv_totality_contract_name, "field 'tv_totality_contract_name'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_department, "field 'tv_department'");
    target.tv_department = finder.castView(view, R.id.act_contract_applyfor_tv_department, "field 'tv_department'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contract_sum, "field 'tv_contract_sum'");
    target.tv_contract_sum = finder.castView(view, R.id.act_contract_applyfor_tv_contract_sum, "field 'tv_contract_sum'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_signed_data, "field 'tv_signed_data'");
    target.tv_signed_data = finder.castView(view, R.id.act_contract_applyfor_tv_signed_data, "field 'tv_signed_data'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_main_client, "field 'tv_main_client'");
    target.tv_main_client = finder.castView(view, R.id.act_contract_applyfor_tv_main_client, "field 'tv_main_client'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contract_take_effect_data, "field 'tv_contract_take_effect_data'");
    target.tv_contract_take_effect_data = finder.castView(view, R.id.act_contract_applyfor_tv_contract_take_effect_data, "field 'tv_contract_take_effect_data'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contract_termination_data, "field 'tv_contract_termination_data'");
    target.tv_contract_termination_data = finder.castView(view, R.id.act_contract_applyfor_tv_contract_termination_data, "field 'tv_contract_termination_data'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_investment_volume, "field 'tv_investment_volume'");
    target.tv_investment_volume = finder.castView(view, R.id.act_contract_applyfor_tv_investment_volume, "field 'tv_investment_volume'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_opposite_contract_number, "field 'tv_opposite_contract_number'");
    target.tv_opposite_contract_number = finder.castView(view, R.id.act_contract_applyfor_tv_opposite_contract_number, "field 'tv_opposite_contract_number'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_engineering_classification, "field 'tv_engineering_classification'");
    target.tv_engineering_classification = finder.castView(view, R.id.act_contract_applyfor_tv_engineering_classification, "field 'tv_engineering_classification'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_pigeonhole_type, "field 'tv_pigeonhole_type'");
    target.tv_pigeonhole_type = finder.castView(view, R.id.act_contract_applyfor_tv_pigeonhole_type, "field 'tv_pigeonhole_type'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contractspecial_terms, "field 'tv_contractspecial_terms'");
    target.tv_contractspecial_terms = finder.castView(view, R.id.act_contract_applyfor_tv_contractspecial_terms, "field 'tv_contractspecial_terms'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_payment_abstract, "field 'tv_payment_abstract'");
    target.tv_payment_abstract = finder.castView(view, R.id.act_contract_applyfor_tv_payment_abstract, "field 'tv_payment_abstract'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_contract_type_declaration, "field 'tv_contract_type_declaration'");
    target.tv_contract_type_declaration = finder.castView(view, R.id.act_contract_applyfor_tv_contract_type_declaration, "field 'tv_contract_type_declaration'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.act_contract_applyfor_tv_remarks, "field 'tv_remarks'");
    // The two ListViews are bound the same way; the activity supplies their adapters and rows
    // later, in setData.
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_lv_client_list, "field 'lv_client_list'");
    target.lv_client_list = finder.castView(view, R.id.act_contract_applyfor_lv_client_list, "field 'lv_client_list'");
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_lv_accessory_list, "field 'lv_accessory_list'");
    target.lv_accessory_list = finder.castView(view, R.id.act_contract_applyfor_lv_accessory_list, "field 'lv_accessory_list'");
    // but1 is the view with the pass id and but2 the view with the reject id; the field names give
    // no hint of this, only the ids do.
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_contract_applyfor_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_contract_applyfor_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_contract_applyfor_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind set, in the same order, so that the activity stops holding
    // the views; any field added to bind needs a matching line here.
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_contract_source = null;
    target.tv_contract_number = null;
    target.tv_bid_name = null;
    target.tv_bid_number = null;
    target.tv_contract_name = null;
    target.tv_totality_contract_name = null;
    target.tv_department = null;
    target.tv_contract_sum = null;
    target.tv_signed_data = null;
    target.tv_main_client = null;
    target.tv_contract_take_effect_data = null;
    target.tv_contract_termination_data = null;
    target.tv_investment_volume = null;
    target.tv_opposite_contract_number = null;
    target.tv_engineering_classification = null;
    target.tv_pigeonhole_type = null;
    target.tv_contractspecial_terms = null;
    target.tv_payment_abstract = null;
    target.tv_contract_type_declaration = null;
    target.tv_remarks = null;
    target.lv_client_list = null;
    target.lv_accessory_list = null;
    target.but1 = null;
    target.but2 = null;
  }
}
