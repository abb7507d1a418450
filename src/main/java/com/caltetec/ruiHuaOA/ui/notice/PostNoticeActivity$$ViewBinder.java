/*
 * Looks up every view PostNoticeActivity uses by resource id, stores each one in the activity's
 * matching field, and routes taps on the interactive ones to the activity's click handlers; unbind
 * clears those fields again. bind has to run after the activity's layout exists, because each
 * lookup goes through findRequiredView, which fails for a missing id instead of leaving the field
 * null. Six views send taps to onClick(View), which switches on the view id, while the back arrow
 * goes to the no-argument onClick.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

/**
 * The type parameter accepts PostNoticeActivity or any subclass, so these field assignments reach
 * the same fields on either.
 */
public class PostNoticeActivity$$ViewBinder<T extends PostNoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup: each pair of lines first finds the view by
        // id, then casts it to the type of the field it is stored in.
        View view;
        // The quoted description is only used to name the field in the error raised when the id is
        // missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view = finder.findRequiredView(source, R.id.et_title_postnotice, "field 'mEtTitlePostnotice'");
        target.mEtTitlePostnotice = finder.castView(view, R.id.et_title_postnotice, "field 'mEtTitlePostnotice'");
        view = finder.findRequiredView(source, R.id.et_content_postnotice, "field 'mEtContentPostnotice'");
        target.mEtContentPostnotice = finder.castView(view, R.id.et_content_postnotice, "field 'mEtContentPostnotice'");
        // The description names both the field and the click method, so an error for this id
        // points to both places that depend on it.
        view = finder.findRequiredView(source, R.id.iv_select_img, "field 'mIvSelectImg' and method 'onClick'");
        target.mIvSelectImg = finder.castView(view, R.id.iv_select_img, "field 'mIvSelectImg'");
        // ButterKnife's debouncing listener drops a second tap that arrives before its reset has
        // run, so a quick double tap reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so onClick(View) can tell these views apart by id;
                // the same handler serves all six.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_notice_range, "field 'mRlNoticeRange' and method 'onClick'");
        target.mRlNoticeRange = finder.castView(view, R.id.rl_notice_range, "field 'mRlNoticeRange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_post_notice, "field 'mBtnPostNotice' and method 'onClick'");
        target.mBtnPostNotice = finder.castView(view, R.id.btn_post_notice, "field 'mBtnPostNotice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recy_pic, "field 'mRecyPic'");
        target.mRecyPic = finder.castView(view, R.id.recy_pic, "field 'mRecyPic'");
        view = finder.findRequiredView(source, R.id.rl_notice_type, "field 'mRl_notice_type' and method 'onClick'");
        target.mRl_notice_type = finder.castView(view, R.id.rl_notice_type, "field 'mRl_notice_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_range_type_text, "field 'mTv_range_type_text'");
        target.mTv_range_type_text = finder.castView(view, R.id.tv_range_type_text, "field 'mTv_range_type_text'");
        view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRl_start_time' and method 'onClick'");
        target.mRl_start_time = finder.castView(view, R.id.rl_start_time, "field 'mRl_start_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRl_end_time' and method 'onClick'");
        target.mRl_end_time = finder.castView(view, R.id.rl_end_time, "field 'mRl_end_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTv_start_time'");
        target.mTv_start_time = finder.castView(view, R.id.tv_start_time, "field 'mTv_start_time'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTv_end_time'");
        target.mTv_end_time = finder.castView(view, R.id.tv_end_time, "field 'mTv_end_time'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back arrow uses the no-argument overload, which only finishes the activity
                // and needs no view id.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_range_num, "field 'mTvRangeNum'");
        target.mTvRangeNum = finder.castView(view, R.id.tv_range_num, "field 'mTvRangeNum'");
    }

    /**
     * Nulls every field set in bind so the activity stops referencing the views through them; the
     * click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mEtTitlePostnotice = null;
        target.mEtContentPostnotice = null;
        target.mIvSelectImg = null;
        target.mRlNoticeRange = null;
        target.mBtnPostNotice = null;
        target.mRecyPic = null;
        target.mRl_notice_type = null;
        target.mTv_range_type_text = null;
        target.mRl_start_time = null;
        target.mRl_end_time = null;
        target.mTv_start_time = null;
        target.mTv_end_time = null;
        target.mIvBack = null;
        target.mTvRangeNum = null;
    }
}
