/*
 * Connects the views of DeleteMemberActivity's layout to the activity's fields, and sends clicks
 * on the back icon and on the right header text to the activity's onClick(View). bind looks up
 * each id with findRequiredView, which fails and reports the given description if the view is
 * absent. It then casts the view into the matching field and, for the two clickable views,
 * attaches a DebouncingOnClickListener. unbind clears the same eleven fields. The activity calls
 * ButterKnife.bind(this) in onCreate and ButterKnife.unbind(this) in onDestroy.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeleteMemberActivity$$ViewBinder<T extends DeleteMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call must come right
        // after the lookup of the view it belongs to.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener drops further taps until the current click has been handled, so
        // a quick double tap on back calls finish once.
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
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        // Clicks on tv_head_right also reach onClick(View), where no case matches this id, so they
        // hit the default branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.iv_owner_icon, "field 'mIvOwnerIcon'");
        target.mIvOwnerIcon = finder.castView(view, R.id.iv_owner_icon, "field 'mIvOwnerIcon'");
        view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'mTvOwnerName'");
        target.mTvOwnerName = finder.castView(view, R.id.tv_owner_name, "field 'mTvOwnerName'");
        view = finder.findRequiredView(source, R.id.recy_members, "field 'mRecyMembers'");
        target.mRecyMembers = finder.castView(view, R.id.recy_members, "field 'mRecyMembers'");
        view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
        target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
        view = finder.findRequiredView(source, R.id.recy_search, "field 'mRecySearch'");
        target.mRecySearch = finder.castView(view, R.id.recy_search, "field 'mRecySearch'");
    }

    /**
     * unbind only nulls the fields and leaves the listeners on the views. After it runs, any code
     * that reads these fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mEtSearch = null;
        target.mIvOwnerIcon = null;
        target.mTvOwnerName = null;
        target.mRecyMembers = null;
        target.mLlInfo = null;
        target.mRecySearch = null;
    }
}
