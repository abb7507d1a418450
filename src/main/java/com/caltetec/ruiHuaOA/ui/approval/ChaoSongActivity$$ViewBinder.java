/*
 * Wires ChaoSongActivity's view fields to views of its layout by id, and routes clicks on the back
 * image and the right header text to the activity's onClick. bind must run before the fields are
 * used, and unbind clears them again.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class ChaoSongActivity$$ViewBinder<T extends ChaoSongActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, naming the field and method from the
        // description string in the error.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
        target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recy_chaosong, "field 'mRecyChaosong'");
        target.mRecyChaosong = (RecyclerView) finder.castView(view, R.id.recy_chaosong, "field 'mRecyChaosong'");
        view = (View) finder.findRequiredView(source, R.id.mine_view_frame, "field 'mMineViewFrame'");
        // The pull-to-refresh frame is cast to PtrClassicFrameLayout; a view of another type makes
        // castView throw.
        target.mMineViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.mine_view_frame, "field 'mMineViewFrame'");
        view = (View) finder.findRequiredView(source, R.id.tv_wugonggao, "field 'mTvWugonggao'");
        target.mTvWugonggao = (TextView) finder.castView(view, R.id.tv_wugonggao, "field 'mTvWugonggao'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to its views; the activity
        // calls this through ButterKnife.unbind in onDestroy.
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mRecyChaosong = null;
        target.mMineViewFrame = null;
        target.mTvWugonggao = null;
    }
}
