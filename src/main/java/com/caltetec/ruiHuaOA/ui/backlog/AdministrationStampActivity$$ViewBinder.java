/*
 * Binds the views of an AdministrationStampActivity to its fields: the header title and back icon,
 * seven detail text fields, the attachment list, and the pass and reject buttons. Each view is
 * found by id in the source and cast into the matching field. The back icon and both buttons get
 * debouncing click listeners that forward to the activity's onClick(View), which dispatches on the
 * view id. unbind sets all twelve fields back to null.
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

public class AdministrationStampActivity$$ViewBinder<T extends AdministrationStampActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, with the quoted text naming the missing
    // field. The layout must therefore contain all twelve ids.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Unlike the attendance screen, the back icon here goes through onClick(View), where the id
    // switch finishes the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The seven detail TextViews are bound only and get no listeners. The activity fills them
    // after its data request succeeds.
    view = finder.findRequiredView(source, R.id.act_administration_stamp_document_type, "field 'tv_document_type'");
    target.tv_document_type = finder.castView(view, R.id.act_administration_stamp_document_type, "field 'tv_document_type'");
    view = finder.findRequiredView(source, R.id.act_administration_stamp_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.act_administration_stamp_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.act_administration_stamp_stamp_company, "field 'tv_stamp_company'");
    target.tv_stamp_company = finder.castView(view, R.id.act_administration_stamp_stamp_company, "field 'tv_stamp_company'");
    view = finder.findRequiredView(source, R.id.act_administration_stamp_proposer, "field 'tv_proposer'");
    target.tv_proposer = finder.castView(view, R.id.act_administration_stamp_proposer, "field 'tv_proposer'");
    view = finder.findRequiredView(source, R.id.act_administration_stamp_application_date, "field 'tv_application_date'");
    target.tv_application_date = finder.castView(view, R.id.act_administration_stamp_application_date, "field 'tv_application_date'");
    view = finder.findRequiredView(source, R.id.act_administration_stamp_seal_type, "field 'tv_seal_type'");
    target.tv_seal_type = finder.castView(view, R.id.act_administration_stamp_seal_type, "field 'tv_seal_type'");
    view = finder.findRequiredView(source, R.id.act_administration_stamp_explain, "field 'tv_explain'");
    target.tv_explain = finder.castView(view, R.id.act_administration_stamp_explain, "field 'tv_explain'");
    // No listener is set on the list here. The activity attaches its item-click listener only
    // after the attachment rows are filled.
    view = finder.findRequiredView(source, R.id.act_administration_stamp_accessory_list, "field 'lv_accessory_list'");
    target.lv_accessory_list = finder.castView(view, R.id.act_administration_stamp_accessory_list, "field 'lv_accessory_list'");
    // but1 is the view with the pass id. Its click leads to check(YES) in the activity.
    view = finder.findRequiredView(source, R.id.act_administration_stamp_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_administration_stamp_but_pass, "field 'but1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // but2 is the view with the reject id. It shares the same handler, which maps it to check(NO).
    view = finder.findRequiredView(source, R.id.act_administration_stamp_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_administration_stamp_but_reject, "field 'but2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listeners set in bind remain on the views.
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_document_type = null;
    target.tv_number = null;
    target.tv_stamp_company = null;
    target.tv_proposer = null;
    target.tv_application_date = null;
    target.tv_seal_type = null;
    target.tv_explain = null;
    target.lv_accessory_list = null;
    target.but1 = null;
    target.but2 = null;
  }
}
