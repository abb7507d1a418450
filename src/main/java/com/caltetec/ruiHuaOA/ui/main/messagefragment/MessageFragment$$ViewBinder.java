/*
 * Binds MessageFragment's view fields to the views of its inflated layout and clears them again.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it in target. The views for tv_head_right and tv_daka_message also get a debouncing click
 * listener that forwards to target.onClick. unbind nulls the same nineteen fields, so the fragment
 * holds no views once its view is torn down.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageFragment$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.main.messagefragment.MessageFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView fails when the id is absent from source, and the
     * quoted description names the field (and method) in that failure. castView reports a view
     * whose type does not match the field in the same way. Lookups run in field order, and the
     * single local view is reused for each one.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        // This view serves both a field and the click handler, so the listener below is attached
        // to the same view object just found.
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight' and method 'onClick'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        // DebouncingOnClickListener drops a click that comes while an earlier one is still being
        // handled, so a double tap opens the top-right menu once. The clicked view is passed on so
        // that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        view = finder.findRequiredView(source, R.id.iv_user_icon_message, "field 'mIvUserIconMessage'");
        target.mIvUserIconMessage = finder.castView(view, R.id.iv_user_icon_message, "field 'mIvUserIconMessage'");
        view = finder.findRequiredView(source, R.id.tv_user_title_message, "field 'mTvUserTitleMessage'");
        target.mTvUserTitleMessage = finder.castView(view, R.id.tv_user_title_message, "field 'mTvUserTitleMessage'");
        view = finder.findRequiredView(source, R.id.tv_time_message, "field 'mTvTimeMessage'");
        target.mTvTimeMessage = finder.castView(view, R.id.tv_time_message, "field 'mTvTimeMessage'");
        // Same pattern as the header button: the punch-card button shares onClick, which tells the
        // two apart by view id.
        view = finder.findRequiredView(source, R.id.tv_daka_message, "field 'mTvDakaMessage' and method 'onClick'");
        target.mTvDakaMessage = finder.castView(view, R.id.tv_daka_message, "field 'mTvDakaMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_daka_time, "field 'mTvDakaTime'");
        target.mTvDakaTime = finder.castView(view, R.id.tv_daka_time, "field 'mTvDakaTime'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
        target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
        view = finder.findRequiredView(source, R.id.company_recy, "field 'mCompanyRecy'");
        target.mCompanyRecy = finder.castView(view, R.id.company_recy, "field 'mCompanyRecy'");
        view = finder.findRequiredView(source, R.id.fl_list, "field 'mFlList'");
        target.mFlList = finder.castView(view, R.id.fl_list, "field 'mFlList'");
        view = finder.findRequiredView(source, R.id.cptr_ptr, "field 'mCptrPtr'");
        target.mCptrPtr = finder.castView(view, R.id.cptr_ptr, "field 'mCptrPtr'");
        view = finder.findRequiredView(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'");
        target.mIvCompanyLogo = finder.castView(view, R.id.iv_company_logo, "field 'mIvCompanyLogo'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.rl_yidong, "field 'mRlYidong'");
        target.mRlYidong = finder.castView(view, R.id.rl_yidong, "field 'mRlYidong'");
    }

    /**
     * Clears every field set in bind. The listeners attached in bind stay on the views themselves,
     * which are no longer reachable through target.
     */
    @Override public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mIvUserIconMessage = null;
        target.mTvUserTitleMessage = null;
        target.mTvTimeMessage = null;
        target.mTvDakaMessage = null;
        target.mTvDakaTime = null;
        target.mRlTop = null;
        target.mCompanyRecy = null;
        target.mFlList = null;
        target.mCptrPtr = null;
        target.mIvCompanyLogo = null;
        target.mTvCompanyName = null;
        target.mTvContent = null;
        target.mTvDate = null;
        target.mRlYidong = null;
    }
}
