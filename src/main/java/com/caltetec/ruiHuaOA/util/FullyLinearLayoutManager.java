package com.caltetec.ruiHuaOA.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/** A LinearLayoutManager for lists inside scroll views (wrap_content measures all its items). */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /** Under a scroll view's unspecified height the size hint is ignored, so every item is laid out (as before Android 6). */
    @Override
    public int getHeight() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}
