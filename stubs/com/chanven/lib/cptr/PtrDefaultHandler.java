// Stand-in for com.chanven.lib.cptr.PtrDefaultHandler (chanven CommonPullToRefresh): the refresh callback;
// a pull may start only while the content is scrolled to its top.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler {
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
