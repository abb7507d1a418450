/*
 * Connects the activity's view fields to the inflated layout and detaches them again. bind looks
 * up each view by its resource id in source through the finder, casts it to the field's type, and
 * stores it on target. The back icon and the confirm button also get click listeners that forward
 * to target.onClick. unbind sets all thirteen fields that bind fills back to null, so a finished
 * activity holds no views.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class SelectmemberActivity$$ViewBinder<T extends SelectmemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.recy_company, "field 'mRecyCompany'");
    target.mRecyCompany = (RecyclerView) finder.castView(view, R.id.recy_company, "field 'mRecyCompany'");
    view = (View) finder.findRequiredView(source, R.id.iv_logo3, "field 'mIvLogo3'");
    target.mIvLogo3 = (ImageView) finder.castView(view, R.id.iv_logo3, "field 'mIvLogo3'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_link, "field 'mCheckboxLink'");
    target.mCheckboxLink = (CheckBox) finder.castView(view, R.id.checkbox_link, "field 'mCheckboxLink'");
    view = (View) finder.findRequiredView(source, R.id.rl_linkman, "field 'mRlLinkman'");
    target.mRlLinkman = (RelativeLayout) finder.castView(view, R.id.rl_linkman, "field 'mRlLinkman'");
    view = (View) finder.findRequiredView(source, R.id.recy_linkman_company, "field 'mRecyLinkmanCompany'");
    target.mRecyLinkmanCompany = (RecyclerView) finder.castView(view, R.id.recy_linkman_company, "field 'mRecyLinkmanCompany'");
    view = (View) finder.findRequiredView(source, R.id.tv_nums, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_nums, "field 'mTvNum'");
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    // The same forwarding as for the back icon, so onClick tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlCorfim'");
    target.mLlCorfim = (LinearLayout) finder.castView(view, R.id.ll_confirm, "field 'mLlCorfim'");
  }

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
    target.mTvNum = null;
    target.mBtnConfirm = null;
    target.mLlCorfim = null;
  }
}
