/*
 * Wires the add-address screen's views into the activity's fields and undoes that wiring. bind
 * looks up each view by id in the source, casts it and stores it in the matching field on the
 * target. It also attaches a click listener to three of those views, each of which calls the
 * target's onClick. unbind clears the same fields.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ClearEditText;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent,
        // and the description string names the field and method for that error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener drops a click that follows another too quickly; all three
        // listeners route to the single onClick, which tells the views apart by id.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight'");
        target.mIvHeadRight = finder.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'");
        // The search box is bound as clickable, because tapping it opens a separate search screen
        // rather than taking typed input here.
        view = finder.findRequiredView(source, R.id.et_search_address, "field 'mEtSearchAddress' and method 'onClick'");
        target.mEtSearchAddress = finder.castView(view, R.id.et_search_address, "field 'mEtSearchAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and the location button get no listener here; the button's listener is set by
        // the activity itself in onCreate.
        view = finder.findRequiredView(source, R.id.rcy_poi, "field 'mRcyPoi'");
        target.mRcyPoi = finder.castView(view, R.id.rcy_poi, "field 'mRcyPoi'");
        view = finder.findRequiredView(source, R.id.btn_location, "field 'mBtnLocation'");
        target.mBtnLocation = finder.castView(view, R.id.btn_location, "field 'mBtnLocation'");
    }

    @Override
    public void unbind(T target) {
        // Exactly the eight fields set in bind are cleared; the click listeners stay attached to
        // the views.
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.mTvRight = null;
        target.mTvHeadRight = null;
        target.mIvHeadRight = null;
        target.mEtSearchAddress = null;
        target.mRcyPoi = null;
        target.mBtnLocation = null;
    }
}
