/*
 * Connects the views of the friend-list screen to the activity's fields and click handlers, and
 * later releases them. bind looks up each view by id with findRequiredView and casts it into the
 * matching field. For clickable views it installs a debouncing listener that forwards the click to
 * one of the activity's two onClick overloads. unbind sets the same eleven fields back to null.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.ui.mobiledirectory.SideBar;

/**
 * Generic over T so that subclasses of the activity reuse this binding; T must expose these
 * package-visible fields and both onClick overloads.
 */
public class MyFriendActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.chat.MyFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener below attaches to whichever view
    // was found immediately before it.
    View view;
    view = finder.findRequiredView(source, R.id.act_myfriend_sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.act_myfriend_sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.act_myfriend_dialog, "field 'act_myfriend_dialog'");
    target.act_myfriend_dialog = finder.castView(view, R.id.act_myfriend_dialog, "field 'act_myfriend_dialog'");
    view = finder.findRequiredView(source, R.id.act_myfriend_lv_contacts, "field 'act_myfriend_lv_contacts'");
    target.act_myfriend_lv_contacts = finder.castView(view, R.id.act_myfriend_lv_contacts, "field 'act_myfriend_lv_contacts'");
    view = finder.findRequiredView(source, R.id.act_myfriend_msg_tishi, "field 'act_myfriend_msg_tishi'");
    target.act_myfriend_msg_tishi = finder.castView(view, R.id.act_myfriend_msg_tishi, "field 'act_myfriend_msg_tishi'");
    // This row is both a field and a click target; its listener passes the clicked view on, so
    // onClick(View) can switch on the view's id.
    view = finder.findRequiredView(source, R.id.act_myfriend_newfriend, "field 'act_myfriend_newfriend' and method 'onClick'");
    target.act_myfriend_newfriend = finder.castView(view, R.id.act_myfriend_newfriend, "field 'act_myfriend_newfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is routed to the no-argument onClick, which finishes the activity, so the
    // clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_myfriend_sousuo, "field 'friendSeek'");
    target.friendSeek = finder.castView(view, R.id.act_myfriend_sousuo, "field 'friendSeek'");
    view = finder.findRequiredView(source, R.id.act_myfriend_msg_count, "field 'mNewfriendApplyCount'");
    target.mNewfriendApplyCount = finder.castView(view, R.id.act_myfriend_msg_count, "field 'mNewfriendApplyCount'");
    view = finder.findRequiredView(source, R.id.act_myfriend_msg_tishi_count, "field 'mNewMsgCount'");
    target.mNewMsgCount = finder.castView(view, R.id.act_myfriend_msg_tishi_count, "field 'mNewMsgCount'");
    // The view-receipt and clear buttons are bound for clicks only, so they have no field and
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.act_myfriend_chakan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_myfriend_qingchu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is listed here, so the activity keeps no view references after
    // unbinding; click listeners are not touched.
    target.sideBar = null;
    target.act_myfriend_dialog = null;
    target.act_myfriend_lv_contacts = null;
    target.act_myfriend_msg_tishi = null;
    target.act_myfriend_newfriend = null;
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvHeadRight = null;
    target.friendSeek = null;
    target.mNewfriendApplyCount = null;
    target.mNewMsgCount = null;
  }
}
