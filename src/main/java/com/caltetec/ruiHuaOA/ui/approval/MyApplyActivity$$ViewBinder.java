/*
 * Connects MyApplyActivity's fields to the views in its layout. bind finds eight required views by
 * id in source and casts each into its field. It also gives the back image and the right header
 * text a click listener that forwards to target.onClick. unbind nulls the eight fields, but the
 * click listeners stay on the views.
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

public class MyApplyActivity$$ViewBinder<T extends MyApplyActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// first, so a quick double tap on back reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
		target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
		view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
		target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
		// tv_head_right gets the same forwarding, so its taps also land in onClick.
		view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
		target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.recy_apply, "field 'mRecyApply'");
		target.mRecyApply = finder.castView(view, R.id.recy_apply, "field 'mRecyApply'");
		// The view with this id must be a PtrClassicFrameLayout, since castView's result is
		// assigned to a field of that type.
		view = finder.findRequiredView(source, R.id.mine_view_frame, "field 'mMineViewFrame'");
		target.mMineViewFrame = finder.castView(view, R.id.mine_view_frame, "field 'mMineViewFrame'");
		view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
		target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
		view = finder.findRequiredView(source, R.id.tv_wugonggao, "field 'mTvWugonggao'");
		target.mTvWugonggao = finder.castView(view, R.id.tv_wugonggao, "field 'mTvWugonggao'");
	}

	@Override public void unbind(T target) {
		target.mIvBack = null;
		target.mTvHeadTitle = null;
		target.mTvRight = null;
		target.mTvHeadRight = null;
		target.mRecyApply = null;
		target.mMineViewFrame = null;
		target.mIvHeadRight = null;
		target.mTvWugonggao = null;
	}
}
