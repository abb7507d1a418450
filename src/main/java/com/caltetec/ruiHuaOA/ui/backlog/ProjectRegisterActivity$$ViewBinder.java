/*
 * Binds ProjectRegisterActivity's views for ButterKnife. bind looks up each required view by id in
 * source through the Finder, casts it to its field's type and stores it on the target. The back
 * arrow, the leader-change icon and the pass and reject buttons also get a debouncing click
 * listener. Each listener forwards to the target's single onClick, which tells the views apart by
 * id. unbind nulls every field that bind set, but leaves the listeners on the views.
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
 * T is bounded by ProjectRegisterActivity, so the binder can write the activity's package-private
 * fields and call onClick directly. That access works only because this class sits in the same
 * package.
 */
public class ProjectRegisterActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.backlog.ProjectRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast uses the view found just above it, so
    // reordering the pairs would give a field the wrong view.
    View view;
    // findRequiredView stops binding with an error when the id is absent from the layout. The
    // quoted description is what that error names, so it should match the field being filled.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The description also names onClick because this view gets a listener below as well as a
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; the activity's onClick switches on its id to
        // pick the action.
        target.onClick(p0);
      }
    });
    // The text fields below follow the same find-then-cast pattern with no listener. Only views
    // whose description mentions onClick get one.
    view = finder.findRequiredView(source, R.id.act_project_register_tv_contract_number, "field 'tv_contract_number'");
    target.tv_contract_number = (TextView) finder.castView(view, R.id.act_project_register_tv_contract_number, "field 'tv_contract_number'");
    view = finder.findRequiredView(source, R.id.act_project_register_project_number, "field 'tv_project_number'");
    target.tv_project_number = (TextView) finder.castView(view, R.id.act_project_register_project_number, "field 'tv_project_number'");
    view = finder.findRequiredView(source, R.id.act_project_register_tv_contract_name, "field 'tv_contract_name'");
    target.tv_contract_name = (TextView) finder.castView(view, R.id.act_project_register_tv_contract_name, "field 'tv_contract_name'");
    view = finder.findRequiredView(source, R.id.act_project_register_tv_contract_sum, "field 'tv_contract_sum'");
    target.tv_contract_sum = (TextView) finder.castView(view, R.id.act_project_register_tv_contract_sum, "field 'tv_contract_sum'");
    view = finder.findRequiredView(source, R.id.act_project_register_tv_main_client, "field 'tv_main_client'");
    target.tv_main_client = (TextView) finder.castView(view, R.id.act_project_register_tv_main_client, "field 'tv_main_client'");
    view = finder.findRequiredView(source, R.id.act_project_register_project_classify, "field 'tv_project_classify'");
    target.tv_project_classify = (TextView) finder.castView(view, R.id.act_project_register_project_classify, "field 'tv_project_classify'");
    view = finder.findRequiredView(source, R.id.act_project_register_project_name, "field 'tv_project_name'");
    target.tv_project_name = (TextView) finder.castView(view, R.id.act_project_register_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.act_project_register_scale_form, "field 'tv_scale_form'");
    target.tv_scale_form = (TextView) finder.castView(view, R.id.act_project_register_scale_form, "field 'tv_scale_form'");
    view = finder.findRequiredView(source, R.id.act_project_register_scale_unit, "field 'tv_scale_unit'");
    target.tv_scale_unit = (TextView) finder.castView(view, R.id.act_project_register_scale_unit, "field 'tv_scale_unit'");
    view = finder.findRequiredView(source, R.id.act_project_register_scale_quantity, "field 'tv_scale_quantity'");
    target.tv_scale_quantity = (TextView) finder.castView(view, R.id.act_project_register_scale_quantity, "field 'tv_scale_quantity'");
    view = finder.findRequiredView(source, R.id.act_project_register_project_location, "field 'tv_project_location'");
    target.tv_project_location = (TextView) finder.castView(view, R.id.act_project_register_project_location, "field 'tv_project_location'");
    view = finder.findRequiredView(source, R.id.act_project_register_construction_site, "field 'tv_construction_site'");
    target.tv_construction_site = (TextView) finder.castView(view, R.id.act_project_register_construction_site, "field 'tv_construction_site'");
    view = finder.findRequiredView(source, R.id.act_project_register_establish_person, "field 'tv_establish_person'");
    target.tv_establish_person = (TextView) finder.castView(view, R.id.act_project_register_establish_person, "field 'tv_establish_person'");
    view = finder.findRequiredView(source, R.id.act_project_register_establish_date, "field 'tv_establish_date'");
    target.tv_establish_date = (TextView) finder.castView(view, R.id.act_project_register_establish_date, "field 'tv_establish_date'");
    // List views are cast to ListView; a layout view of another type at this id would make
    // castView fail rather than bind.
    view = finder.findRequiredView(source, R.id.act_project_register_lv_client_linkman_list, "field 'lv_client_linkman_list'");
    target.lv_client_linkman_list = (ListView) finder.castView(view, R.id.act_project_register_lv_client_linkman_list, "field 'lv_client_linkman_list'");
    view = finder.findRequiredView(source, R.id.act_project_register_lv_constructionside_linkman_list, "field 'lv_constructionside_linkman_list'");
    target.lv_constructionside_linkman_list = (ListView) finder.castView(view, R.id.act_project_register_lv_constructionside_linkman_list, "field 'lv_constructionside_linkman_list'");
    view = finder.findRequiredView(source, R.id.act_project_register_special_require, "field 'tv_special_require'");
    target.tv_special_require = (TextView) finder.castView(view, R.id.act_project_register_special_require, "field 'tv_special_require'");
    view = finder.findRequiredView(source, R.id.act_project_register_project_survey, "field 'tv_project_survey'");
    target.tv_project_survey = (TextView) finder.castView(view, R.id.act_project_register_project_survey, "field 'tv_project_survey'");
    view = finder.findRequiredView(source, R.id.act_project_register_tv_project_Leader, "field 'tv_project_Leader'");
    target.tv_project_Leader = (TextView) finder.castView(view, R.id.act_project_register_tv_project_Leader, "field 'tv_project_Leader'");
    // Attaching a listener makes the icon clickable. The activity's initView then sets its
    // clickability according to the appAudit mode.
    view = finder.findRequiredView(source, R.id.act_project_register_iv_project_Leader_change, "field 'iv_project_Leader_change' and method 'onClick'");
    target.iv_project_Leader_change = (ImageView) finder.castView(view, R.id.act_project_register_iv_project_Leader_change, "field 'iv_project_Leader_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_register_lv_accessory_list, "field 'lv_accessory_list'");
    target.lv_accessory_list = (ListView) finder.castView(view, R.id.act_project_register_lv_accessory_list, "field 'lv_accessory_list'");
    // but1 is the pass button; its click reaches check(YES) through onClick.
    view = finder.findRequiredView(source, R.id.act_project_register_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = (Button) finder.castView(view, R.id.act_project_register_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // but2 is the reject button, routed through onClick to check(NO).
    view = finder.findRequiredView(source, R.id.act_project_register_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = (Button) finder.castView(view, R.id.act_project_register_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 25 fields bound above back to null, so the activity holds no view references
   * after unbinding. The click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_contract_number = null;
    target.tv_project_number = null;
    target.tv_contract_name = null;
    target.tv_contract_sum = null;
    target.tv_main_client = null;
    target.tv_project_classify = null;
    target.tv_project_name = null;
    target.tv_scale_form = null;
    target.tv_scale_unit = null;
    target.tv_scale_quantity = null;
    target.tv_project_location = null;
    target.tv_construction_site = null;
    target.tv_establish_person = null;
    target.tv_establish_date = null;
    target.lv_client_linkman_list = null;
    target.lv_constructionside_linkman_list = null;
    target.tv_special_require = null;
    target.tv_project_survey = null;
    target.tv_project_Leader = null;
    target.iv_project_Leader_change = null;
    target.lv_accessory_list = null;
    target.but1 = null;
    target.but2 = null;
  }
}
