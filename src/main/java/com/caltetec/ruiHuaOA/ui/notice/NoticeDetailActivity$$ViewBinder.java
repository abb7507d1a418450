/*
 * Connects the notice detail screen's views to the activity's fields by resource id, and routes
 * taps on the back arrow to the activity's onClick. Each lookup goes through the ButterKnife
 * Finder against the given source, so any missing id makes bind fail before the activity uses its
 * fields. unbind clears the same fields again.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * The bound type is generic, so a subclass of NoticeDetailActivity can reuse this binder.
 */
public class NoticeDetailActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.notice.NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing iv_back
    // covers both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // A debouncing listener ignores taps that come in quick succession, so a fast double tap on
    // back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_title_notice_detail, "field 'mTvTitleNoticeDetail'");
    target.mTvTitleNoticeDetail = (TextView) finder.castView(view, R.id.tv_title_notice_detail, "field 'mTvTitleNoticeDetail'");
    view = finder.findRequiredView(source, R.id.tv_date_notice_detail, "field 'mTvDateNoticeDetail'");
    target.mTvDateNoticeDetail = (TextView) finder.castView(view, R.id.tv_date_notice_detail, "field 'mTvDateNoticeDetail'");
    view = finder.findRequiredView(source, R.id.tv_faburen, "field 'mTvFaburen'");
    target.mTvFaburen = (TextView) finder.castView(view, R.id.tv_faburen, "field 'mTvFaburen'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    target.mTvNoticeContent = (TextView) finder.castView(view, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    view = finder.findRequiredView(source, R.id.tv_not_read_num, "field 'mTvNotReadNum'");
    target.mTvNotReadNum = (TextView) finder.castView(view, R.id.tv_not_read_num, "field 'mTvNotReadNum'");
    view = finder.findRequiredView(source, R.id.tv_read_num, "field 'mTvReadNum'");
    target.mTvReadNum = (TextView) finder.castView(view, R.id.tv_read_num, "field 'mTvReadNum'");
    // The id recy_iv is stored in mRecyclerView, and castView fails if the view found there is not
    // a RecyclerView.
    view = finder.findRequiredView(source, R.id.recy_iv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recy_iv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Clears each of the thirteen fields that bind set. The click listener stays on the iv_back
   * view, but the view itself is no longer referenced.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mTvTitleNoticeDetail = null;
    target.mTvDateNoticeDetail = null;
    target.mTvFaburen = null;
    target.mTvNoticeContent = null;
    target.mTvNotReadNum = null;
    target.mTvReadNum = null;
    target.mRecyclerView = null;
    target.mLlContent = null;
    target.webView = null;
  }
}
