/*
 * Wires up the ButterKnife view binder for the attendance screen. bind looks up each annotated
 * view in the given source and stores it in the matching field of the target activity. It also
 * attaches click listeners to the five clickable views, and each listener forwards to the
 * activity's single onClick switch. unbind only clears the field references. bind must run after
 * the layout is in place, because every lookup is required and fails if its id is absent.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * The binder is generic over subclasses of the activity. It assigns the fields directly, so those
 * fields cannot be private.
 */
public class AttendanceActivity$$ViewBinder<T extends AttendanceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder hides where views are looked up. The quoted strings only describe the field or method
     * in the error raised when a required view is missing or cannot be cast.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below is attached to view right
        // after its own lookup, so moving a setOnClickListener call past the next reassignment
        // would attach it to the wrong widget.
        View view;
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks. A double tap therefore reaches onClick once. doClick passes the
        // clicked view on, so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_attendance, "field 'mTvTimeAttendance'");
        target.mTvTimeAttendance = finder.castView(view, R.id.tv_time_attendance, "field 'mTvTimeAttendance'");
        view = finder.findRequiredView(source, R.id.tv_week_attendance, "field 'mTvWeekAttendance'");
        target.mTvWeekAttendance = finder.castView(view, R.id.tv_week_attendance, "field 'mTvWeekAttendance'");
        view = finder.findRequiredView(source, R.id.iv_gengdui, "field 'mIvGengdui'");
        target.mIvGengdui = finder.castView(view, R.id.iv_gengdui, "field 'mIvGengdui'");
        view = finder.findRequiredView(source, R.id.tv_nomal, "field 'mTvNomal'");
        target.mTvNomal = finder.castView(view, R.id.tv_nomal, "field 'mTvNomal'");
        view = finder.findRequiredView(source, R.id.tv_nomal_time, "field 'mTvNomalTime'");
        target.mTvNomalTime = finder.castView(view, R.id.tv_nomal_time, "field 'mTvNomalTime'");
        view = finder.findRequiredView(source, R.id.tv_afterwork, "field 'mTvAfterwork'");
        target.mTvAfterwork = finder.castView(view, R.id.tv_afterwork, "field 'mTvAfterwork'");
        view = finder.findRequiredView(source, R.id.tv_afterwork_time, "field 'mTvAfterworkTime'");
        target.mTvAfterworkTime = finder.castView(view, R.id.tv_afterwork_time, "field 'mTvAfterworkTime'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.ll_daka, "field 'mLlDaka' and method 'onClick'");
        target.mLlDaka = finder.castView(view, R.id.ll_daka, "field 'mLlDaka'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_xiaban, "field 'mLlXiaban' and method 'onClick'");
        target.mLlXiaban = finder.castView(view, R.id.ll_xiaban, "field 'mLlXiaban'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_attendance_record, "field 'mTvAttendanceRecord' and method 'onClick'");
        target.mTvAttendanceRecord = finder.castView(view, R.id.tv_attendance_record, "field 'mTvAttendanceRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every bound field so the activity stops referencing its views. The listeners set in
     * bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTvHeadTitle = null;
        target.mTvHeadRight = null;
        target.mTvTimeAttendance = null;
        target.mTvWeekAttendance = null;
        target.mIvGengdui = null;
        target.mTvNomal = null;
        target.mTvNomalTime = null;
        target.mTvAfterwork = null;
        target.mTvAfterworkTime = null;
        target.mTvRight = null;
        target.mLlDaka = null;
        target.mLlXiaban = null;
        target.mTvAttendanceRecord = null;
        target.mIvBack = null;
    }
}
