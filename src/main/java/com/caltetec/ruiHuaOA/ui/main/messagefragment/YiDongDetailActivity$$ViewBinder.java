/*
 * Connects each annotated view field of the notice detail activity to its view and later drops
 * those references. bind walks thirteen ids in a fixed order: it finds each required view in the
 * source, casts it to the field's type and stores it on the target. unbind sets the same thirteen
 * fields back to null so the activity no longer holds its views. The activity starts binding
 * through ButterKnife.bind in onCreate and ends it with ButterKnife.unbind in onDestroy.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

/**
 * Sits in the activity's package because it writes the activity's package-private view fields
 * directly.
 */
public class YiDongDetailActivity$$ViewBinder<T extends YiDongDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from the find step to the cast
    // step.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so a layout without iv_back stops binding here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    // castView converts the found view to the field's declared type, here ImageView; a view of
    // another type makes the bind fail with the same field description.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
    target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_title_notice_detail, "field 'mTvTitleNoticeDetail'");
    target.mTvTitleNoticeDetail = finder.castView(view, R.id.tv_title_notice_detail, "field 'mTvTitleNoticeDetail'");
    view = finder.findRequiredView(source, R.id.tv_date_notice_detail, "field 'mTvDateNoticeDetail'");
    target.mTvDateNoticeDetail = finder.castView(view, R.id.tv_date_notice_detail, "field 'mTvDateNoticeDetail'");
    view = finder.findRequiredView(source, R.id.tv_faburen, "field 'mTvFaburen'");
    target.mTvFaburen = finder.castView(view, R.id.tv_faburen, "field 'mTvFaburen'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    target.mTvNoticeContent = finder.castView(view, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    view = finder.findRequiredView(source, R.id.iv_image_banben, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_image_banben, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.tv_not_read_num, "field 'mTvNotReadNum'");
    target.mTvNotReadNum = finder.castView(view, R.id.tv_not_read_num, "field 'mTvNotReadNum'");
    view = finder.findRequiredView(source, R.id.tv_read_num, "field 'mTvReadNum'");
    target.mTvReadNum = finder.castView(view, R.id.tv_read_num, "field 'mTvReadNum'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind filled them; a field left out here would keep a
    // reference to its view after the activity is destroyed.
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mTvRight = null;
    target.mTvHeadRight = null;
    target.mIvHeadRight = null;
    target.mTvTitleNoticeDetail = null;
    target.mTvDateNoticeDetail = null;
    target.mTvFaburen = null;
    target.mTvNoticeContent = null;
    target.mImageView = null;
    target.mLlContent = null;
    target.mTvNotReadNum = null;
    target.mTvReadNum = null;
  }
}
