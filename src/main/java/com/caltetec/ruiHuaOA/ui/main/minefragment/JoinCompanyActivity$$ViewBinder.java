/*
 * Fills JoinCompanyActivity's seven view fields from its layout. Taps on the back arrow, the QR
 * scan text and the join button go to the activity's onClick, which tells them apart by view id.
 * The invite code field and the header texts get no listener. unbind, run from onDestroy through
 * ButterKnife.unbind, returns all seven fields to null.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class JoinCompanyActivity$$ViewBinder<T extends JoinCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes binding fail with the quoted description.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_qrcode, "field 'mTvQrcode' and method 'onClick'");
    target.mTvQrcode = finder.castView(view, R.id.tv_qrcode, "field 'mTvQrcode'");
    // Debounced, so a second tap that arrives before the posted re-enable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_invitecode, "field 'mEtInputInvitecode'");
    target.mEtInputInvitecode = finder.castView(view, R.id.et_input_invitecode, "field 'mEtInputInvitecode'");
    // onClick reads the input field when this button is tapped, and an empty field stops the
    // search.
    view = finder.findRequiredView(source, R.id.btn_join_company, "field 'mBtnJoinCompany' and method 'onClick'");
    target.mBtnJoinCompany = finder.castView(view, R.id.btn_join_company, "field 'mBtnJoinCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the destroyed activity drop its views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mTvQrcode = null;
    target.mEtInputInvitecode = null;
    target.mBtnJoinCompany = null;
  }
}
