/*
 * Binds the nine views of the team-apply screen onto TeamApplyActivity's fields and wires three of
 * them to its onViewClicked handler, while unbind clears the same fields again. For each view,
 * bind first finds it by id with findRequiredView, which fails with the given description when the
 * id is absent. It then uses castView to type-check the view into its field. The back arrow and
 * the reject and consent buttons each get a DebouncingOnClickListener that forwards the clicked
 * view, so the activity tells them apart by id.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class TeamApplyActivity$$ViewBinder<T extends TeamApplyActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * target and source are final so the anonymous listeners can capture target; source is what
     * the finder searches, here the activity passed to ButterKnife.bind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup; only the cast result is kept, in the target's field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the current
        // click has been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and the text views below are only assigned, with no click binding.
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.tv_apply_name, "field 'tvApplyName'");
        target.tvApplyName = (TextView) finder.castView(view, R.id.tv_apply_name, "field 'tvApplyName'");
        view = (View) finder.findRequiredView(source, R.id.tv_apply_company, "field 'tvApplyCompany'");
        target.tvApplyCompany = (TextView) finder.castView(view, R.id.tv_apply_company, "field 'tvApplyCompany'");
        view = (View) finder.findRequiredView(source, R.id.tv_apply_reason, "field 'tvApplyReason'");
        target.tvApplyReason = (TextView) finder.castView(view, R.id.tv_apply_reason, "field 'tvApplyReason'");
        // The view is cast to the app's ContainsEmojiEditText, so the layout must use that widget
        // for this id or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.et_apply_advice, "field 'etApplyAdvice'");
        target.etApplyAdvice = (ContainsEmojiEditText) finder.castView(view, R.id.et_apply_advice, "field 'etApplyAdvice'");
        view = (View) finder.findRequiredView(source, R.id.act_team_apply_but_reject, "field 'but_reject' and method 'onViewClicked'");
        target.but_reject = (Button) finder.castView(view, R.id.act_team_apply_but_reject, "field 'but_reject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All three clickable views share onViewClicked, which dispatches on the view id.
        view = (View) finder.findRequiredView(source, R.id.act_team_apply_but_consent, "field 'but_consent' and method 'onViewClicked'");
        target.but_consent = (Button) finder.castView(view, R.id.act_team_apply_but_consent, "field 'but_consent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the nine fields set in bind; the click listeners stay on the views
        // themselves.
        target.ivBack = null;
        target.tvHeadTitle = null;
        target.name = null;
        target.tvApplyName = null;
        target.tvApplyCompany = null;
        target.tvApplyReason = null;
        target.etApplyAdvice = null;
        target.but_reject = null;
        target.but_consent = null;
    }
}
