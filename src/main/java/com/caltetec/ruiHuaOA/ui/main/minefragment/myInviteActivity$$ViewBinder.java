/*
 * Looks up each view myInviteActivity needs by its id in the given source, casts it to the field's
 * type and stores it on the target. For the back icon and the four share icons it also attaches a
 * click listener that forwards to target.onViewClicked. bind must run before the activity reads
 * any of its view fields, and unbind later sets each field it filled back to null. The binder
 * keeps no state of its own, so one instance can serve any target.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class myInviteActivity$$ViewBinder<T extends myInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because the listener is attached to the raw View after
    // its field has been set.
    View view;
    // findRequiredView fails with an error carrying this description if the layout lacks the id,
    // so a renamed id shows up at bind time rather than as a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
    target.toobar = finder.castView(view, R.id.toobar, "field 'toobar'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.share_weixin, "field 'shareWeixin' and method 'onViewClicked'");
    target.shareWeixin = finder.castView(view, R.id.share_weixin, "field 'shareWeixin'");
    // Each share icon gets its own listener, but all of them go to the same onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_penyouquan, "field 'sharePenyouquan' and method 'onViewClicked'");
    target.sharePenyouquan = finder.castView(view, R.id.share_penyouquan, "field 'sharePenyouquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
    target.shareQq = finder.castView(view, R.id.share_qq, "field 'shareQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "field 'shareSina' and method 'onViewClicked'");
    target.shareSina = finder.castView(view, R.id.share_sina, "field 'shareSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thridlogin_layout, "field 'thridloginLayout'");
    target.thridloginLayout = finder.castView(view, R.id.thridlogin_layout, "field 'thridloginLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners attached in bind stay on the views.
    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvRight = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.toobar = null;
    target.llHeader = null;
    target.shareWeixin = null;
    target.sharePenyouquan = null;
    target.shareQq = null;
    target.shareSina = null;
    target.thridloginLayout = null;
  }
}
