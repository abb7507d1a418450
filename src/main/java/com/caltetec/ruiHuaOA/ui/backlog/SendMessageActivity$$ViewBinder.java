/*
 * Connects a SendMessageActivity's fields to the views in its content. bind finds each required
 * view by id in the source, casts it into the matching field of the target, and wires the back,
 * pass and reject views to target.onClick. unbind sets the same fourteen fields back to null.
 * Every id looked up must exist in the source before bind runs, because each lookup is required.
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

public class SendMessageActivity$$ViewBinder<T extends SendMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each lookup names the field or method that needs the view. ButterKnife
   * puts it in the error it raises when an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup, so each setOnClickListener call has to
    // come right after the lookup of the view it belongs to.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener filters out rapid repeated clicks before doClick forwards the event
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_send_message_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.act_send_message_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.act_send_message_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.act_send_message_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.act_send_message_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.act_send_message_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.act_send_message_sende_date, "field 'tv_sende_date'");
    target.tv_sende_date = finder.castView(view, R.id.act_send_message_sende_date, "field 'tv_sende_date'");
    view = finder.findRequiredView(source, R.id.act_send_message_drafter, "field 'tv_drafter'");
    target.tv_drafter = finder.castView(view, R.id.act_send_message_drafter, "field 'tv_drafter'");
    view = finder.findRequiredView(source, R.id.act_send_message_abstract, "field 'tv_abstract'");
    target.tv_abstract = finder.castView(view, R.id.act_send_message_abstract, "field 'tv_abstract'");
    view = finder.findRequiredView(source, R.id.act_send_message_remark, "field 'tv_tremark'");
    target.tv_tremark = finder.castView(view, R.id.act_send_message_remark, "field 'tv_tremark'");
    view = finder.findRequiredView(source, R.id.act_send_message_scope_bumen_list, "field 'lv_scope_bumen_list'");
    target.lv_scope_bumen_list = finder.castView(view, R.id.act_send_message_scope_bumen_list, "field 'lv_scope_bumen_list'");
    view = finder.findRequiredView(source, R.id.act_send_message_scope_member_list, "field 'lv_scope_member_list'");
    target.lv_scope_member_list = finder.castView(view, R.id.act_send_message_scope_member_list, "field 'lv_scope_member_list'");
    view = finder.findRequiredView(source, R.id.act_send_message_lv_accessory_list, "field 'lv_accessory_list'");
    target.lv_accessory_list = finder.castView(view, R.id.act_send_message_lv_accessory_list, "field 'lv_accessory_list'");
    // The pass and reject buttons share one onClick with the back icon, and the activity tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.act_send_message_but_pass, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.act_send_message_but_pass, "field 'but1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_send_message_but_reject, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.act_send_message_but_reject, "field 'but2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvHeadTitle = null;
    target.mIvBack = null;
    target.tv_title = null;
    target.tv_number = null;
    target.tv_type = null;
    target.tv_sende_date = null;
    target.tv_drafter = null;
    target.tv_abstract = null;
    target.tv_tremark = null;
    target.lv_scope_bumen_list = null;
    target.lv_scope_member_list = null;
    target.lv_accessory_list = null;
    target.but1 = null;
    target.but2 = null;
  }
}
