/*
 * Fills CompanyInfoActivity's nine view fields from its layout. Taps on the back arrow, the QR
 * code picture and the exit text go to the activity's onClick, which branches on view id. The
 * header views and the logo are bound without click handling. unbind, called from the activity's
 * onDestroy through ButterKnife.unbind, sets every one of those fields back to null.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the layout lacks the id, and castView does
    // the same if the view has the wrong type.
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
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    // castView here must yield a CircleImageView, because mIvInfoLogo is declared with that type.
    view = finder.findRequiredView(source, R.id.iv_info_logo, "field 'mIvInfoLogo'");
    target.mIvInfoLogo = finder.castView(view, R.id.iv_info_logo, "field 'mIvInfoLogo'");
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'mTvInfoName'");
    target.mTvInfoName = finder.castView(view, R.id.tv_info_name, "field 'mTvInfoName'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onClick'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    // Debounced, so a tap that arrives before the posted re-enable runs is dropped rather than
    // calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second exit tap within the debounce window is ignored, but each later tap reaches onClick
    // and sends another exit request.
    view = finder.findRequiredView(source, R.id.tv_exit_company, "field 'mTvExitCompany' and method 'onClick'");
    target.mTvExitCompany = finder.castView(view, R.id.tv_exit_company, "field 'mTvExitCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mIvInfoLogo = null;
    target.mTvInfoName = null;
    target.mIvQrCode = null;
    target.mTvExitCompany = null;
  }
}
