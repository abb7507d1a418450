/*
 * Connects the attendance-rules screen to its layout. bind finds each of 21 views by resource id,
 * casts it to the field's declared type and stores it on the activity. For six of them (back icon,
 * header right text, work-day row, work-time row, delete button, set-rule button) it also attaches
 * a click listener that forwards to the activity's single onClick switch. unbind sets the same 21
 * fields back to null. The activity's onDestroy reaches it through ButterKnife.unbind, so view
 * fields read as null after that.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class Attendance_rulesActivity$$ViewBinder<T extends Attendance_rulesActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required. findRequiredView throws, naming the field from its description
     * string, when the id is missing from source. castView throws the same way when the view found
     * is not the expected class. So a layout that drops or retypes any one of these ids makes
     * binding fail for the whole screen.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The listener is attached right after the lookup and before view is reassigned, so it
        // lands on this view. DebouncingOnClickListener ignores further clicks until the main
        // thread has handled the current one, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a listener, like this title, still go through findRequiredView, so they
        // are just as mandatory as the clickable ones.
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
        target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_workday, "field 'mTvWorkday'");
        target.mTvWorkday = (TextView) finder.castView(view, R.id.tv_workday, "field 'mTvWorkday'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_work_day, "field 'mRlWorkDay' and method 'onClick'");
        // rl_work_day is cast to LinearLayout while rl_work_time below is cast to RelativeLayout.
        // Both match the field types declared in the activity and must stay in step with the
        // layout file.
        target.mRlWorkDay = (LinearLayout) finder.castView(view, R.id.rl_work_day, "field 'mRlWorkDay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_worktime, "field 'mTvWorktime'");
        target.mTvWorktime = (TextView) finder.castView(view, R.id.tv_worktime, "field 'mTvWorktime'");
        view = (View) finder.findRequiredView(source, R.id.tv_worktime2, "field 'mTvWorktime2'");
        target.mTvWorktime2 = (TextView) finder.castView(view, R.id.tv_worktime2, "field 'mTvWorktime2'");
        view = (View) finder.findRequiredView(source, R.id.iv_right2, "field 'mIvRight2'");
        target.mIvRight2 = (ImageView) finder.castView(view, R.id.iv_right2, "field 'mIvRight2'");
        view = (View) finder.findRequiredView(source, R.id.rl_work_time, "field 'mRlWorkTime' and method 'onClick'");
        target.mRlWorkTime = (RelativeLayout) finder.castView(view, R.id.rl_work_time, "field 'mRlWorkTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recy_place, "field 'mRecyPlace'");
        target.mRecyPlace = (RecyclerView) finder.castView(view, R.id.recy_place, "field 'mRecyPlace'");
        view = (View) finder.findRequiredView(source, R.id.btn_delete_rules, "field 'mBtnDeleteRules' and method 'onClick'");
        target.mBtnDeleteRules = (Button) finder.castView(view, R.id.btn_delete_rules, "field 'mBtnDeleteRules'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_rules, "field 'mLlRules'");
        target.mLlRules = (LinearLayout) finder.castView(view, R.id.ll_rules, "field 'mLlRules'");
        view = (View) finder.findRequiredView(source, R.id.iv_wuguize, "field 'mIvWuguize'");
        target.mIvWuguize = (ImageView) finder.castView(view, R.id.iv_wuguize, "field 'mIvWuguize'");
        view = (View) finder.findRequiredView(source, R.id.tv_wuguize, "field 'mTvWuguize'");
        target.mTvWuguize = (TextView) finder.castView(view, R.id.tv_wuguize, "field 'mTvWuguize'");
        // In onClick, this is the only bound button whose handling does not depend on edit mode;
        // it checks the admin flag instead.
        view = (View) finder.findRequiredView(source, R.id.btn_setrule, "field 'mBtnSetrule' and method 'onClick'");
        target.mBtnSetrule = (Button) finder.castView(view, R.id.btn_setrule, "field 'mBtnSetrule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_none, "field 'mRlNone'");
        target.mRlNone = (RelativeLayout) finder.castView(view, R.id.rl_none, "field 'mRlNone'");
        view = (View) finder.findRequiredView(source, R.id.tv_middle, "field 'mTvMiddle'");
        target.mTvMiddle = (TextView) finder.castView(view, R.id.tv_middle, "field 'mTvMiddle'");
        view = (View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mTvWorkday = null;
        target.mIvRight = null;
        target.mRlWorkDay = null;
        target.mTvWorktime = null;
        target.mTvWorktime2 = null;
        target.mIvRight2 = null;
        target.mRlWorkTime = null;
        target.mRecyPlace = null;
        target.mBtnDeleteRules = null;
        target.mLlRules = null;
        target.mIvWuguize = null;
        target.mTvWuguize = null;
        target.mBtnSetrule = null;
        target.mRlNone = null;
        target.mTvMiddle = null;
        target.mScrollView = null;
    }
}
