/*
 * Looks up four views of AddNewFriendActivity by id and stores them in its fields. The back icon
 * also gets a click listener that calls the activity's onClick(). findRequiredView fails with the
 * quoted description if the layout lacks the id. unbind clears the same four fields.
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

public class AddNewFriendActivity$$ViewBinder<T extends AddNewFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops rapid repeated taps, so the activity's onClick() runs once per
    // tap, not once per queued click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.act_add_new_friend_listview, "field 'mLisView'");
    target.mLisView = finder.castView(view, R.id.act_add_new_friend_listview, "field 'mLisView'");
    view = finder.findRequiredView(source, R.id.act_add_new_friend_sousuo, "field 'mSousuo'");
    target.mSousuo = finder.castView(view, R.id.act_add_new_friend_sousuo, "field 'mSousuo'");
  }

  /**
   * After this call the four fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadTitle = null;
    target.mLisView = null;
    target.mSousuo = null;
  }
}
