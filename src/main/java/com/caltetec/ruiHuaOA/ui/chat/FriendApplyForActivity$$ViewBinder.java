/*
 * Connects FriendApplyForActivity's back icon, title, list view and search field to its fields.
 * Only the back icon gets a click listener, a debounced one that calls the activity's no-argument
 * onClick(). unbind nulls the four fields again.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

public class FriendApplyForActivity$$ViewBinder<T extends FriendApplyForActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This target method takes no View, so the click is forwarded without the tapped
                // view.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.act_friend_apply_for_listview, "field 'mLisView'");
        target.mLisView = finder.castView(view, R.id.act_friend_apply_for_listview, "field 'mLisView'");
        view = finder.findRequiredView(source, R.id.act_friend_apply_for_sousuo, "field 'mSousuo'");
        target.mSousuo = finder.castView(view, R.id.act_friend_apply_for_sousuo, "field 'mSousuo'");
    }

    /**
     * unbind clears only the fields, and the back icon's listener stays attached.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mLisView = null;
        target.mSousuo = null;
    }
}
