/*
 * Finds each view MineFragment needs in the inflated layout by id, casts it and stores it in the
 * fragment's matching field. Six rows that act as buttons also get a click listener that forwards
 * to the fragment's single onClick, which tells them apart by view id. bind has to run before the
 * fragment reads any of these fields. unbind nulls the same fields so the fragment stops holding
 * the views once they are gone.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.caltetec.ruiHuaOA.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T extends MineFragment, so a subclass of the fragment can be bound by this same binder.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each block looks up the view, then casts it into
        // its field.
        View view;
        // findRequiredView fails when the id is absent from source. The quoted text names the
        // field or method in that error, so a layout missing any of these ids breaks binding
        // outright.
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        view = finder.findRequiredView(source, R.id.iv_usericon_person, "field 'mIvUsericonPerson'");
        target.mIvUsericonPerson = finder.castView(view, R.id.iv_usericon_person, "field 'mIvUsericonPerson'");
        view = finder.findRequiredView(source, R.id.tv_username_person, "field 'mTvUsernamePerson'");
        target.mTvUsernamePerson = finder.castView(view, R.id.tv_username_person, "field 'mTvUsernamePerson'");
        view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
        view = finder.findRequiredView(source, R.id.tv_dangqiancompany, "field 'mTvDangqiancompany'");
        target.mTvDangqiancompany = finder.castView(view, R.id.tv_dangqiancompany, "field 'mTvDangqiancompany'");
        view = finder.findRequiredView(source, R.id.checkbox_company, "field 'mCheckboxCompany'");
        target.mCheckboxCompany = finder.castView(view, R.id.checkbox_company, "field 'mCheckboxCompany'");
        view = finder.findRequiredView(source, R.id.lv_companename_mine, "field 'mLvCompanenameMine'");
        target.mLvCompanenameMine = finder.castView(view, R.id.lv_companename_mine, "field 'mLvCompanenameMine'");
        view = finder.findRequiredView(source, R.id.iv_guanli, "field 'mIvGuanli'");
        target.mIvGuanli = finder.castView(view, R.id.iv_guanli, "field 'mIvGuanli'");
        // The description names both the field and onClick because this row is stored in a field
        // and also gets a listener.
        view = finder.findRequiredView(source, R.id.rl_guanliqiye, "field 'mRlGuanliqiye' and method 'onClick'");
        target.mRlGuanliqiye = finder.castView(view, R.id.rl_guanliqiye, "field 'mRlGuanliqiye'");
        // ButterKnife's DebouncingOnClickListener drops a click that comes in right after another
        // one, so a quick double tap on a row opens its screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // p0 is the clicked row; the fragment's onClick switches on its id to pick the
                // action.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_jiaru, "field 'mIvJiaru'");
        target.mIvJiaru = finder.castView(view, R.id.iv_jiaru, "field 'mIvJiaru'");
        view = finder.findRequiredView(source, R.id.rl_jiaruqiye, "field 'mRlJiaruqiye' and method 'onClick'");
        target.mRlJiaruqiye = finder.castView(view, R.id.rl_jiaruqiye, "field 'mRlJiaruqiye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qr_code, "field 'mQr_code' and method 'onClick'");
        target.mQr_code = finder.castView(view, R.id.rl_qr_code, "field 'mQr_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting'");
        target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
        view = finder.findRequiredView(source, R.id.rl_settings, "field 'mRlSettings' and method 'onClick'");
        target.mRlSettings = finder.castView(view, R.id.rl_settings, "field 'mRlSettings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.rl_dangqian_company, "field 'mRlDangqianCompany' and method 'onClick'");
        target.mRlDangqianCompany = finder.castView(view, R.id.rl_dangqian_company, "field 'mRlDangqianCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // This pull-to-refresh container is what the fragment refreshes and completes after each
        // network call.
        view = finder.findRequiredView(source, R.id.mine_view_frame, "field 'mMineViewFrame'");
        target.mMineViewFrame = finder.castView(view, R.id.mine_view_frame, "field 'mMineViewFrame'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        // rl_invite only gets a click handler and is never stored, which is why unbind has nothing
        // to null for it.
        view = finder.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the 19 fields set in bind. The click listeners stay attached to their views, and the
     * views are dropped along with them.
     */
    @Override
    public void unbind(T target) {
        target.mTvHeadTitle = null;
        target.mTvHeadRight = null;
        target.mIvUsericonPerson = null;
        target.mTvUsernamePerson = null;
        target.mIv = null;
        target.mTvDangqiancompany = null;
        target.mCheckboxCompany = null;
        target.mLvCompanenameMine = null;
        target.mIvGuanli = null;
        target.mRlGuanliqiye = null;
        target.mIvJiaru = null;
        target.mRlJiaruqiye = null;
        target.mQr_code = null;
        target.mIvSetting = null;
        target.mRlSettings = null;
        target.mTvRight = null;
        target.mRlDangqianCompany = null;
        target.mMineViewFrame = null;
        target.mTvCompany = null;
    }
}
