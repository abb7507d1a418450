/*
 * Connects MyGroup_reportActivity's view fields to the views found by id in the given source, and
 * wires the back icon's click to the activity's no-argument onClick. bind looks up each required
 * view and casts it into the matching field. unbind clears the same six fields, so the activity no
 * longer holds its views after teardown.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class MyGroup_reportActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.work_report.MyGroup_reportActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method bound to this id. The finder
        // puts it in its failure message when the layout has no such view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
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
        view = finder.findRequiredView(source, R.id.recy_group, "field 'mRecyGroup'");
        target.mRecyGroup = finder.castView(view, R.id.recy_group, "field 'mRecyGroup'");
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays attached to the view
     * itself.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mRecyGroup = null;
    }
}
