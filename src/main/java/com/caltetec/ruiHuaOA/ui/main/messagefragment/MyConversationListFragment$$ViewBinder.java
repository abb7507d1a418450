/*
 * Connects the fragment's myConversationListview field to the ListView with id list when bind
 * runs, failing with a message that names the field if the view is absent, and sets the field back
 * to null in unbind so the view can be released.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;

public class MyConversationListFragment$$ViewBinder<T extends com.caltetec.ruiHuaOA.ui.main.messagefragment.MyConversationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'myConversationListview'");
    target.myConversationListview = finder.castView(view, R.id.list, "field 'myConversationListview'");
  }

  @Override
  public void unbind(T target) {
    target.myConversationListview = null;
  }
}
