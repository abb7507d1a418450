/*
 * Connects a CompanyFragment to the views of its layout. bind looks up each required view by
 * resource id in the source and casts it into the matching fragment field. It also hooks five of
 * them (the friend, group, invite, linkman and phone-number rows) to the fragment's single
 * onClick. unbind clears all twelve fields that bind sets. The fragment must call bind before
 * touching those fields and unbind when its views go away, so the fragment stops holding a
 * destroyed view tree.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id is reported with the given
   * description text instead of leaving the field null. castView then checks that the view fits
   * the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached before the
    // variable is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.ll_myfriend, "field 'mLlMyfriend' and method 'onClick'");
    target.mLlMyfriend = finder.castView(view, R.id.ll_myfriend, "field 'mLlMyfriend'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap on a row opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The message-count badge is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.ll_myfriend_msg_count, "field 'mMyfriend_MsgCount'");
    target.mMyfriend_MsgCount = finder.castView(view, R.id.ll_myfriend_msg_count, "field 'mMyfriend_MsgCount'");
    view = finder.findRequiredView(source, R.id.ll_myqunzu, "field 'mLlMyqunzu' and method 'onClick'");
    target.mLlMyqunzu = finder.castView(view, R.id.ll_myqunzu, "field 'mLlMyqunzu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_inviteman, "field 'mLlInviteman' and method 'onClick'");
    target.mLlInviteman = finder.castView(view, R.id.ll_inviteman, "field 'mLlInviteman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_company, "field 'mRecyCompany'");
    target.mRecyCompany = finder.castView(view, R.id.recy_company, "field 'mRecyCompany'");
    view = finder.findRequiredView(source, R.id.iv_logo3, "field 'mIvLogo3'");
    target.mIvLogo3 = finder.castView(view, R.id.iv_logo3, "field 'mIvLogo3'");
    view = finder.findRequiredView(source, R.id.checkbox_link, "field 'mCheckboxLink'");
    target.mCheckboxLink = finder.castView(view, R.id.checkbox_link, "field 'mCheckboxLink'");
    view = finder.findRequiredView(source, R.id.rl_linkman, "field 'mRlLinkman' and method 'onClick'");
    target.mRlLinkman = finder.castView(view, R.id.rl_linkman, "field 'mRlLinkman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_linkman_company, "field 'mRecyLinkmanCompany'");
    target.mRecyLinkmanCompany = finder.castView(view, R.id.recy_linkman_company, "field 'mRecyLinkmanCompany'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.mine_view_frame, "field 'mMineViewFrame'");
    target.mMineViewFrame = finder.castView(view, R.id.mine_view_frame, "field 'mMineViewFrame'");
    view = finder.findRequiredView(source, R.id.ll_phone_num, "field 'mLlPhoneNum' and method 'onClick'");
    target.mLlPhoneNum = finder.castView(view, R.id.ll_phone_num, "field 'mLlPhoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field so the fragment no longer references views after they are torn down. Any read
   * after this gives null, which is why some of the fragment's asynchronous callbacks check these
   * fields before using them.
   */
  @Override
  public void unbind(T target) {
    target.mLlMyfriend = null;
    target.mMyfriend_MsgCount = null;
    target.mLlMyqunzu = null;
    target.mLlInviteman = null;
    target.mRecyCompany = null;
    target.mIvLogo3 = null;
    target.mCheckboxLink = null;
    target.mRlLinkman = null;
    target.mRecyLinkmanCompany = null;
    target.mScrollView = null;
    target.mMineViewFrame = null;
    target.mLlPhoneNum = null;
  }
}
