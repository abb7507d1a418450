/*
 * Looks up each widget of the reimbursement approval screen by resource id, casts it into the
 * matching field of the activity, and attaches debouncing click listeners to the back, pass and
 * reject views, all of which forward to the activity's single onClick. bind must run before any of
 * those fields are read. unbind only nulls the fourteen fields and leaves the listeners on the
 * views.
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

public class ReimbureseApplyforActivity$$ViewBinder<T extends ReimbureseApplyforActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches for views. Each findRequiredView call fails with
   * ButterKnife's error, which quotes the description string, when the id is absent from the
   * layout, so a layout edit that drops one of these ids breaks the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached right after its own
    // lookup, before view is overwritten by the next one.
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    // The description also names method 'onClick' because this view gets a listener as well as a
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_whether_projet_reimburese, "field 'tv_whether_projet_reimburese'");
    target.tv_whether_projet_reimburese = finder.castView(view, R.id.act_reimburese_applyfor_whether_projet_reimburese, "field 'tv_whether_projet_reimburese'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.act_reimburese_applyfor_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_project, "field 'tv_project'");
    target.tv_project = finder.castView(view, R.id.act_reimburese_applyfor_project, "field 'tv_project'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_project_leader, "field 'tv_project_leader'");
    target.tv_project_leader = finder.castView(view, R.id.act_reimburese_applyfor_project_leader, "field 'tv_project_leader'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_reimburese_person, "field 'tv_person'");
    target.tv_person = finder.castView(view, R.id.act_reimburese_applyfor_reimburese_person, "field 'tv_person'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_bumen, "field 'tv_bumen'");
    target.tv_bumen = finder.castView(view, R.id.act_reimburese_applyfor_bumen, "field 'tv_bumen'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_reimburese_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.act_reimburese_applyfor_reimburese_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_card_no, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.act_reimburese_applyfor_card_no, "field 'tv_num'");
    // The detail list is cast to ListView; the activity sets its adapter later, once the record
    // has loaded.
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_details_list, "field 'lv_details_list'");
    target.lv_details_list = finder.castView(view, R.id.act_reimburese_applyfor_details_list, "field 'lv_details_list'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.act_reimburese_applyfor_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_reimburese_applyfor_but_pass, "field 'but1'");
    // Pass and reject share the target's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_reimburese_applyfor_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_reimburese_applyfor_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, so code reading them afterwards gets null; the click listeners
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_whether_projet_reimburese = null;
    target.tv_number = null;
    target.tv_project = null;
    target.tv_project_leader = null;
    target.tv_person = null;
    target.tv_bumen = null;
    target.tv_date = null;
    target.tv_num = null;
    target.lv_details_list = null;
    target.tv_sum = null;
    target.but1 = null;
    target.but2 = null;
  }
}
