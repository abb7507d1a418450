/*
 * Binds the about screen's views for ButterKnife. bind looks up each view by id in the source and
 * casts it into the matching field of the activity. It also gives the back icon and the two rows
 * click handlers that all forward to the activity's onClick. unbind clears every field set here,
 * so the activity stops holding the views once it is torn down.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class AboutUsActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.settings.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description when the id is absent from the layout,
		// so a missing view stops binding instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		// DebouncingOnClickListener ignores further clicks until the main thread has processed
		// this one, then passes the clicked view to onClick, which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onClick(p0);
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
		view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
		target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
		view = finder.findRequiredView(source, R.id.iv_you, "field 'mIvYou'");
		target.mIvYou = finder.castView(view, R.id.iv_you, "field 'mIvYou'");
		view = finder.findRequiredView(source, R.id.iv_new, "field 'mIvNew'");
		target.mIvNew = finder.castView(view, R.id.iv_new, "field 'mIvNew'");
		view = finder.findRequiredView(source, R.id.rl_check_new, "field 'mRlCheckNew' and method 'onClick'");
		target.mRlCheckNew = finder.castView(view, R.id.rl_check_new, "field 'mRlCheckNew'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_about_us, "field 'mRlAboutUs' and method 'onClick'");
		target.mRlAboutUs = finder.castView(view, R.id.rl_about_us, "field 'mRlAboutUs'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Sets all ten view fields back to null; the click listeners stay attached to the views
	 * themselves.
	 */
	@Override
	public void unbind(T target) {
		target.mIvBack = null;
		target.mTvHeadTitle = null;
		target.mTvRight = null;
		target.mTvHeadRight = null;
		target.mIvHeadRight = null;
		target.mIvLogo = null;
		target.mIvYou = null;
		target.mIvNew = null;
		target.mRlCheckNew = null;
		target.mRlAboutUs = null;
	}
}
