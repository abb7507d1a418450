/*
 * Connects each view field and the click handler of BidApplyforActivity to its layout view. bind
 * looks up every ID from source through ButterKnife's Finder, casts the result to the field's type
 * and assigns it straight into the activity's fields, which is why those fields carry no access
 * modifier. The back icon and the two buttons also get a debouncing click listener that forwards
 * to the activity's single onClick, which tells them apart by view ID. unbind reverses bind by
 * setting the same fields back to null, and the activity triggers it from onDestroy through
 * ButterKnife.unbind.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * ButterKnife finds this class by the activity's name plus the $$ViewBinder suffix; T is bounded
 * by BidApplyforActivity so every field assignment below type-checks against that class's members.
 */
public class BidApplyforActivity$$ViewBinder<T extends BidApplyforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached before the variable is
    // reassigned, so it lands on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // castView casts to the field's declared type, TextView here, and fails with the same
    // description if the layout holds a view of another class, so layout and field types must
    // agree.
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The description names both a field and a method because this view is bound to an @Bind field
    // and also to the @OnClick handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener calls doClick for a tap but drops further taps that arrive before
    // its re-enable step has run on the main thread, so a quick double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged so onClick can branch on its ID, which here is
        // R.id.iv_back.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_name, "field 'mTvbidName'");
    target.mTvbidName = finder.castView(view, R.id.act_bidapplyfor_bid_name, "field 'mTvbidName'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_number, "field 'mTvbidNumber'");
    target.mTvbidNumber = finder.castView(view, R.id.act_bidapplyfor_bid_number, "field 'mTvbidNumber'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_engineering_classification, "field 'mTvengineeringClassification'");
    target.mTvengineeringClassification = finder.castView(view, R.id.act_bidapplyfor_engineering_classification, "field 'mTvengineeringClassification'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_type_explain, "field 'mTvactBidapplyforTypeExplain'");
    target.mTvactBidapplyforTypeExplain = finder.castView(view, R.id.act_bidapplyfor_type_explain, "field 'mTvactBidapplyforTypeExplain'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_project_source, "field 'mTvactBidapplyforProjectSource'");
    target.mTvactBidapplyforProjectSource = finder.castView(view, R.id.act_bidapplyfor_project_source, "field 'mTvactBidapplyforProjectSource'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_source_explain, "field 'mTvactBidapplyforSourceExplain'");
    target.mTvactBidapplyforSourceExplain = finder.castView(view, R.id.act_bidapplyfor_source_explain, "field 'mTvactBidapplyforSourceExplain'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_project_scale, "field 'mTvactDidapplyforProjectScale'");
    target.mTvactDidapplyforProjectScale = finder.castView(view, R.id.act_bidapplyfor_project_scale, "field 'mTvactDidapplyforProjectScale'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_scale_type, "field 'mTvBidapplyforScaleType'");
    target.mTvBidapplyforScaleType = finder.castView(view, R.id.act_bidapplyfor_scale_type, "field 'mTvBidapplyforScaleType'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_scale_unit, "field 'mTvbidapplyforScaleUnit'");
    target.mTvbidapplyforScaleUnit = finder.castView(view, R.id.act_bidapplyfor_scale_unit, "field 'mTvbidapplyforScaleUnit'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_investment_volume, "field 'mTvBidapplyforInvestmentVolume'");
    target.mTvBidapplyforInvestmentVolume = finder.castView(view, R.id.act_bidapplyfor_investment_volume, "field 'mTvBidapplyforInvestmentVolume'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_call_for_bids_unit, "field 'mTvBidapplyforCallForBidsUnit'");
    target.mTvBidapplyforCallForBidsUnit = finder.castView(view, R.id.act_bidapplyfor_call_for_bids_unit, "field 'mTvBidapplyforCallForBidsUnit'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_call_for_bids_number, "field 'mTvBidapplyforCallForBidsNumber'");
    target.mTvBidapplyforCallForBidsNumber = finder.castView(view, R.id.act_bidapplyfor_call_for_bids_number, "field 'mTvBidapplyforCallForBidsNumber'");
    // These two IDs are ListViews even though the field names start with mTv; castView follows the
    // field's type, not its name.
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_lv_linkman_list, "field 'mTvBidapplyfor_lv_linkman_list'");
    target.mTvBidapplyfor_lv_linkman_list = finder.castView(view, R.id.act_bidapplyfor_lv_linkman_list, "field 'mTvBidapplyfor_lv_linkman_list'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_lv_agency_list, "field 'mTvBidapplyfor_lv_agency_list'");
    target.mTvBidapplyfor_lv_agency_list = finder.castView(view, R.id.act_bidapplyfor_lv_agency_list, "field 'mTvBidapplyfor_lv_agency_list'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_apply_data, "field 'mTvBidapplyforApplyData'");
    target.mTvBidapplyforApplyData = finder.castView(view, R.id.act_bidapplyfor_apply_data, "field 'mTvBidapplyforApplyData'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_data, "field 'mTvBidapplyforBidData'");
    target.mTvBidapplyforBidData = finder.castView(view, R.id.act_bidapplyfor_bid_data, "field 'mTvBidapplyforBidData'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_qualification_investigate_data, "field 'mTvBidapplyforQualificationInvestigateData'");
    target.mTvBidapplyforQualificationInvestigateData = finder.castView(view, R.id.act_bidapplyfor_qualification_investigate_data, "field 'mTvBidapplyforQualificationInvestigateData'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_qualification_investigate, "field 'mTvBidapplyforQualificationInvestigate'");
    target.mTvBidapplyforQualificationInvestigate = finder.castView(view, R.id.act_bidapplyfor_qualification_investigate, "field 'mTvBidapplyforQualificationInvestigate'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_file_cost, "field 'mTvBidapplyforFileCost'");
    target.mTvBidapplyforFileCost = finder.castView(view, R.id.act_bidapplyfor_file_cost, "field 'mTvBidapplyforFileCost'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_cash_deposit, "field 'mTvBidapplyforBidCashDeposit'");
    target.mTvBidapplyforBidCashDeposit = finder.castView(view, R.id.act_bidapplyfor_bid_cash_deposit, "field 'mTvBidapplyforBidCashDeposit'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_cash_deposit_form, "field 'mTvBidapplyforBidCashDepositForm'");
    target.mTvBidapplyforBidCashDepositForm = finder.castView(view, R.id.act_bidapplyfor_bid_cash_deposit_form, "field 'mTvBidapplyforBidCashDepositForm'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_cash_deposit_delivery_time, "field 'mTvBidapplyforBidCashDepositDeliveryTime'");
    target.mTvBidapplyforBidCashDepositDeliveryTime = finder.castView(view, R.id.act_bidapplyfor_bid_cash_deposit_delivery_time, "field 'mTvBidapplyforBidCashDepositDeliveryTime'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_cash_deposit_return_time, "field 'mTvBidapplyforBidCashDepositReturnTime'");
    target.mTvBidapplyforBidCashDepositReturnTime = finder.castView(view, R.id.act_bidapplyfor_bid_cash_deposit_return_time, "field 'mTvBidapplyforBidCashDepositReturnTime'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_project_cooperation_department, "field 'mTvBidapplyforProjectCooperationDepartment'");
    target.mTvBidapplyforProjectCooperationDepartment = finder.castView(view, R.id.act_bidapplyfor_project_cooperation_department, "field 'mTvBidapplyforProjectCooperationDepartment'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_whether_combo_bid, "field 'mTvBidapplyforWhetherComboBid'");
    target.mTvBidapplyforWhetherComboBid = finder.castView(view, R.id.act_bidapplyfor_whether_combo_bid, "field 'mTvBidapplyforWhetherComboBid'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_business_type, "field 'mTvBidapplyforBusinessType'");
    target.mTvBidapplyforBusinessType = finder.castView(view, R.id.act_bidapplyfor_business_type, "field 'mTvBidapplyforBusinessType'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_foreign_cooperation_unit, "field 'mTvBidapplyforForeignCooperationUnit'");
    target.mTvBidapplyforForeignCooperationUnit = finder.castView(view, R.id.act_bidapplyfor_foreign_cooperation_unit, "field 'mTvBidapplyforForeignCooperationUnit'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_project_profile, "field 'mTvBidapplyforProjectProfile'");
    target.mTvBidapplyforProjectProfile = finder.castView(view, R.id.act_bidapplyfor_project_profile, "field 'mTvBidapplyforProjectProfile'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_serve_content, "field 'mTvBidapplyforServeContent'");
    target.mTvBidapplyforServeContent = finder.castView(view, R.id.act_bidapplyfor_serve_content, "field 'mTvBidapplyforServeContent'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_remark, "field 'mTvBidapplyforRemark'");
    target.mTvBidapplyforRemark = finder.castView(view, R.id.act_bidapplyfor_remark, "field 'mTvBidapplyforRemark'");
    // The only Spinner in the screen; the activity later gives it an adapter with a blank entry, 是
    // and 否.
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_bid_result, "field 'mSpBidapplyforBidResult'");
    target.mSpBidapplyforBidResult = finder.castView(view, R.id.act_bidapplyfor_bid_result, "field 'mSpBidapplyforBidResult'");
    // lv1 to lv4 take the bid file, quotation file, bid data and open-bid file list IDs in that
    // order, which differs from their declaration order in the activity; only the ID-to-field
    // pairing matters.
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_lv_bid_file_list, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.act_bidapplyfor_lv_bid_file_list, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_lv_quotation_file_list, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.act_bidapplyfor_lv_quotation_file_list, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_lv_bid_data_list, "field 'lv3'");
    target.lv3 = finder.castView(view, R.id.act_bidapplyfor_lv_bid_data_list, "field 'lv3'");
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_lv_bid_open_file_list, "field 'lv4'");
    target.lv4 = finder.castView(view, R.id.act_bidapplyfor_lv_bid_open_file_list, "field 'lv4'");
    // Both buttons share the activity's onClick; there the ID bound to but1 leads to check with
    // YES and the ID bound to but2 to check with NO.
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_but_reset, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_bidapplyfor_but_reset, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; if any earlier required view was missing, bind has already thrown and these
    // listeners are never attached.
    view = finder.findRequiredView(source, R.id.act_bidapplyfor_but_submit, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_bidapplyfor_but_submit, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned, 39 in all, back to null so the activity no longer holds
   * its views; code in the activity must not use these fields once this has run from onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.mTvbidName = null;
    target.mTvbidNumber = null;
    target.mTvengineeringClassification = null;
    target.mTvactBidapplyforTypeExplain = null;
    target.mTvactBidapplyforProjectSource = null;
    target.mTvactBidapplyforSourceExplain = null;
    target.mTvactDidapplyforProjectScale = null;
    target.mTvBidapplyforScaleType = null;
    target.mTvbidapplyforScaleUnit = null;
    target.mTvBidapplyforInvestmentVolume = null;
    target.mTvBidapplyforCallForBidsUnit = null;
    target.mTvBidapplyforCallForBidsNumber = null;
    target.mTvBidapplyfor_lv_linkman_list = null;
    target.mTvBidapplyfor_lv_agency_list = null;
    target.mTvBidapplyforApplyData = null;
    target.mTvBidapplyforBidData = null;
    target.mTvBidapplyforQualificationInvestigateData = null;
    target.mTvBidapplyforQualificationInvestigate = null;
    target.mTvBidapplyforFileCost = null;
    target.mTvBidapplyforBidCashDeposit = null;
    target.mTvBidapplyforBidCashDepositForm = null;
    target.mTvBidapplyforBidCashDepositDeliveryTime = null;
    target.mTvBidapplyforBidCashDepositReturnTime = null;
    target.mTvBidapplyforProjectCooperationDepartment = null;
    target.mTvBidapplyforWhetherComboBid = null;
    target.mTvBidapplyforBusinessType = null;
    target.mTvBidapplyforForeignCooperationUnit = null;
    target.mTvBidapplyforProjectProfile = null;
    target.mTvBidapplyforServeContent = null;
    target.mTvBidapplyforRemark = null;
    target.mSpBidapplyforBidResult = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.lv4 = null;
    target.but1 = null;
    target.but2 = null;
  }
}
