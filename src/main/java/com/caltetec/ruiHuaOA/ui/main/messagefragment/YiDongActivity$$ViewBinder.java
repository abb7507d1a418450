/*
 * Binds the seven views of the notice-list screen (the title bar views, the list and its
 * pull-to-refresh container) to YiDongActivity's fields, and unbind nulls them again. Each view is
 * found by id with findRequiredView and type-checked into its field with castView. No click
 * listeners are attached here, because the activity sets its own.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class YiDongActivity$$ViewBinder<T extends YiDongActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        // mRecyDialog is the list the activity fills through YiDongAdapter; mCptrPtr wraps it to
        // provide pull-to-refresh.
        view = (View) finder.findRequiredView(source, R.id.recy_dialog, "field 'mRecyDialog'");
        target.mRecyDialog = (RecyclerView) finder.castView(view, R.id.recy_dialog, "field 'mRecyDialog'");
        view = (View) finder.findRequiredView(source, R.id.cptr_ptr, "field 'mCptrPtr'");
        target.mCptrPtr = (PtrClassicFrameLayout) finder.castView(view, R.id.cptr_ptr, "field 'mCptrPtr'");
    }

    @Override
    public void unbind(T target) {
        // Runs from ButterKnife.unbind in the activity's onDestroy and clears the same seven
        // fields.
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mRecyDialog = null;
        target.mCptrPtr = null;
    }
}
