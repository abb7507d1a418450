/*
 * Connects thirteen view fields of MarketActivity to the views with matching ids in the given
 * source, and sends taps on the back image and the confirm button to the activity's onClick. bind
 * must run before the activity touches any of these fields. unbind sets every one of them back to
 * null and leaves the views and their listeners as they are.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * T can be MarketActivity or any subclass of it, so one binder serves all of them.
 */
public class MarketActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.main.addresslistfragment.MarketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for each lookup, so each listener must be attached before the
    // variable moves on to the next view.
    View view;
    // findRequiredView fails, naming the field in the message, when the id is absent from source,
    // so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView converts the found view to the field's declared type; a layout widget of another
    // type fails here.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the tapped view; onClick picks its branch from that view's id.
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
    view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvNums'");
    target.mTvNums = finder.castView(view, R.id.tv_select_num, "field 'mTvNums'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.recy_man, "field 'mRecyMan'");
    target.mRecyMan = finder.castView(view, R.id.recy_man, "field 'mRecyMan'");
    view = finder.findRequiredView(source, R.id.rv_section, "field 'mRv_section'");
    target.mRv_section = finder.castView(view, R.id.rv_section, "field 'mRv_section'");
    view = finder.findRequiredView(source, R.id.rv_subordinate, "field 'mRv_subordinate'");
    target.mRv_subordinate = finder.castView(view, R.id.rv_subordinate, "field 'mRv_subordinate'");
    view = finder.findRequiredView(source, R.id.ll_select_confirm, "field 'mLlSelectConfirm'");
    target.mLlSelectConfirm = finder.castView(view, R.id.ll_select_confirm, "field 'mLlSelectConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from referring to the views after unbind.
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mTvNums = null;
    target.mBtnConfirm = null;
    target.mTvCompanyName = null;
    target.mTvDepartment = null;
    target.mRecyMan = null;
    target.mRv_section = null;
    target.mRv_subordinate = null;
    target.mLlSelectConfirm = null;
  }
}
