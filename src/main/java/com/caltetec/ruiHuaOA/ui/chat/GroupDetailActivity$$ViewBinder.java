/*
 * Connects the group detail screen's fields to the views of its inflated layout and clears them
 * again. bind looks up each view by id in source, casts it to the field's type and stores it on
 * target. Three of the views, the back icon, the delete-members text and the group-name row, also
 * get a click listener that forwards to target.onClick. unbind comes after bind and nulls the same
 * fifteen fields, so the activity keeps no view references once it is torn down.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that land before the previous click's re-enable has
    // been posted back to the main thread, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    // The delete-members text and the group-name row share the back icon's handler, and onClick
    // tells the three apart by view id.
    view = finder.findRequiredView(source, R.id.tv_delete_members, "field 'mTvDeleteMembers' and method 'onClick'");
    target.mTvDeleteMembers = finder.castView(view, R.id.tv_delete_members, "field 'mTvDeleteMembers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.rl_group_name, "field 'mRlGroupName' and method 'onClick'");
    target.mRlGroupName = finder.castView(view, R.id.rl_group_name, "field 'mRlGroupName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_message_top, "field 'mCbMessageTop'");
    target.mCbMessageTop = finder.castView(view, R.id.cb_message_top, "field 'mCbMessageTop'");
    view = finder.findRequiredView(source, R.id.cb_no_message, "field 'mCbNoMessage'");
    target.mCbNoMessage = finder.castView(view, R.id.cb_no_message, "field 'mCbNoMessage'");
    view = finder.findRequiredView(source, R.id.tv_exit_group, "field 'mTvExitGroup'");
    target.mTvExitGroup = finder.castView(view, R.id.tv_exit_group, "field 'mTvExitGroup'");
    view = finder.findRequiredView(source, R.id.rl_exit_group, "field 'mRlExitGroup'");
    target.mRlExitGroup = finder.castView(view, R.id.rl_exit_group, "field 'mRlExitGroup'");
    view = finder.findRequiredView(source, R.id.recy_group_member, "field 'mRecyGroupMember'");
    target.mRecyGroupMember = finder.castView(view, R.id.recy_group_member, "field 'mRecyGroupMember'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mTvDeleteMembers = null;
    target.mIvArrow = null;
    target.mTvGroupName = null;
    target.mRlGroupName = null;
    target.mCbMessageTop = null;
    target.mCbNoMessage = null;
    target.mTvExitGroup = null;
    target.mRlExitGroup = null;
    target.mRecyGroupMember = null;
    target.mTvGroup = null;
  }
}
