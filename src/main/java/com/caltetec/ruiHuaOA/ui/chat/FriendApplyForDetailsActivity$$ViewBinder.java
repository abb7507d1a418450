/*
 * Connects the friend-request detail screen's fields to its layout views and routes their clicks.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * target. The back icon calls the no-argument onClick, while the reject and accept buttons both
 * call onClick(View), which tells them apart by id. unbind clears the same nine fields, so the
 * activity no longer holds those views after teardown.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class FriendApplyForDetailsActivity$$ViewBinder<T extends FriendApplyForDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in field order, and a view may be fetched once for both a field and a click listener.
     * The local view variable is reused for each lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout; the description string
        // only feeds that failure message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous
        // one has been handled, so a quick double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
        target.mTvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.friend_apply_for_details_headimg, "field 'headImg'");
        target.headImg = (CircleTextImageView) finder.castView(view, R.id.friend_apply_for_details_headimg, "field 'headImg'");
        view = (View) finder.findRequiredView(source, R.id.friend_apply_for_details_conpany, "field 'conpany'");
        target.conpany = (TextView) finder.castView(view, R.id.friend_apply_for_details_conpany, "field 'conpany'");
        view = (View) finder.findRequiredView(source, R.id.friend_apply_for_details_bumen, "field 'bumen'");
        target.bumen = (TextView) finder.castView(view, R.id.friend_apply_for_details_bumen, "field 'bumen'");
        view = (View) finder.findRequiredView(source, R.id.friend_apply_for_details_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.friend_apply_for_details_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.friend_apply_for_details_phone, "field 'phone'");
        target.phone = (TextView) finder.castView(view, R.id.friend_apply_for_details_phone, "field 'phone'");
        view = (View) finder.findRequiredView(source, R.id.friend_apply_for_details_jujue, "field 'jujue' and method 'onClick'");
        target.jujue = (Button) finder.castView(view, R.id.friend_apply_for_details_jujue, "field 'jujue'");
        // Reject and accept share the target's onClick(View), and the clicked view p0 is passed on
        // so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.friend_apply_for_details_tongyi, "field 'tongyi' and method 'onClick'");
        target.tongyi = (Button) finder.castView(view, R.id.friend_apply_for_details_tongyi, "field 'tongyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each field that bind assigned; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvHeadTitle = null;
        target.headImg = null;
        target.conpany = null;
        target.bumen = null;
        target.name = null;
        target.phone = null;
        target.jujue = null;
        target.tongyi = null;
    }
}
