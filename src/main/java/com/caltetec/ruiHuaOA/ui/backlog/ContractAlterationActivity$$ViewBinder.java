/*
 * Binds the contract-alteration screen's views to the activity's fields, and sends clicks on three
 * of them (back, pass, reject) to the activity's single onClick method. bind looks up each id in
 * the source through the ButterKnife Finder, casts the view to the field's type and stores it.
 * unbind later sets each of those fields back to null. The click listeners stay on the views,
 * because unbind only clears the activity's fields.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * T is bounded by the activity type, so this binder also serves subclasses. It writes the
 * activity's fields directly, so those fields must not be private and the class must stay in the
 * same package.
 */
public class ContractAlterationActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.backlog.ContractAlterationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The description mentions both the field and onClick because this view also gets a listener.
    // The listener is attached to the view just found, after its cast into mIvBack.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // finished dispatching, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward the clicked view itself, which lets the activity tell back,
        // pass and reject apart by view id.
        target.onClick(p0);
      }
    });
    // From here to the list views, each binding is a plain text field with no listener. The fields
    // are filled later from the loaded record.
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_contract_source, "field 'tv_contract_source'");
    target.tv_contract_source = finder.castView(view, R.id.act_contract_alteration_tv_contract_source, "field 'tv_contract_source'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_alteration_number, "field 'tv_alteration_number'");
    target.tv_alteration_number = finder.castView(view, R.id.act_contract_alteration_alteration_number, "field 'tv_alteration_number'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_bid_name, "field 'tv_bid_name'");
    target.tv_bid_name = finder.castView(view, R.id.act_contract_alteration_tv_bid_name, "field 'tv_bid_name'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_bid_number, "field 'tv_bid_number'");
    target.tv_bid_number = finder.castView(view, R.id.act_contract_alteration_tv_bid_number, "field 'tv_bid_number'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_contract_name, "field 'tv_contract_name'");
    target.tv_contract_name = finder.castView(view, R.id.act_contract_alteration_tv_contract_name, "field 'tv_contract_name'");
    // This id has a double underscore after the prefix. It must match the layout id exactly, or
    // findRequiredView fails when the screen is bound.
    view = finder.findRequiredView(source, R.id.act_contract_alteration__tv_totality_contract_name, "field 'tv_totality_contract_name'");
    target.tv_totality_contract_name = finder.castView(view, R.id.act_contract_alteration__tv_totality_contract_name, "field 'tv_totality_contract_name'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_department, "field 'tv_department'");
    target.tv_department = finder.castView(view, R.id.act_contract_alteration_tv_department, "field 'tv_department'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_contract_sum, "field 'tv_contract_sum'");
    target.tv_contract_sum = finder.castView(view, R.id.act_contract_alteration_tv_contract_sum, "field 'tv_contract_sum'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_signed_data, "field 'tv_signed_data'");
    target.tv_signed_data = finder.castView(view, R.id.act_contract_alteration_tv_signed_data, "field 'tv_signed_data'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_main_client, "field 'tv_main_client'");
    target.tv_main_client = finder.castView(view, R.id.act_contract_alteration_tv_main_client, "field 'tv_main_client'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_contract_take_effect_data, "field 'tv_contract_take_effect_data'");
    target.tv_contract_take_effect_data = finder.castView(view, R.id.act_contract_alteration_tv_contract_take_effect_data, "field 'tv_contract_take_effect_data'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_contract_termination_data, "field 'tv_contract_termination_data'");
    target.tv_contract_termination_data = finder.castView(view, R.id.act_contract_alteration_tv_contract_termination_data, "field 'tv_contract_termination_data'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_investment_volume, "field 'tv_investment_volume'");
    target.tv_investment_volume = finder.castView(view, R.id.act_contract_alteration_tv_investment_volume, "field 'tv_investment_volume'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_opposite_contract_number, "field 'tv_opposite_contract_number'");
    target.tv_opposite_contract_number = finder.castView(view, R.id.act_contract_alteration_tv_opposite_contract_number, "field 'tv_opposite_contract_number'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_engineering_classification, "field 'tv_engineering_classification'");
    target.tv_engineering_classification = finder.castView(view, R.id.act_contract_alteration_tv_engineering_classification, "field 'tv_engineering_classification'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_pigeonhole_type, "field 'tv_pigeonhole_type'");
    target.tv_pigeonhole_type = finder.castView(view, R.id.act_contract_alteration_tv_pigeonhole_type, "field 'tv_pigeonhole_type'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_contractspecial_terms, "field 'tv_contractspecial_terms'");
    target.tv_contractspecial_terms = finder.castView(view, R.id.act_contract_alteration_tv_contractspecial_terms, "field 'tv_contractspecial_terms'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_payment_abstract, "field 'tv_payment_abstract'");
    target.tv_payment_abstract = finder.castView(view, R.id.act_contract_alteration_tv_payment_abstract, "field 'tv_payment_abstract'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_contract_type_declaration, "field 'tv_contract_type_declaration'");
    target.tv_contract_type_declaration = finder.castView(view, R.id.act_contract_alteration_tv_contract_type_declaration, "field 'tv_contract_type_declaration'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.act_contract_alteration_tv_remarks, "field 'tv_remarks'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_alteration_cause, "field 'tv_alteration_cause'");
    target.tv_alteration_cause = finder.castView(view, R.id.act_contract_alteration_alteration_cause, "field 'tv_alteration_cause'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_alteration_person, "field 'tv_alteration_person'");
    target.tv_alteration_person = finder.castView(view, R.id.act_contract_alteration_alteration_person, "field 'tv_alteration_person'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_alteration_data, "field 'tv_alteration_data'");
    target.tv_alteration_data = finder.castView(view, R.id.act_contract_alteration_alteration_data, "field 'tv_alteration_data'");
    // Both list views are bound here empty. The activity gives them adapters only after its data
    // request succeeds.
    view = finder.findRequiredView(source, R.id.act_contract_alteration_lv_client_list, "field 'lv_client_list'");
    target.lv_client_list = finder.castView(view, R.id.act_contract_alteration_lv_client_list, "field 'lv_client_list'");
    view = finder.findRequiredView(source, R.id.act_contract_alteration_lv_accessory_list, "field 'lv_accessory_list'");
    target.lv_accessory_list = finder.castView(view, R.id.act_contract_alteration_lv_accessory_list, "field 'lv_accessory_list'");
    // The pass button also uses a double-underscore id. It is stored as but1 and shares the
    // onClick handler with back and reject.
    view = finder.findRequiredView(source, R.id.act_contract_alteration__but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_contract_alteration__but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reject button is stored as but2. The activity hides it for some audit modes, but it is
    // always bound and always gets a listener here.
    view = finder.findRequiredView(source, R.id.act_contract_alteration_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_contract_alteration_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds view references after
   * unbinding. Code that touches these fields after unbind, such as a late network callback, sees
   * null.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_contract_source = null;
    target.tv_alteration_number = null;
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
    target.tv_alteration_cause = null;
    target.tv_alteration_person = null;
    target.tv_alteration_data = null;
    target.lv_client_list = null;
    target.lv_accessory_list = null;
    target.but1 = null;
    target.but2 = null;
  }
}
