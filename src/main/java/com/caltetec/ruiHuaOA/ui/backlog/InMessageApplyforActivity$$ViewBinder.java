/*
 * Connects the approval screen's views to its fields and sends their clicks to its onClick method.
 * bind looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. The back arrow, the handler picker icon and the two decision buttons also get a
 * debouncing listener that calls target.onClick. unbind sets the same fields to null so the
 * activity no longer holds its views, and the activity must not read them before bind has run.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class InMessageApplyforActivity$$ViewBinder<T extends InMessageApplyforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it.
    View view;
    // findRequiredView throws if the id is not in the source, and the quoted text names the field
    // in that error, so a layout missing any of these ids fails at bind time instead of later with
    // a null field.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_in_message_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.act_in_message_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.act_in_message_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.act_in_message_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.act_in_message_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.act_in_message_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.act_in_message_in_date, "field 'tv_in_date'");
    target.tv_in_date = finder.castView(view, R.id.act_in_message_in_date, "field 'tv_in_date'");
    view = finder.findRequiredView(source, R.id.act_in_message_in_unit, "field 'tv_in_unit'");
    target.tv_in_unit = finder.castView(view, R.id.act_in_message_in_unit, "field 'tv_in_unit'");
    view = finder.findRequiredView(source, R.id.act_in_message_several, "field 'tv_several'");
    target.tv_several = finder.castView(view, R.id.act_in_message_several, "field 'tv_several'");
    view = finder.findRequiredView(source, R.id.act_in_message_opinion, "field 'tv_opinion'");
    target.tv_opinion = finder.castView(view, R.id.act_in_message_opinion, "field 'tv_opinion'");
    view = finder.findRequiredView(source, R.id.act_in_message_leader_text, "field 'ev_leader_text'");
    target.ev_leader_text = finder.castView(view, R.id.act_in_message_leader_text, "field 'ev_leader_text'");
    view = finder.findRequiredView(source, R.id.act_in_message_executor, "field 'tv_executor'");
    target.tv_executor = finder.castView(view, R.id.act_in_message_executor, "field 'tv_executor'");
    // The picker icon shares onClick with the back arrow and both buttons, and onClick tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.act_in_message_iv_executor, "field 'iv_executor' and method 'onClick'");
    target.iv_executor = finder.castView(view, R.id.act_in_message_iv_executor, "field 'iv_executor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_in_message_lv_accessory_list, "field 'lv_accessory_list'");
    target.lv_accessory_list = finder.castView(view, R.id.act_in_message_lv_accessory_list, "field 'lv_accessory_list'");
    // Pass and reject share this one listener too; onClick turns their ids into different check
    // flags.
    view = finder.findRequiredView(source, R.id.act_in_message_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_in_message_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reject button is bound and wired even when the activity later hides it; hiding does not
    // remove the listener.
    view = finder.findRequiredView(source, R.id.act_in_message_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_in_message_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the old views can be collected; code that reads
    // these fields after unbind gets null.
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_title = null;
    target.tv_number = null;
    target.tv_code = null;
    target.tv_in_date = null;
    target.tv_in_unit = null;
    target.tv_several = null;
    target.tv_opinion = null;
    target.ev_leader_text = null;
    target.tv_executor = null;
    target.iv_executor = null;
    target.lv_accessory_list = null;
    target.but1 = null;
    target.but2 = null;
  }
}
