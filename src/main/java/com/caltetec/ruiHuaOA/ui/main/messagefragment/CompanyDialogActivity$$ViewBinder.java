/*
 * Binds the seven views of CompanyDialogActivity by resource id into the activity's fields, and
 * clears those fields again on unbind. The quoted strings name the field in the error ButterKnife
 * gives when a required view is missing. bind must run before any of these fields are read.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

public class CompanyDialogActivity$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.main.messagefragment.CompanyDialogActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = finder.findRequiredView(source, R.id.recy_dialog, "field 'mRecyDialog'");
        target.mRecyDialog = finder.castView(view, R.id.recy_dialog, "field 'mRecyDialog'");
        view = finder.findRequiredView(source, R.id.cptr_ptr, "field 'mCptrPtr'");
        target.mCptrPtr = finder.castView(view, R.id.cptr_ptr, "field 'mCptrPtr'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mRecyDialog = null;
        target.mCptrPtr = null;
    }
}
