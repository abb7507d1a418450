/*
 * Connects AddressActivity's view fields to the views of its layout and releases them again. bind
 * looks up each of the fourteen views by resource id in source, casts it to the field's type and
 * stores it on the target. unbind sets the same fourteen fields back to null. Only the back icon
 * also gets a click handler, which forwards to the activity's onClick. bind has to run before the
 * activity reads these fields, and after unbind any access to them meets null.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;

/**
 * Generic over T, so the same binder serves AddressActivity and any subclass of it.
 */
public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
    
    
    /**
     * findRequiredView fails with an error carrying the given description when an id is absent
     * from source. castView does the same when the view is not of the field's type. So a layout
     * missing one of these ids stops binding at that point.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        
        // One local is reused for every lookup, since each value is only needed until it has been
        // cast and stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener ignores a click that follows another too quickly. This keeps
        // onClick, which sets the result and finishes the activity, from running twice from one
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
        target.mTvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
        
        view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        
        view = (View) finder.findRequiredView(source, R.id.btn_add_place, "field 'mBtnAddPlace'");
        target.mBtnAddPlace = (Button) finder.castView(view, R.id.btn_add_place, "field 'mBtnAddPlace'");
        
        view = (View) finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn'");
        target.mRlBtn = (RelativeLayout) finder.castView(view, R.id.rl_btn, "field 'mRlBtn'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_yixuan, "field 'mTvYixuan'");
        target.mTvYixuan = (TextView) finder.castView(view, R.id.tv_yixuan, "field 'mTvYixuan'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName'");
        target.mTvAddressName = (TextView) finder.castView(view, R.id.tv_address_name, "field 'mTvAddressName'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_selected_address, "field 'mTvSelectedAddress'");
        target.mTvSelectedAddress = (TextView) finder.castView(view, R.id.tv_selected_address, "field 'mTvSelectedAddress'");
        
        view = (View) finder.findRequiredView(source, R.id.rl_zanwu, "field 'mRlZanwu'");
        target.mRlZanwu = (RelativeLayout) finder.castView(view, R.id.rl_zanwu, "field 'mRlZanwu'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_kexuan, "field 'mTvKexuan'");
        target.mTvKexuan = (TextView) finder.castView(view, R.id.tv_kexuan, "field 'mTvKexuan'");
        
        view = (View) finder.findRequiredView(source, R.id.recy_address, "field 'mRecyAddress'");
        target.mRecyAddress = (RecyclerView) finder.castView(view, R.id.recy_address, "field 'mRecyAddress'");
        
        view = (View) finder.findRequiredView(source, R.id.recy_had_select, "field 'mRecyHadSelect'");
        target.mRecyHadSelect = (RecyclerView) finder.castView(view, R.id.recy_had_select, "field 'mRecyHadSelect'");
    }
    
    /**
     * Drops every reference taken in bind so the views can be freed with the activity. Nothing is
     * detached from the layout itself, and the back icon keeps its listener.
     */
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mBtnAddPlace = null;
        target.mRlBtn = null;
        target.mTvYixuan = null;
        target.mTvAddressName = null;
        target.mTvSelectedAddress = null;
        target.mRlZanwu = null;
        target.mTvKexuan = null;
        target.mRecyAddress = null;
        target.mRecyHadSelect = null;
    }
    
    
}
