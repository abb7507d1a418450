/*
 * Binds eleven views of ChosePeopleActivity's layout into its fields by id, and wires the back
 * image to the activity's no-argument onClick. Every lookup is required, so a layout missing any
 * of these ids fails to bind with the quoted field description. unbind sets all eleven fields to
 * null so the activity drops its view references.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class ChosePeopleActivity$$ViewBinder<T extends ChosePeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener filters rapid repeated taps. It calls onClick() with no argument,
    // not the View overload that asks for contacts permission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views get fields only, with no listeners. The activity itself registers the
    // tv_phone_list click in initView.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.recy_company, "field 'mRecyCompany'");
    target.mRecyCompany = finder.castView(view, R.id.recy_company, "field 'mRecyCompany'");
    view = finder.findRequiredView(source, R.id.iv_logo3, "field 'mIvLogo3'");
    target.mIvLogo3 = finder.castView(view, R.id.iv_logo3, "field 'mIvLogo3'");
    view = finder.findRequiredView(source, R.id.checkbox_link, "field 'mCheckboxLink'");
    target.mCheckboxLink = finder.castView(view, R.id.checkbox_link, "field 'mCheckboxLink'");
    view = finder.findRequiredView(source, R.id.rl_linkman, "field 'mRlLinkman'");
    target.mRlLinkman = finder.castView(view, R.id.rl_linkman, "field 'mRlLinkman'");
    view = finder.findRequiredView(source, R.id.recy_linkman_company, "field 'mRecyLinkmanCompany'");
    target.mRecyLinkmanCompany = finder.castView(view, R.id.recy_linkman_company, "field 'mRecyLinkmanCompany'");
    view = finder.findRequiredView(source, R.id.tv_phone_list, "field 'mTvPhoneList'");
    target.mTvPhoneList = finder.castView(view, R.id.tv_phone_list, "field 'mTvPhoneList'");
  }

  /**
   * Only the field references are cleared here. The listener set on iv_back stays attached to that
   * view.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mRecyCompany = null;
    target.mIvLogo3 = null;
    target.mCheckboxLink = null;
    target.mRlLinkman = null;
    target.mRecyLinkmanCompany = null;
    target.mTvPhoneList = null;
  }
}
