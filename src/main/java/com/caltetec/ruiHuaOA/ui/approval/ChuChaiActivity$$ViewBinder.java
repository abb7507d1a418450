/*
 * Connects ChuChaiActivity's view fields and its click handler to the inflated layout through
 * ButterKnife. bind looks up each view by id in source, casts it to the field's declared type and
 * stores it on the target. Seven of those views also get a debouncing listener that forwards to
 * the one target.onClick, which tells them apart by view id. unbind clears all 22 fields that bind
 * set.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

/**
 * Typed on T so the same binder serves ChuChaiActivity and any subclass; the fields it writes are
 * package-private in the activity, so this class has to share the activity's package.
 */
public class ChuChaiActivity$$ViewBinder<T extends ChuChaiActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView must find its id in source; the description string names the field,
     * and the method when there is one, and is what ButterKnife reports if the view is missing.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one view variable is reused for every lookup, so each listener is attached right
        // after its cast, while view still refers to the view just found.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener drops further clicks until the first one has been dispatched,
        // so taps landing in quick succession reach onClick once; all seven listeners share this
        // path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view = finder.findRequiredView(source, R.id.btn_submit_approval, "field 'mBtnSubmitApproval' and method 'onClick'");
        target.mBtnSubmitApproval = finder.castView(view, R.id.btn_submit_approval, "field 'mBtnSubmitApproval'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_chuchai_submit, "field 'mRlChuchaiSubmit'");
        target.mRlChuchaiSubmit = finder.castView(view, R.id.rl_chuchai_submit, "field 'mRlChuchaiSubmit'");
        view = finder.findRequiredView(source, R.id.iv_you2, "field 'mIvYou2'");
        target.mIvYou2 = finder.castView(view, R.id.iv_you2, "field 'mIvYou2'");
        view = finder.findRequiredView(source, R.id.tv_starttime_out, "field 'mTvStarttimeOut'");
        target.mTvStarttimeOut = finder.castView(view, R.id.tv_starttime_out, "field 'mTvStarttimeOut'");
        // The start and end time rows are the clickable containers; the chosen time is shown in
        // the separate text views bound just before each row.
        view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime' and method 'onClick'");
        target.mRlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_you3, "field 'mIvYou3'");
        target.mIvYou3 = finder.castView(view, R.id.iv_you3, "field 'mIvYou3'");
        view = finder.findRequiredView(source, R.id.tv_endtime_out, "field 'mTvEndtimeOut'");
        target.mTvEndtimeOut = finder.castView(view, R.id.tv_endtime_out, "field 'mTvEndtimeOut'");
        view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime' and method 'onClick'");
        target.mRlEndTime = finder.castView(view, R.id.rl_end_time, "field 'mRlEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The address, day-count and reason fields are bound as ContainsEmojiEditText, and
        // castView fails if the layout declares an incompatible view class for these ids.
        view = finder.findRequiredView(source, R.id.et_chuchai_address, "field 'mEtChuchaiAddress'");
        target.mEtChuchaiAddress = finder.castView(view, R.id.et_chuchai_address, "field 'mEtChuchaiAddress'");
        view = finder.findRequiredView(source, R.id.rl_chuchai_address, "field 'mRlChuchaiAddress' and method 'onClick'");
        target.mRlChuchaiAddress = finder.castView(view, R.id.rl_chuchai_address, "field 'mRlChuchaiAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_chuchai_days, "field 'mEtChuchaiDays'");
        target.mEtChuchaiDays = finder.castView(view, R.id.et_chuchai_days, "field 'mEtChuchaiDays'");
        view = finder.findRequiredView(source, R.id.rl_chuchai_tianshu, "field 'mRlChuchaiTianshu' and method 'onClick'");
        target.mRlChuchaiTianshu = finder.castView(view, R.id.rl_chuchai_tianshu, "field 'mRlChuchaiTianshu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_out_reason, "field 'mTvOutReason'");
        target.mTvOutReason = finder.castView(view, R.id.tv_out_reason, "field 'mTvOutReason'");
        view = finder.findRequiredView(source, R.id.et_chuchai_reason, "field 'mEtChuchaiReason'");
        target.mEtChuchaiReason = finder.castView(view, R.id.et_chuchai_reason, "field 'mEtChuchaiReason'");
        view = finder.findRequiredView(source, R.id.iv_xiangji_chuchai, "field 'mIvXiangjiChuchai' and method 'onClick'");
        target.mIvXiangjiChuchai = finder.castView(view, R.id.iv_xiangji_chuchai, "field 'mIvXiangjiChuchai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three RecyclerViews are only looked up here; their layout managers and adapters are
        // set later in the activity's initView.
        view = finder.findRequiredView(source, R.id.recy_pic, "field 'mRecyPic'");
        target.mRecyPic = finder.castView(view, R.id.recy_pic, "field 'mRecyPic'");
        view = finder.findRequiredView(source, R.id.recy_sp_man, "field 'mRecySpMan'");
        target.mRecySpMan = finder.castView(view, R.id.recy_sp_man, "field 'mRecySpMan'");
        view = finder.findRequiredView(source, R.id.recy_chaosong, "field 'mRecyChaosong'");
        target.mRecyChaosong = finder.castView(view, R.id.recy_chaosong, "field 'mRecyChaosong'");
    }

    /**
     * Only nulls the fields; the click listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mBtnSubmitApproval = null;
        target.mRlChuchaiSubmit = null;
        target.mIvYou2 = null;
        target.mTvStarttimeOut = null;
        target.mRlStartTime = null;
        target.mIvYou3 = null;
        target.mTvEndtimeOut = null;
        target.mRlEndTime = null;
        target.mEtChuchaiAddress = null;
        target.mRlChuchaiAddress = null;
        target.mEtChuchaiDays = null;
        target.mRlChuchaiTianshu = null;
        target.mTvOutReason = null;
        target.mEtChuchaiReason = null;
        target.mIvXiangjiChuchai = null;
        target.mRecyPic = null;
        target.mRecySpMan = null;
        target.mRecyChaosong = null;
    }
}
