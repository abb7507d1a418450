/*
 * Binds a PeopleFragment's views by resource id. bind finds the side bar, the contacts list and
 * the invite row in the source, stores each one in the target's field, and sends debounced clicks
 * on the invite row to target.onClick(). unbind clears the same three fields so the fragment no
 * longer holds the views.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltetec.ruiHuaOA.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class PeopleFragment$$ViewBinder<T extends PeopleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in the source, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.wsb, "field 'mWsb'");
    target.mWsb = finder.castView(view, R.id.wsb, "field 'mWsb'");
    view = finder.findRequiredView(source, R.id.rv_contacts, "field 'mRvContacts'");
    target.mRvContacts = finder.castView(view, R.id.rv_contacts, "field 'mRvContacts'");
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite' and method 'onClick'");
    target.mLlInvite = finder.castView(view, R.id.ll_invite, "field 'mLlInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWsb = null;
    target.mRvContacts = null;
    target.mLlInvite = null;
  }
}
