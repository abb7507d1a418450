/*
 * Binds the report-change screen's views to the activity's fields and connects its clickable views
 * to a single click handler. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target. Seven of these views (the back icon, four review rows
 * and two buttons) also get a debouncing listener that forwards to target.onClick, which then
 * dispatches on the view id. unbind clears every field that bind set, and bind must run before any
 * of those fields is read.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * The bound T extends ReportAlterationActivity lets the binder write the activity's
 * package-visible fields directly, on the activity itself or on any subclass of it.
 */
public class ReportAlterationActivity$$ViewBinder<T extends ReportAlterationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup and is overwritten each time, so each listener
    // has to be attached right after its own lookup and before the next one.
    View view;
    // findRequiredView fails with an error carrying the given description when the id is absent
    // from the source, so every listed id must exist in the inflated layout. The string is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // castView converts the found view to the field's declared type. If the layout's widget type
    // and the field's type disagree, binding fails here with the field named in the error.
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes on the clicked view, so onClick can tell the seven sources apart
        // only through view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_report_name, "field 'tv_report_name'");
    target.tv_report_name = finder.castView(view, R.id.act_report_alteration_tv_report_name, "field 'tv_report_name'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_report_number, "field 'tv_report_number'");
    target.tv_report_number = finder.castView(view, R.id.act_report_alteration_tv_report_number, "field 'tv_report_number'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_jobcontent_type, "field 'tv_jobcontent_type'");
    target.tv_jobcontent_type = finder.castView(view, R.id.act_report_alteration_tv_jobcontent_type, "field 'tv_jobcontent_type'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_achievement_type, "field 'tv_achievement_type'");
    target.tv_achievement_type = finder.castView(view, R.id.act_report_alteration_tv_achievement_type, "field 'tv_achievement_type'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_report_standard, "field 'tv_report_standard'");
    target.tv_report_standard = finder.castView(view, R.id.act_report_alteration_tv_report_standard, "field 'tv_report_standard'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_principal, "field 'tv_principal'");
    target.tv_principal = finder.castView(view, R.id.act_report_alteration_tv_principal, "field 'tv_principal'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_report_date, "field 'tv_report_date'");
    target.tv_report_date = finder.castView(view, R.id.act_report_alteration_tv_report_date, "field 'tv_report_date'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_tv_pigeonhole_state, "field 'tv_pigeonhole_state'");
    target.tv_pigeonhole_state = finder.castView(view, R.id.act_report_alteration_tv_pigeonhole_state, "field 'tv_pigeonhole_state'");
    // Unlike its neighbours, this id has no tv_ segment. The field tv_alteration_cause is tied to
    // it only by this call and the matching annotation.
    view = finder.findRequiredView(source, R.id.act_report_alteration_alteration_cause, "field 'tv_alteration_cause'");
    target.tv_alteration_cause = finder.castView(view, R.id.act_report_alteration_alteration_cause, "field 'tv_alteration_cause'");
    // No click listener is attached to the list here. The activity registers its item clicks
    // itself once the data has loaded.
    view = finder.findRequiredView(source, R.id.act_report_alteration_lv_reportfile_list, "field 'lv_reportfile_list'");
    target.lv_reportfile_list = finder.castView(view, R.id.act_report_alteration_lv_reportfile_list, "field 'lv_reportfile_list'");
    view = finder.findRequiredView(source, R.id.act_report_alteration_ll_self_inspection, "field 'll_self_inspection' and method 'onClick'");
    target.ll_self_inspection = finder.castView(view, R.id.act_report_alteration_ll_self_inspection, "field 'll_self_inspection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_report_alteration_ll_stair_reexamine, "field 'll_stair_reexamine' and method 'onClick'");
    target.ll_stair_reexamine = finder.castView(view, R.id.act_report_alteration_ll_stair_reexamine, "field 'll_stair_reexamine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_report_alteration_ll_second_level_reexamine, "field 'll_second_level_reexamine' and method 'onClick'");
    target.ll_second_level_reexamine = finder.castView(view, R.id.act_report_alteration_ll_second_level_reexamine, "field 'll_second_level_reexamine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_report_alteration_ll_proofread, "field 'll_proofread' and method 'onClick'");
    target.ll_proofread = finder.castView(view, R.id.act_report_alteration_ll_proofread, "field 'll_proofread'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pass button's id is stored in but1 and the reject button's id below in but2. The
    // activity tells the two apart by id and not by field.
    view = finder.findRequiredView(source, R.id.act_report_alteration_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_report_alteration_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_report_alteration_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_report_alteration_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields. The listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_report_name = null;
    target.tv_report_number = null;
    target.tv_jobcontent_type = null;
    target.tv_achievement_type = null;
    target.tv_report_standard = null;
    target.tv_principal = null;
    target.tv_report_date = null;
    target.tv_pigeonhole_state = null;
    target.tv_alteration_cause = null;
    target.lv_reportfile_list = null;
    target.ll_self_inspection = null;
    target.ll_stair_reexamine = null;
    target.ll_second_level_reexamine = null;
    target.ll_proofread = null;
    target.but1 = null;
    target.but2 = null;
  }
}
