/*
 * Connects ProjectAlterationActivity's annotated view fields to the inflated layout and sends four
 * click sources to its onClick. bind looks up each view by resource id in source, casts it to the
 * field's declared type and stores it on the target. The back arrow, the leader-change icon and
 * the pass and reject buttons also get a listener that passes the clicked view to target.onClick,
 * which acts on the view id. unbind clears the same fields, so the target holds no view references
 * afterwards. bind needs the full layout in place, because every lookup is required.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * Generic over subclasses of the activity, so one binder serves any T that inherits these
 * package-visible fields. ButterKnife pairs it with the target class by the $$ViewBinder suffix on
 * the class name.
 */
public class ProjectAlterationActivity$$ViewBinder<T extends ProjectAlterationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until it is cast and,
    // for clickable views, given a listener.
    View view;
    // findRequiredView throws an exception carrying the quoted description when the id is not
    // found in source. A layout that lacks any of these views therefore stops binding at the first
    // gap rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // castView converts to the field's declared type, here TextView. A view of another type makes
    // it fail with the same description.
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The description names both the field and onClick because this view is needed for the
    // assignment and for the listener below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released on the next main-thread pass, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and onClick tells the four sources apart
        // only by getId.
        target.onClick(p0);
      }
    });
    // Every remaining plain field follows the same lookup-then-cast pair. Their order matches the
    // activity's field order but has no effect on the result.
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_contract_number, "field 'tv_contract_number'");
    target.tv_contract_number = finder.castView(view, R.id.act_project_alteration_tv_contract_number, "field 'tv_contract_number'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_alteration_number, "field 'tv_alteration_number'");
    target.tv_alteration_number = finder.castView(view, R.id.act_project_alteration_tv_alteration_number, "field 'tv_alteration_number'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_contract_name, "field 'tv_contract_name'");
    target.tv_contract_name = finder.castView(view, R.id.act_project_alteration_tv_contract_name, "field 'tv_contract_name'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_contract_sum, "field 'tv_contract_sum'");
    target.tv_contract_sum = finder.castView(view, R.id.act_project_alteration_tv_contract_sum, "field 'tv_contract_sum'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_main_client, "field 'tv_main_client'");
    target.tv_main_client = finder.castView(view, R.id.act_project_alteration_tv_main_client, "field 'tv_main_client'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_project_classify, "field 'tv_project_classify'");
    target.tv_project_classify = finder.castView(view, R.id.act_project_alteration_tv_project_classify, "field 'tv_project_classify'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_project_name, "field 'tv_project_name'");
    target.tv_project_name = finder.castView(view, R.id.act_project_alteration_tv_project_name, "field 'tv_project_name'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_scale_form, "field 'tv_scale_form'");
    target.tv_scale_form = finder.castView(view, R.id.act_project_alteration_tv_scale_form, "field 'tv_scale_form'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_scale_unit, "field 'tv_scale_unit'");
    target.tv_scale_unit = finder.castView(view, R.id.act_project_alteration_tv_scale_unit, "field 'tv_scale_unit'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_scale_quantity, "field 'tv_scale_quantity'");
    target.tv_scale_quantity = finder.castView(view, R.id.act_project_alteration_tv_scale_quantity, "field 'tv_scale_quantity'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_project_location, "field 'tv_project_location'");
    target.tv_project_location = finder.castView(view, R.id.act_project_alteration_tv_project_location, "field 'tv_project_location'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_construction_site, "field 'tv_construction_site'");
    target.tv_construction_site = finder.castView(view, R.id.act_project_alteration_tv_construction_site, "field 'tv_construction_site'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_establish_person, "field 'tv_establish_person'");
    target.tv_establish_person = finder.castView(view, R.id.act_project_alteration_tv_establish_person, "field 'tv_establish_person'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_establish_date, "field 'tv_establish_date'");
    target.tv_establish_date = finder.castView(view, R.id.act_project_alteration_tv_establish_date, "field 'tv_establish_date'");
    // Bound as ListView. The activity fills, attaches adapters to and resizes this list and the
    // two others in setData.
    view = finder.findRequiredView(source, R.id.act_project_alteration_lv_client_linkman_list, "field 'lv_client_linkman_list'");
    target.lv_client_linkman_list = finder.castView(view, R.id.act_project_alteration_lv_client_linkman_list, "field 'lv_client_linkman_list'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_lv_constructionside_linkman_list, "field 'lv_constructionside_linkman_list'");
    target.lv_constructionside_linkman_list = finder.castView(view, R.id.act_project_alteration_lv_constructionside_linkman_list, "field 'lv_constructionside_linkman_list'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_special_require, "field 'tv_special_require'");
    target.tv_special_require = finder.castView(view, R.id.act_project_alteration_special_require, "field 'tv_special_require'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_project_survey, "field 'tv_project_survey'");
    target.tv_project_survey = finder.castView(view, R.id.act_project_alteration_project_survey, "field 'tv_project_survey'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_alteration_cause, "field 'tv_alteration_cause'");
    target.tv_alteration_cause = finder.castView(view, R.id.act_project_alteration_alteration_cause, "field 'tv_alteration_cause'");
    view = finder.findRequiredView(source, R.id.act_project_alteration_tv_project_Leader, "field 'tv_project_Leader'");
    target.tv_project_Leader = finder.castView(view, R.id.act_project_alteration_tv_project_Leader, "field 'tv_project_Leader'");
    // Also forwarded to onClick, where this id opens member selection for the project leaders.
    view = finder.findRequiredView(source, R.id.act_project_alteration_iv_project_Leader_change, "field 'iv_project_Leader_change' and method 'onClick'");
    target.iv_project_Leader_change = finder.castView(view, R.id.act_project_alteration_iv_project_Leader_change, "field 'iv_project_Leader_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_alteration_lv_accessory_list, "field 'lv_accessory_list'");
    target.lv_accessory_list = finder.castView(view, R.id.act_project_alteration_lv_accessory_list, "field 'lv_accessory_list'");
    // The field names differ from the ids. but1 is the pass button and but2 is the reject button.
    view = finder.findRequiredView(source, R.id.act_project_alteration_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_project_alteration_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_alteration_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_project_alteration_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_contract_number = null;
    target.tv_alteration_number = null;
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
    target.tv_alteration_cause = null;
    target.tv_project_Leader = null;
    target.iv_project_Leader_change = null;
    target.lv_accessory_list = null;
    target.but1 = null;
    target.but2 = null;
  }
}
